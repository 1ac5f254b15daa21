/*
 * Carries one like-notification record as seven strings and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two sequences must change
 * together.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MsgLikeResponse(
    var content: String,
    var hasRead: String,
    var memberCode: String,
    var memberHeadPic: String,
    var memberName: String,
    var noticeType: String,
    var serviceCode: String
) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a string in a fixed position, so inserting, removing or reordering
     * a write shifts every value after it on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(hasRead)
        parcel.writeString(memberCode)
        parcel.writeString(memberHeadPic)
        parcel.writeString(memberName)
        parcel.writeString(noticeType)
        parcel.writeString(serviceCode)
    }

    companion object CREATOR : Parcelable.Creator<MsgLikeResponse> {
        override fun createFromParcel(parcel: Parcel): MsgLikeResponse {
            // Each readString is forced non-null with !!, so a parcel holding a null at any of the
            // seven positions throws a NullPointerException here.
            return MsgLikeResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MsgLikeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
