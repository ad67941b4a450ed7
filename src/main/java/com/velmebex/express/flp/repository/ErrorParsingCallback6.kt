/*
 * Completes a waiting coroutine from a Retrofit response. Transport errors resume it with that
 * throwable, and success resumes it with the body. Any other status has its error body decoded
 * into ResponseData and resumed as FlashErrorResponseX, carrying the parsed code, message and data
 * plus the raw text.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ErrorParsingCallback6(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            val responseDataType = try {
                object : TypeToken<ResponseData<out Any>>() {}.type
            } catch (e1: Throwable) {
                try {
                    object : TypeToken<ResponseData<out Any>>() {}.type
                } catch (e2: Throwable) {
                    continuation.resumeWithException(e2)
                    // Returning ends the callback so the block below does not resume the
                    // continuation again.
                    return
                }
            }
            try {
                // Read once into a local because the error body stream cannot be replayed.
                val oriString = response.errorBody()?.string()
                val responseData = Gson().fromJson<ResponseData<*>>(
                    oriString,
                    responseDataType
                )
                val error =
                    FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                error.oriString = oriString
                continuation.resumeWithException(error)
            } catch (e: Throwable) {
                // Covers I/O errors, JSON syntax errors and null-result errors alike by resuming
                // with them.
                continuation.resumeWithException(e)
            }
        }
    }
}
