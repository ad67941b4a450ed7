/*
 * Resumes a coroutine awaiting ResponseData<RepaymentCode> once Retrofit finishes the call. A body
 * from a 2xx status is returned, and a transport error is thrown as is. Error statuses are decoded
 * via RepaymentCodeOverdueResponseType1, or Type2 as backup, and surface as a FlashErrorResponseX
 * carrying the code, message, data and raw text.
 */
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

class RepaymentCodeOverdueCallback(private val cont: Continuation<ResponseData<RepaymentCode>>) :
    Callback<ResponseData<RepaymentCode>> {
    override fun onFailure(call: Call<ResponseData<RepaymentCode>>, throwable: Throwable) {
        // Network and converter failures pass to the coroutine as the original throwable.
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
                // If neither token can be built, the coroutine is resumed with that error and
                // return stops before the body is read.
                val type = try {
                    val type1 = RepaymentCodeOverdueResponseType1()
                    type1.type
                } catch (e: Throwable) {
                    try {
                        val type2 = RepaymentCodeOverdueResponseType2()
                        type2.type
                    } catch (e: Throwable) {
                        cont.resumeWithException(e)
                        return
                    }
                }

                val errorString = response.errorBody()?.string()
                val errorT: ResponseData<Any> =
                    Gson().fromJson(errorString, type)
                val errorResp = FlashErrorResponseX(
                    errorT.code, errorT.message, errorT.data
                )
                // The raw error text is attached as well, next to the parsed fields from
                // ResponseData<Any>.
                errorResp.oriString = errorString
                cont.resumeWithException(errorResp)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }


}
