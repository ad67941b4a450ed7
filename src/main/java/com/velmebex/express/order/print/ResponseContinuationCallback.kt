package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bridges a Retrofit callback to a suspended coroutine; network failures and error responses both
 * resume it with an exception.
 */
class ResponseContinuationCallback(private val continuation: CancellableContinuation<BTaskList.PrintOrdersBean?>) : Callback<BTaskList.PrintOrdersBean?> {

    override fun onFailure(call: Call<BTaskList.PrintOrdersBean?>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<BTaskList.PrintOrdersBean?>, response: Response<BTaskList.PrintOrdersBean?>) {
        if (response.isSuccessful) continuation.resume(response.body()!!) else {
            // An unreadable or unparsable error body resumes the coroutine with that parsing
            // exception instead.
            runCatching {
                val type =
                    runCatching { ResponseDataType().type }.getOrElse { FallbackResponseDataType().type }
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<BTaskList.PrintOrdersBean>>(oriString, type)
                continuation.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).also { it.oriString = oriString })
            }.getOrElse { continuation.resumeWithException(it) }
        }
    }
}
