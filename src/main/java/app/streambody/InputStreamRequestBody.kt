/*
 * Streams an InputStream as an OkHttp request body. The caller sets stream, contentTypeValue and
 * length before OkHttp asks for the type or writes the body. writeTo copies up to length bytes in
 * small chunks and flushes after each one.
 */
package app.streambody

import java.io.InputStream

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType

import okio.BufferedSink
import okio.source

//流的requestBody。
class InputStreamRequestBody : RequestBody() {
    /**
     * OkHttp uses this value as the declared body size.
     */
    override fun contentLength(): Long = length

    override fun contentType(): MediaType? = contentTypeValue.toMediaType()

    // 使用 okio.source(inputStream) 转成 Okio 的 Source,
    // 每次最多读 2048 字节到 sink 的 buffer 再 flush, 直到写满 length 或流结束
    override fun writeTo(sink: BufferedSink) {
        val source = stream.source()
        var total: Long = 0

        try {
        while ( total < length) {
            val sum = Math.min(length - total, 2*1024L)
            val read = source.read(sink.buffer, sum)
            // A result of -1 means the stream ended before length bytes were copied, and the loop
            // stops early.
            if (read == -1L)  break

            total += read
            sink.flush()
        }
        } finally {
            // Closing the okio Source also closes stream, so a second writeTo reads from a closed
            // stream.
            source.close()
        }
    }

    /**
     * Reading either lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stream: InputStream
    lateinit var contentTypeValue: String

    var length: Long = 0
}
