/*
 * Completes a suspended SMS-code request from Retrofit's callback, with the payload typed as
 * ResponseData<Any>. A 2xx body resumes the coroutine and transport errors resume it with their
 * throwable. Non-2xx replies are decoded into FlashErrorResponseX, using the first type token that
 * can be built.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SendSmsCodeSingleResultCallback(
    private val cont: CancellableContinuation<ResponseData<Any>>,
) : Callback<ResponseData<Any>> {
    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            // A 2xx response without a body resumes with HttpException.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val type: Type = try {
                SendSmsCodeSingleResultResponseType().type
            } catch (e: Throwable) {
                try {
                    SendSmsCodeSingleResultFallbackType().type
                } catch (e1: Throwable) {
                    cont.resumeWithException(e1)
                    // Stopping here keeps the continuation from being resumed again by the parse
                    // step.
                    return
                }
            }
            // The error body is parsed as ResponseData and delivered as a FlashErrorResponseX failure
            try {
                val errorBodyJson = response.errorBody()?.string()
                // The Type resolved above drives Gson's decoding; a null error body yields null,
                // so the next line throws into the catch.
                val rd = Gson().fromJson<ResponseData<Any>>(errorBodyJson, type)
                // oriString keeps the raw body alongside the parsed fields.
                cont.resumeWithException(FlashErrorResponseX(rd.code, rd.message, rd.data).apply { this.oriString = errorBodyJson })
            } catch (e2: Throwable) {
                cont.resumeWithException(e2)
            }
        }
    }
}
