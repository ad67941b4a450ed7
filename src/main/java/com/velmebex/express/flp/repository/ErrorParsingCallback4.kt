/*
 * Lets a coroutine await a Retrofit call through its continuation. Failures and successful bodies
 * are handed over as they are. A non-success response's error body is read once and decoded with a
 * fresh Gson instance into ResponseData. It is then delivered as a FlashErrorResponseX exception
 * that also carries the unparsed body text.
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

class ErrorParsingCallback4(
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
                    return
                }
            }
            try {
                // string() consumes the error body, so this single read feeds both Gson and
                // oriString.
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
                // Set before resuming so the awaiting code can see the raw text on the exception.
                error.oriString = oriString
                continuation.resumeWithException(error)
            } catch (e: Throwable) {
                // Any read, parse or construction failure is resumed in the error's place.
                continuation.resumeWithException(e)
            }
        }
    }
}
