/*
 * Adapts Retrofit's Callback for ResponseData<MoneyBalance> to a CancellableContinuation so a
 * coroutine can await the call. Network failures resume with the thrown exception, and a 2xx body
 * resumes with the value. A non-2xx response has its error body read, parsed by Gson as
 * ResponseData<*>, and thrown as FlashErrorResponseX.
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

internal class MoneyBalanceCallback(
    private val cont: CancellableContinuation<ResponseData<MoneyBalance>>,
) : Callback<ResponseData<MoneyBalance>> {

    override fun onFailure(
        call: Call<ResponseData<MoneyBalance>>,
        throwable: Throwable
    ) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<MoneyBalance>>,
        response: Response<ResponseData<MoneyBalance>>
    ) {
        // Only a 2xx status counts as success; one without a body resumes with HttpException.
        if (response.raw().isSuccessful) {
            // success
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            // Stops here so the error handling below never runs for a 2xx response.
            return
        }

        // error
        val typeToken = kotlin.runCatching {
            MoneyBalanceCallbackTypeA().type
        }.getOrElse {
            kotlin.runCatching {
                MoneyBalanceCallbackTypeB().type
            }.getOrElse {
                cont.resumeWithException(it)
                return
            }
        }
        runCatching {
            val errString = response.errorBody()?.string()
            // For a 400 whose body parses, the code, message and data of the parsed ResponseData
            // go straight into FlashErrorResponseX.
            val errResponse: ResponseData<*> = Gson().fromJson(errString, typeToken)
            cont.resumeWithException(
                FlashErrorResponseX(
                    errResponse.code,
                    errResponse.message,
                    errResponse.data,
                ).also { it.oriString = errString }
            )
        }.onFailure {
            // Reading or parsing failures are forwarded in place of the server's error.
            cont.resumeWithException(it)
        }
    }
}
