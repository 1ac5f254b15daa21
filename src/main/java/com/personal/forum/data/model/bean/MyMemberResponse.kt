/*
 * Holds a member's profile fields, every one a String defaulting to empty, and flattens them into
 * a Parcel so the object can pass between Android components. writeToParcel writes the thirteen
 * fields in declaration order, and CREATOR rebuilds an instance by reading them back by position
 * in that same order, so both lists must change together.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MyMemberResponse(
    var bindApple: String = "", //是否绑定appleid 1是 0否
    var bindWechat: String = "", //是否绑定微信 1是 0否
    var fansNums: String = "", //粉丝总数
    var focusNums: String = "", //关注总数
    var guildNums: String = "", //公会总数
    var headPic: String = "", //头像
    var hobby: String = "", //爱好
    var memberName: String = "", //昵称
    var regPhone: String = "", //手机号
    var sex: String = "", //性别 1男2女
    var state: String = "", // 个人主页可访问性 1. 公开 2.仅自己可见
    var topicNums: String = "", //帖子总数
    var memberCode: String = "" // 用户 ID
) : Parcelable {

    /**
     * This order is the parcel layout; a new field needs its write and its matching read at the
     * same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bindApple)
        parcel.writeString(bindWechat)
        parcel.writeString(fansNums)
        parcel.writeString(focusNums)
        parcel.writeString(guildNums)
        parcel.writeString(headPic)
        parcel.writeString(hobby)
        parcel.writeString(memberName)
        parcel.writeString(regPhone)
        parcel.writeString(sex)
        parcel.writeString(state)
        parcel.writeString(topicNums)
        parcel.writeString(memberCode)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyMemberResponse> {
        override fun createFromParcel(parcel: Parcel): MyMemberResponse {
            // The nth read fills the nth constructor parameter, and each !! relies on
            // writeToParcel writing only non-null strings.
            return MyMemberResponse(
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
                parcel.readString()!!
            )
        }

        /**
         * Array slots start null until the framework fills them.
         */
        override fun newArray(size: Int): Array<MyMemberResponse?> {
            return arrayOfNulls(size)
        }
    }
}
