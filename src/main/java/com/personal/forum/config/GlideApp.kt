package com.personal.forum.config

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for image loading. Plain Glide stands in for the generated GlideApp API, so
 * callers keep writing GlideApp.with(context).load(...).
 */
object GlideApp {
    /**
     * Same lifecycle rules as Glide.with(context).
     */
    fun with(context: Context): RequestManager = Glide.with(context)
}
