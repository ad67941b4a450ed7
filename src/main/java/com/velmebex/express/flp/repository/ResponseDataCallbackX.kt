/*
 * Converts Retrofit Callback<Any> results into a resumption of a suspended coroutine, giving it
 * either the decoded body or a throwable. Call failures are rethrown directly. HTTP errors parse
 * their error body with ResponseDataXTypeToken, or ResponseDataXFallbackTypeToken if the first
 * cannot be created, into a FlashErrorResponseX.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseDataCallbackX(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A null body on a 2xx status becomes an HttpException, so callers always get a value
            // or an error.
            val body = response.body() ?: return continuation.resumeWithException(HttpException(response))
            continuation.resume(body)
        } else {
            // The primary token is tried first. If the fallback also throws, that error resumes
            // the caller and the early return skips decoding.
            val typeToken: TypeToken<out Any> = try {
                ResponseDataXTypeToken()
            } catch (throw1: Throwable) {
                try {
                    ResponseDataXFallbackTypeToken()
                } catch (throw2: Throwable) {
                    continuation.resumeWithException(throw2)
                    return
                }
            }
            // The error body is parsed as ResponseData and reported as FlashErrorResponseX
            try {
                // The body text is captured once, since the same string is both parsed and stored
                // on oriString.
                val errorString = response.errorBody()?.string()
                val error = Gson().fromJson<ResponseData<out Any>>(errorString, typeToken.type)
                val throwable = FlashErrorResponseX(error.code, error.message, error.data)
                throwable.oriString = errorString
                continuation.resumeWithException(throwable)
            } catch (throwable: Throwable) {
                // Reading or JSON failures reach the caller as their own exception, not as
                // FlashErrorResponseX.
                continuation.resumeWithException(throwable)
            }
        }
    }

}
