package com.personal.forum.app.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.personal.forum.R

/**
 * App settings: the theme colour and the list animation mode.
 */
object SettingUtil {
    /** Text colour of unchecked bottom-menu items. */
    private val UNCHECKED_COLOR = Color.parseColor("#999999")

    /**
     * The app's theme colour.
     */
    fun getColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorPrimary)

    /**
     * Checked items in [color], all others grey.
     */
    fun getColorStateList(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, UNCHECKED_COLOR)
    )

    /**
     * List animation mode for the adapters: 0 means no animation. Readable both as
     * SettingUtil.listMode and SettingUtil.getListMode().
     */
    val listMode: Int
        @JvmName("listMode") get() = 0

    fun getListMode(): Int = listMode
}
