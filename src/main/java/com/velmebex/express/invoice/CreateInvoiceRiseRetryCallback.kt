/*
 * Turns a Retrofit callback into a single resumption of a suspended coroutine. The successful body
 * is handed back as is. A null success body, a transport error, or a non-2xx status surfaces as an
 * exception. The non-2xx case parses the error JSON into FlashErrorResponseX and keeps the
 * original text on it.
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

class CreateInvoiceRiseRetryCallback(
    private val cont: CancellableContinuation<Any>
) : Callback<ResponseData<Any>?> {
    override fun onFailure(call: Call<ResponseData<Any>?>, t: Throwable) {
        return cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<Any>?>, response: Response<ResponseData<Any>?>) {
        if (response.isSuccessful)
            // The elvis branch runs only for a null body, because resume yields non-null Unit.
            return response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        // Token A is preferred; B is tried only when building A throws, and B's own failure is
        // resumed as the error.
        val type: Type = try {
            CreateInvoiceRiseRetryTypeA().type
        } catch (t: Throwable) {
            try {
                CreateInvoiceRiseRetryTypeB().type
            } catch (t: Throwable) {
                return cont.resumeWithException(t)
            }
        }
        // An unsuccessful response fails with the server's error body parsed into FlashErrorResponseX
        try {
            // string() drains the body, so the same text feeds both Gson and oriString.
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
            // A read or parse failure replaces the FlashErrorResponseX with the thrown cause.
            return cont.resumeWithException(t)
        }
    }

}
