package com.personal.core.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit service. Subclasses configure the OkHttp client and the Retrofit builder
 * through the two hooks.
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        // Each getApi call builds a new client; services built separately do not share it.
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(client)
        // The hook runs after baseUrl and client are set, so it may add converters or replace
        // either.
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
