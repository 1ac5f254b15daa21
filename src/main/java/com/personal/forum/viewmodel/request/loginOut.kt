/*
 * Calls loginOut with caller data as the JSON body's "cipher" value.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Suspends; returns the loginOut result as is.
 */
suspend fun loginOutRequest(data: String) = HttpRequestManger.instance.loginOut(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": \"$data\"}"
    )
)
