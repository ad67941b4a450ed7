/*
 * Resumes a suspended coroutine from a Retrofit callback, once on each path. Success with a body
 * yields that body. A null body, or a call failure, fails the continuation. For a non-2xx status,
 * the error text is parsed with Gson into ResponseData and rethrown as FlashErrorResponseX
 * carrying code, message, data and the original string. The type comes from RetryResponseTypeA,
 * falling back to RetryResponseTypeB only on a throw.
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
class RetryResponseCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            body?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            val responseType = try {
                RetryResponseTypeA().type
            } catch (e1: Throwable) {
                try {
                    RetryResponseTypeB().type
                } catch (e2: Throwable) {
                    // After resuming with the error, null makes the let block below skip, so there
                    // is no double resume.
                    continuation.resumeWithException(e2)
                    null
                }
            }

            responseType?.let {
                try {
                    // When there is no error body or it is empty, Gson yields null and base.code
                    // throws, which the catch turns into the failure.
                    val errorBodyString = response.errorBody()?.string()
                    val base = Gson().fromJson<ResponseData<*>>(errorBodyString, it)
                    val e = FlashErrorResponseX(base.code, base.message, base.data)
                    e.oriString = errorBodyString
                    continuation.resumeWithException(e)
                } catch (e1: Throwable) {
                    continuation.resumeWithException(e1)
                }
            }
        }
    }
}
