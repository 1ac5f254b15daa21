/*
 * Carries one message with its text, like counts and author fields, plus nested picture and reply
 * lists, and flattens it into an Android Parcel for passing between components. writeToParcel
 * emits nine strings and then each list as a count followed by its items. createFromParcel reads
 * that layout back in the same order. Nested items are written with each element's own
 * writeToParcel and rebuilt with that type's CREATOR, so their formats must stay in step as well.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MsgListResponse(
    var content: String = "",
    var hasLike: String = "",
    var likeNums: String = "",
    var memberCode: String = "",
    var memberHeadPic: String = "",
    var memberName: String = "",
    var msgCode: String = "",
    var msgTime: String = "",
    var msgTotal: String = "",
    var picList:MutableList<PicListResponse> = mutableListOf(),
    var replyList:MutableList<ReplyListResponse> = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(hasLike)
        parcel.writeString(likeNums)
        parcel.writeString(memberCode)
        parcel.writeString(memberHeadPic)
        parcel.writeString(memberName)
        parcel.writeString(msgCode)
        parcel.writeString(msgTime)
        parcel.writeString(msgTotal)
        // The count goes before the items so the reader knows how many entries to rebuild. For
        // example, two pictures write 2 followed by the fields of both pictures.
        parcel.writeInt(picList.size)
        for (pic in picList) {
            // Nested items always receive 0 as flags, whatever flags this call was given.
            pic.writeToParcel(parcel, 0)
        }
        parcel.writeInt(replyList.size)
        for (reply in replyList) {
            reply.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MsgListResponse> {
        override fun createFromParcel(parcel: Parcel): MsgListResponse {
            // Each !! throws if the parcel holds a null string at that position.
            val content = parcel.readString()!!
            val hasLike = parcel.readString()!!
            val likeNums = parcel.readString()!!
            val memberCode = parcel.readString()!!
            val memberHeadPic = parcel.readString()!!
            val memberName = parcel.readString()!!
            val msgCode = parcel.readString()!!
            val msgTime = parcel.readString()!!
            val msgTotal = parcel.readString()!!

            // 读取 picList
            val picSize = parcel.readInt()
            // An empty list was written as count 0, so repeat runs zero times and an empty
            // ArrayList is restored. ArrayList satisfies the MutableList constructor parameters.
            val picList = ArrayList<PicListResponse>(picSize)
            repeat(picSize) {
                picList.add(PicListResponse.CREATOR.createFromParcel(parcel))
            }

            // 读取 replyList
            val replySize = parcel.readInt()
            val replyList = ArrayList<ReplyListResponse>(replySize)
            repeat(replySize) {
                replyList.add(ReplyListResponse.CREATOR.createFromParcel(parcel))
            }

            // Arguments are positional in constructor order, which matches the read order above.
            return  MsgListResponse(content, hasLike, likeNums, memberCode,
                memberHeadPic, memberName, msgCode, msgTime,
                msgTotal,picList,replyList)
        }

        override fun newArray(size: Int): Array<MsgListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
