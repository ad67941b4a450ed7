/*
 * Adapts a Retrofit callback for a MaterialCategory response into a coroutine Continuation.
 * Network failures pass straight through. A successful status resumes with the body, and any other
 * status has its error body parsed by Gson and raised as FlashErrorResponseX. Every path resumes
 * cont exactly once.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ConfigResultCallback(private val cont: Continuation<ResponseData<MaterialCategory>>) :
    Callback<ResponseData<MaterialCategory>> {
    override fun onFailure(call: Call<ResponseData<MaterialCategory>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<MaterialCategory>>,
        response: Response<ResponseData<MaterialCategory>>
    ) {
        if (response.isSuccessful) {
            // A successful status with a null body still fails, as an HttpException wrapping the
            // response.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            return
        }
        // Tries an anonymous token first and then the named subclass; if both fail, the second
        // error ends the call.
        val type = runCatching {
            return@runCatching object : TypeToken<ResponseData<*>>() {}.type
        }.getOrElse {
            runCatching { return@runCatching ConfigResultCallbackTypeToken2().type }
                .getOrElse {
                    cont.resumeWithException(it)
                    return
                }
        }
        // Parse the error body and resume with it as a FlashErrorResponseX
        try {
            val errorString = response.errorBody()?.string()
            // A missing or empty error body makes Gson return null, so reading code throws and the
            // catch below resumes with that.
            val responseData = Gson().fromJson<ResponseData<*>>(errorString, type)
            val error =
                FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
            // Keeps the raw error text next to the parsed fields.
            error.oriString = errorString
            cont.resumeWithException(error)
        } catch (throwable: Throwable) {
            cont.resumeWithException(throwable)
        }
    }

}
