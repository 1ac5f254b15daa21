/*
 * Hands the map of named request bodies unchanged to modifyMember on the shared HttpRequestManger
 * instance and suspends until it returns.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.RequestBody

suspend fun modifyMemberRequest(paramsMap: HashMap<String, RequestBody>) =
	HttpRequestManger.instance.modifyMember(paramsMap)
