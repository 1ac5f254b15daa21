package com.personal.core.ext

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.personal.core.network.AppException
import com.personal.core.state.ResultState

/** The loading dialog on screen, if any; one at a time for the whole app. */
private var loadingDialog: AlertDialog? = null

/**
 * Handles one request state in this fragment: Loading shows the loading dialog, Success closes it
 * and calls [onSuccess] with the data, Error closes it and calls [onError] (once per error).
 */
fun <T> Fragment.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            // A new view of the screen gets its request's last answer again: an error (a message,
            // a move to login) is passed on once only.
            if (resultState.reported) return
            resultState.reported = true
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * Shows [message] in a loading dialog. The dialog also closes when this fragment's view goes, so
 * an answer that is never observed cannot leave it on screen.
 */
private fun Fragment.showLoading(message: String) {
    dismissLoading()
    val dialog = AlertDialog.Builder(requireActivity())
        .setMessage(message)
        .setCancelable(true)
        .show()
    loadingDialog = dialog
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && loadingDialog === dialog) dismissLoading()
    })
}

private fun dismissLoading() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
