package com.personal.forum.data.model.bean

/**
 * Login result, parsed by Gson and kept by CacheUtil as the current user.
 * @property loginResult "0" logged in, "1" the WeChat account must first bind a phone
 * @property memberToken session token sent in every later request
 * @property memberCode the user's own member code
 * @property regPhone bound phone number; rewritten after a phone change
 */
data class UserInfo(
    var loginResult: String = "",
    var memberToken: String = "",
    var memberCode: String = "",
    var regPhone: String = ""
)
