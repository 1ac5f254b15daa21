/*
 * Wraps the given string as a JSON cipher field and posts it via the manager's wxAuth.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The single shared HttpRequestManger instance performs the call; this function only builds the
 * body.
 */
suspend fun wxAuthRequest(data:String)
= HttpRequestManger.instance.wxAuth(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": "+"\""+data+"\"}"))
