/*
 * Adapts a Retrofit callback for a ResponseData list of Infos to a suspended coroutine. A 2xx
 * response resumes the coroutine with the body. A network failure or an HTTP error resumes it with
 * an exception, and for an HTTP error the JSON error body is parsed into a FlashErrorResponseX.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.login.data.Infos
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InfosSingleResult4Callback(val cont : CancellableContinuation<Any?>) : Callback<ResponseData<List<Infos>>> {
    
    override fun onFailure(call : Call<ResponseData<List<Infos>>>, throwable : Throwable) {
        // Retrofit calls this when no HTTP response arrived, so there is no error body to parse
        // and the throwable is passed on unchanged.
        cont.resumeWithException(throwable)
    }
    
    override fun onResponse(call : Call<ResponseData<List<Infos>>>, response : Response<ResponseData<List<Infos>>>) {
        if (response.isSuccessful) {
            // The body can be null, for example on a 204, and is passed on unchanged.
            cont.resume(response.body())
        } else {
            // If the anonymous token fails to build, the named subclass is tried instead; if that
            // also throws, the coroutine fails with that exception and the method returns before
            // reading the body.
            val type = try {
                object : TypeToken<ResponseData<*>>() {}.type
            } catch (e : Throwable) {
                try {
                    InfosSingleResult4TypeToken2().type
                } catch (e : Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<*>>(oriString, type)
                val responseDataX = FlashErrorResponseX(data.code, message = data.message, data = data.data)
                responseDataX.oriString = oriString
                cont.resumeWithException(responseDataX)
            } catch (throwable : Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }
    
}
