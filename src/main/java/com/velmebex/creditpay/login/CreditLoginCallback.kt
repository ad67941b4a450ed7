/*
 * Bridges a Retrofit login call to a suspended coroutine, resuming the continuation exactly once
 * per outcome: with the body on HTTP success, otherwise with an exception. Error responses are
 * decoded with Gson and rethrown as a FlashErrorResponseX carrying the raw body text.
 */
package com.velmebex.creditpay.login

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditLoginCallback(private val continuation: Continuation<Any?>) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            // The error body Type comes from CreditLoginErrorType, or else from its fallback; if
            // both throw, the fallback's exception resumes the call and nothing is parsed.
            val errorType = runCatching { CreditLoginErrorType().type }.getOrElse {
                runCatching { CreditLoginErrorTypeFallback().type }.getOrElse { fallbackError ->
                    continuation.resumeWithException(fallbackError)
                    return
                }
            }
            // The parsed error body and any parsing failure both end the call with an exception
            runCatching {
                // string() consumes the body, so it is read once here and reused for oriString.
                val string = response.errorBody()?.string()
                val error =
                    Gson().fromJson<ResponseData<Any?>>(string, errorType)
                FlashErrorResponseX(
                    code = error.code,
                    message = error.message,
                    data = error.data
                ).also {
                    it.oriString = string
                }
            }.fold(continuation::resumeWithException, continuation::resumeWithException)
        }
    }
}
