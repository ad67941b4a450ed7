/*
 * Resumes a suspended coroutine from Retrofit results: a successful response yields its body, a
 * failed call yields its throwable. Unsuccessful responses are decoded with Gson into ResponseData
 * and reported as FlashErrorResponseX, with the unparsed body attached.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallback4(
    private val continuation: CancellableContinuation<Any?>,
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            continuation.resumeWith(kotlin.Result.Companion.success(response.body()))
        } else {
            // The H tokens are tried in order; when both fail, the fallback's throwable is
            // delivered and the error body is never read.
            val typeR = try {
                    ErrorTypeTokenPrimaryH().type
                } catch (throwable: Throwable) {
                    try {
                        ErrorTypeTokenFallbackH().type
                    } catch (throwable2: Throwable) {
                        continuation.resumeWith(Result.failure(throwable2))
                        return
                    }
                }
            try {
                val source = response.errorBody()?.string()
                // A null body gives a null result here, so the following field access throws and
                // is caught.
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
