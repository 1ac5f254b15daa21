/*
 * Holds one record of forum data that can be passed between Android components as a Parcelable.
 * Every property has a default of an empty string, false or a new empty list, so any subset can be
 * given by name. Only the `var` properties, such as `hasLike`, `likeNums` and `picList`, can be
 * changed after construction.
 */
package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemResponse constructor(
    var url: String = "",
    val clickNums: String="",
    val content: String="",
    val guildCode: String = "",
    val guildHeadPic: String = "",
    val guildName: String = "",
    val guildTime: String = "",
    var hasFocus: String = "",
    var hasLike: String = "",
    val hotNums: String = "",
    var likeNums: String = "",
    val memberCode: String = "",
    val memberHeadPic: String = "",
    val memberName: String = "",
    val msgNums: String = "",
    val parseType: String = "",
    val title: String = "",
    val topicCode: String = "",
    val topicTime: String = "",
    var picList: MutableList<PicListResponse> = mutableListOf(),
    val positionCode: String = "",
    val positionName: String = "",
    val bannerTip: String = "",
    val busCode: String = "",
    val href: String = "",
    val logo: String = "",
    val openTarget: String = "",
    var isFrontLogin: Boolean = false,
    var detailUrl: String = ""
) : Parcelable
