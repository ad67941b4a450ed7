/*
 * Completes a coroutine from a Retrofit call returning ResponseData<Any>. A non-null body on
 * success resumes normally. Every other outcome resumes with an exception, and HTTP errors are
 * parsed into FlashErrorResponseX.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class BulkyFallbackCallback(private val cont: CancellableContinuation<Any>)
    : Callback<ResponseData<Any>> {
    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            // With ResponseData<Any>, any non-null body resumes the caller. Only a null body on
            // success is turned into an HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // Falls back to the second token if the first throws. A second failure ends the call
            // with that error before the error body is read.
            val type = try {
                BulkyFallbackType1().type
            } catch (e: Throwable) {
                try {
                    BulkyFallbackType2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }

            try {
                // FlashErrorResponseX receives the parsed code, message and data, and oriString
                // keeps the unparsed text. Exceptions from reading or parsing go to the
                // continuation unchanged.
                val errorString = response.errorBody()?.string()
                val result = Gson().fromJson<ResponseData<*>>(errorString, type)
                cont.resumeWithException(FlashErrorResponseX(result.code, result.message, result.data).also {
                    it.oriString = errorString
                })
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }

    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }
}
