/*
 * Bridges the single resend that SwitchManager makes after a handler answers RETRY, in the same
 * way the first attempt is bridged. A successful status resumes with the body, or fails with
 * HttpException when the body is null. An error status has its error body parsed with
 * RetryRawErrorType, or with RetryResponseErrorType if building that token throws. It is then
 * reported as FlashErrorResponseX.
 */
package com.velmebex.express.main.service

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.main.api.SwitchCfgData
import com.google.gson.Gson

import java.lang.reflect.Type

import kotlinx.coroutines.CancellableContinuation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RetrySwitchCallback(val cont: CancellableContinuation<ResponseData<SwitchCfgData?>>) :
    Callback<ResponseData<SwitchCfgData?>> {
    override fun onResponse(
        call: Call<ResponseData<SwitchCfgData?>>,
        response: Response<ResponseData<SwitchCfgData?>>
    ) {
        if (response.isSuccessful) {
            response.body()?.let { cont.resumeWith(Result.success(it)) } ?: cont.resumeWith(Result.failure(HttpException(response)))
        } else {
            // Fall back to the wildcard token when the first one is rejected
            val type: Type = try {
                RetryRawErrorType<SwitchCfgData?>().type
            } catch (e: Throwable) {
                try {
                    RetryResponseErrorType().type
                } catch (e1: Throwable) {
                    // If neither token can be built, the continuation fails with the second error
                    // and the error body is left unread.
                    cont.resumeWith(Result.failure(e1))
                    return
                }
            }
            try {
                val body = response.errorBody()
                val errorData = Gson().fromJson<ResponseData<*>>(body?.string(), type)
                cont.resumeWith(
                    Result.failure(FlashErrorResponseX(errorData.code, errorData.message, errorData.data))
                )
            } catch (e: Throwable) {
                cont.resumeWith(Result.failure(e))
            }
        }
    }

    override fun onFailure(call: Call<ResponseData<SwitchCfgData?>>, throwable: Throwable) {
        cont.resumeWith(Result.failure(throwable))
    }
}
