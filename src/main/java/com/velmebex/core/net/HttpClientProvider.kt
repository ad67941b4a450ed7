package com.velmebex.core.net

import com.velmebex.core.app.AppConfigStore
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ConfigType
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The app's shared OkHttpClient, built once on first use (as NetClientUtils.httpClient builds it):
 * the interceptors and network interceptors the app config put in AppConfigStore, 30 s timeouts
 * and a disk cache.
 */
object HttpClientProvider {
    private var client: OkHttpClient? = null

    @Synchronized
    fun getClientInstance(): OkHttpClient {
        client?.let { return it }
        val builder = OkHttpClient.Builder()
        @Suppress("UNCHECKED_CAST")
        (AppConfigStore.configMap[ConfigType.INTERCEPTOR.name] as ArrayList<Interceptor>?)
            ?.forEach { builder.addInterceptor(it) }
        @Suppress("UNCHECKED_CAST")
        (AppConfigStore.configMap[ConfigType.NETWORKINTERCEPTOR.name] as ArrayList<Interceptor>?)
            ?.forEach { builder.addNetworkInterceptor(it) }
        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(Cache(ApplicationHolder.applicationContext().cacheDir, 10L * 1024 * 1024))
        return builder.build().also { client = it }
    }
}
