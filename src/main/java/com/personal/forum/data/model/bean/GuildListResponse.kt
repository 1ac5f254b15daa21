/*
 * Carries one guild's listing data as strings and lets Android pass it through a Parcel.
 * writeToParcel writes the ten fields in declaration order, and CREATOR rebuilds an instance
 * through the private reader below, which reads them in that same order.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class GuildListResponse (
        var guildCode: String = "",
        var guildHeadPic: String = "",
        var guildName: String = "",
        var hasJoin: String = "",
        var intro: String = "",
        var leaderCode: String = "",
        var leaderHeadPic: String = "",
        var leaderName: String = "",
        var memberNums: String = "",
        var topicNums: String = "",

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must change the same way in the reader below, or
     * values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guildCode)
        parcel.writeString(guildHeadPic)
        parcel.writeString(guildName)
        parcel.writeString(hasJoin)
        parcel.writeString(intro)
        parcel.writeString(leaderCode)
        parcel.writeString(leaderHeadPic)
        parcel.writeString(leaderName)
        parcel.writeString(memberNums)
        parcel.writeString(topicNums)

    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<GuildListResponse> {
        override fun createFromParcel(parcel: Parcel): GuildListResponse {
            return GuildListResponse(parcel)
        }

        override fun newArray(size: Int): Array<GuildListResponse?> {
            return arrayOfNulls(size)
        }
    }


}

// Reads the fields in the same order writeToParcel writes them.
private fun GuildListResponse(parcel: Parcel): GuildListResponse {
    // Each !! throws if the parcel holds a null string.
    return GuildListResponse(
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,
     parcel.readString()!!,

    )
}
