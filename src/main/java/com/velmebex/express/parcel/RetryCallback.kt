/*
 * Resumes a suspended coroutine from a Retrofit callback. Transport failures resume with their
 * throwable, successful responses with the body, which may be null, and error responses with a
 * FlashErrorResponseX built from the JSON error body.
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
import retrofit2.Response

class RetryCallback<T>(private val continuation: CancellableContinuation<T?>) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // A 2xx without a body, such as a 204, resumes with null here.
            continuation.resume(response.body())
        } else {
            try {
                // 异常处理（获取错误信息）
                val errorType = try {
                    object : TypeToken<ResponseData<*>>() {}.type
                } catch (e: Throwable) {
                    object : TypeToken<ResponseData<*>>() {}.type
                }
                val errorBody = response.errorBody()?.string()
                // A missing error body makes Gson return null, so reading code throws; that and
                // malformed JSON both land in the catch below.
                val errorData = Gson().fromJson<ResponseData<*>>(errorBody, errorType)
                continuation.resumeWithException(FlashErrorResponseX(errorData.code, errorData.message, errorData.data).also { it.oriString = errorBody })
            } catch (exception: Throwable) {
                continuation.resumeWithException(exception)
            }
        }
    }
}
