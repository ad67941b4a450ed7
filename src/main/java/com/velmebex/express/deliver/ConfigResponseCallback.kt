/*
 * Connects a Retrofit call returning ResponseData<MaterialCategory> to a coroutine continuation,
 * resuming it once per outcome. A non-null successful body is returned. A null body, an HTTP error
 * or a network failure raises an exception, and error bodies are parsed into FlashErrorResponseX.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ConfigResponseCallback(private val cont: CancellableContinuation<Any>)
    : Callback<ResponseData<MaterialCategory>> {
    override fun onResponse(call: Call<ResponseData<MaterialCategory>>, response: Response<ResponseData<MaterialCategory>>) {
        if (response.isSuccessful) {
            // A success without a body is still an error: the caller gets an HttpException built
            // from the response.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // Tries ConfigResponseType1 first and ConfigResponseType2 if it throws. If both throw,
            // the continuation resumes with the second exception and returning skips the parse.
            val type = try {
                ConfigResponseType1().type
            } catch (e: Throwable) {
                try {
                    ConfigResponseType2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }

            try {
                // The error text is parsed as ResponseData, and its code, message and data plus
                // the original string go into FlashErrorResponseX. Read or parse failures are
                // resumed as they are.
                val errorString = response.errorBody()?.string()
                val result = Gson().fromJson<ResponseData<*>>(errorString, type)
                cont.resumeWithException(FlashErrorResponseX(result.code, result.message, result.data).also {
                    it.oriString = errorString
                })
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }

    override fun onFailure(call: Call<ResponseData<MaterialCategory>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }
}
