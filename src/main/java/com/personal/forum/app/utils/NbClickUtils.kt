package com.personal.forum.app.utils

/**
 * Guards against repeated clicks. Despite the name, isFastClick returns true when the click may
 * go ahead, i.e. enough time has passed since the last accepted click.
 */
object NbClickUtils {
    private const val DEFAULT_INTERVAL = 1000L

    /**
     * One timestamp shared by the whole app, so an accepted click anywhere blocks clicks
     * everywhere for the interval.
     */
    private var lastClickTime = 0L

    fun isFastClick(): Boolean = isFastClick(DEFAULT_INTERVAL)

    fun isFastClick(interval: Long): Boolean {
        val now = System.currentTimeMillis()
        // E.g. last 10000, now 10600, interval 1000: rejected, and lastClickTime is unchanged, so
        // rejected taps do not extend the wait.
        if (now - lastClickTime < interval) {
            return false
        }
        lastClickTime = now
        return true
    }
}
