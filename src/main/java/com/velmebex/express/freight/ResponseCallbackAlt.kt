/*
 * Same bridge as ResponseCallback, but it resolves the error type through the Alt tokens. A
 * successful response with a body resumes the coroutine with that body, and an empty successful
 * body becomes an HttpException. A failed response's error body is parsed with Gson and raised as
 * FlashErrorResponseX with its code, message, data and raw text.
 */
package com.velmebex.express.freight

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal class ResponseCallbackAlt(private val continuation: Continuation<Any>) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // If the primary Alt token fails, the fallback Alt token is tried, and if both fail,
            // that error resumes the continuation.
            val type = try { AltResponseDataPrimaryType().type } catch (e: Throwable) {
                try { AltResponseDataFallbackType().type } catch (e: Throwable) { continuation.resumeWithException(e); return }
            }
            // A null or unparsable error body makes this block throw, and that exception resumes
            // the continuation instead.
            runCatching {
                val errorBody = response.errorBody()?.string()
                val responseData = Gson().fromJson<ResponseData<*>>(errorBody, type)
                val exception = FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
                exception.oriString = errorBody
                continuation.resumeWithException(exception)
            }.onFailure { continuation.resumeWithException(it) }
        }
    }
}
