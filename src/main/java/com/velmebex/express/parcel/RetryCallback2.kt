/*
 * Completes a suspended coroutine from a Retrofit call whose ResponseData payload is untyped.
 * Successful replies with a body resume it with that body. Failures, empty 2xx bodies and non-2xx
 * replies resume it with an exception; for non-2xx replies it carries the server's code, message
 * and data parsed from the error body.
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

class RetryCallback2(private val continuation: CancellableContinuation<ResponseData<Any?>>) :
    Callback<ResponseData<Any?>> {
    override fun onFailure(call: Call<ResponseData<Any?>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<Any?>>,
        response: Response<ResponseData<Any?>>
    ) {
        if (response.isSuccessful) {
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // 从errorBody取出 code。
            val type: Type = try {
                // Both tokens capture ResponseData<*>, which matches the untyped payload; the
                // fallback is used only when building the primary one throws.
                PrimaryType().type
            } catch (_: Throwable) {
                try {
                    FallbackType().type
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                    return
                }
            }
            try {
                val errorString = response.errorBody()?.string()
                val gson = Gson()
                val errorModel = gson.fromJson<ResponseData<Any?>>(errorString, type)
                val e = FlashErrorResponseX(
                    errorModel.code,
                    errorModel.message,
                    errorModel.data
                )
                // oriString keeps the raw error text, since the body stream cannot be read a
                // second time.
                e.oriString = errorString
                continuation.resumeWithException(e)
            } catch (e: Throwable) {
                // Any parse or read error still resumes the caller, so the coroutine is not left
                // suspended.
                continuation.resumeWithException(e)
            }
        }
    }

    class PrimaryType: TypeToken<ResponseData<*>>()
    class FallbackType: TypeToken<ResponseData<*>>()
}
