package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.velmebex.express.parcel.ResponseDataType
import com.velmebex.express.parcel.ResponseDataType2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Bridges a Retrofit callback to a suspended coroutine; network failures and error responses both
 * resume it with an exception. kind names the caller's request; every kind parses an error body
 * the same way.
 */
class ResponseContinuationCallback<T>(private val continuation: CancellableContinuation<T>, private val kind: Int = 0) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response)) else {
            // An unreadable or unparsable error body resumes the coroutine with that parsing
            // exception instead.
            runCatching {
                val type =
                    runCatching { ResponseDataType().type }.getOrElse { ResponseDataType2().type }
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<Any?>>(oriString, type)
                continuation.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).also { it.oriString = oriString })
            }.getOrElse { continuation.resumeWithException(it) }
        }
    }
}
