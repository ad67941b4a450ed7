/*
 * Connects a Retrofit call to a suspended coroutine. Transport failures and successful bodies
 * resume the continuation directly. A non-success HTTP reply has its error body parsed by Gson as
 * ResponseData and is thrown into the continuation as FlashErrorResponseX, with the raw text
 * attached.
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

class ErrorParsingCallback(
    private val continuation: CancellableContinuation<Any?>,
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // The body may be null, which the Any? type allows.
            continuation.resume(response.body())
        } else {
            val responseDataType = try {
                object : TypeToken<ResponseData<out Any?>>() {}.type
            } catch (e1: Throwable) {
                try {
                    object : TypeToken<ResponseData<out Any?>>() {}.type
                } catch (e2: Throwable) {
                    continuation.resumeWithException(e2)
                    // Returning stops the block below from resuming the continuation a second
                    // time.
                    return
                }
            }

            try {
                // The error body can be read only once, so the text is kept both for parsing and
                // for oriString.
                val oriString = response.errorBody()?.string()
                val responseData = Gson().fromJson<ResponseData<*>>(
                    oriString,
                    responseDataType,
                )
                val error =
                    FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
                error.oriString = oriString
                continuation.resumeWithException(error)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }
}
