/*
 * Resumes a coroutine from a Retrofit callback, giving the body when the HTTP status is successful
 * and an exception otherwise. Transport failures pass their throwable through, while error
 * responses are decoded with Gson into ResponseData and turned into a FlashErrorResponseX that
 * keeps the original text.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallback2(
    private val continuation: CancellableContinuation<Any?>,
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            continuation.resumeWith(kotlin.Result.Companion.success(response.body()))
        } else {
            // The fallback token D is built only when the primary token D throws; failure of both
            // ends the call with the fallback's error.
            val typeR = kotlin.run {
                try {
                    ErrorTypeTokenPrimaryD().type
                } catch (throwable: Throwable) {
                    try {
                        ErrorTypeTokenFallbackD().type
                    } catch (throwable2: Throwable) {
                        continuation.resumeWith(Result.failure(throwable2))
                        return
                    }
                }
            }
            try {
                // string() consumes the body, so source is kept as oriString for later reading.
                val source = response.errorBody()?.string()
                val flashErrorResponse = Gson().fromJson<ResponseData<*>>(source, typeR)
                val error = FlashErrorResponseX(
                    flashErrorResponse.code,
                    flashErrorResponse.message,
                    flashErrorResponse.data
                )
                error.oriString = source
                continuation.resumeWith(Result.failure(error))
            } catch (e1: Throwable) {
                continuation.resumeWith(Result.failure(e1))
            }
        }
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWith(Result.failure(throwable))
    }
}
