/*
 * Bridges a Retrofit Call for scan-code payment data into a suspended coroutine. Retrofit invokes
 * onFailure or onResponse, and each path resumes the continuation once, either with the parsed
 * body or with an exception. A non-2xx reply becomes a FlashErrorResponseX built from the server's
 * error JSON, with the raw error text kept in oriString.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.instalment.instalment.data.ScanCodePayData
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ScanCodePayCallback(private val cont: CancellableContinuation<ResponseData<ScanCodePayData>>) :
    Callback<ResponseData<ScanCodePayData>> {
    /**
     * Failures that Retrofit reports before any usable HTTP reply reach the suspended caller
     * unchanged.
     */
    override fun onFailure(call: Call<ResponseData<ScanCodePayData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<ScanCodePayData>>,
        response: Response<ResponseData<ScanCodePayData>>
    ) {
        if (response.isSuccessful) {
            // A successful response without a body resumes with HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // Falls back to the second token if the first one cannot resolve its type
            val type: Type = try {
                ScanCodePayTypeToken1().type
            } catch (ex1: Throwable) {
                try {
                    ScanCodePayTypeToken2().type
                } catch (ex2: Throwable) {
                    cont.resumeWithException(ex2)
                    // Returning here skips the parsing block below, so the continuation is not
                    // resumed a second time.
                    return
                }
            }
            try {
                val errorString = response.errorBody()?.string()
                // A missing error body leaves errorString null, and Gson then returns null.
                // Reading code from that null throws inside this try, so the catch resumes with
                // that exception instead. Malformed JSON ends the same way.
                val flashResponse =
                    Gson().fromJson<ResponseData<*>>(errorString, type)
                val exception =
                    FlashErrorResponseX(flashResponse.code, flashResponse.message, flashResponse.data)
                exception.oriString = errorString
                cont.resumeWithException(exception)
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }
}
