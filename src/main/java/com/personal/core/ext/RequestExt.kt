package com.personal.core.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.network.AppException
import com.personal.core.state.ResultState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Runs [block] in the ViewModel's scope and posts its whole result as Success, without looking at
 * it. When [isShowDialog] is set, Loading([loadingMessage]) is posted first. A thrown AppException
 * is posted as it is; any other failure becomes AppException(-1, message).
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) {
    // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        // postValue hands observers only the latest value, so a fast block's Success can replace
        // Loading before it is seen.
        if (isShowDialog) resultState.postValue(ResultState.Loading(loadingMessage))
        try {
            resultState.postValue(ResultState.Success(block()))
        } catch (e: CancellationException) {
            // Rethrown so a cancelled request ends quietly instead of posting an Error.
            throw e
        } catch (e: Throwable) {
            // Example: an IOException with no message becomes AppException(-1,
            // "java.io.IOException").
            val error = e as? AppException ?: AppException(-1, e.message ?: e.toString())
            resultState.postValue(ResultState.Error(error))
        }
    }
}
