/*
 * Adapts a Retrofit callback so a suspended coroutine receives the result. A 2xx response passes
 * the body, possibly null, and a transport failure passes its throwable. For other statuses the
 * error body text is parsed by Gson into ResponseData. It is then thrown into the coroutine as a
 * FlashErrorResponseX that keeps the raw text.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletLoginCallbackD(val continuation: CancellableContinuation<Any?>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            try {
                // Both branches build an anonymous TypeToken for ResponseData<*>. The second runs
                // only if the first throws.
                val type = try {
                    object : TypeToken<ResponseData<*>>() {}.type
                } catch (e: Throwable) {
                    object : TypeToken<ResponseData<*>>() {}.type
                }
                // Reading consumes the body, so this one string serves both parsing and oriString.
                val string = response.errorBody()?.string()
                val errorResponse = Gson().fromJson<ResponseData<*>>(string, type)
                val error = FlashErrorResponseX(errorResponse.code, errorResponse.message, errorResponse.data)
                error.oriString = string
                continuation.resumeWithException(error)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }

    }
}
