/*
 * Turns a Retrofit callback into the result of a suspended coroutine awaiting
 * ResponseData<ApiResponse>. A successful response with a body resumes the coroutine with that
 * body. Transport failures, successes without a body and error statuses resume it with an
 * exception. For an error status, the error body is parsed into a FlashErrorResponseX.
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

class RequestApproveCallback(private val cont: CancellableContinuation<ResponseData<ApiResponse>>) :
    Callback<ResponseData<ApiResponse>> {

    override fun onFailure(call: Call<ResponseData<ApiResponse>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<ApiResponse>>,
        response: Response<ResponseData<ApiResponse>>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply with no body, such as a 204, still fails, as an HttpException carrying
            // that status.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val type = kotlin.runCatching {
                RequestApproveTypeA().type
            }.recoverCatching {
                RequestApproveTypeB().type
            }.getOrElse {
                cont.resumeWithException(it)
                // The non-local return leaves onResponse, so the parse step never runs once the
                // continuation has failed here.
                return
            }
            // Parse the error body and fail the continuation with it
            kotlin.runCatching {
                val str = response.errorBody()?.string()
                // A missing or empty error body parses to null, so reading data.code throws and
                // onFailure delivers that exception.
                val data = Gson().fromJson<ResponseData<ApiResponse>>(str, type)
                cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).apply {
                    oriString = str
                })
            }.onFailure {
                cont.resumeWithException(it)
            }
        }
    }
}
