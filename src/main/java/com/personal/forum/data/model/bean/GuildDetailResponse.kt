package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class GuildDetailResponse(
		var currIsLeader: String = "",
		var guildCode: String = "",
		var guildHeadPic: String = "",
		var guildName: String = "",
		var hasJoin: String = "",
		var intro: String = "",
		var leaderCode: String = "",
		var leaderHeadPic: String = "",
		var leaderName: String = "",
		var memberNums: String = "",
		var notice: String = "",
		var topList: MutableList<TopListResponse> = mutableListOf(),
		var topicNums: String = ""
):Parcelable{
	override fun describeContents(): Int {
		return 0
	}
	/**
	 * Fields are written in constructor order with the topic list in the middle; createFromParcel
	 * must read them in exactly this sequence, or every later field shifts and gets the wrong
	 * value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(currIsLeader)
		parcel.writeString(guildCode)
		parcel.writeString(guildHeadPic)
		parcel.writeString(guildName)
		parcel.writeString(hasJoin)
		parcel.writeString(intro)
		parcel.writeString(leaderCode)
		parcel.writeString(leaderHeadPic)
		parcel.writeString(leaderName)
		parcel.writeString(memberNums)
		parcel.writeString(notice)
		// The list is written as a count followed by each item, so the reader knows how many items
		// to read; for example, size 2 writes 2, then two items.
		parcel.writeInt(topList.size)
		for (item in topList){
			item.writeToParcel(parcel,0)
		}
		// topicNums comes after the list, so it can only be read once every list item has been
		// consumed.
		parcel.writeString(topicNums)
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GuildDetailResponse> = object :
			Parcelable.Creator<GuildDetailResponse>{
			override fun createFromParcel(source: Parcel): GuildDetailResponse {
				// The !! throws if the parcel holds a null string at this position.
				val currIsLeader  = source.readString()!!
				val guildCode = source.readString()!!
				val guildHeadPic = source.readString()!!
				val guildName = source.readString()!!
				val hasJoin = source.readString()!!
				val intro = source.readString()!!
				val leaderCode = source.readString()!!
				val leaderHeadPic = source.readString()!!
				val leaderName = source.readString()!!
				val memberNums = source.readString()!!
				val notice = source.readString()!!
				val topListSize = source.readInt()
				val topList = ArrayList<TopListResponse>(topListSize)
				 repeat(topListSize){
					 // Each item is read with TopListResponse's own creator, which must mirror the
					 // item's writeToParcel.
					 topList.add(TopListResponse.CREATOR.createFromParcel(source))
				 }
				val topicNums = source.readString()!!
				return GuildDetailResponse(	currIsLeader,	 guildCode,	guildHeadPic,
					guildName,	hasJoin,	intro,	leaderCode,	leaderHeadPic,
					leaderName,	memberNums,	notice,	topList,	topicNums)
			}

			override fun newArray(size: Int): Array<GuildDetailResponse?> {
				return arrayOfNulls(size)
			}

		}
	}

}
