package com.velmebex.express.core

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * gzip request body interceptor. 当某个请求显式加 `Content-Encoding: gzip` header 时，
 * 自动 compress body.
 *
 * 普通请求不带此 header, 这个 interceptor no-op pass-through.
 */
class GzipRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // 无 body / 未声明 gzip encoding 跳过.
        if (original.body == null || original.header("Content-Encoding") != "gzip") {
            return chain.proceed(original)
        }
        val compressed = original.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(original.method, gzip(original.body!!))
            .build()
        return chain.proceed(compressed)
    }

    private fun gzip(body: RequestBody): RequestBody = object : RequestBody() {
        override fun contentType() = body.contentType()
        // The compressed size is only known after writing, so no Content-Length can be declared up
        // front.
        override fun contentLength() = -1L // 长度未知 (chunked).
        // Closing writes the gzip trailer; without it the server receives a truncated stream.
        override fun writeTo(sink: BufferedSink) {
            val gzSink = GzipSink(sink).buffer()
            body.writeTo(gzSink)
            gzSink.close()
        }
    }
}
