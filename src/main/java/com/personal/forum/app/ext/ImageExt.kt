package com.personal.forum.app.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.personal.forum.R

/** Loads a picture by URL or local file path as it is. */
fun ImageView.load(url: String?) {
    Glide.with(context).load(url).into(this)
}

/** Loads an avatar cut to a circle; the default avatar stands in when there is none. */
fun ImageView.loadRound(url: String?) {
    // A null url also shows the default avatar, as Glide treats a null model as a failed load.
    Glide.with(context).load(url)
        .transform(CircleCrop())
        .error(R.drawable.default_user_pic)
        .into(this)
}

/** Loads a guild picture with rounded corners; the default guild picture shows meanwhile or instead. */
fun ImageView.loadGand(url: String?) {
    Glide.with(context).load(url)
        .transform(RoundedCorners(10))
        .placeholder(R.drawable.default_gang)
        .error(R.drawable.default_gang)
        .into(this)
}
