/*
 * Does the same job as ConsumeBillDetailsCallback for a CreditBillDetailed call and resumes the
 * continuation once. The result is the body, an HttpException for an empty 2xx reply, the
 * transport error, or a FlashErrorResponseX parsed from the error JSON. It differs only in using
 * tokens 4 and 5 to build the error Type.
 */
package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.bill.bill.data.CreditBillDetailed
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ConsumeBillDetailsCallback2(private val cont: CancellableContinuation<ResponseData<CreditBillDetailed>>) :
    Callback<ResponseData<CreditBillDetailed>> {
    override fun onFailure(call: Call<ResponseData<CreditBillDetailed>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<CreditBillDetailed>>,
        response: Response<ResponseData<CreditBillDetailed>>
    ) {
        // Only a 2xx status reaches resume, and one without a body resumes with HttpException.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // ConsumeBillDetailsResponseToken4 is tried first and Token5 is the fallback. If both
            // fail to build, that error is resumed and return keeps the code below from resuming
            // the continuation a second time.
            val type: Type = try {
                ConsumeBillDetailsResponseToken4().type
            } catch (e: Throwable) {
                try {
                    ConsumeBillDetailsResponseToken5().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // string() reads the whole body stream once, so the same text is parsed and kept
                // in oriString. A null or empty body makes Gson return null, and the non-null
                // assignment then throws into the catch.
                val str = response.errorBody()?.string()
                val errorResponseData: ResponseData<*> =
                    Gson().fromJson(str, type)
                val ex = FlashErrorResponseX(
                    errorResponseData.code,
                    errorResponseData.message,
                    errorResponseData.data
                )
                ex.oriString = str
                cont.resumeWithException(ex)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }
}
