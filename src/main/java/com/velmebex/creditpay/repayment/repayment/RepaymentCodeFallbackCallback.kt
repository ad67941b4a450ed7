package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Completes a suspended call for ResponseData<RepaymentCode> from Retrofit's callback. The
 * coroutine gets the body on success, and gets the throwable on a transport failure. On an error
 * status it gets a FlashErrorResponseX decoded from the error body, through
 * RepaymentCodeFallbackType1 or, failing that, RepaymentCodeFallbackType2.
 */
class RepaymentCodeFallbackCallback(private val cont: Continuation<ResponseData<RepaymentCode>>) :
    Callback<ResponseData<RepaymentCode>> {
    override fun onFailure(call: Call<ResponseData<RepaymentCode>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<RepaymentCode>>,
        response: Response<ResponseData<RepaymentCode>>
    ) {
        // isSuccessful covers codes 200 through 299. A 204 with no body therefore resumes with
        // HttpException, while a 404 goes to the error-body parse.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            try {
                val type = try {
                    val type1 = RepaymentCodeFallbackType1()
                    type1.type
                } catch (e: Throwable) {
                    try {
                        val type2 = RepaymentCodeFallbackType2()
                        type2.type
                    } catch (e: Throwable) {
                        cont.resumeWithException(e)
                        return
                    }
                }
                // The body stream is consumed by string(), so this single read supplies both the
                // Gson input and oriString.
                val errorString = response.errorBody()?.string()
                val errorT: ResponseData<Any> =
                    Gson().fromJson(errorString, type)
                val errorResp = FlashErrorResponseX(
                    errorT.code, errorT.message, errorT.data
                )
                errorResp.oriString = errorString
                cont.resumeWithException(errorResp)
            } catch (e: Throwable) {
                // A parse or read failure resumes the coroutine with that exception, so the
                // suspended caller is still completed.
                cont.resumeWithException(e)
            }
        }
    }
}
