/*
 * Holds the token response fields (access token, expiry in seconds as an Int, refresh token,
 * openid, scope, unionid) and lets them pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because a Parcel is
 * read back by position and not by name.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 威信获取 响应信息
 * */
data class WxResponse(
    var access_token: String = "",
    var expires_in: Int = 0,
    var refresh_token: String = "",
    var openid: String = "",
    var scope: String = "",
    var unionid: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeInt(expires_in)
        parcel.writeString(refresh_token)
        parcel.writeString(openid)
        parcel.writeString(scope)
        parcel.writeString(unionid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WxResponse> {
        override fun createFromParcel(parcel: Parcel): WxResponse {
            // Reads the fields in exactly the order writeToParcel wrote them. The !! holds for
            // parcels made by writeToParcel, since every field is a non-null String.
            return WxResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WxResponse?> {
            return arrayOfNulls(size)
        }
    }
}
