/*
 * Holds the bigPic and smallPic strings as a Parcelable: writeToParcel writes them in that order,
 * and the Parcel constructor, called by CREATOR, reads them back in the same order.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PicListResponse(
    var bigPic: String = "",
    var smallPic: String = ""
) : Parcelable {
    /**
     * The reads are positional, so they must keep the write order; !! throws if a slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bigPic)
        parcel.writeString(smallPic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PicListResponse> {
        override fun createFromParcel(parcel: Parcel): PicListResponse {
            return PicListResponse(parcel)
        }

        override fun newArray(size: Int): Array<PicListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
