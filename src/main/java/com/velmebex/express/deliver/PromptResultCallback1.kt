/*
 * Turns a Retrofit callback for a list of nullable Prompt entries into a coroutine Continuation.
 * onFailure forwards the transport error. onResponse resumes with the body on success, or
 * Gson-parses the error body as ResponseData<*> and raises it as FlashErrorResponseX. Each branch
 * resumes cont once and returns.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PromptResultCallback1(private val cont: Continuation<ResponseData<List<Prompt?>>>) :
    Callback<ResponseData<List<Prompt?>>> {
    override fun onFailure(call: Call<ResponseData<List<Prompt?>>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<List<Prompt?>>>,
        response: Response<ResponseData<List<Prompt?>>>
    ) {
        if (response.isSuccessful) {
            // A null body on a successful status is reported as HttpException instead of a value.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            return
        }
        // Both named tokens give the same ResponseData<*> type, so the second only matters if the
        // first throws.
        val type = runCatching {
            return@runCatching PromptResultCallback1TypeToken1().type
        }.getOrElse {
            runCatching { return@runCatching PromptResultCallback1TypeToken2().type }
                .getOrElse {
                    cont.resumeWithException(it)
                    return
                }
        }
        // Parse the error body and resume with it as a FlashErrorResponseX
        try {
            val errorString = response.errorBody()?.string()
            // Null or empty error text yields a null result, so the field read throws into the
            // catch.
            val responseData = Gson().fromJson<ResponseData<*>>(errorString, type)
            val error =
                FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
            // Raw error text stays available on the thrown error.
            error.oriString = errorString
            cont.resumeWithException(error)
        } catch (throwable: Throwable) {
            cont.resumeWithException(throwable)
        }
    }

}
