/*
 * Lets a coroutine suspend on a Retrofit call for ResponseData<OpenScreenPage> by resuming the
 * held continuation from the callbacks. A 2xx body resumes normally. A non-2xx error body is
 * parsed by Gson as ResponseData<*> and thrown as FlashErrorResponseX, while transport and parsing
 * failures pass through unchanged.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class OpenScreenPageFallbackCallback(
    private val cont: CancellableContinuation<ResponseData<OpenScreenPage>>,
) : Callback<ResponseData<OpenScreenPage>> {

    override fun onFailure(call: Call<ResponseData<OpenScreenPage>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<OpenScreenPage>>,
        response: Response<ResponseData<OpenScreenPage>>
    ) {
        // Success means a 2xx status; one without a body resumes with HttpException.
        if (response.raw().isSuccessful) {
            // success
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            // Without this return a successful response would go on to be parsed as an error.
            return
        }

        // error
        val typeToken = kotlin.runCatching {
            OpenScreenPageFallbackTypeA().type
        }.getOrElse {
            kotlin.runCatching {
                OpenScreenPageFallbackTypeB().type
            }.getOrElse {
                cont.resumeWithException(it)
                // This inline return exits onResponse, so no parse runs without a type.
                return
            }
        }
        runCatching {
            // errorBody() can be read only once, so its text is kept in errString for both parsing
            // and oriString.
            val errString = response.errorBody()?.string()
            val errResponse: ResponseData<*> = Gson().fromJson(errString, typeToken)
            cont.resumeWithException(
                FlashErrorResponseX(
                    errResponse.code,
                    errResponse.message,
                    errResponse.data,
                ).also { it.oriString = errString }
            )
        }.onFailure {
            cont.resumeWithException(it)
        }
    }
}
