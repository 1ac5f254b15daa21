/*
 * Holds a pinned topic's content, title and topicCode as a Parcelable. writeToParcel writes the
 * three strings in that order, and the Parcel constructor, called by CREATOR, reads them back
 * positionally.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class TopListResponse(
    /**
     * 置顶话题内容
     */
    var content: String = "",
    /**
     * 置顶话题标题
     */
    var title: String = "",
    /**
     * 置顶话题编号
     */
    var topicCode: String = "",
) : Parcelable {
    /**
     * The reads must keep the write order, or content and title would swap silently, since both
     * are Strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(title)
        parcel.writeString(topicCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopListResponse> {
        override fun createFromParcel(parcel: Parcel): TopListResponse {
            return TopListResponse(parcel)
        }

        override fun newArray(size: Int): Array<TopListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
