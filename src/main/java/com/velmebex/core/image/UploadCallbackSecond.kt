/*
 * Resumes a coroutine continuation from Retrofit's asynchronous callback. Failures in transport
 * are forwarded unchanged, and a successful response hands back its body. For an error status,
 * Gson decodes the error body into ResponseData<*>. The result is a FlashErrorResponseX, which
 * also holds the raw JSON, and it is delivered through Result.failure.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

internal class UploadCallbackSecond(
    private val cont: Continuation<Any>
) : Callback<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any>, t: Throwable) {
        cont.resumeWith(Result.failure(t))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // If the body is null despite a 2xx status, the coroutine receives
            // HttpException(response).
            cont.resumeWith(response.body()?.let { Result.success(it) } ?: Result.failure(HttpException(response)))
        } else {
            // Falls back to the second token; if that fails too, the error is passed on
            val type: Type = runCatching { SecondErrorTypeToken().type as Type }
                .getOrElse {
                    val t = runCatching { SecondFallbackTypeToken().type as Type }
                    if (t.isSuccess) t.getOrThrow() else {
                        // Both tokens failed, so the fallback's exception ends the call and return
                        // keeps parsing from running.
                        cont.resumeWith(Result.failure(t.exceptionOrNull()!!))
                        return
                    }
                } as Type
            runCatching {
                val json = response.errorBody()?.string()
                // If json is null or malformed, the exception is caught by onFailure below and
                // passed on.
                val resultData: ResponseData<*> = Gson().fromJson<ResponseData<Any>>(json, type)
                val errEx = FlashErrorResponseX(resultData.code, resultData.message, resultData.data)
                errEx.oriString = json
                cont.resumeWith(Result.failure(errEx))
            }.onFailure { err ->
                cont.resumeWith(Result.failure(err))
            }
        }
    }
}
