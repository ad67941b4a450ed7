/*
 * Resolves a suspended coroutine from a Retrofit callback. Only a non-success HTTP status takes
 * the longer path. Its error body text is parsed into ResponseData, and the code, message and data
 * become a FlashErrorResponseX thrown into the continuation. Transport errors and successful
 * bodies are passed through.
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

class ErrorParsingCallback5(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // A success resumes with the converter's output, which may be null.
            continuation.resume(response.body())
        } else {
            val responseDataType = try {
                object : TypeToken<ResponseData<out Any>>() {}.type
            } catch (e1: Throwable) {
                try {
                    object : TypeToken<ResponseData<out Any>>() {}.type
                } catch (e2: Throwable) {
                    continuation.resumeWithException(e2)
                    return
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                // When there is no error body, fromJson gets null and returns null, so reading
                // code below throws and the catch resumes with that exception.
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
                continuation.resumeWithException(e)
            }
        }
    }
}
