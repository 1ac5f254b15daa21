/*
 * Posts a string as a single-field JSON body through the shared request manager's toLike call.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The string goes between the quotes unchanged, so "abc" gives {"cipher": "abc"}.
 */
suspend fun toLikeRequest(data:String)
= HttpRequestManger.instance.toLike(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": "+"\""+data+"\"}"))
