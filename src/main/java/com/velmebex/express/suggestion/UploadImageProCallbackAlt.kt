/*
 * Bridges an image-upload Retrofit callback to a coroutine continuation exactly as
 * UploadImageProCallback does. The only difference is that the error envelope type comes from the
 * named classes UploadImageProAltTypeToken1 and UploadImageProAltTypeToken2 rather than anonymous
 * tokens.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.net.ResponseData

class UploadImageProCallbackAlt(private val cont: kotlinx.coroutines.CancellableContinuation<kotlin.Any?>) : retrofit2.Callback<ResponseData<ImagePreItem?>?> {
    override fun onFailure(call: retrofit2.Call<ResponseData<ImagePreItem?>?>, throwable: kotlin.Throwable) {
        val result = throwable
        cont.resumeWith(kotlin.Result.failure<kotlin.Any?>(result))
    }
    override fun onResponse(call: retrofit2.Call<ResponseData<ImagePreItem?>?>, response: retrofit2.Response<ResponseData<ImagePreItem?>?>) {
        // Any 2xx status counts as success, even when the body is null.
        if (response.raw().isSuccessful) {
            cont.resumeWith(kotlin.Result.success<kotlin.Any?>(response.body()))
            return
        }

        // Resolve the error envelope type; a second token is tried if the first one fails
        val type: java.lang.reflect.Type = run {
            kotlin.runCatching {
                // Tries the first named token; if it throws, the second is tried, and if that
                // throws too, the continuation is failed with that error and the method returns.
                UploadImageProAltTypeToken1().type
            }.fold(onSuccess = {it}, onFailure = {
                runCatching {
                    UploadImageProAltTypeToken2().type
                }.fold(onSuccess = {it}, onFailure = {error ->
                    cont.resumeWith(kotlin.Result.failure<kotlin.Any>(error))
                    return
                })
            })
        }

        kotlin.runCatching {
            val error = response.errorBody()?.string()
            // Parses the raw error text as ResponseData<*>; a null or unparsable body ends in the
            // onFailure branch.
            val result = com.google.gson.Gson().fromJson<com.velmebex.core.net.ResponseData<*>>(error, type)
            val errorResponse = com.velmebex.core.netx.call.FlashErrorResponseX(result.code, result.message,
                    result.data)
            errorResponse.oriString = error
            cont.resumeWith(kotlin.Result.failure<kotlin.Any>(errorResponse))
        }.onFailure {
            // Passes the read or parse exception on unchanged.
            cont.resumeWith(kotlin.Result.failure<kotlin.Any>(it))
        }
    }
}
