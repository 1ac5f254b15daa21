/*
 * Carries the current user's fan and follow counts and profile identity as a Parcelable bean.
 */
package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string, so the bean can be built without arguments.
 */
@Parcelize
data class MyFocusResponse (
    var fansNums: String = "",//粉丝数量
    var focusNums: String = "",//关注数量
    var headPic: String = "",//当前登录用户的头像路径
    var memberCode: String = "",//当前登录用户的编码
    var memberName: String = ""//当前登录用户的名称
): Parcelable
