package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * No defaults here, so every field must be supplied; counts and the join flag are kept as strings,
 * not parsed numbers or booleans.
 */
@Parcelize
data class MyGuidListResponse (
    val guildCode: String,  //部落编码
    val guildHeadPic: String,  //部落logo
    val guildName: String,  //部落名称
    val hasJoin: String,  //是否加入当前部落
    val intro: String,  //部落简介
    val leaderCode: String,  //部落长用户编码
    val leaderHeadPic: String,  //部落长头像
    val leaderName: String,  //部落长名称
    val memberNums: String,  //部落成员数量
    val topicNums: String  //部落话题数量
): Parcelable
