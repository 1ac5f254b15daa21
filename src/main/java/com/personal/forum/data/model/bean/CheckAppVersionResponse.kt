/*
 * Parcelable pair of update type and URL, both defaulting to empty strings.
 */
package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckAppVersionResponse(
    var updateType: String = "",
    var vurl: String = ""
) : Parcelable
