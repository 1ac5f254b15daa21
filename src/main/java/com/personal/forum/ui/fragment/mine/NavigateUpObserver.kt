/*
 * Watches the navigate-up request's ResultState. On each change it passes the state to the
 * fragment's parseState, with new NavigateUpSuccess and NavigateUpError handlers built around this
 * observer.
 */
package com.personal.forum.ui.fragment.mine

import androidx.lifecycle.Observer
import com.personal.core.ext.parseState
import com.personal.core.state.ResultState
import com.personal.forum.data.model.bean.ApiResponse

class NavigateUpObserver(val fragment: MineDescFragment) : Observer<ResultState<ApiResponse<Any>>> {
    override fun onChanged(state: ResultState<ApiResponse<Any>>) {
        fragment.parseState(
            state,
            NavigateUpSuccess(this),
            NavigateUpError(this)
        )
    }
}
