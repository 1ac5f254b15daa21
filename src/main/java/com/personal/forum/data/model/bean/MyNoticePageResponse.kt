/*
 * Carries two message counters, likes and system messages, parcelled as two ints that CREATOR
 * reads back in the order they were written.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description:我的消息
 */
data class MyNoticePageResponse(
    var likeNums: Int,
    var sysMsgNums: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(likeNums)
        parcel.writeInt(sysMsgNums)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyNoticePageResponse> {
        override fun createFromParcel(parcel: Parcel): MyNoticePageResponse {
            // Kotlin evaluates arguments left to right, so the first readInt fills likeNums and
            // the second fills sysMsgNums.
            return MyNoticePageResponse(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<MyNoticePageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
