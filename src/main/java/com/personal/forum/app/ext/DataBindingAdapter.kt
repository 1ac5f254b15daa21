/*
 * Data-binding adapters, each chosen by an XML attribute, that load images into an ImageView
 * through Glide. The adapters cover circular user avatars, plain images, and group icons with
 * rounded corners. Each adapter builds one Glide request with an error drawable, so a failed load
 * shows a default picture. Every adapter except the group one also adds a 500 ms cross-fade.
 */
package com.personal.forum.app.ext

import android.graphics.Color
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.personal.forum.R
import com.personal.forum.app.utils.GlideCircleWithBorder
import com.personal.forum.config.GlideApp

import java.io.File

object DataBindingAdapter {

    // 用户头像展示
    @BindingAdapter("imageCircleUrl")
    @JvmStatic
    fun bindImageFromUrl(view: ImageView, imageUrl: String?) {
        // Null and blank strings both become null, so Glide gets a null model rather than trying
        // to load an empty path.
        val realUrl = if (imageUrl.isNullOrBlank()) {
            null
        } else {
            imageUrl
        }

        // A path under /storage/emulated/ is treated as a file on device storage and loaded as a
        // File, for example a photo the user just picked; this branch adds no border.
        if (!imageUrl.isNullOrBlank() && imageUrl.contains("/storage/emulated/")) {
            val localFile = File(imageUrl)

            GlideApp.with(view.context).load(localFile).transition(DrawableTransitionOptions.withCrossFade(500))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.default_user_pic)
                .into(view)
        } else {
            // Remote or null sources get the circle crop plus GlideCircleWithBorder with arguments
            // 2 and white (#ffffff).
            GlideApp.with(view.context).load(realUrl).transition(DrawableTransitionOptions.withCrossFade(500))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .transform(GlideCircleWithBorder(view.context, 2, Color.parseColor("#ffffff")))
                .error(R.drawable.default_user_pic)
                .into(view)
        }
    }

    /**
     * Loads the image without any transformation and falls back to the launcher icon on error.
     */
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun imageUrl(view: ImageView, imageUrl: String?) {
        val realUrl = if (imageUrl.isNullOrBlank()) {
            null
        } else {
            imageUrl
        }

        GlideApp.with(view.context).load(realUrl).transition(DrawableTransitionOptions.withCrossFade(500))
            .error(R.mipmap.ic_launcher)
            .into(view)
    }

    /**
     * Builds the same request as imageUrl: no transformation, cross-fade, and the launcher icon on
     * error.
     */
    @BindingAdapter("imageUrlRect")
    @JvmStatic
    fun imageUrlRect(view: ImageView, imageUrl: String?) {
        val realUrl = if (imageUrl.isNullOrBlank()) {
            null
        } else {
            imageUrl
        }
        GlideApp.with(view.context).load(realUrl).transition(DrawableTransitionOptions.withCrossFade(500))
            .error(R.mipmap.ic_launcher)
            .into(view)
    }

    // 小组头像加载
    @BindingAdapter("imageGangUrl")
    @JvmStatic
    fun imageGangUrl(view: ImageView, imageUrl: String?) {
        // The string is passed as given, with no blank-to-null mapping; RoundedCorners(10) uses a
        // 10-pixel radius, and default_gang shows both while loading and on failure.
        GlideApp.with(view.context).load(imageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
            .error(R.drawable.default_gang)
            .placeholder(R.drawable.default_gang)
            .into(view)
    }



}
