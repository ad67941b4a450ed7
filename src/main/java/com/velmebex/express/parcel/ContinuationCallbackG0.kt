/*
 * Resumes a suspended coroutine from a Retrofit callback and insists on a non-null result.
 * Transport failures resume with their throwable, successful responses with the body, and error
 * responses with a FlashErrorResponseX built from the JSON error body, with the raw text kept on
 * it.
 */
package com.velmebex.express.parcel

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ContinuationCallbackG0<T>(private val continuation: CancellableContinuation<T>) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // A 2xx with a null body, such as a 204, is treated as a failure and resumed with an
            // HttpException wrapping this response.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            try {
                // 异常处理（获取错误信息）
                val errorType = try {
                    object : TypeToken<ResponseData<*>>() {}.type
                } catch (e: Throwable) {
                    object : TypeToken<ResponseData<*>>() {}.type
                }
                val errorBody = response.errorBody()?.string()
                // A missing error body makes Gson return null, so reading code throws into the
                // catch below.
                val errorData = Gson().fromJson<ResponseData<*>>(errorBody, errorType)
                continuation.resumeWithException(FlashErrorResponseX(errorData.code, errorData.message, errorData.data).also { it.oriString = errorBody })
            } catch (exception: Throwable) {
                continuation.resumeWithException(exception)
            }
        }
    }
}
