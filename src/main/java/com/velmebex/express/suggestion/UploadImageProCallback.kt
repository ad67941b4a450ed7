/*
 * Turns a Retrofit image-upload callback into the result of a suspended coroutine by resuming the
 * continuation it is given. A transport failure resumes it with that throwable. A response with a
 * successful HTTP status resumes it with the body. Any other response has its error body parsed
 * with Gson into a ResponseData envelope, which then becomes a FlashErrorResponseX failure
 * carrying the code, message, data and raw text.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.net.ResponseData

class UploadImageProCallback(private val cont: kotlinx.coroutines.CancellableContinuation<kotlin.Any?>) : retrofit2.Callback<ResponseData<ImagePreItem?>?> {
    override fun onFailure(call: retrofit2.Call<ResponseData<ImagePreItem?>?>, throwable: kotlin.Throwable) {
        val result = throwable
        cont.resumeWith(kotlin.Result.failure<kotlin.Any?>(result))
    }
    override fun onResponse(call: retrofit2.Call<ResponseData<ImagePreItem?>?>, response: retrofit2.Response<ResponseData<ImagePreItem?>?>) {
        // Success is judged by the raw HTTP status alone, and a null body is then passed on as null.
        if (response.raw().isSuccessful) {
            cont.resumeWith(kotlin.Result.success<kotlin.Any?>(response.body()))
            return
        }

        // Resolve the error envelope type; a second token is tried if the first one fails
        val type: java.lang.reflect.Type = run {
            kotlin.runCatching {
                // The anonymous subclass captures the generic argument; both attempts build the
                // same type, so the second runs only when the first throws.
                object : com.google.gson.reflect.TypeToken<ResponseData<*>>() {}.type
            }.fold(onSuccess = {it}, onFailure = {
                runCatching {
                    object : com.google.gson.reflect.TypeToken<ResponseData<*>>() {}.type
                }.fold(onSuccess = {it}, onFailure = {error ->
                    cont.resumeWith(kotlin.Result.failure<kotlin.Any>(error))
                    return
                })
            })
        }

        kotlin.runCatching {
            // string() consumes the body stream, so the text is read once here and reused for
            // oriString.
            val error = response.errorBody()?.string()
            // A null body makes Gson return null and malformed JSON makes it throw; in both cases
            // result.code fails and the exception reaches onFailure below.
            val result = com.google.gson.Gson().fromJson<com.velmebex.core.net.ResponseData<*>>(error, type)
            val errorResponse = com.velmebex.core.netx.call.FlashErrorResponseX(result.code, result.message,
                    result.data)
            errorResponse.oriString = error
            cont.resumeWith(kotlin.Result.failure<kotlin.Any>(errorResponse))
        }.onFailure {
            // Resumes with the parsing exception itself, so the caller gets it in place of a
            // FlashErrorResponseX.
            cont.resumeWith(kotlin.Result.failure<kotlin.Any>(it))
        }
    }
}
