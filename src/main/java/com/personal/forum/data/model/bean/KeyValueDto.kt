package com.personal.forum.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Key-Value 数据模型
 * @property key 键
 * @property value 值
 */
@Parcelize
data class KeyValueDto(
    var key: String = "",
    var value: String = ""
) : Parcelable
