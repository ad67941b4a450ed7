/*
 * Works like the bridge in SubmitOrderCallback, but for calls whose body is ResponseData<Any?>.
 * Success resumes with the possibly null body. An error status resumes with a FlashErrorResponseX
 * built from the parsed error body's code, message and data. A network failure resumes with its
 * throwable.
 */
package com.velmebex.express.main

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

typealias SubmitOrderFallbackContinuation = CancellableContinuation<Any?>

class SubmitOrderFallbackCallback(
    private val cont: SubmitOrderFallbackContinuation
) : Callback<ResponseData<Any?>?> {

    override fun onResponse(
        call: Call<ResponseData<Any?>?>,
        response: Response<ResponseData<Any?>?>
    ) {
        if (response.isSuccessful) {
            // A successful response may carry no body; null is passed on to the caller.
            val data = response.body()
            cont.resume(data)
        } else {
            val error = runCatching {
                // Whichever token constructs without throwing supplies the parse type,
                // ResponseData<out Any>.
                val type = runCatching { SubmitOrderFallbackRawTypeToken().type }
                    .getOrElse { SubmitOrderFallbackResponseTypeToken().type }
                val data = Gson().fromJson<ResponseData<*>>(response.errorBody()?.string(), type)
                FlashErrorResponseX(data.code, data.message, data.data)
            }.getOrElse {
                cont.resumeWithException(it)
                // Skips the second resume, which a continuation does not allow.
                return
            }
            cont.resumeWithException(error)
        }
    }

    override fun onFailure(call: Call<ResponseData<Any?>?>, t: Throwable) {
        cont.resumeWithException(t)
    }

}
