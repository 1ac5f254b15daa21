/*
 * Crops each bitmap Glide loads to the largest centred circle and, when the width is above zero,
 * draws a ring of the given colour around it. The dp width is turned into pixels once, when the
 * transformation is built. transform works from the source's own size, so the result is a
 * size-by-size square taken from Glide's bitmap pool. equals, hashCode and updateDiskCacheKey all
 * use the same pixel width and colour, so two transformations with equal settings share cached
 * results.
 */
package com.personal.forum.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: crops the picture to a centred circle and draws a border around it.
 * @param borderWidth border width in dp
 * @param borderColor border colour
 */
class GlideCircleWithBorder(context: Context, borderWidth: Int, private val borderColor: Int) :
    BitmapTransformation() {

    private val borderWidthPx = context.resources.displayMetrics.density * borderWidth

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = borderWidthPx
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Example: a 300×200 source gives size 200, x 50 and y 0. The shader is then shifted by
        // -50, so the middle 200 columns fill the square.
        val size = minOf(toTransform.width, toTransform.height)
        val x = (toTransform.width - size) / 2f
        val y = (toTransform.height - size) / 2f
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        // A pooled bitmap may not have alpha set, and without it the corners outside the circle
        // would not stay transparent.
        result.setHasAlpha(true)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(Matrix().apply { setTranslate(-x, -y) })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val canvas = Canvas(result)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidthPx > 0) {
            // The stroke is centred on its path, so the circle is drawn half a width inside.
            canvas.drawCircle(radius, radius, radius - borderWidthPx / 2f, borderPaint)
        }
        // Detaches the canvas from the result before Glide takes the bitmap back.
        canvas.setBitmap(null)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidthPx$borderColor".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is GlideCircleWithBorder && other.borderWidthPx == borderWidthPx && other.borderColor == borderColor

    override fun hashCode(): Int = ID.hashCode() * 31 + borderWidthPx.hashCode() * 17 + borderColor

    private companion object {
        const val ID = "com.personal.forum.app.utils.GlideCircleWithBorder"
    }
}
