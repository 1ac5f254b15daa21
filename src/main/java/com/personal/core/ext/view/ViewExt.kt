package com.personal.core.ext.view

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** Time of the last click that clickNoRepeat let through; -1 before the first one. */
private var lastClickTime = -1L

/**
 * Runs [action] for the click being handled now, unless the previous accepted click was less
 * than [interval] ms ago. Called from inside a click handler, so one press runs it at once.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    // elapsedRealtime does not jump when the wall clock is changed.
    val now = SystemClock.elapsedRealtime()
    // lastClickTime is file-wide, so an accepted click on any view blocks every view. Example with
    // 500: clicks at 1000, 1300, 1600 run at 1000 and 1600.
    if (lastClickTime >= 0 && now - lastClickTime < interval) return
    lastClickTime = now
    action(this)
}

/** Calls [action] with the whole text after each edit. */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null text is passed on as "".
            action(s?.toString().orEmpty())
        }
    })
}
