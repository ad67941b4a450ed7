/*
 * Retrofit callback that resumes a suspended coroutine with either the response body or an
 * exception. A failed HTTP response is turned into a FlashErrorResponseX built from the JSON error
 * body.
 */
package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class PrintOrderErrorCallback(private val continuation: CancellableContinuation<Any>) :
    Callback<Any> {
    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A successful response with no body still resumes with an HttpException.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // The Gson target type comes from the first of the two error-response types whose type
            // can be read.
            val typeA = runCatching { ErrorResponseTypeA().type }
                .getOrElse {
                    runCatching { ErrorResponseTypeB().type }
                        .getOrElse {
                            continuation.resumeWithException(it)
                            // Returning here skips parsing, so the continuation is resumed only
                            // once.
                            return
                        }
                }
            // The parsed error, which keeps the raw body text, is thrown to the caller. If parsing
            // fails, that failure is thrown instead.
            runCatching {
                val string = response.errorBody()?.string()
                val errorData = Gson().fromJson<ResponseData<Any>>(string, typeA)
                FlashErrorResponseX(
                    errorData.code,
                    errorData.message,
                    errorData.data
                ).also {
                    it.oriString = string
                }
            }
                .onSuccess {
                    continuation.resumeWithException(it)
                }
                .onFailure {
                    continuation.resumeWithException(it)
                }
        }
    }
}
