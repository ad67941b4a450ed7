/*
 * Resumes a suspended coroutine with the outcome of a scan-code payment confirmation Call. A 2xx
 * reply resumes with the body. Any other status is parsed from its error JSON as ResponseData with
 * a wildcard payload and delivered as a FlashErrorResponseX exception. Network-level failures are
 * passed through as they are. Every branch, including a failure to build the Gson type, resumes
 * the continuation once.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.result.payment.data.NewLatestPayData
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ScanCodePayConfirmCallback(private val cont: CancellableContinuation<ResponseData<NewLatestPayData>>) :
    Callback<ResponseData<NewLatestPayData>> {
    override fun onFailure(
        call: Call<ResponseData<NewLatestPayData>>,
        throwable: Throwable
    ) {
        // The throwable is forwarded without wrapping, so callers see Retrofit's original I/O or
        // conversion error.
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<NewLatestPayData>>,
        response: Response<ResponseData<NewLatestPayData>>
    ) {
        if (response.isSuccessful) {
            // A successful response without a body resumes with HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // Falls back to the second token if the first one cannot resolve its type
            val type: Type = try {
                ScanCodePayConfirmCallbackTypeToken1().type
            } catch (ex1: Throwable) {
                try {
                    ScanCodePayConfirmCallbackTypeToken2().type
                } catch (ex2: Throwable) {
                    cont.resumeWithException(ex2)
                    // Without this return, execution would reach the parsing block with no type
                    // and resume twice.
                    return
                }
            }
            try {
                // OkHttp's string() reads the error body once, and the same text is both parsed
                // and stored in oriString. Because the type argument is a wildcard, Gson builds
                // data from plain maps, lists and primitives rather than a specific class.
                val errorString = response.errorBody()?.string()
                val flashResponse =
                    Gson().fromJson<ResponseData<*>>(
                        errorString,
                        type
                    )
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
