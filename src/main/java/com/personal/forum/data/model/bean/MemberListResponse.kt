package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 成员列表信息响应
 * @property hasFocus 是否已关注
 * @property headPic 头像
 * @property memberCode 成员编号
 * @property memberName 成员名称
 * @property memberHeadPic 成员头像
 * @property topicCode 话题编号
 * @property reason 原因
 */
@Parcelize
data class MemberListResponse(
    var hasFocus: String = "",
    var headPic: String = "",
    var memberCode: String = "",
    var memberName: String = "",
    var memberHeadPic: String = "",
    var topicCode: String = "",
    var reason: String = ""
) : Parcelable
