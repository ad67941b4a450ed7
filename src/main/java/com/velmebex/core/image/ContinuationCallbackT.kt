/*
 * Completes a suspended coroutine from a Retrofit callback. The continuation receives the body on
 * 2xx and the throwable on call failure. On any other status it receives a FlashErrorResponseX
 * whose code, message and data come from the Gson-decoded ResponseData error body, or whatever
 * exception that decoding threw.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ContinuationCallbackT(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        continuation.resumeWith(Result.failure(throwable))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only 2xx responses take this branch, and every other status is treated as an error body
        // to decode.
        if (response.isSuccessful) {
            val body = response.body()
            continuation.resumeWith(Result.success(body))
        } else {
            try {
                // Falls back to the second token when the first cannot resolve its type
                val errorType: Type = try {
                    ResponseDataTypeTokenA().type
                } catch (e: Throwable) {
                    ResponseDataTypeTokenB().type
                }
                val errorJson = response.errorBody()?.string()
                val errorResponse = Gson().fromJson<ResponseData<*>>(errorJson, errorType)
                val errorResponseX = FlashErrorResponseX(
                    errorResponse.code,
                    errorResponse.message,
                    errorResponse.data
                ).apply { oriString = errorJson }
                // The error is delivered as a failure, so the awaiting coroutine sees it thrown
                // rather than returned.
                continuation.resumeWith(Result.failure(errorResponseX))
            } catch (throwable: Throwable) {
                continuation.resumeWith(Result.failure(throwable))
            }
        }
    }

    class ResponseDataTypeTokenA : TypeToken<ResponseData<*>>()
    class ResponseDataTypeTokenB : TypeToken<ResponseData<*>>()
}
