/*
 * Adapts a Retrofit callback for a coroutine caller by resuming the given continuation once a
 * reply or failure arrives. A successful status resumes with the decoded body, or fails with
 * HttpException if the body is null. A network failure passes its throwable through. An error
 * status is decoded by Gson against a type from the B tokens and surfaced as FlashErrorResponseX.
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

class RepaymentCodeOverdue711CallbackB(private val cont:
CancellableContinuation<Any>) : Callback<ResponseData<RepaymentCode711>> {
    override fun onFailure(call: Call<ResponseData<RepaymentCode711>>, t: Throwable) {
        cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<RepaymentCode711>>, response: Response<ResponseData<RepaymentCode711>>) {
        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The type lookup tries the first B token and falls back to the second; if that also
            // throws, the error goes to the continuation and nothing more runs.
            try {
                try {
                    RepaymentCode711CallbackBToken1().type
                } catch (e: Throwable) {
                    RepaymentCode711CallbackBToken2().type
                }
            } catch (e: Throwable) {
                cont.resumeWithException(e)
                return
            }.let {
                var oriString : String? = null
                try {
                    val errorBody = response.errorBody()?.string()
                    oriString = errorBody
                    val type = it
                    val errorResponse : ResponseData<RepaymentCode711> =
                            Gson().fromJson(errorBody,type)

                     // The raw error text is attached as oriString, alongside the parsed code,
                     // message and data.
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
