/*
 * Observes the guild list request state and passes it to parseState, with a success handler from
 * onGuildListSuccess and an error handler defined here.
 */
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

// 领地列表响应状态观察者
internal class MineDescStateObserver(
  val fragment: MineDescFragment
) : Observer<ResultState<ApiResponse<MutableList<MyGuidListResponse>?>>> {
  override fun onChanged(state: ResultState<ApiResponse<MutableList<MyGuidListResponse>?>>): Unit = fragment.parseState(
    state,
    onGuildListSuccess(this),
    { error ->
      fragment.smartRefreshLayout?.let { smartRefreshLayout ->
        checkFinishRefresh(smartRefreshLayout, fragment.isRefresh, false)
      }
      // The page that failed is asked for again on the next pull.
      fragment.page--
      fragment.showMessage(error.errorMsg)
      // When the layout exists, the refresh indicator has already been stopped with a failed
      // result and the message shown; code 2003 additionally navigates to the login screen.
      if (error.errCode == 2003) {
        fragment.nav()?.navigate(
          R.id.mineDescFragment_to_loginFragment
        )
      }
    }
  )
}
