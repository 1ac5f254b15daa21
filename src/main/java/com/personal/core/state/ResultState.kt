package com.personal.core.state

import com.personal.core.network.AppException

/**
 * What a request has reached: still loading (with the text of its loading dialog), done with its
 * data, or failed with an AppException. Fragments read it through parseState.
 */
sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>() {
        /** Set once parseState has passed the error on. */
        internal var reported = false
    }
}
