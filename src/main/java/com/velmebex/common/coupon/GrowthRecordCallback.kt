/*
 * Turns a Retrofit callback for ResponseData<Integral> into results for a suspended coroutine
 * through the held continuation. A 2xx body resumes normally, and a transport failure is rethrown
 * as-is. Any other status has its error body parsed by Gson and raised as FlashErrorResponseX, and
 * each path ends in a resume call.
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

internal class GrowthRecordCallback(
    private val cont: CancellableContinuation<ResponseData<Integral>>,
) : Callback<ResponseData<Integral>> {

    override fun onFailure(call: Call<ResponseData<Integral>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<Integral>>,
        response: Response<ResponseData<Integral>>
    ) {
        // Only a 2xx status is success; one without a body resumes with HttpException.
        if (response.raw().isSuccessful) {
            // success
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            // Without this return the error branch below would resume the same continuation again.
            return
        }

        // error
        val typeToken = kotlin.runCatching {
            GrowthRecordCallbackTypeA().type
        }.getOrElse {
            kotlin.runCatching {
                GrowthRecordCallbackTypeB().type
            }.getOrElse {
                cont.resumeWithException(it)
                // getOrElse is inline, so this return exits onResponse when neither type token can
                // be built.
                return
            }
        }
        runCatching {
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
            // Malformed or missing error JSON surfaces as its own exception, not as
            // FlashErrorResponseX.
            cont.resumeWithException(it)
        }
    }
}
