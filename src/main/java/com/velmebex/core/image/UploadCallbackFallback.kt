/*
 * Adapts a Retrofit Callback to a coroutine continuation. Success resumes with the response body,
 * and a failure or error status resumes with an exception. Error bodies are parsed as
 * ResponseData, trying the Any? type before Any, and wrapped in FlashErrorResponseX together with
 * the unparsed text.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UploadCallbackFallback(
    private val continuation: Continuation<Any?>,
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        // The exception from Retrofit is passed to the waiting coroutine as is.
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A successful response may carry no body; null is passed on to the caller.
            continuation.resume(response.body())
        } else {
            // This type tells Gson which ResponseData shape to build from the error JSON below.
            val type = try {
                object : TypeToken<ResponseData<Any?>>() {}.type
            } catch (e1: Throwable) {
                // 如果方法1失敗，嘗試方法2
                try {
                    object : TypeToken<ResponseData<Any>>() {}.type
                } catch (e2: Throwable) {
                    // 如果方法2也失敗，以此錯誤恢復協程
                    continuation.resumeWithException(e2)
                    // Ending here avoids parsing without a type and a second resume.
                    return
                }
            }

            try {
                // The body stream is consumed once here; it yields null when no error body exists.
                val origin = response.errorBody()?.string()
                val originError = Gson().fromJson<ResponseData<Any?>>(origin, type)
                val error = FlashErrorResponseX(
                    originError.code,
                    originError.message,
                    originError.data,
                )
                error.oriString = origin

                continuation.resumeWithException(error)
            } catch (e: Throwable) {
                // Any exception from reading the body, parsing it or reading a null result resumes
                // the coroutine with that error.
                continuation.resumeWithException(e)
            }
        }
    }
}
