package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger

/**
 * Unlike the sibling calls, this passes paramsMap through as given, with no cipher JSON body.
 */
suspend fun modifyMember(paramsMap: HashMap<String, Any>): Any =
	HttpRequestManger.getInstance().modifyMember(paramsMap)
