package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What the web screen opens, passed under "web_key".
 * @property url page address
 * @property title toolbar title
 * @property isShareIcon true shows the share icon (topic detail pages)
 */
@Parcelize
data class WebBean(
    var url: String,
    var title: String,
    var isShareIcon: Boolean = false
) : Parcelable
