/*
 * Holds the username and SMS code as observable text. Both are var, so either LiveData instance
 * can be replaced.
 */
package com.personal.forum.viewmodel.state

import android.app.Application

import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.callback.livedata.StringLiveData

class LoginViewModel(application: Application) : BaseViewModel(application) {

    var username: StringLiveData = StringLiveData()
    var smsCode: StringLiveData = StringLiveData()
}
