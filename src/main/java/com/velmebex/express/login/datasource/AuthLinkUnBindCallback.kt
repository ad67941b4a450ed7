/*
 * Turns a Retrofit callback for a ResponseData<Any> call into the result of a suspended coroutine.
 * A 2xx response resumes the coroutine with the body, which may be null. A transport failure
 * resumes it with that throwable. Any other status has its error body parsed by Gson and raised in
 * the coroutine as FlashErrorResponseX.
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

class AuthLinkUnBindCallback(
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
            // If reading the first token's type throws, the second token is tried. The early
            // return stops parsing from running without a type and resuming the continuation a
            // second time.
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
                // A missing error body makes Gson return null, which fails the non-null
                // declaration and is forwarded by the catch below.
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
