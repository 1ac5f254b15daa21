package com.personal.core.network

import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Coroutine support for the services. Every service method is a suspend function, which Retrofit
 * runs itself, so this factory adapts no type and leaves each one to Retrofit's own adapters.
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * null tells Retrofit this factory adapts nothing, so Retrofit tries the next factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null

    companion object {
        /**
         * Lets Java call CoroutineCallAdapterFactory.create(); the private constructor forces that
         * path.
         */
        @JvmStatic
        fun create(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()
    }
}
