package com.personal.core.ext.util

import android.util.Log

/**
 * Default tag of logi and loge; the same one LogUtils uses.
 */
private const val TAG = "forum"

/** Logs this text at info level. */
fun String.logi(tag: String = TAG) {
    Log.i(tag, this)
}

/** Logs this text at error level. */
fun String.loge(tag: String = TAG) {
    Log.e(tag, this)
}
