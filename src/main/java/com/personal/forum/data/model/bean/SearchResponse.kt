/*
 * Bundles the guild, member and topic lists of a search result into one Parcelable. Each list goes
 * into the parcel as its size followed by its elements, in guild, member, topic order. The Parcel
 * constructor reads them back in that same order, and each element type does its own parcel
 * writing and reading.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchResponse(
    /**
     * 公会集合
     */
    var guildList: List<GuildListResponse> = emptyList(),
    /**
     * 用户集合
     */
    var memberList: List<MemberListResponse> = emptyList(),
    /**
     * 话题集合
     */
    var topicList: List<TopicListResponse> = emptyList(),

) : Parcelable {
    /**
     * Each list is rebuilt by reading a count and calling the element creator that many times, so
     * a count of 0 gives an empty ArrayList. For members, the creator is fetched by reflection
     * from the public static CREATOR field and the result is cast.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<GuildListResponse>().apply { repeat(parcel.readInt()) { add(GuildListResponse.CREATOR.createFromParcel(parcel)) } },
        ArrayList<MemberListResponse>().apply { repeat(parcel.readInt()) { add((MemberListResponse::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as MemberListResponse) } },
        ArrayList<TopicListResponse>().apply { repeat(parcel.readInt()) { add(TopicListResponse.CREATOR.createFromParcel(parcel)) } },
    ) {
    }

    /**
     * Each element is written with flags 0, whatever flags this call receives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(guildList.size)
        guildList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(memberList.size)
        memberList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(topicList.size)
        topicList.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchResponse> {
        override fun createFromParcel(parcel: Parcel): SearchResponse {
            return SearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
