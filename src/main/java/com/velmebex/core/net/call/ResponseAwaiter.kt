package com.velmebex.core.net.call

import com.google.gson.Gson
import handler.ApiResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs a call for the older extensions: the body of a 2xx response (HttpException when it has
 * none), or FlashErrorResponse holding the error body parsed as errorType (its raw text in
 * oriString) for any other status.
 */
object ResponseAwaiter {
    suspend fun <T> await(call: Call<T>, errorType: Type): T {
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) continuation.resume(body) else continuation.resumeWithException(HttpException(response))
                        return
                    }
                    try {
                        val string = response.errorBody()?.string()
                        val error = FlashErrorResponse(Gson().fromJson<ApiResponse>(string, errorType))
                        error.oriString = string ?: ""
                        continuation.resumeWithException(error)
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            })
        }
    }
}
