/*
 * Handles a loaded focus-list page. It reports the refresh outcome with the response's sumPage and
 * the fragment's current page, then adds the new entries to the fragment's shared list.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.MyFocusResponse

class FocusListSuccess(private val observer: FocusListObserver) :
    (ApiResponse<List<MyFocusResponse>>) -> Unit {
    override fun invoke(it: ApiResponse<List<MyFocusResponse>>) {
        observer.fragment.smartRefreshLayout?.run {
            checkFinishRefresh(
                observer.fragment.isRefresh,
                true,
                it.sumPage,
                observer.fragment.page
            )
        }
        // An empty page leaves the list and adapter unchanged. Otherwise mineFocusAdapter gets the
        // whole accumulated list; for example, 10 earlier items plus 5 new ones give 15 rows.
        if (!it.data.isEmpty()) {
            observer.fragment.list.addAll(it.data)
            observer.fragment.mineFocusAdapter.setList(observer.fragment.list as MutableList<MyFocusResponse>)
        }
    }
}
