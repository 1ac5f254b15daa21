package com.personal.core.state

import com.personal.core.network.AppException
import java.util.Collections
import java.util.WeakHashMap

/**
 * What a request has reached: still loading (with the text of its loading dialog), done with its
 * data, or failed with an AppException. Fragments read it through parseState.
 */
sealed class ResultState<out T> {
    /**
     * The fragments that have handled this state. LiveData hands its last state again to the
     * observer of a rebuilt view; parseState then skips it.
     */
    internal val handledBy: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Equality ignores handledBy, which is outside the constructor; every new instance starts with
     * its own empty set.
     */
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
