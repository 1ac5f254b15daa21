/*
 * Handles a loaded guild-list page for GuildListObserver. It reports the refresh outcome with the
 * response's sumPage and the fragment's current page, then adds the new entries to the fragment's
 * shared list.
 */
package com.personal.forum.ui.fragment.mine

import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.MyGuidListResponse

class GuildListSuccess(private val observer: GuildListObserver) :
    (ApiResponse<List<MyGuidListResponse>>) -> Unit {
    override fun invoke(it: ApiResponse<List<MyGuidListResponse>>) {
        observer.fragment.smartRefreshLayout?.run {
            checkFinishRefresh(
                observer.fragment.isRefresh,
                true,
                it.sumPage,
                observer.fragment.page
            )
        }
        // An empty page leaves the list and adapter unchanged. Otherwise mineGuildAdapter gets the
        // whole accumulated list; for example, 20 earlier items plus 10 new ones give 30 rows.
        if (!it.data.isEmpty()) {
            observer.fragment.list.addAll(it.data)
            observer.fragment.mineGuildAdapter.setList(observer.fragment.list as MutableList<MyGuidListResponse>)
        }
    }
}
