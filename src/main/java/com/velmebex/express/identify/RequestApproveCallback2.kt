/*
 * Adapts a Retrofit callback to a suspended coroutine that expects ResponseData<ApiResponse>. Only
 * a successful response with a non-null body resumes the coroutine normally. Every other outcome
 * resumes it with an exception, and error statuses are decoded through the TypeC or TypeD token
 * into a FlashErrorResponseX that keeps the raw body text.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import handler.ApiResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RequestApproveCallback2(private val cont: CancellableContinuation<ResponseData<ApiResponse>>) :
    Callback<ResponseData<ApiResponse>> {

    override fun onFailure(call: Call<ResponseData<ApiResponse>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<ApiResponse>>,
        response: Response<ResponseData<ApiResponse>>
    ) {
        if (response.isSuccessful) {
            // A successful status with a null body, such as 204, is reported as an HttpException
            // with that code.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val type = kotlin.runCatching {
                RequestApproveTypeC().type
            }.recoverCatching {
                RequestApproveTypeD().type
            }.getOrElse {
                cont.resumeWithException(it)
                // Returning here stops onResponse after the failed resume, so the error body is
                // never parsed.
                return
            }
            // Parse the error body and fail the continuation with it
            kotlin.runCatching {
                val str = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<ApiResponse>>(str, type)
                cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).apply {
                    // The raw text is kept because the error body stream can be read only once.
                    oriString = str
                })
            }.onFailure {
                cont.resumeWithException(it)
            }
        }
    }
}
