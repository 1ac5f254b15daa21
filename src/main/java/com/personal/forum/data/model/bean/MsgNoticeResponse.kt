/*
 * Moves six string fields through an Android Parcel: writeToParcel writes them in declaration
 * order, and Creator reads them back in that same order to build a new instance.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MsgNoticeResponse(
    var content: String,
    var memberCode: String,
    var memberHeadPic: String,
    var memberName: String,
    var topicCode: String,
    var parentConetnt: String
):Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel; reordering either side
        // shifts every value into the wrong field.
        parcel.writeString(content)
        parcel.writeString(memberCode)
        parcel.writeString(memberHeadPic)
        parcel.writeString(memberName)
        parcel.writeString(topicCode)
        parcel.writeString(parentConetnt)
    }

    class Creator : Parcelable.Creator<MsgNoticeResponse> {
        /**
         * Each readString result is forced non-null with !!, so a null read from the parcel throws
         * NullPointerException here.
         */
        override fun createFromParcel(source: Parcel): MsgNoticeResponse = MsgNoticeResponse(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<MsgNoticeResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgNoticeResponse> = Creator()
    }
}
