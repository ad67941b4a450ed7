/*
 * Resumes a suspended coroutine with the outcome of a Retrofit call whose successful body is
 * ResponseData<InvoiceRiseDetail>. Retrofit's converter produces the typed body on success. Error
 * bodies are instead parsed by Gson into ResponseData<Any?>, so the data of a FlashErrorResponseX
 * arrives as Gson's generic maps, lists, numbers or strings rather than InvoiceRiseDetail. The
 * continuation is typed Any, so callers must cast the resumed value.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class DefaultInvoiceRiseDetailCallback(
    private val cont: CancellableContinuation<Any>
) : Callback<ResponseData<InvoiceRiseDetail>?> {
    /**
     * Network and conversion failures reported by Retrofit resume the caller with the same
     * throwable.
     */
    override fun onFailure(call: Call<ResponseData<InvoiceRiseDetail>?>, t: Throwable) {
        return cont.resumeWithException(t)
    }

    override fun onResponse(call: Call<ResponseData<InvoiceRiseDetail>?>, response: Response<ResponseData<InvoiceRiseDetail>?>) {
        if (response.isSuccessful)
            // Only 2xx statuses resume normally; a null body resumes with HttpException.
            return response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        // If constructing TypeToken A throws, B is used; if B also throws, that error resumes the
        // coroutine.
        val type: Type = try {
            DefaultInvoiceRiseDetailResponseTypeA().type
        } catch (t: Throwable) {
            try {
                DefaultInvoiceRiseDetailResponseTypeB().type
            } catch (t: Throwable) {
                return cont.resumeWithException(t)
            }
        }
        // An unsuccessful response fails with the server's error body parsed into FlashErrorResponseX
        try {
            // The body text is read once and kept, both for parsing and for oriString on the
            // thrown error.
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
            // A null or malformed body makes parsing or field access throw, and that throwable is
            // resumed instead.
            return cont.resumeWithException(t)
        }
    }

}
