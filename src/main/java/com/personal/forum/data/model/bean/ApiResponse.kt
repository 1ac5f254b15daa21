/*
 * Adapts a server reply to BaseResponse: success means code equals Config.NETWORK_CODE, and the
 * page count is parsed from the totalPage string.
 */
package com.personal.forum.data.model.bean

import com.personal.core.network.BaseResponse
import com.personal.forum.config.Config

data class ApiResponse<T>(
    var code: Int,
    var totalPage: String,
    var msg: String = "0",
    var data: T
) : BaseResponse<T>() {

    override fun isSucces(): Boolean {
        return code == Config.NETWORK_CODE
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }


    override fun getResponseMsg(): String {
        return msg
    }

    override fun getSumPage(): Int {
        // Blank totalPage gives 0 pages, "5" gives 5, and non-numeric text throws
        // NumberFormatException.
        return if (totalPage.isNullOrBlank()) {
            0
        } else {
            Integer.parseInt(totalPage)
        }
    }
}
