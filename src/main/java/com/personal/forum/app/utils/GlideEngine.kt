/*
 * Lets EasyPhotos load each album picture from its Uri with Glide, with a cross-fade.
 * Glide.with(context) ties each request to that context's lifecycle.
 */
package com.personal.forum.app.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * Loads the album's pictures with Glide, fading them in.
 */
object GlideEngine : ImageEngine {
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }
}
