/*
 * Resumes the coroutine of singleResult's RETRY path the way ResponseCallback does: the body on
 * 2xx, HttpException when that body is null, and otherwise FlashErrorResponseX parsed from the
 * error body. It uses the Retry-named token pair, which declares the same ResponseData type.
 */
package com.velmebex.core.netx.extensions

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RetryResponseCallback<T>(private val continuation: CancellableContinuation<T>) : Callback<T> {

    /**
     * I/O failures and call cancellation pass through unchanged.
     */
    override fun onFailure(call: Call<T>, e: Throwable) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // A successful response without a body (such as 204) resumes with HttpException.
            val body = response.body()
            if (body != null) continuation.resume(body) else continuation.resumeWithException(HttpException(response))
        } else {
            try {
                // RetryFallbackResponseTypeToken is used only if building RetryResponseTypeToken
                // throws.
                val type: Type = try {
                    RetryResponseTypeToken().type
                } catch (t: Throwable) {
                    RetryFallbackResponseTypeToken().type
                }
                // An absent or empty body makes Gson return null, so the non-null assignment
                // throws into the catch below.
                val string = response.errorBody()?.string()
                val responseData: ResponseData<*> =
                    Gson().fromJson<ResponseData<*>>(string, type)
                val ex = FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
                // The retry path in singleResult reads only code, message and data, not oriString.
                ex.oriString = string;
                continuation.resumeWithException(ex)
            } catch (e: Throwable) {
                // Parse failures surface as themselves, which singleResult's retry path turns into
                // Error.
                continuation.resumeWithException(e)
            }
        }
    }
}
