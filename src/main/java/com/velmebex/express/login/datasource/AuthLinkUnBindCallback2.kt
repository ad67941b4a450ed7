/*
 * Resumes a suspended coroutine from a Retrofit call whose body is ResponseData<Any>. Success,
 * meaning a 2xx status, hands back the possibly null body. A failed request rethrows its throwable
 * in the coroutine. A non-2xx reply is decoded through a ResponseData type token and raised as
 * FlashErrorResponseX, carrying its code, message, data and raw text.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthLinkUnBindCallback2(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<Any>> {
    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<Any>>,
        response: Response<ResponseData<Any>>,
    ) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            // Falls back to the second token only when the first token's type lookup throws. If
            // both throw, the coroutine fails with the second error and the method returns at
            // once.
            val errType =
                try { AuthLinkUnBindResponseToken().type }
                catch (throwable: Throwable) {
                    try { AuthLinkUnBindResponseToken2().type }
                    catch (throwable: Throwable) {
                        cont.resumeWithException(throwable); return
                    }
                }
            // The error body is parsed as a ResponseData and handed back as a failure
            try {
                val str = response.errorBody()?.string()
                // A null error body makes Gson yield null. The non-null local then throws, and the
                // catch passes that exception to the coroutine.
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
