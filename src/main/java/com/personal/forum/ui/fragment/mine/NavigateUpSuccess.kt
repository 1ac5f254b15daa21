/*
 * On success it shows responseMsg, posts "1" to isUpdataMineInfo and then navigates up. The flag
 * is posted before the screen is left.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.core.ext.nav
import com.personal.forum.app.ext.showMessage
import com.personal.forum.data.model.bean.ApiResponse

class NavigateUpSuccess(private val observer: NavigateUpObserver) : (ApiResponse<Any>) -> Unit {
    override fun invoke(it: ApiResponse<Any>) {
        observer.fragment.showMessage(it.responseMsg)
        observer.fragment.eventViewModel.isUpdataMineInfo.postValue("1")
        observer.fragment.nav().navigateUp()
    }
}
