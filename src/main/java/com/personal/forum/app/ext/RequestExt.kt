package com.personal.forum.app.ext

import androidx.lifecycle.MutableLiveData
import com.personal.core.base.viewmodel.BaseViewModel
import com.personal.core.network.AppException
import com.personal.core.network.BaseResponse
import com.personal.core.state.ResultState
import com.personal.core.ext.requestNoCheck as coreRequestNoCheck

/** Server code that means the session is gone and the user must log in again. */
private const val CODE_NEED_LOGIN = 2003

/**
 * Runs [block] and posts only the payload of a successful answer; an answer with another code
 * is posted as AppException(code, message). Loading and failures as in the core requestNoCheck.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) = coreRequestNoCheck({
    // On success only the payload reaches resultState; any other code is thrown, so the core
    // request takes its error path.
    val response = block()
    if (response.isSucces) response.responseData
    else throw AppException(response.responseCode, response.responseMsg)
}, resultState, isShowDialog, loadingMessage)

/**
 * Runs [block] and posts the whole answer, whatever its code, except code 2003 (must log in),
 * which is posted as an AppException so the screens' error branches send the user to login.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) = coreRequestNoCheck({
    val response = block()
    // Only BaseResponse answers are inspected; any other T passes through untouched.
    if (response is BaseResponse<*> && response.responseCode == CODE_NEED_LOGIN) {
        throw AppException(CODE_NEED_LOGIN, response.responseMsg)
    }
    // Every code other than 2003, failures included, is posted as success, so callers must check
    // responseCode themselves.
    response
}, resultState, isShowDialog, loadingMessage)
