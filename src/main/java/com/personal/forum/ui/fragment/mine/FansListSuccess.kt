/*
 * Handles a loaded fans-list page. It reports the refresh outcome with the response's sumPage and
 * the fragment's current page, then adds the new fans to the fragment's shared list.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.MyFansResponse

class FansListSuccess(private val observer: FansListObserver) :
    (ApiResponse<List<MyFansResponse>>) -> Unit {
    override fun invoke(it: ApiResponse<List<MyFansResponse>>) {
        observer.fragment.smartRefreshLayout?.run {
            checkFinishRefresh(
                observer.fragment.isRefresh,
                true,
                it.sumPage,
                observer.fragment.page
            )
        }
        // An empty page leaves the list and adapter unchanged. Otherwise the adapter gets the
        // whole accumulated list; for example, 10 earlier items plus 10 new ones give 20 rows.
        if (!it.data.isEmpty()) {
            observer.fragment.list.addAll(it.data)
            observer.fragment.mineFansAdapter.setList(observer.fragment.list as MutableList<MyFansResponse>)
        }
    }
}
