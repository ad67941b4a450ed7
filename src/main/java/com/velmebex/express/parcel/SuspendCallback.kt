/*
 * Connects a Retrofit call that returns ResponseData holding a list of ParcelInfo to a suspended
 * coroutine. Retrofit invokes one of the two overrides, and each path resumes the continuation
 * once, either with the 2xx body or with an exception. Non-2xx replies are decoded from the JSON
 * error body into a FlashErrorResponseX.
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

class SuspendCallback(private val continuation: CancellableContinuation<ResponseData<List<ParcelInfo>>>) :
    Callback<ResponseData<List<ParcelInfo>>> {
    override fun onFailure(call: Call<ResponseData<List<ParcelInfo>>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<List<ParcelInfo>>>,
        response: Response<ResponseData<List<ParcelInfo>>>
    ) {
        if (response.isSuccessful) {
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // 从errorBody取出 code。
            val type: Type = try {
                // Each token subclass captures ResponseData<List<ParcelInfo>> at runtime, so Gson
                // can build ParcelInfo elements inside data; the second is tried only if the first
                // throws.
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
                // errorBody() is declared nullable; a null here gives a null string, then a null
                // model, and the field reads throw into the catch.
                val errorString = response.errorBody()?.string()
                val gson = Gson()
                val errorModel = gson.fromJson<ResponseData<List<ParcelInfo>>>(errorString, type)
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

    class PrimaryType: TypeToken<ResponseData<List<ParcelInfo>>>()
    class FallbackType: TypeToken<ResponseData<List<ParcelInfo>>>()
}
