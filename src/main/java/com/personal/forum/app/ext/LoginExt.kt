package com.personal.forum.app.ext

import android.os.SystemClock
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.personal.forum.R
import com.personal.forum.app.utils.CacheUtil

/** Time of the last click that clickNoRepeatLogin let through; -1 before the first one. */
private var lastClickTime = -1L

/** True when this click may run: the last accepted one was at least [interval] ms ago. */
private fun acceptClick(interval: Long): Boolean {
    val now = SystemClock.elapsedRealtime()
    // lastClickTime is shared by both clickNoRepeatLogin variants but separate from
    // clickNoRepeat's own private copy.
    if (lastClickTime >= 0 && now - lastClickTime < interval) return false
    lastClickTime = now
    return true
}

/**
 * Runs [action] for the click being handled now when the user is logged in, else opens the login
 * screen. Clicks less than [interval] ms after the last accepted one are ignored.
 */
fun View.clickNoRepeatLogin(interval: Long = 500, action: (view: View) -> Unit) {
    // A blocked click is dropped before the login check, so it does not open login either.
    if (!acceptClick(interval)) return
    // findNavController throws IllegalStateException when this view is not inside a navigation
    // host.
    if (CacheUtil.isLogin()) action(this) else Navigation.findNavController(this).navigate(R.id.loginFragment)
}

/**
 * Runs [action] for the click being handled now when the user is logged in, else [notLogin].
 * Clicks less than 500 ms after the last accepted one are ignored.
 */
fun View.clickNoRepeatLogin(action: (view: View) -> Unit, notLogin: (view: View) -> Unit) {
    // Same shared timer as the variant above, with a fixed 500 ms interval.
    if (!acceptClick(500)) return
    if (CacheUtil.isLogin()) action(this) else notLogin(this)
}

/** The same as [view].clickNoRepeatLogin([action], [notLogin]). */
@JvmName("clickNoRepeatLoginOf")
fun clickNoRepeatLogin(view: View, action: (view: View) -> Unit, notLogin: (view: View) -> Unit) =
    view.clickNoRepeatLogin(action, notLogin)

/** Runs [action] when the user is logged in, else opens the login screen. */
fun NavController.jumpByLogin(action: (NavController) -> Unit) {
    // Same login destination as clickNoRepeatLogin, but with no click throttling.
    if (CacheUtil.isLogin()) action(this) else navigate(R.id.loginFragment)
}
