/*
 * Describes one reply to a topic as nine strings and makes it Parcelable. The strings cover the
 * delete flag, the content, the replier, the reply code and time, and the member being replied to.
 * writeToParcel and the Parcel constructor, which CREATOR calls, walk the fields in declaration
 * order, so any added or moved field must change both lists together.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ReplyListResponse(
    /**
     * 是否允许删除
     */
    var canDelete: String = "",
    /**
     * 回复内容
     */
    var content: String = "",
    /**
     * 回复人编号
     */
    var memberCode: String = "",
    /**
     * 回复人头像
     */
    var memberHeadPic: String = "",
    /**
     * 回复人名称
     */
    var memberName: String = "",

    /**
     * 回复编号
     */
    var replyCode: String = "",
    /**
     * 回复时间
     */
    var replyTime: String = "",

    /**
     * 被回复人编号
     */
    var toMemberCode: String = "",
    /**
     * 被回复人名称
     */
    var toMemberName: String = "",
    ) : Parcelable {
    /**
     * The reads fill the constructor parameters in order: the first string read becomes canDelete
     * and the ninth becomes toMemberName. A mismatch would swap values silently, because every
     * field is a String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Every field is a non-null String, so no null is written and the !! reads in the Parcel
     * constructor hold.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canDelete)
        parcel.writeString(content)
        parcel.writeString(memberCode)
        parcel.writeString(memberHeadPic)
        parcel.writeString(memberName)
        parcel.writeString(replyCode)
        parcel.writeString(replyTime)
        parcel.writeString(toMemberCode)
        parcel.writeString(toMemberName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyListResponse> {
        override fun createFromParcel(parcel: Parcel): ReplyListResponse {
            return ReplyListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReplyListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
