/*
 * Holds a guild position's code and name and makes it Parcelable: it writes both strings in order
 * and rebuilds them through CREATOR and the private reader below.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class GuildPositionResponse(
        var positionCode: String = "",
        var positionName: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(positionCode)
        parcel.writeString(positionName)
    }

    companion object CREATOR : Parcelable.Creator<GuildPositionResponse> {
        override fun createFromParcel(parcel: Parcel): GuildPositionResponse {
            return GuildPositionResponse(parcel)
        }

        override fun newArray(size: Int): Array<GuildPositionResponse?> {
            return arrayOfNulls(size)
        }
    }


}

// Reads the fields in the same order writeToParcel writes them.
private fun GuildPositionResponse(parcel: Parcel): GuildPositionResponse {
    // The reads map by position, with the first string going to positionCode and the second to
    // positionName, so swapping the writes would swap the values.
    return GuildPositionResponse(
     parcel.readString()!!,
     parcel.readString()!!,
     )
}
