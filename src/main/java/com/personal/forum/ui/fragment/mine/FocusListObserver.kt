/*
 * Watches the focus-list ResultState and passes each change to the fragment's parseState, with new
 * FocusListSuccess and FocusListError handlers. Both handlers reach the fragment's page, list and
 * refresh layout through this observer.
 */
package com.personal.forum.ui.fragment.mine

import androidx.lifecycle.Observer
import com.personal.core.ext.parseState
import com.personal.core.state.ResultState
import com.personal.forum.data.model.bean.ApiResponse
import com.personal.forum.data.model.bean.MyFocusResponse

class FocusListObserver(val fragment: MineDescFragment) :
    Observer<ResultState<ApiResponse<List<MyFocusResponse>>>> {
    override fun onChanged(state: ResultState<ApiResponse<List<MyFocusResponse>>>) {
        fragment.parseState(
            state,
            FocusListSuccess(this),
            FocusListError(this)
        )
    }
}
