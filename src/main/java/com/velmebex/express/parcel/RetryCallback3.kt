/*
 * Turns the outcome of a Retrofit call returning ResponseData with an untyped payload into a
 * coroutine resume. Network failures pass through unchanged, and a 2xx reply resumes with its
 * body. A non-2xx reply is parsed from its JSON error body into a FlashErrorResponseX carrying
 * code, message, data and the raw text.
 */
package com.velmebex.express.parcel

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
import retrofit2.HttpException
import retrofit2.Response

class RetryCallback3(private val continuation: CancellableContinuation<ResponseData<Any?>>) :
    Callback<ResponseData<Any?>> {
    override fun onFailure(call: Call<ResponseData<Any?>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<Any?>>,
        response: Response<ResponseData<Any?>>
    ) {
        if (response.isSuccessful) {
            // The elvis runs only when body() is null, since resume returns Unit; a 204 reply
            // therefore ends in HttpException.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // 从errorBody取出 code。
            val type: Type = try {
                PrimaryType().type
            } catch (_: Throwable) {
                try {
                    FallbackType().type
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                    // Without this return the parse below would run and resume a continuation that
                    // already has a result.
                    return
                }
            }
            try {
                val errorString = response.errorBody()?.string()
                val gson = Gson()
                // Gson reads data as plain maps, lists or primitives here.
                val errorModel = gson.fromJson<ResponseData<Any?>>(errorString, type)
                val e = FlashErrorResponseX(
                    errorModel.code,
                    errorModel.message,
                    errorModel.data
                )
                e.oriString = errorString
                continuation.resumeWithException(e)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

    class PrimaryType: TypeToken<ResponseData<*>>()

    class FallbackType: TypeToken<ResponseData<*>>()
}
