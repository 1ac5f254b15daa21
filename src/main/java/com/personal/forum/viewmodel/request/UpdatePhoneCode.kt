/*
 * Builds a JSON request body holding one cipher string and sends it via updatePhoneCode.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The content type declares UTF-8 JSON; data is concatenated between quotes without any change.
 */
suspend fun updatePhoneCodeRequest(data:String)
= HttpRequestManger.instance.updatePhoneCode(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": "+"\""+data+"\"}"))
