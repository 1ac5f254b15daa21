/*
 * Carries one guild topic entry (author, guild, text, counters and flags kept as strings, plus
 * nested message and picture lists) and lets Android pass it through a Parcel. writeToParcel
 * writes the fields in a fixed order, each list as a count followed by its elements. The Parcel
 * constructor reads them back in exactly that order, so the two must change together. CREATOR is
 * the static entry point Android uses to rebuild instances.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

//公会话题列表
data class GuildTopicListResponse(

    var content: String = "",
    //公会code
    var guildCode: String = "",
    //公会头像
    var guildHeadPic: String = "",
    //公会名称
    var guildName: String = "",

    //0未关注,1已关注
    var hasFocus: String = "",
    //是否点赞 0未点赞 1已点赞
    var hasLike: String = "",
    //0非精华，1加精 0
    var isEssence: String = "",
    //0非置顶，1置顶
    var isTop: String = "",

    var likeNums: String = "",
    //用户code
    var memberCode: String = "",
    //用户头像
    var memberHeadPic: String = "",
    //用户昵称
    var memberName: String = "",

    var msgList: List<MsgListResponse> = ArrayList(),
    //文字消息数量
    var msgTotal: String = "",
    //是否全文展示 0=截取300文字；1=不截取文字
    var parseType: String = "",

    var picList: List<PicListResponse> = ArrayList(),
    //浏览数量
    var readNums: String = "",
    var title: String = "",
    var topicCode: String = "",
    var topicTime: String = ""

): Parcelable {
    /**
     * Reads must mirror the write order field by field; the !! throws if a null string sits at a
     * position, and a shifted order would silently assign values to the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        // lists are written as a size followed by each element
        source.readInt().let { size ->
            ArrayList<MsgListResponse>(size).apply {
                // The count read just before says how many records to consume; with size 2, two
                // MsgListResponse records are read before msgTotal, and with size 0 none are.
                repeat(size) { add(MsgListResponse.CREATOR.createFromParcel(source)) }
            }
        },
        source.readString()!!,
        source.readString()!!,
        source.readInt().let { size ->
            ArrayList<PicListResponse>(size).apply {
                repeat(size) { add(PicListResponse.CREATOR.createFromParcel(source)) }
            }
        },
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(content)
        writeString(guildCode)
        writeString(guildHeadPic)
        writeString(guildName)
        writeString(hasFocus)
        writeString(hasLike)
        writeString(isEssence)
        writeString(isTop)
        writeString(likeNums)
        writeString(memberCode)
        writeString(memberHeadPic)
        writeString(memberName)
        // The size is written ahead of the elements so the reader knows how many nested records
        // follow; an empty list writes only 0.
        writeInt(msgList.size)
        msgList.forEach {
            it.writeToParcel(this,0)
        }
        writeString(msgTotal)
        writeString(parseType)
        writeInt(picList.size)
        picList.forEach {
            it.writeToParcel(this,0)
        }

        writeString(readNums)
        writeString(title)
        writeString(topicCode)
        writeString(topicTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuildTopicListResponse> = object : Parcelable.Creator<GuildTopicListResponse> {
            override fun createFromParcel(source: Parcel): GuildTopicListResponse = GuildTopicListResponse(source)
            // The array starts filled with nulls for the framework to fill.
            override fun newArray(size: Int): Array<GuildTopicListResponse?> = arrayOfNulls(size)
        }
    }
}
