/*
 * Configures the OkHttp client and Retrofit builder for the forum API and exposes one lazily built
 * ApiService. The two overrides receive builders and return them configured. The client gets a
 * disk cache, a persistent cookie jar, three interceptors and 60-second timeouts. Retrofit gets a
 * Gson converter and a coroutine call adapter.
 */
package com.personal.forum.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.blankj.utilcode.util.Utils
import com.personal.core.network.BaseNetworkApi
import com.personal.core.network.CoroutineCallAdapterFactory
import com.personal.core.network.interceptor.CacheInterceptor
import com.personal.core.network.interceptor.HeadInterceptor
import com.personal.core.network.interceptor.logging.LogInterceptor
import com.personal.forum.app.App

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {
    /**
     * Lazy so the SharedPreferences-backed persistor is created only when first used; cookies
     * saved there outlive the process.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(Utils.getApp()))
    }

    /**
     * Interceptors run in the order added, so LogInterceptor sees the request after the header and
     * cache interceptors. The cache size is 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        //设置缓存 10M
        builder.cache(Cache(File(App.instance.cacheDir, "cxk_cache"), 10 * 1024 * 1024))
        //设置 cookie
        builder.cookieJar(cookieJar)
        //设置统一的请求头部参数
        builder.addInterceptor(
            HeadInterceptor(
                mapOf(
                    "Content-Type" to "application/json;charset=UTF-8",
                )
            )
        )
        //添加缓存拦截器
        builder.addInterceptor(CacheInterceptor())
        //设置日志拦截器
        builder.addInterceptor(LogInterceptor())
        //设置超时
        builder.connectTimeout(60L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        builder.writeTimeout(60L, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //设置数据解析器
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        //设置协程
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        return builder
    }

    /**
     * 伴生对象
     */
    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }

        /**
         * Built once on first access. A JVM system property forum.server.url, when set, replaces
         * ApiService.SERVER_URL as the base URL.
         */
        val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { instance.getApi(ApiService::class.java, System.getProperty("forum.server.url", ApiService.SERVER_URL)) }

    }
}
