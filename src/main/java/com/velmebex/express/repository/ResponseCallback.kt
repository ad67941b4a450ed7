package com.velmebex.express.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Bridges a Retrofit callback to a coroutine continuation; each callback resumes it exactly once.
 */
private class ResponseCallback(
    private val continuation: Continuation<Any>
) : Callback<Any> {
    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    /**
     * Invoked for a received HTTP response.
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Only 2xx responses resume normally; every other status resumes with an exception.
        if (response.isSuccessful) {
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            var type: Type

            // If building the primary token throws, the fallback is tried; if that also throws,
            // its exception is what the caller sees.
            try {
                type = PrimaryResponseTypeToken().type
            }
            catch (primaryException: Throwable) {
                try {
                    type = FallbackResponseTypeToken().type
                }catch (fallbackException: Throwable) {
                    continuation.resumeWithException(fallbackException)
                    return
                }
            }

            // The error body becomes a FlashErrorResponseX carrying the server's code, message and
            // data. Any read or parse failure is passed on instead.
            try {
                val body = response.errorBody()
                val str = body?.string()
                val data = Gson().fromJson<ResponseData<*>>(str, type)
                val flashResponseX = FlashErrorResponseX(data.code, data.message, data.data)
                // Keeps the unparsed error body alongside the parsed fields.
                flashResponseX.oriString = str
                continuation.resumeWithException(flashResponseX)
            } catch (ex: Throwable) {
                continuation.resumeWithException(ex)
            }
        }
    }
}
