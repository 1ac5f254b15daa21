package com.personal.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts every header of the map on each request.
 */
class HeadInterceptor(private val headers: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces a same-named header the request already has instead of adding a
        // second.
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
