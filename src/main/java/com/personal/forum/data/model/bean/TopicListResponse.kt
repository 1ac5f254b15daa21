package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Topic row of a search result. Written by hand rather than with @Parcelize, so that
 * SearchResponse can call CREATOR from Kotlin.
 */
data class TopicListResponse(
    var topicCode: String = "",
    //作者code
    var memberCode: String = "",
    //封面图
    var bigPic: String = "",
    var title: String = "",
    var content: String = "",
    var memberHeadPic: String = "",
    var memberName: String = "",
    //热度
    var hotNums: String = ""
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The order must match the Parcel constructor exactly; a new field goes into both at the same
     * place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicCode)
        parcel.writeString(memberCode)
        parcel.writeString(bigPic)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(memberHeadPic)
        parcel.writeString(memberName)
        parcel.writeString(hotNums)
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TopicListResponse> {
        override fun createFromParcel(parcel: Parcel): TopicListResponse {
            return TopicListResponse(parcel)
        }

        /**
         * Slots stay null until filled by the caller.
         */
        override fun newArray(size: Int): Array<TopicListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
