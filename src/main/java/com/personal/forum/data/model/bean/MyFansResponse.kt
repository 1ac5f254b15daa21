/*
 * Moves five string fields through an Android Parcel. The constructor defaults each field to an
 * empty string, and Creator rebuilds an instance by reading the strings back in the order they
 * were written.
 */
package com.personal.forum.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MyFansResponse(
    var fansNums: String="",
    var focusNums: String="",
    var headPic: String="",
    var memberCode: String="",
    var memberName: String=""
):Parcelable{

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fansNums)
        parcel.writeString(focusNums)
        parcel.writeString(headPic)
        parcel.writeString(memberCode)
        parcel.writeString(memberName)
    }

    class Creator : Parcelable.Creator<MyFansResponse> {
        /**
         * The !! on each read throws NullPointerException if the parcel yields null, even though
         * the constructor has empty-string defaults.
         */
        override fun createFromParcel(source: Parcel): MyFansResponse = MyFansResponse(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<MyFansResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFansResponse> = Creator()
    }
}
