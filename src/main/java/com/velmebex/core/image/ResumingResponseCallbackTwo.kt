/*
 * Connects a Retrofit callback to a waiting coroutine. A successful response resumes it with its
 * body. A transport failure, a successful response without a body or an HTTP error resumes it with
 * an exception. An HTTP error body is decoded by Gson as ResponseData and rethrown as
 * FlashErrorResponseX, holding the code, message, data and raw JSON.
 */
package com.velmebex.core.image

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

class ResumingResponseCallbackTwo(

    private val continuation: CancellableContinuation<Any>

) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // Even a successful call fails when it carries no body, and the exception is an
            // HttpException for that response.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // Resolve the error body's type, falling back to the second type token
            val dataType = try {
                ResumingResponseCallbackTwoTypeA().type
            } catch (_: Throwable) {
                try {
                    ResumingResponseCallbackTwoTypeB().type
                } catch (e: Throwable) {
                    // When neither type token resolves, the coroutine is resumed with that error
                    // and no decoding is tried.
                    continuation.resumeWithException(e)
                    return
                }
            }
            try {
                val json = response.errorBody()?.string()
                // A missing error body makes json null, so Gson yields null and the field accesses
                // throw into the catch below.
                val flashResponseData = Gson().fromJson<ResponseData<Any>>(json, dataType)
                continuation.resumeWithException(
                    FlashErrorResponseX(
                        errorCode = flashResponseData.code,
                        errorMessage = flashResponseData.message,
                        data = flashResponseData.data
                    ).apply {
                        oriString = json
                    }
                )
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

}
