/*
 * Requests a member page, wrapping caller data in a one-field JSON body.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * data lands verbatim between the "cipher" quotes.
 */
suspend fun memberPageRequest(data: String) = HttpRequestManger.instance.memberPage(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": \"$data\"}"
    )
)
