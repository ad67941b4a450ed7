/*
 * Resumes a suspended re-login request from Retrofit's callback, once per call. Success needs a
 * 2xx with a body, and everything else, including network failures, resumes with an exception.
 * Non-2xx bodies become a FlashErrorResponseX after Gson decodes them with the resolved
 * ResponseData type.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.user.api.common.UserData
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ReLoginSingleResultCallback(
    private val cont: CancellableContinuation<ResponseData<UserData>>,
) : Callback<ResponseData<UserData>> {
    override fun onFailure(call: Call<ResponseData<UserData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<UserData>>, response: Response<ResponseData<UserData>>) {
        if (response.isSuccessful) {
            // A 2xx without a body resumes with HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The second token is tried only when creating the first throws; if both throw, the
            // error is delivered and the method returns.
            val type: Type = try {
                ReLoginSingleResultResponseType().type
            } catch (e: Throwable) {
                try {
                    ReLoginSingleResultFallbackType().type
                } catch (e1: Throwable) {
                    cont.resumeWithException(e1)
                    return
                }
            }
            // The error body is parsed as ResponseData and delivered as a FlashErrorResponseX failure
            try {
                val errorBodyJson = response.errorBody()?.string()
                // Gson turns a missing error body into null, so the field reads on the next line
                // throw and end in the catch below.
                val rd = Gson().fromJson<ResponseData<Any>>(errorBodyJson, type)
                cont.resumeWithException(FlashErrorResponseX(rd.code, rd.message, rd.data).apply { this.oriString = errorBodyJson })
            } catch (e2: Throwable) {
                cont.resumeWithException(e2)
            }
        }
    }
}
