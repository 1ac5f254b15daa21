package com.personal.core.util

import android.util.Log

/**
 * Debug logging of the support library.
 */
object LogUtils {

    private const val TAG = "forum"

    fun debugInfo(message: String) {
        // Debug level, under the same tag as logi and loge.
        Log.d(TAG, message)
    }
}
