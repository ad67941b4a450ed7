/*
 * Bridges Retrofit's asynchronous callback for a ResponseData<CouponBalance> request into a
 * coroutine by resuming the stored continuation once. A success with a body returns that body. A
 * failure, or a 2xx with no body, resumes with an exception. A non-2xx error body is read as text,
 * decoded by Gson with a TypeToken-derived type, and thrown as FlashErrorResponseX with the raw
 * text kept in oriString.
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

internal class CouponBalanceCallback(
    private val cont: Continuation<ResponseData<CouponBalance>>
) : Callback<ResponseData<CouponBalance>> {

    override fun onFailure(call: Call<ResponseData<CouponBalance>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<CouponBalance>>, response: Response<ResponseData<CouponBalance>>) {
        if (response.raw().isSuccessful) {
            // isSuccessful is true for codes 200 to 299; a missing body there becomes
            // HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The fallback TypeToken is tried if the first constructor throws; if both fail, the
            // method resumes with the exception and returns early.
            val responseType = try {
                CouponBalanceCallbackType1().type
            } catch (throwable: Throwable) {
                try {
                    CouponBalanceCallbackType2().type
                } catch (throwable: Throwable) {
                    return cont.resumeWithException(throwable)
                }
            }
            try {
                val oriString = response.errorBody()?.string()
                // A null error body makes Gson yield null, so accessing code throws, which the
                // catch below resumes with.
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
