package com.personal.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks each answer as storable in the client's cache but always to be checked again with the
 * server (max-age=0), so a cached answer never stands in for a fresh one.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=0")
            .build()
    }
}
