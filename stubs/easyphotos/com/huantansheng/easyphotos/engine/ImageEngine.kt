// Stand-in for EasyPhotos' ImageEngine: how the album loads a picture into a view.
package com.huantansheng.easyphotos.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * Picture loader handed to the album.
 */
interface ImageEngine {
    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView)
}
