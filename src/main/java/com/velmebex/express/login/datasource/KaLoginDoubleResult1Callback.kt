/*
 * Turns a Retrofit callback carrying KAUserData into the result of a suspended coroutine. A 2xx
 * status resumes it with the body and a network failure resumes it with the throwable. Any other
 * status resumes it with a FlashErrorResponseX built from the JSON error body.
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

class KaLoginDoubleResult1Callback(val cont: CancellableContinuation<Any?>) : Callback<ResponseData<KAUserData>> {
    
    override fun onFailure(call: Call<ResponseData<KAUserData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<KAUserData>>, response: Response<ResponseData<KAUserData>>) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            val type = try {
                // Two token classes with the same captured type are tried in turn; if both
                // constructors throw, the coroutine fails with the second error.
                KaLoginDoubleResult1TypeToken1().type
            } catch (e: Throwable) {
                try {
                    KaLoginDoubleResult1TypeToken2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // The raw error text is kept on the exception as oriString, so the full server
                // reply stays available next to the parsed code, message and data.
                val oriString = response.errorBody()?.string()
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
