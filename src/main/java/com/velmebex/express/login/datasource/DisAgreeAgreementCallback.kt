/*
 * Connects a Retrofit call returning ResponseData<List<Agreement>> to a suspended coroutine whose
 * result is untyped Any?. On a 2xx status the coroutine resumes with the body as is, possibly
 * null. On a network or conversion failure it resumes with the thrown error. On other statuses the
 * error body is read once as text and parsed with Gson through a ResponseData type token. It is
 * then raised as FlashErrorResponseX, with the raw text kept in oriString.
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

class DisAgreeAgreementCallback(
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
            // The second token is used only if the first token's type lookup throws. If the second
            // also throws, that error ends the call via the early return, so the continuation is
            // resumed just once.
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
                // When errorBody() is null, str is null and Gson returns null. Assigning that to
                // the non-null ResponseData fails, and the catch below reports it.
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
