/*
 * Turns a Retrofit callback for a ResponseData<IntegralImagePreItem> call into the result of a
 * suspended coroutine, resuming the stored continuation once per outcome. A 2xx body resumes
 * normally. A transport failure or a 2xx without a body resumes with an exception. A non-2xx error
 * body is parsed by Gson, using a type taken from the paired TypeToken classes, and thrown as
 * FlashErrorResponseX.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class CommonOssKeyAltCallback(
    private val cont: Continuation<ResponseData<IntegralImagePreItem>>
) : Callback<ResponseData<IntegralImagePreItem>> {

    override fun onFailure(call: Call<ResponseData<IntegralImagePreItem>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<IntegralImagePreItem>>, response: Response<ResponseData<IntegralImagePreItem>>) {
        if (response.raw().isSuccessful) {
            // A 2xx with no body, such as a 204, resumes with HttpException rather than a null
            // value.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // If building the first TypeToken throws, the second one is tried; if that also
            // throws, the coroutine resumes with the exception and the method returns.
            val responseType = try {
                CommonOssKeyAltCallbackType1().type
            } catch (throwable: Throwable) {
                try {
                    CommonOssKeyAltCallbackType2().type
                } catch (throwable: Throwable) {
                    return cont.resumeWithException(throwable)
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                // A null error body makes Gson return null, so reading code throws; that and any
                // parse error go to the catch below.
                val errorResponse = Gson().fromJson<ResponseData<*>>(oriString, responseType)
                val errorResponseX = FlashErrorResponseX(errorResponse.code, errorResponse.message, errorResponse.data)
                errorResponseX.oriString = oriString
                cont.resumeWithException(errorResponseX)
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }
}
