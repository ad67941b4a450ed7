/*
 * Bridges a Retrofit Call for ResponseData<RepaymentCode> into a suspended coroutine through the
 * continuation given at construction. A 2xx reply resumes with its body. A non-2xx reply has its
 * error body parsed by Gson into ResponseData<Any>, using TypeToken objects declared inline, and
 * is delivered as a FlashErrorResponseX that keeps the raw text.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RepaymentCodeCallback(private val cont: Continuation<ResponseData<RepaymentCode>>) :
    Callback<ResponseData<RepaymentCode>> {
    override fun onFailure(call: Call<ResponseData<RepaymentCode>>, throwable: Throwable) {
        // Retrofit reports I/O and conversion failures here, and the throwable reaches the
        // coroutine unwrapped.
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<RepaymentCode>>,
        response: Response<ResponseData<RepaymentCode>>
    ) {
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            try {
                // Both guarded branches create an identical anonymous TypeToken. The second runs
                // only if the first throws, and a second failure resumes the coroutine and
                // returns.
                val type = try {
                    val type1 = object : TypeToken<ResponseData<Any>>() {}
                    type1.type
                } catch (e: Throwable) {
                    try {
                        val type2 = object : TypeToken<ResponseData<Any>>() {}
                        type2.type
                    } catch (e: Throwable) {
                        cont.resumeWithException(e)
                        return
                    }
                }

                val errorString = response.errorBody()?.string()
                // A null or empty error body makes Gson return null. Assigning that to the
                // non-null errorT throws, and the outer catch forwards the exception.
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
