/*
 * Packs one string into a JSON object's cipher field and submits it through validPhoneCode.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * For data "xyz" the posted body is {"cipher": "xyz"}, marked application/json with UTF-8.
 */
suspend fun validPhoneCodeRequest(data:String)
= HttpRequestManger.instance.validPhoneCode(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": "+"\""+data+"\"}"))
