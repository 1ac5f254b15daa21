/*
 * Moves five string fields through an Android Parcel, which writeToParcel and Creator write and
 * read back in the same declaration order.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MsgSystemResponse(
    var content: String,
    var createTime: String,
    var hasRead: String,
    var noticeType: String,
    var serviceCode: String
):Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createTime)
        parcel.writeString(hasRead)
        parcel.writeString(noticeType)
        parcel.writeString(serviceCode)
    }

    class Creator : Parcelable.Creator<MsgSystemResponse> {
        /**
         * Constructor arguments are filled by position, so the fifth read lands in serviceCode
         * only while the writes keep that order.
         */
        override fun createFromParcel(source: Parcel): MsgSystemResponse = MsgSystemResponse(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<MsgSystemResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgSystemResponse> = Creator()
    }
}
