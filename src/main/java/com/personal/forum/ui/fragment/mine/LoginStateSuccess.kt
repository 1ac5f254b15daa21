/*
 * On success it shows responseMsg and then posts false to the shared view model's isLogin, which
 * marks the user as not logged in.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.app.ext.showMessage
import com.personal.forum.data.model.bean.ApiResponse

class LoginStateSuccess(private val observer: LoginStateObserver) : (ApiResponse<Any>) -> Unit {
    override fun invoke(it: ApiResponse<Any>) {
        observer.fragment.showMessage(it.responseMsg)
        observer.fragment.shareViewModel.isLogin.postValue(false)
    }
}
