/*
 * Error handler for the login-state request. It shows the exception's errorMsg and, when errCode
 * is 2003, navigates from the mine description screen to login.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.core.ext.nav
import com.personal.core.network.AppException
import com.personal.forum.R
import com.personal.forum.app.ext.showMessage

class LoginStateError(private val observer: LoginStateObserver) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        observer.fragment.showMessage(it.errorMsg)
        if (it.errCode == 2003) observer.fragment.nav()?.navigate(
            R.id.mineDescFragment_to_loginFragment
        )
    }
}
