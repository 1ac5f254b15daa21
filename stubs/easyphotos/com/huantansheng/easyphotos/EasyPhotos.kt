// Stand-in for EasyPhotos' album: picks the newest pictures from the device's Pictures folder.
package com.huantansheng.easyphotos

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.io.File

/**
 * The album stands in for the device's gallery: [AlbumBuilder.start] takes the pictures in the
 * public Pictures folder and hands them back to the fragment's onActivityResult.
 */
object EasyPhotos {
    /** Intent extra holding the picked photos, an ArrayList of [Photo]. */
    const val RESULT_PHOTOS = "keyOfEasyPhotosResult"

    fun createAlbum(fragment: Fragment, isShowCamera: Boolean, imageEngine: ImageEngine): AlbumBuilder =
        AlbumBuilder(fragment, isShowCamera, imageEngine)

    /** Options of one album opening. */
    class AlbumBuilder internal constructor(
        private val fragment: Fragment,
        private val isShowCamera: Boolean,
        private val imageEngine: ImageEngine
    ) {
        private var fileProviderAuthority: String? = null
        private var selectedPhotos: List<Photo> = emptyList()
        private var count = 1

        /** Authority of the app's FileProvider, for pictures taken with the camera. */
        fun setFileProviderAuthority(authority: String): AlbumBuilder {
            fileProviderAuthority = authority
            return this
        }

        /** Photos already picked; they stay picked (those with a file path) and count toward the limit. */
        fun setSelectedPhotos(photos: ArrayList<Photo>): AlbumBuilder {
            selectedPhotos = ArrayList(photos)
            return this
        }

        /** Most photos the result may hold. */
        fun setCount(count: Int): AlbumBuilder {
            this.count = count
            return this
        }

        /**
         * Picks the already selected photos, then the newest jpg/jpeg/png/webp files of the Pictures
         * folder, up to the count, and posts them to the fragment's onActivityResult with RESULT_OK
         * under [RESULT_PHOTOS]. With nothing to pick, the result is RESULT_CANCELED without data,
         * as when the user leaves the gallery.
         */
        fun start(requestCode: Int) {
            // Unlike EasyPhotos, which opens its album screen for the user to choose from, this
            // stub picks files itself without any screen, and ignores the camera flag, the
            // FileProvider authority and the image engine.
            val picked = ArrayList<Photo>()
            selectedPhotos.filterTo(picked) { !it.path.isNullOrEmpty() }
            val pickedPaths = picked.mapTo(HashSet()) { it.path }
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val files = dir.listFiles { file -> file.isFile && file.extension.lowercase() in MIME_TYPES }
                .orEmpty()
                .sortedByDescending { it.lastModified() }
            for (file in files) {
                if (picked.size >= count) break
                if (file.absolutePath !in pickedPaths) picked.add(toPhoto(file))
            }
            Handler(Looper.getMainLooper()).post {
                if (picked.isEmpty()) {
                    fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
                } else {
                    fragment.onActivityResult(
                        requestCode, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(RESULT_PHOTOS, picked)
                    )
                }
            }
        }

        private fun toPhoto(file: File): Photo {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            return Photo(
                file.name, Uri.fromFile(file), file.absolutePath, file.lastModified(),
                bounds.outWidth.coerceAtLeast(0), bounds.outHeight.coerceAtLeast(0), file.length(), 0,
                MIME_TYPES.getValue(file.extension.lowercase())
            )
        }
    }

    private val MIME_TYPES = mapOf(
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "webp" to "image/webp"
    )
}
