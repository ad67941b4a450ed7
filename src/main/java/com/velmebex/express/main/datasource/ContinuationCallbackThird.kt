/*
 * Bridges a Retrofit callback to a suspended coroutine: transport failures resume the continuation
 * with their throwable, 2xx responses resume it with the body, and other statuses have their JSON
 * error body parsed and resumed as a FlashErrorResponseX with the raw text attached.
 */
package com.velmebex.express.main.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallbackThird(private val continuation: CancellableContinuation<Any?>) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // A 2xx status; a null body, as for 204, is resumed as null.
        if (response.isSuccessful) {
            val body = response.body()
            continuation.resume(body)
        } else {
            try {
                // Fall back to a second type token if the first cannot be resolved
                val type: Type = try {
                    object : TypeToken<ResponseData<Any?>>() {
                    }.type
                } catch (e: Throwable) {
                    object : TypeToken<ResponseData<Any?>>() {
                    }.type
                }
                // Read once, since the stream is consumed; a missing or empty body makes fromJson
                // return null and the field reads throw into the catch below.
                val string = response.errorBody()?.string()
                val responseData = Gson().fromJson<ResponseData<Any?>>(string, type)
                val error = FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
                error.oriString = string
                continuation.resumeWithException(error)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }
}
