/*
 * Wraps a string in a one-field JSON body and passes it to the shared manager's updateMembPhone.
 */
package com.personal.forum.viewmodel.request

import com.personal.forum.data.repository.request.HttpRequestManger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The result is whatever updateMembPhone returns; the body is {"cipher": "<data>"} with data
 * inserted as is.
 */
suspend fun updateMembPhoneRequest(data:String)
= HttpRequestManger.instance.updateMembPhone(
    RequestBody.create(
        MediaType.parse("application/json;charset=UTF-8"),
        "{\"cipher\": "+"\""+data+"\"}"))
