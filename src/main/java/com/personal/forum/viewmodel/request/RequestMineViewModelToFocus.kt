/*
 * Puts the given string into the "cipher" field of a UTF-8 JSON request body, then suspends on
 * toFocus of HttpRequestManger.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

suspend fun toFocusRequest(data: String) =
	HttpRequestManger.instance.toFocus(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
	"{\"cipher\": \"$data\"}"))
