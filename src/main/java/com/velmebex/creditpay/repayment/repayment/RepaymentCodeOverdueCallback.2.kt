package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges a Retrofit callback to a suspended coroutine. Each outcome resumes cont once, with the
 * success body or with an exception.
 */
class RepaymentCodeOverdueCallback(private val cont:
CancellableContinuation<Any>) : Callback<ResponseData<RepaymentCode>> {
    override fun onFailure(call: Call<ResponseData<RepaymentCode>>, t: Throwable) {
        cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<RepaymentCode>>, response: Response<ResponseData<RepaymentCode>>) {
        if (response.isSuccessful) {
            cont.resume(response.body()!!)
        } else {
            // If building the first type token throws, the second is tried. If that also throws,
            // cont resumes with that error and returns.
            try {
                try {
                    RepaymentCodeOverdueToken1().type
                } catch (e: Throwable) {
                    RepaymentCodeOverdueToken2().type
                }
            } catch (e: Throwable) {
                cont.resumeWithException(e)
                return
            }.let {
                var oriString : String? = null
                try {
                    // string() consumes the body stream, so the text is kept here for oriString
                    // and not read again.
                    val errorBody = response.errorBody()?.string()
                    oriString = errorBody
                    val type = it
                    val errorResponse : ResponseData<RepaymentCode> =
                            Gson().fromJson(errorBody,type)

                     // The server's code, message and data go out as a FlashErrorResponseX; any
                     // read or parse failure resumes with its own exception instead.
                     FlashErrorResponseX(errorResponse.code, errorResponse.message, errorResponse.data).let {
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
