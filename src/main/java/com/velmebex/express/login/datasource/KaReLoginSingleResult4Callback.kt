/*
 * Suspends a coroutine on a Retrofit call for ResponseData of KAUserData. It resumes the coroutine
 * with either the 2xx body or an exception that describes the failure.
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

class KaReLoginSingleResult4Callback(val cont: CancellableContinuation<Any?>) :
    Callback<ResponseData<KAUserData>> {

    override fun onFailure(call: Call<ResponseData<KAUserData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<KAUserData>>, response: Response<ResponseData<KAUserData>>) {
        if (response.isSuccessful) {
            // Resumes with the body as received, which may be null.
            cont.resume(response.body())
        } else {
            val type = try {
                // The token classes are constructed inside try blocks and the second serves as a
                // fallback; if it also throws, the call ends with that exception and returns
                // before reading the body.
                KaReLoginSingleResult4TypeToken1().type
            } catch (e: Throwable) {
                try {
                    KaReLoginSingleResult4TypeToken2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // The error text is read once and reused both for parsing and for oriString on the
                // exception.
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
