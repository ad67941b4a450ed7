/*
 * Bridges a Retrofit callback for ResponseData<OverdueTotal> to a suspended coroutine by resuming
 * the continuation it holds. A transport failure or a 2xx response without a body ends in an
 * exception, and a 2xx body becomes the value. Other statuses have their error body parsed with
 * Gson into a FlashErrorResponseX, which is thrown into the coroutine.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.repayment.data.OverdueTotal
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class OverdueCallback2(
    private val cont: CancellableContinuation<ResponseData<OverdueTotal>>
) : Callback<ResponseData<OverdueTotal>> {
    override fun onFailure(call: Call<ResponseData<OverdueTotal>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<OverdueTotal>>,
        response: Response<ResponseData<OverdueTotal>>
    ) {
        if (response.isSuccessful) {
            // A 2xx response without a body resumes with HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The Type is ResponseData<*> from OverdueType5, or from OverdueType6 if that throws;
            // when both fail, the second error resumes the continuation and return skips parsing,
            // which would lack a Type.
            val responseType: Type = kotlin.runCatching {
                OverdueType5().type
            }.getOrElse {
                kotlin.runCatching {
                    OverdueType6().type
                }.getOrElse {
                    cont.resumeWithException(it)
                    return
                }
            }

            // The error body is parsed and delivered as a FlashErrorResponseX failure
            kotlin.runCatching {
                val data = response.errorBody()?.string()
                // With no error body, the string is null, Gson returns null and this assignment
                // throws; getOrElse resumes with that, as it does for malformed JSON.
                val fromJson: ResponseData<OverdueTotal> = Gson().fromJson(
                    data,
                    responseType
                )
                val err = FlashErrorResponseX(
                    fromJson.code,
                    fromJson.message,
                    fromJson.data
                )
                err.oriString = data
                cont.resumeWithException(err)
            }.getOrElse(cont::resumeWithException)
        }
    }
}
