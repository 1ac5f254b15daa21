package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 成员页信息响应
 * @property fansNums 粉丝数量
 * @property focusNums 关注数量
 * @property hasFocus 是否已关注
 * @property headPic 头像
 * @property memberCode 成员编号
 * @property memberName 成员名称
 * @property state 状态
 */
@Parcelize
data class MemberPageResponse(
    var fansNums: String = "",
    var focusNums: String = "",
    var hasFocus: String = "",
    var headPic: String = "",
    var memberCode: String = "",
    var memberName: String = "",
    var state: String = ""
) : Parcelable
