/*
 * Holds three observable text values for sect info, sectNum and a report title. Each is a var, so
 * a whole StringLiveData can be swapped.
 */
package com.personal.forum.viewmodel.state

import android.app.Application

import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.callback.livedata.StringLiveData

class JianghuViewModel(application: Application): BaseViewModel(application) {

    var sectInfo: StringLiveData = StringLiveData()
    var sectNum: StringLiveData = StringLiveData()
    var reportTitle: StringLiveData = StringLiveData()
}
