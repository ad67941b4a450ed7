/*
 * Turns the outcome of a Retrofit call returning ResponseData<Any> into a resumption of the
 * coroutine suspended on cont. A 2xx response resumes it with the body, while transport failures
 * and error statuses fail it. Every path resumes once, and a continuation accepts only one
 * resumption, so each instance serves one call.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback implementation for Editinvoicerise
 */
class EditInvoiceRiseCallback(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<Any>> {
    /**
     * The throwable is forwarded unchanged as the coroutine's exception.
     */
    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            // body() can be null, for example on a 204, and is resumed as is.
            cont.resume(response.body())
            return
        }
        // Error bodies are parsed as a generic ResponseData and reported as a FlashErrorResponseX failure
        val type: Type = runCatching<Type> { (object : TypeToken<ResponseData<out Any>>() {}).type }
            .recoverCatching { (object : TypeToken<ResponseData<out Any>>() {}).type }
            .getOrElse {
                // Reached only when both token constructions throw; the error body is then never
                // read.
                cont.resumeWithException(it)
                return
            }
        runCatching {
            val errBodyString: String? = response.errorBody()?.string()
            val data: ResponseData<*> = Gson().fromJson(errBodyString, type)
            FlashErrorResponseX(data.code, data.message, data.data).apply {
                oriString = errBodyString
            }
        }.onSuccess {
            // FlashErrorResponseX is a Throwable, so even a parsed error body fails the coroutine.
            cont.resumeWithException(it)
        }.onFailure {
            // An unreadable or malformed error body fails it with that parse exception instead.
            cont.resumeWithException(it)
        }
    }
}
