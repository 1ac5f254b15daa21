/*
 * Holds one topic entry (text, guild and member details, counters, flags, plus attached message
 * and picture lists) and carries it between Android components through a Parcel. writeToParcel
 * writes every field in declaration order, each list as an Int count followed by its items; the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * CREATOR is the entry point Android uses to rebuild instances through that constructor.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var, so an unparceled copy can be edited; each instance gets its own new
 * empty lists by default.
 */
data class MyTopicListResponse(
    var content: String = "",
    var guildCode: String = "",
    var guildHeadPic: String = "",
    var guildName: String = "",
    var hasFocus: String = "",
    var hasLike: String = "",
    var isEssence: String = "",
    var isTop: String = "",
    var likeNums: String = "",
    var memberCode: String = "",
    var memberHeadPic: String = "",
    var memberName: String = "",
    var msgList: MutableList<MsgListResponse> = arrayListOf(),
    var msgTotal: String = "",
    var parseType: String = "",
    var picList: MutableList<PicListResponse> = arrayListOf(),
    var readNums: String = "",
    var title: String = "",
    var topicCode: String = "",
    var topicTime: String = ""
) : Parcelable {

    // Lists are stored as a size followed by the items, without per-item null markers
    constructor(parcel: Parcel) : this(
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
        parcel.readString()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { MsgListResponse.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { PicListResponse.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Order must match the constructor exactly: a new field needs its write and its read at the
     * same position, or every later value is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The properties are non-null, so the constructor's readString()!! holds for parcels
        // written here.
        parcel.writeString(content)
        parcel.writeString(guildCode)
        parcel.writeString(guildHeadPic)
        parcel.writeString(guildName)
        parcel.writeString(hasFocus)
        parcel.writeString(hasLike)
        parcel.writeString(isEssence)
        parcel.writeString(isTop)
        parcel.writeString(likeNums)
        parcel.writeString(memberCode)
        parcel.writeString(memberHeadPic)
        parcel.writeString(memberName)
        // The count tells the reader how many items to create: two messages write 2 and then both
        // items, read back as MutableList(2); an empty list writes only 0.
        parcel.writeInt(msgList.size)
        for (item in msgList) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(msgTotal)
        parcel.writeString(parseType)
        parcel.writeInt(picList.size)
        for (item in picList) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(readNums)
        parcel.writeString(title)
        parcel.writeString(topicCode)
        parcel.writeString(topicTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what Android looks up to unparcel the class.
     */
    companion object CREATOR : Parcelable.Creator<MyTopicListResponse> {
        override fun createFromParcel(parcel: Parcel): MyTopicListResponse {
            return MyTopicListResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MyTopicListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
