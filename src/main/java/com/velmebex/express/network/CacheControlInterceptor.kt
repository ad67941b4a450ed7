package com.velmebex.express.network

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = if (chain.request().url.toString().contains("configuration/resource")) {
            val cacheDuration = 2
            // Two hours is written out as "Cache-Control: max-age=7200".
            CacheControl.Builder().maxAge(cacheDuration, TimeUnit.HOURS).build()
        } else {
            CacheControl.FORCE_NETWORK
        }
        return if (cacheControl == CacheControl.FORCE_NETWORK) response else response.newBuilder().removeHeader("pragma").header("Cache-Control", cacheControl.toString()).build()

    }
}
