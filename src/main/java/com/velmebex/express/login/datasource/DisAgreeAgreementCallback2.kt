/*
 * Bridges a Retrofit Callback for ResponseData<List<Agreement>> into a CancellableContinuation of
 * Any?. Successful responses resume it with the body, which may be null. onFailure resumes it with
 * the transport error. Unsuccessful responses read the error body as a string and decode it with
 * Gson into ResponseData. The code, message and data of that ResponseData are then thrown into the
 * coroutine as FlashErrorResponseX.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.main.data.Agreement
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisAgreeAgreementCallback2(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<List<Agreement>>> {
    override fun onFailure(call: Call<ResponseData<List<Agreement>>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<List<Agreement>>>,
        response: Response<ResponseData<List<Agreement>>>,
    ) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            // A type lookup that throws on the first token moves on to the second. A second throw
            // fails the coroutine and returns before any parsing, which avoids a double resume.
            val errType =
                try { DisAgreeAgreementResponseToken().type }
                catch (throwable: Throwable) {
                    try { DisAgreeAgreementResponseToken2().type }
                    catch (throwable: Throwable) {
                        cont.resumeWithException(throwable); return
                    }
                }
            // The error body is parsed as a ResponseData and handed back as a failure
            try {
                val str = response.errorBody()?.string()
                // With no error body, Gson gives null. The declared non-null type then throws,
                // which lands in the catch and fails the coroutine.
                val data: ResponseData<*> = Gson().fromJson(str, errType)
                val errX = FlashErrorResponseX(data.code, data.message, data.data)
                errX.oriString = str
                cont.resumeWithException(errX)
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }
}
