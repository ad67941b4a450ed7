/*
 * Adapts Retrofit's callback for a ResponseData<IntegralImagePreItem> call into a coroutine
 * continuation, which is resumed once for whichever outcome arrives. A successful response hands
 * its body to the caller. A network failure or an empty 2xx body becomes an exception. A non-2xx
 * error body is decoded with Gson into ResponseData and raised as FlashErrorResponseX, with the
 * raw text attached.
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

internal class CommonOssKeyCallback(
    private val cont: Continuation<ResponseData<IntegralImagePreItem>>
) : Callback<ResponseData<IntegralImagePreItem>> {

    override fun onFailure(call: Call<ResponseData<IntegralImagePreItem>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<IntegralImagePreItem>>, response: Response<ResponseData<IntegralImagePreItem>>) {
        if (response.raw().isSuccessful) {
            // isSuccessful covers codes 200 to 299; a null body there is reported as
            // HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The first TypeToken supplies the type and the second is built only if the first
            // throws; if both fail, the coroutine resumes with that exception and the method
            // returns.
            val responseType = try {
                CommonOssKeyCallbackType1().type
            } catch (throwable: Throwable) {
                try {
                    CommonOssKeyCallbackType2().type
                } catch (throwable: Throwable) {
                    return cont.resumeWithException(throwable)
                }
            }
            try {
                // string() reads the error body once; the raw text is kept in oriString so callers
                // can inspect unparsed content.
                val oriString = response.errorBody()?.string()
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
