package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import handler.ApiResponse
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns the Retrofit callback into a coroutine resume: every path resumes cont with a body or an
 * exception.
 */
class AddSuggestCallback(internal val cont: CancellableContinuation<ResponseData<ApiResponse>>) : Callback<ResponseData<ApiResponse>> {
    override fun onFailure(call: Call<ResponseData<ApiResponse>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<ApiResponse>>, response: Response<ResponseData<ApiResponse>>) {
        val rawResponse = response.raw()
        // Only 2xx counts as success: 201 resumes with the body, 404 takes the error path.
        val isSuccess = rawResponse.isSuccessful
        if (isSuccess) {
            val body = response.body() ?: return cont.resumeWithException(HttpException(response))
            cont.resume(body)
        } else {
            var type: Type
            try {
                type = AddSuggestCallbackType1().type
            } catch (e: Throwable) {
                try {
                    // Tried only if building the first token throws.
                    type = AddSuggestCallbackType2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            var oriString: String? = null
            try {
                // The error body can be read once, so its text is kept for setOriString.
                oriString = response.errorBody()?.string()
                val err = Gson().fromJson<ResponseData<*>>(oriString, type)
                val errResponse: FlashErrorResponseX = FlashErrorResponseX(err.code, err.message, err.data)
                errResponse.oriString = oriString
                // the server's error body is delivered to the caller as an exception
                cont.resumeWithException(errResponse)

            } catch (e: Throwable) {
                // Malformed JSON reaches the caller as the parse exception, not as
                // FlashErrorResponseX.
                cont.resumeWithException(e)
            }

        }
    }
}
