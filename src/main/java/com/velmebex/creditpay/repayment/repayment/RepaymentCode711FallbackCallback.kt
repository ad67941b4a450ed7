/*
 * Resumes a coroutine from a Retrofit callback carrying ResponseData<RepaymentCode711>. A 2xx
 * reply resumes with its body, and transport failures resume with their own throwable. A failed
 * status becomes a FlashErrorResponseX built from the error body, which is decoded through
 * RepaymentCode711FallbackType1, or RepaymentCode711FallbackType2 if the first cannot be built.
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

class RepaymentCode711FallbackCallback(private val cont: Continuation<ResponseData<RepaymentCode711>>) :
    Callback<ResponseData<RepaymentCode711>> {
    override fun onFailure(call: Call<ResponseData<RepaymentCode711>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<RepaymentCode711>>,
        response: Response<ResponseData<RepaymentCode711>>
    ) {
        // Success is judged by the raw HTTP status alone. A 2xx reply whose body is null still
        // fails, with HttpException wrapping the response.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            try {
                val type = try {
                    val type1 = RepaymentCode711FallbackType1()
                    type1.type
                } catch (e: Throwable) {
                    try {
                        val type2 = RepaymentCode711FallbackType2()
                        type2.type
                    } catch (e: Throwable) {
                        cont.resumeWithException(e)
                        return
                    }
                }

                // string() consumes the error body, so it is read once, and that one text is both
                // parsed and kept in oriString.
                val errorString = response.errorBody()?.string()
                val errorT: ResponseData<Any> =
                    Gson().fromJson(errorString, type)
                val errorResp = FlashErrorResponseX(
                    errorT.code, errorT.message, errorT.data
                )
                errorResp.oriString = errorString
                cont.resumeWithException(errorResp)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }
}
