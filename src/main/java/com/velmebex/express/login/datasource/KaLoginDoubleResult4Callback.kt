/*
 * Completes a suspended coroutine from a Retrofit call that returns ResponseData of KAUserData. A
 * successful response resumes it with the body, and any failure resumes it with an exception.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.user.api.ka.KAUserData
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KaLoginDoubleResult4Callback(val cont: CancellableContinuation<Any?>) : Callback<ResponseData<KAUserData>> {

    override fun onFailure(call: Call<ResponseData<KAUserData>>, throwable: Throwable) {
        // Transport errors such as timeouts reach the coroutine unchanged.
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<KAUserData>>, response: Response<ResponseData<KAUserData>>) {
        if (response.isSuccessful) {
            // Success means a 2xx status, and the body may be null.
            cont.resume(response.body())
        } else {
            val type = try {
                KaLoginDoubleResult4TypeToken1().type
            } catch (e: Throwable) {
                try {
                    KaLoginDoubleResult4TypeToken2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                // Gson parses the error body with the wildcard ResponseData type, so data stays
                // untyped; a malformed body throws here and the catch below resumes with that
                // parse error instead.
                val data = Gson().fromJson<ResponseData<*>>(oriString, type)
                val responseDataX = FlashErrorResponseX(data.code, message = data.message, data = data.data)
                responseDataX.oriString = oriString
                cont.resumeWithException(responseDataX)
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }

}
