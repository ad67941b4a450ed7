/*
 * Connects a Retrofit callback for a ResponseData<CouponBalance> call to a suspended coroutine
 * through its continuation, which is resumed once per outcome. A 2xx body resumes normally. A
 * transport failure, or a 2xx with no body, resumes with an exception. A non-2xx response has its
 * error body parsed by Gson into ResponseData and is raised as FlashErrorResponseX, carrying the
 * code, message, data and raw text.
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

internal class CouponBalanceAltCallback(
    private val cont: Continuation<ResponseData<CouponBalance>>
) : Callback<ResponseData<CouponBalance>> {

    override fun onFailure(call: Call<ResponseData<CouponBalance>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<CouponBalance>>, response: Response<ResponseData<CouponBalance>>) {
        if (response.raw().isSuccessful) {
            // An empty 2xx body, for example a 204, surfaces as HttpException instead of null.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The second TypeToken is built only if the first throws; if both throw, the coroutine
            // resumes with that exception and the method returns.
            val responseType = try {
                CouponBalanceAltCallbackType1().type
            } catch (throwable: Throwable) {
                try {
                    CouponBalanceAltCallbackType2().type
                } catch (throwable: Throwable) {
                    return cont.resumeWithException(throwable)
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                // If the error body is null, Gson returns null and reading code throws; this and
                // any JSON error are resumed by the catch.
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
