/*
 * Watches the update request's ResultState. On each change it passes the state to the fragment's
 * parseState, with new EventUpdateSuccess and EventUpdateError handlers that reach the fragment
 * through this observer.
 */
package com.personal.forum.ui.fragment.mine

import androidx.lifecycle.Observer
import com.personal.core.ext.parseState
import com.personal.core.state.ResultState
import com.personal.forum.data.model.bean.ApiResponse

class EventUpdateObserver(val fragment: MineDescFragment) : Observer<ResultState<ApiResponse<Any>>> {
    override fun onChanged(state: ResultState<ApiResponse<Any>>) {
        fragment.parseState(
            state,
            EventUpdateSuccess(this),
            EventUpdateError(this)
        )
    }
}
