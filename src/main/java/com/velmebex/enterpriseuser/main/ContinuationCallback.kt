/*
 * Bridges a Retrofit Callback to a suspended coroutine so that cont is resumed once on every path.
 * A successful response resumes with its body as ResponseData. An unsuccessful one is parsed by
 * Gson into ResponseData and resumes with a FlashErrorResponseX carrying its code, message and
 * data. A transport failure resumes with that throwable.
 */
package com.velmebex.enterpriseuser.main

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallback(private val cont: CancellableContinuation<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // The cast throws if a successful body is null or not ResponseData, and cont resumes
            // with that exception.
            val body = try {
                (response.body() as ResponseData<*>)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
                return
            }
            cont.resume(body)
        } else {
            // The RawTypeToken type is tried first, and ResponseDataTypeToken only if building
            // that token throws; if both throw, cont gets the second exception and the method
            // returns.
            val type: Type = try {
                RawTypeToken().type
            } catch (e: Throwable) {
                try {
                    ResponseDataTypeToken().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // Gson returns null for a null or empty string, so a missing or empty error body
                // makes errorBody.code throw, and the catch below resumes with that exception.
                val errorBody =
                    Gson().fromJson<ResponseData<*>>(response.errorBody()?.string(), type)
                val error = FlashErrorResponseX(
                    errorBody.code,
                    errorBody.message,
                    errorBody.data
                )
                // The parsed server error travels as the exception, so the suspended caller sees a
                // FlashErrorResponseX rather than an HTTP response.
                cont.resumeWithException(error)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        cont.resumeWithException(t)
    }
}
