/*
 * Wraps a Retrofit callback for a KAUserData call so a coroutine can await it. The continuation
 * resumes with the body on a 2xx status and with an exception in every other case.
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

class KaReLoginSingleResult1Callback(val cont: CancellableContinuation<Any?>) : Callback<ResponseData<KAUserData>> {

    override fun onFailure(call: Call<ResponseData<KAUserData>>, throwable: Throwable) {
        // Retrofit calls this when no HTTP response arrived, so there is no error body to parse.
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<KAUserData>>, response: Response<ResponseData<KAUserData>>) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            val type = try {
                // A failure to build the first type token falls back to the second; only if both
                // fail is the coroutine resumed with that error.
                KaReLoginSingleResult1TypeToken1().type
            } catch (e: Throwable) {
                try {
                    KaReLoginSingleResult1TypeToken2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<*>>(oriString, type)
                val responseDataX = FlashErrorResponseX(data.code, message = data.message, data = data.data)
                responseDataX.oriString = oriString
                // The exception carries the server code, message, data and raw text, and is
                // delivered through resumeWithException rather than thrown.
                cont.resumeWithException(responseDataX)
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }

}
