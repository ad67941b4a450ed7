/*
 * Connects a Retrofit upload callback to a coroutine suspended on ResponseData<UploadBody>. The
 * coroutine gets a value only from a successful response with a body. A network failure, an empty
 * success or an error status makes it throw instead. The error body of a failed status is decoded
 * through the TypeC token, or the TypeD token if that fails, into a FlashErrorResponseX that keeps
 * the raw text.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.identity.data.UploadBody
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RequestUploadImageCallback2(private val cont: CancellableContinuation<ResponseData<UploadBody>>) :
    Callback<ResponseData<UploadBody>> {

    override fun onFailure(call: Call<ResponseData<UploadBody>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<UploadBody>>,
        response: Response<ResponseData<UploadBody>>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply without a body, such as 204, becomes an HttpException with that status
            // code.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val type = kotlin.runCatching {
                RequestUploadImageTypeC().type
            }.recoverCatching {
                RequestUploadImageTypeD().type
            }.getOrElse {
                cont.resumeWithException(it)
                // Returning exits onResponse, so the error body is not read after this failure.
                return
            }
            // Parse the error body and fail the continuation with it
            kotlin.runCatching {
                val str = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<UploadBody>>(str, type)
                cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).apply {
                    // The raw text is stored because string() consumes the error body, which
                    // cannot be read again.
                    oriString = str
                })
            }.onFailure {
                cont.resumeWithException(it)
            }
        }
    }
}
