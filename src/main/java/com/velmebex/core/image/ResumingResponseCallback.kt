/*
 * Bridges a Retrofit callback to a suspended coroutine. A successful response resumes it with the
 * body, while a network failure, a null body or an HTTP error resumes it with an exception. Error
 * bodies are parsed with Gson into ResponseData and passed on as FlashErrorResponseX, which
 * carries the code, message, data and raw JSON.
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

class ResumingResponseCallback(

    private val continuation: CancellableContinuation<Any>

) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A successful response without a body still counts as a failure, raised as an
            // HttpException built from that response.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // Resolve the error body's type, falling back to the second type token
            val dataType = try {
                ResumingResponseCallbackTypeA().type
            } catch (_: Throwable) {
                try {
                    ResumingResponseCallbackTypeB().type
                } catch (e: Throwable) {
                    // If neither type token resolves, the coroutine gets that error and the body
                    // is never read.
                    continuation.resumeWithException(e)
                    return
                }
            }
            try {
                val json = response.errorBody()?.string()
                // A missing error body yields null JSON, which Gson turns into null, so reading
                // its fields throws and the catch below resumes with that error.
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
