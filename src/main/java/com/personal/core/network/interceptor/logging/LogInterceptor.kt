package com.personal.core.network.interceptor.logging

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs the request line, then the answer's code and the time it took. Bodies are not logged.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method()} ${request.url()}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: $e")
            // Rethrown after logging, so the caller still gets the failure.
            throw e
        }
        // nanoTime is monotonic; 2,500,000 ns becomes 2 ms, as the division truncates.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code()} ${request.url()} (${tookMs}ms)")
        return response
    }

    companion object {
        private const val TAG = "HttpLog"
    }
}
