/*
 * Connects a Retrofit callback for an untyped ResponseData call to a waiting coroutine. Transport
 * failures are passed into the coroutine as they are, and a 2xx body resumes it with the value. A
 * missing 2xx body or any non-2xx reply resumes it with an exception, the latter built from the
 * parsed error body.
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

class SuspendCallback2(private val continuation: CancellableContinuation<ResponseData<Any?>>) :
    Callback<ResponseData<Any?>> {
    override fun onFailure(call: Call<ResponseData<Any?>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<Any?>>,
        response: Response<ResponseData<Any?>>
    ) {
        if (response.isSuccessful) {
            // For example, a 201 with a body resumes with it, while a 204 has no body and ends in
            // HttpException(response).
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
                    // Exit so no second resume follows.
                    return
                }
            }
            try {
                val errorString = response.errorBody()?.string()
                val gson = Gson()
                // The wildcard token leaves data as raw JSON values; the model's code and message
                // are passed on to FlashErrorResponseX.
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
