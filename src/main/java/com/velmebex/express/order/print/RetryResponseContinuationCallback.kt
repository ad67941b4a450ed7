/*
 * Bridges a Retrofit JsonArray call to a suspended coroutine. Retrofit calls only one of onFailure
 * or onResponse per call, so the continuation resumes once, with the body or with an exception.
 */
package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.velmebex.express.parcel.ResponseDataType
import com.velmebex.express.parcel.ResponseDataType2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RetryResponseContinuationCallback(private val continuation: CancellableContinuation<JsonArray>) : Callback<JsonArray> {

    override fun onFailure(call: Call<JsonArray>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
        // A successful response with a null body, such as an empty 204, resumes with HttpException
        // instead of a value.
        if (response.isSuccessful) response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response)) else {
            runCatching {
                // ResponseDataType2's type is used only when building ResponseDataType throws.
                val type =
                    runCatching { ResponseDataType().type }.getOrElse { ResponseDataType2().type }
                // With no error body, Gson returns null, so reading data.code throws and the catch
                // below resumes with that exception.
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<JsonArray>>(oriString, type)
                continuation.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).also { it.oriString = oriString })
            }.getOrElse { continuation.resumeWithException(it) }
        }
    }
}
