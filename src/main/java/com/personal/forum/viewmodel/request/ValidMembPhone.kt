/*
 * Sends the given string, wrapped as the cipher field of a JSON body, through validMembPhone.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Must run inside a coroutine because the function is suspend; it returns validMembPhone's result
 * directly.
 */
suspend fun validMembPhoneRequest(data:String)
= HttpRequestManger.instance.validMembPhone(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": "+"\""+data+"\"}"))
