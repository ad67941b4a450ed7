/*
 * Turns a Retrofit result into a coroutine resumption and resumes exactly once on every path. A
 * non-null body resumes normally, while a transport failure or a null body resumes with an
 * exception. A failed HTTP status has its error JSON parsed as ResponseData and raised as
 * FlashErrorResponseX with the raw body kept in oriString. ResponseErrorTypeB is tried only if
 * building ResponseErrorTypeA throws.
 */
package com.velmebex.express.operation

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes the continuation with the response body, or fails it with the parsed error response.
class ResponseCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            body?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            val responseType = try {
                ResponseErrorTypeA().type
            } catch (e: Throwable) {
                try {
                    ResponseErrorTypeB().type
                } catch (e: Throwable) {
                    // Returning null here stops the parse step below from resuming the same
                    // continuation again.
                    continuation.resumeWithException(e)
                    null
                }
            }
            responseType?.let {
                try {
                    // The error body is read once here; a missing or empty body gives a null from
                    // Gson, and the resulting exception reaches the catch below.
                    val errorBodyString = response.errorBody()?.string()
                    val base = Gson().fromJson<ResponseData<*>>(errorBodyString, it)
                    val e = FlashErrorResponseX(base.code, base.message, base.data)
                    e.oriString = errorBodyString
                    continuation.resumeWithException(e)
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
