/*
 * Bridges a Retrofit order-submission call into a suspended coroutine. A successful HTTP response
 * resumes it with the body. An error status resumes it with a FlashErrorResponseX parsed from the
 * error body. A transport failure resumes it with that throwable.
 */
package com.velmebex.express.main

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.rate.data.OrderSuccessData
import com.google.gson.Gson

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

typealias SubmitOrderContinuation = CancellableContinuation<Any?>

class SubmitOrderCallback(
    private val cont: SubmitOrderContinuation
) : Callback<ResponseData<OrderSuccessData?>?> {

    override fun onResponse(
        call: Call<ResponseData<OrderSuccessData?>?>,
        response: Response<ResponseData<OrderSuccessData?>?>
    ) {
        if (response.isSuccessful) {
            // A successful response may carry no body; null is passed on to the caller.
            val data = response.body()
            cont.resume(data)
        } else {
            val error = runCatching {
                val type = runCatching { SubmitOrderRawTypeToken().type }
                    .getOrElse { SubmitOrderResponseTypeToken().type }
                // A missing or empty error body makes data null, so the resulting exception
                // reaches the caller instead of a FlashErrorResponseX.
                val data = Gson().fromJson<ResponseData<*>>(response.errorBody()?.string(), type)
                FlashErrorResponseX(data.code, data.message, data.data)
            }.getOrElse {
                cont.resumeWithException(it)
                // Returns here so the continuation is resumed only once.
                return
            }
            cont.resumeWithException(error)
        }
    }

    override fun onFailure(call: Call<ResponseData<OrderSuccessData?>?>, t: Throwable) {
        cont.resumeWithException(t)
    }

}
