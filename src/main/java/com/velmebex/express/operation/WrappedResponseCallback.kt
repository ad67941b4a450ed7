/*
 * Bridges a Retrofit call whose body is a ResponseData envelope to a suspended coroutine. On
 * success it resumes with the whole envelope, not with its data field, and a null body fails with
 * HttpException. Error statuses have their JSON parsed, using the type from WrappedResponseTypeA
 * or else WrappedResponseTypeB. The result is raised as FlashErrorResponseX with the raw text in
 * oriString. Each path resumes the continuation once.
 */
package com.velmebex.express.operation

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

// Resumes the continuation with the response body, or fails it with the parsed error response.
class WrappedResponseCallback(private val continuation: CancellableContinuation<Any>) : Callback<ResponseData<Any>> {

    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            val body = response.body()
            body?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            val responseType = try {
                WrappedResponseTypeA().type
            } catch (e2: Throwable) {
                try {
                    WrappedResponseTypeB().type
                } catch (e3: Throwable) {
                    // The null result skips the parsing block, which keeps this path to a single
                    // resumption.
                    continuation.resumeWithException(e3)
                    null
                }
            }

            responseType?.let {
                try {
                    // string() consumes the error body; if it is absent or empty, Gson returns
                    // null and the exception from base.code is caught below.
                    val errorBodyString = response.errorBody()?.string()
                    val base = Gson().fromJson<ResponseData<*>>(errorBodyString, it)
                    val e = FlashErrorResponseX(base.code, base.message, base.data)
                    e.oriString = errorBodyString
                    continuation.resumeWithException(e)
                } catch (e2: Throwable) {
                    continuation.resumeWithException(e2)
                }
            }
        }
    }
}
