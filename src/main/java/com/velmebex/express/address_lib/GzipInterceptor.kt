/*
 * Asks the server for a gzip body on every request and, when the response is marked gzip, swaps in
 * a decompressed body. The interceptor reads the whole compressed stream into memory and keeps the
 * content type, adding a UTF-8 charset when none is declared. It then removes Content-Encoding and
 * Content-Length, so later readers see a plain body whose length is the decompressed size.
 */
package com.velmebex.express.address_lib

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.GzipSource
import java.io.IOException

//并不是所有的 response.body 都需要解压,使用之前请检查 isGzipped(response)
open class GzipInterceptor :Interceptor{
    /**
     * Only the exact lowercase value gzip matches, so a response marked GZIP or with a combined
     * encoding passes through still compressed.
     */
    private fun isGzipped(response: Response)
    =response.header("Content-Encoding")!=null&&response.header("Content-Encoding")=="gzip"
    //解压 gzip 的 response
    private fun unzip(response: Response):Response{
        // A response with no body has nothing to decompress and is returned unchanged.
        val responseBody=response.body ?: return response
        val gzippedResponse=GzipSource(responseBody.source())
        val contentBuffer=Buffer()
        // use closes the original body after the whole gzip stream has been copied; corrupt gzip
        // data makes this throw an IOException.
        responseBody.use { contentBuffer.writeAll(gzippedResponse) }
        // The whole decompressed body is held in memory as raw bytes.
        val jsonBody=contentBuffer.readByteString()
        var contentType=responseBody.contentType()
        contentType?.let {
            val contentCharset=it.charset()
            if(contentCharset==null){
                // No declared charset: label it UTF-8, JSON's default; the bytes pass unchanged.
                contentType=("$it; charset=utf-8").toMediaTypeOrNull()
            }
        }
        val newBuffer=Buffer()
        newBuffer.write(jsonBody)
        // The length is the decompressed byte count; for example, a 120-byte download that
        // inflates to 300 bytes reports 300.
        val decompressedBody=newBuffer.asResponseBody(contentType,newBuffer.size)
        val newHeaders=response.headers.newBuilder().apply{
            //移除 Content-Encoding
            removeAll("Content-Encoding")
            //移除 Content-Length
            removeAll("Content-Length")
        }.build()
        return response.newBuilder().apply{
            headers(newHeaders)
            body(decompressedBody)
            message(response.message)
        }.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept-Encoding value already set on the request instead of adding
        // a second one.
        val request=chain.request().newBuilder().apply{
            header("Accept-Encoding","gzip")
        }.build()
        val response=chain.proceed(request)
        return if(isGzipped(response)){
            unzip(response)
        }else{
            response
        }
    }
}
