/*
 * Resumes the coroutine behind cont once a Retrofit call for ResponseData<InvoiceResData>
 * completes. A success status delivers the body, which may be null, and a network failure delivers
 * the raised throwable. An error status delivers a FlashErrorResponseX parsed from the error body,
 * or the exception raised while parsing it.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback implementation for Getlist
 */
class GetListCallbackAlt(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<InvoiceResData>> {
    override fun onFailure(call: Call<ResponseData<InvoiceResData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<InvoiceResData>>, response: Response<ResponseData<InvoiceResData>>) {
        if (response.isSuccessful) {
            cont.resume(response.body())
            return
        }
        // Error bodies are parsed as a generic ResponseData and reported as a FlashErrorResponseX failure
        val type: Type = runCatching<Type> { GetListCallbackAltToken1().type }
            .recoverCatching { GetListCallbackAltToken2().type }
            .getOrElse {
                // Neither GetListCallbackAltToken1 nor GetListCallbackAltToken2 yielded a type,
                // and that failure ends the call.
                cont.resumeWithException(it)
                return
            }
        runCatching {
            val errBodyString: String? = response.errorBody()?.string()
            val data: ResponseData<*> = Gson().fromJson(errBodyString, type)
            FlashErrorResponseX(data.code, data.message, data.data).apply {
                // oriString keeps the raw body text next to the parsed code, message and data.
                oriString = errBodyString
            }
        }.onSuccess {
            // The coroutine is resumed with an exception even here, because the result is the
            // error object.
            cont.resumeWithException(it)
        }.onFailure {
            cont.resumeWithException(it)
        }
    }
}
