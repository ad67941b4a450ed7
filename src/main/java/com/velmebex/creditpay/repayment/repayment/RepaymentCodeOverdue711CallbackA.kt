/*
 * Bridges a Retrofit callback to a suspended coroutine by resuming the supplied continuation with
 * a result or an exception. A 2xx reply resumes with its body, or with HttpException when that
 * body is null. A transport failure resumes with the thrown error. Any other status has its error
 * body parsed by Gson and is raised as FlashErrorResponseX, which carries the code, message, data
 * and raw text.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode711
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RepaymentCodeOverdue711CallbackA(private val cont:
CancellableContinuation<Any>) : Callback<ResponseData<RepaymentCode711>> {

    override fun onFailure(call: Call<ResponseData<RepaymentCode711>>, t: Throwable) {
        cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<RepaymentCode711>>, response: Response<ResponseData<RepaymentCode711>>) {
        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // Gets the Gson type from the first token and falls back to the second if it throws;
            // if both throw, the continuation resumes with that error and the method returns.
            try {
                try {
                    RepaymentCode711CallbackAToken1().type
                } catch (e: Throwable) {
                    RepaymentCode711CallbackAToken2().type
                }

            } catch (e: Throwable) {
                cont.resumeWithException(e)
                return
            }.let {
                var oriString : String? = null
                try {
                    // A missing or unparseable body leads to the catch below, which resumes with
                    // the resulting exception.
                    val errorBody = response.errorBody()?.string()
                    oriString = errorBody
                    val type = it
                    val errorResponse : ResponseData<RepaymentCode711> =
                            Gson().fromJson(errorBody,type)

                     FlashErrorResponseX(errorResponse.code,errorResponse.message,errorResponse.data).let {
                        it.oriString = oriString
                        cont.resumeWithException(it)
                    }
                } catch (e: Throwable) {
                     cont.resumeWithException(e)
                }
            }
        }
    }
}
