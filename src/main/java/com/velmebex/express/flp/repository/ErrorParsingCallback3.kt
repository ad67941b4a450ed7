/*
 * Turns a Retrofit Callback into the resumption of a coroutine continuation. onFailure passes the
 * throwable on. onResponse resumes with the body on a success status; otherwise it parses the
 * error body into ResponseData, wraps its code, message and data in FlashErrorResponseX, stores
 * the raw JSON text on it and resumes with that exception.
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

class ErrorParsingCallback3(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // Success here means Retrofit's isSuccessful, a status in the 200 to 299 range.
            continuation.resume(response.body())
        } else {
            val responseDataType = try {
                object : TypeToken<ResponseData<out Any>>() {}.type
            } catch (e1: Throwable) {
                try {
                    object : TypeToken<ResponseData<out Any>>() {}.type
                } catch (e2: Throwable) {
                    continuation.resumeWithException(e2)
                    // Return so that only this resume call runs for a failed type lookup.
                    return
                }
            }
            try {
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
                // Read and parse failures reach the awaiting code unchanged.
                continuation.resumeWithException(e)
            }
        }
    }
}
