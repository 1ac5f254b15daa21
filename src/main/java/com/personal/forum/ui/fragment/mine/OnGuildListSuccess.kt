package com.personal.forum.ui.fragment.mine

import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.MyGuidListResponse

/**
 * Success branch for MineDescStateObserver: appends one page of guilds to the fragment's list and
 * refreshes mineGuildAdapter, as GuildListSuccess does.
 */
internal fun onGuildListSuccess(observer: MineDescStateObserver): (ApiResponse<MutableList<MyGuidListResponse>?>) -> Unit =
    { response ->
        val fragment = observer.fragment
        fragment.smartRefreshLayout?.run {
            // Runs only when the fragment's refresh layout exists; with none, only the list is
            // updated.
            checkFinishRefresh(fragment.isRefresh, true, response.sumPage, fragment.page)
        }
        val data = response.data
        if (!data.isNullOrEmpty()) {
            // Appended, never replaced: a null or empty page leaves the list and the adapter as
            // they were, so earlier pages stay shown.
            fragment.list.addAll(data)
            @Suppress("UNCHECKED_CAST")
            fragment.mineGuildAdapter.setList(fragment.list as MutableList<MyGuidListResponse>)
        }
    }
