/*
 * Completes a waiting coroutine from a Retrofit callback. Every branch returns right after a
 * single resume call. A non-2xx response is decoded with Gson into ResponseData<Any?>, and its
 * code, message and data are rethrown as FlashErrorResponseX with the raw JSON attached.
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

class CreateInvoiceRiseCallback(
    private val cont: CancellableContinuation<Any>
) : Callback<ResponseData<Any>?> {
    /**
     * Retrofit calls this for I/O or request-building failures; the throwable passes straight
     * through.
     */
    override fun onFailure(call: Call<ResponseData<Any>?>, t: Throwable) {
        return cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<Any>?>, response: Response<ResponseData<Any>?>) {
        if (response.isSuccessful)
            // A 2xx status resumes with the parsed body, or with HttpException if it is null.
            return response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        // The type comes from TypeToken A, or from B if A's construction throws; a second failure
        // ends the call with that error.
        val type: Type = try {
            CreateInvoiceRiseResponseTypeA().type
        } catch (t: Throwable) {
            try {
                CreateInvoiceRiseResponseTypeB().type
            } catch (t: Throwable) {
                return cont.resumeWithException(t)
            }
        }
        // An unsuccessful response fails with the server's error body parsed into FlashErrorResponseX
        try {
            // For example, a 400 whose body is a JSON ResponseData yields FlashErrorResponseX
            // carrying that code, message and data.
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
            // Covers unreadable bodies and malformed JSON, resuming with the underlying throwable.
            return cont.resumeWithException(t)
        }
    }

}
