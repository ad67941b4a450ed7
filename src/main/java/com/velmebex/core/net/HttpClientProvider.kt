package com.velmebex.core.net

import app.net.util.NetClientUtils
import okhttp3.OkHttpClient

/**
 * The app's shared OkHttpClient (configured interceptors, 30 s timeouts, cache), which
 * NetClientUtils builds once.
 */
object HttpClientProvider {
    fun getClientInstance(): OkHttpClient {
        return NetClientUtils.httpClient
    }
}
