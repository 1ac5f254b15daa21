package com.personal.forum.app.ext

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows [message] in a dialog titled [title]. The positive button runs [positiveAction]; the
 * negative button is there only when [negativeButtonText] is not empty, and runs [negativeAction].
 */
fun Fragment.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // requireActivity throws when the fragment is not attached.
    val builder = AlertDialog.Builder(requireActivity())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveAction() }
    // With empty text the dialog has the positive button only.
    if (negativeButtonText.isNotEmpty()) {
        builder.setNegativeButton(negativeButtonText) { _, _ -> negativeAction() }
    }
    // Back or a tap outside closes the dialog without running either action.
    builder.show()
}
