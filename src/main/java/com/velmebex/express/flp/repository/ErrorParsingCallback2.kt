/*
 * Adapts a Retrofit callback to a suspended coroutine. A thrown transport error or a successful
 * body goes straight to the continuation. A non-success reply's error body is decoded by Gson into
 * ResponseData and raised as FlashErrorResponseX, with the raw text kept on it.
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

class ErrorParsingCallback2(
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
                    // The early return means the parsing block never gets a chance to resume the
                    // continuation again.
                    return
                }
            }
            try {
                // A null error body leaves oriString null; Gson then returns null for it, so the
                // field access below throws and lands in the catch.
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
                continuation.resumeWithException(e)
            }
        }
    }
}
