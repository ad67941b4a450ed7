/*
 * Turns Retrofit's callback for a ResponseData<IntegralImagePreItem> call into a single resumption
 * of a coroutine continuation. A 2xx response with a body resumes with that body. A network
 * failure, or a 2xx without a body, resumes with an exception. A non-2xx response has its error
 * text decoded by Gson into ResponseData and raised as FlashErrorResponseX, with oriString holding
 * the unparsed text.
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

internal class OssKeyCallback(
    private val cont: Continuation<ResponseData<IntegralImagePreItem>>
) : Callback<ResponseData<IntegralImagePreItem>> {

    override fun onFailure(call: Call<ResponseData<IntegralImagePreItem>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<IntegralImagePreItem>>, response: Response<ResponseData<IntegralImagePreItem>>) {
        if (response.raw().isSuccessful) {
            // A 2xx without a body, such as a 204, resumes with HttpException rather than null.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // If the first TypeToken throws during construction, the second one is built; if that
            // throws too, the coroutine resumes with that error and the method returns.
            val responseType = try {
                OssKeyCallbackType1().type
            } catch (throwable: Throwable) {
                try {
                    OssKeyCallbackType2().type
                } catch (throwable: Throwable) {
                    return cont.resumeWithException(throwable)
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                // A null error body gives a null result from Gson, so the code access throws and
                // the catch resumes with it.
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
