/*
 * Turns a Retrofit call for ResponseData<List<NewCoordinateData>> into a result for a suspended
 * coroutine. A transport failure resumes the coroutine with that throwable. A successful status
 * resumes it with the whole ResponseData. An error status has its body parsed into a
 * FlashErrorResponseX, using the type from DetailAddressTokenA, or from DetailAddressTokenB if the
 * first throws.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DetailAddressCallback(
    private val cont: CancellableContinuation<Any>
) : Callback<ResponseData<List<NewCoordinateData>>> {

    override fun onFailure(call: Call<ResponseData<List<NewCoordinateData>>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<List<NewCoordinateData>>>,
        response: Response<ResponseData<List<NewCoordinateData>>>
    ) {
        if (response.isSuccessful) {
            // A success status with a null body resumes with an HttpException rather than with
            // null.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            return
        }

        val type = runCatching { DetailAddressTokenA().type }
            .recoverCatching { DetailAddressTokenB().type }
            .getOrElse { error ->
                cont.resumeWithException(error)
                // This is a non-local return, needed because the continuation was just resumed and
                // the parse below must not resume it again.
                return
            }

        // Parse the error body and fail with the server's code and message
        runCatching {
            val errorString = response.errorBody()?.string()
            // A null or blank error body makes Gson return null, so reading data.code throws and
            // onFailure reports that instead.
            val data = Gson().fromJson<ResponseData<*>>(errorString, type)
            cont.resumeWithException(
                FlashErrorResponseX(data.code, data.message, data.data).apply {
                    // Keeps the raw error text alongside the parsed code, message and data.
                    oriString = errorString
                })
        }.onFailure { cont.resumeWithException(it) }
    }
}
