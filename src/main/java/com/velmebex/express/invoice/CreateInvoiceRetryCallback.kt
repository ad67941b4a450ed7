/*
 * Adapts a Retrofit callback to a CancellableContinuation so a coroutine can await the call.
 * Success resumes with the response body. Failures resume with the Retrofit throwable, with an
 * HttpException for a bodyless 2xx response, or with a FlashErrorResponseX built from the error
 * body of a non-2xx response.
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

class CreateInvoiceRetryCallback(
    private val cont: CancellableContinuation<Any>
) : Callback<ResponseData<Any>?> {
    override fun onFailure(call: Call<ResponseData<Any>?>, t: Throwable) {
        return cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<Any>?>, response: Response<ResponseData<Any>?>) {
        if (response.isSuccessful)
            // resume returns Unit, which is non-null, so the elvis branch runs only when body() is
            // null. For example, a 204 with no content ends in HttpException.
            return response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        // Falls back from the A token to the B token. If both constructors throw, the second error
        // is what the caller sees.
        val type: Type = try {
            CreateInvoiceRetryTypeA().type
        } catch (t: Throwable) {
            try {
                CreateInvoiceRetryTypeB().type
            } catch (t: Throwable) {
                return cont.resumeWithException(t)
            }
        }
        // An unsuccessful response fails with the server's error body parsed into FlashErrorResponseX
        try {
            // The error body can be read only once, so its text is kept and later stored in
            // oriString.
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
            // Parsing or reading failures replace the server error with the thrown cause.
            return cont.resumeWithException(t)
        }
    }

}
