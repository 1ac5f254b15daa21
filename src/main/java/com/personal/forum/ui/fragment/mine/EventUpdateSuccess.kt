/*
 * On success it shows responseMsg and then posts "1" to the event view model's isUpdataMineInfo,
 * so anything observing that value is notified.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.app.ext.showMessage
import com.personal.forum.data.model.bean.ApiResponse

class EventUpdateSuccess(private val observer: EventUpdateObserver) : (ApiResponse<Any>) -> Unit {
    override fun invoke(it: ApiResponse<Any>) {
        observer.fragment.showMessage(it.responseMsg)
        observer.fragment.eventViewModel.isUpdataMineInfo.postValue("1")
    }
}
