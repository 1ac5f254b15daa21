/*
 * Handles a failed focus-list page load. It reports the refresh as failed, moves page back by one,
 * shows errorMsg, and navigates to login when errCode is 2003.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.core.ext.nav
import com.personal.core.network.AppException
import com.personal.forum.R
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.showMessage

class FocusListError(private val observer: FocusListObserver) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The refresh outcome is only reported when smartRefreshLayout exists; it passes false
        // here, while the success path passes true.
        observer.fragment.smartRefreshLayout?.run {
            checkFinishRefresh(observer.fragment.isRefresh, false)
        }
        // The page that failed is asked for again on the next pull.
        observer.fragment.page--
        observer.fragment.showMessage(it.errorMsg)
        if (it.errCode == 2003) observer.fragment.nav()?.navigate(
            R.id.mineDescFragment_to_loginFragment
        )
    }
}
