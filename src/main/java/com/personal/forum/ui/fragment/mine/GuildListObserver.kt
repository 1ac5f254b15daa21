package com.personal.forum.ui.fragment.mine

import androidx.lifecycle.Observer
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.core.state.ResultState
import com.personal.forum.R
import com.personal.forum.app.ext.checkFinishRefresh
import com.personal.forum.app.ext.showMessage
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.MyGuidListResponse

/**
 * Routes each joined-guild page result to GuildListSuccess, or on error stops the refresh
 * indicator as failed and reports the error.
 */
class GuildListObserver(val fragment: MineDescFragment) :
    Observer<ResultState<ApiResponse<List<MyGuidListResponse>>>> {
    override fun onChanged(state: ResultState<ApiResponse<List<MyGuidListResponse>>>) {
        // GuildListSuccess is given this observer and handles the success case.
        fragment.parseState(
            state,
            GuildListSuccess(this),
            {
                fragment.smartRefreshLayout?.run {
                    // isRefresh tells the indicator whether the failed request was a refresh or a
                    // load-more.
                    checkFinishRefresh(fragment.isRefresh, false)
                }
                // The page that failed is asked for again on the next pull.
                fragment.page--
                fragment.showMessage(it.errorMsg)
                // Only an expired session (2003) leaves for login; other errors keep the page open
                // and show the message.
                if (it.errCode == 2003) fragment.nav()?.navigate(
                    R.id.mineDescFragment_to_loginFragment
                )
            }
        )
    }
}
