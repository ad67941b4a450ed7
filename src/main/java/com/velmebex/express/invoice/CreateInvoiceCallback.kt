/*
 * Bridges one Retrofit call into a suspended coroutine by resuming the supplied continuation
 * exactly once. A 2xx response with a body resumes it with that ResponseData. A network failure, a
 * 2xx response with a null body, or any non-2xx status resumes it with an exception; for a non-2xx
 * status that exception carries the server's parsed error body.
 */
package com.velmebex.express.invoice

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

class CreateInvoiceCallback(
    private val cont: CancellableContinuation<Any>
) : Callback<ResponseData<Any>?> {
    /**
     * Transport-level failures reach the caller unchanged.
     */
    override fun onFailure(call: Call<ResponseData<Any>?>, t: Throwable) {
        return cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<Any>?>, response: Response<ResponseData<Any>?>) {
        if (response.isSuccessful)
            // Only 2xx responses reach here; a null body resumes with HttpException.
            return response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        // The Gson target type is read from a TypeToken subclass. If constructing the first one
        // throws, the second is tried, and if that also throws, the coroutine resumes with that
        // error.
        val type: Type = try {
            CreateInvoiceResponseTypeA().type
        } catch (t: Throwable) {
            try {
                CreateInvoiceResponseTypeB().type
            } catch (t: Throwable) {
                return cont.resumeWithException(t)
            }
        }
        // An unsuccessful response fails with the server's error body parsed into FlashErrorResponseX
        try {
            // string() consumes the body, so the raw text is kept in oriStr and attached to the
            // exception as oriString.
            val oriStr: String? = response.errorBody()?.string()
            val res = Gson().fromJson<ResponseData<Any?>>(oriStr, type)
            return cont.resumeWithException(
                FlashErrorResponseX(
                    res.code,
                    res.message,
                    res.data
                ).also { it.oriString = oriStr }
            )
        } catch (t: Throwable) {
            // Any throw from reading or parsing the body, or from building the exception, resumes
            // the caller with that throwable.
            return cont.resumeWithException(t)
        }
    }

}
