/*
 * Turns the outcome of a Retrofit Call into the result of a suspended coroutine by resuming the
 * continuation passed to the constructor. Transport failures are handed on unchanged, and a 2xx
 * reply resumes with its decoded body. Any other status has its error body decoded by Gson as
 * ResponseData<Any>. That result is delivered as a thrown FlashErrorResponseX, so callers see
 * server errors as exceptions.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode711
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * The continuation is the only state, and every branch of both methods ends by resuming it.
 */
class RepaymentCode711Callback(private val cont: Continuation<ResponseData<RepaymentCode711>>) :
    Callback<ResponseData<RepaymentCode711>> {
    override fun onFailure(call: Call<ResponseData<RepaymentCode711>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<RepaymentCode711>>,
        response: Response<ResponseData<RepaymentCode711>>
    ) {
        // Only the HTTP status decides success, and a 2xx reply without a body resumes with
        // HttpException.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            try {
                // The token is built inside a guard. If both tokens throw, that error resumes the
                // coroutine, and return skips reading the error body.
                val type = try {
                    val type1 = RepaymentCode711ResponseType1()
                    type1.type
                } catch (e: Throwable) {
                    try {
                        val type2 = RepaymentCode711ResponseType2()
                        type2.type
                    } catch (e: Throwable) {
                        cont.resumeWithException(e)
                        return
                    }
                }

                val errorString = response.errorBody()?.string()
                // A missing error body gives null, Gson returns null for it, and the non-null
                // declaration then throws into the outer catch.
                val errorT: ResponseData<Any> =
                    Gson().fromJson(errorString, type)
                val errorResp = FlashErrorResponseX(
                    errorT.code, errorT.message, errorT.data
                )
                // The unparsed error text travels with the exception next to the parsed code,
                // message and data.
                errorResp.oriString = errorString
                cont.resumeWithException(errorResp)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }
}
