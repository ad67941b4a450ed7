/*
 * Adapts a Retrofit callback for a ResponseData<InvoiceTitleData> call to a suspended coroutine. A
 * 2xx response resumes cont with the body, while network failures and error statuses resume it
 * with an exception. The Gson type for error bodies comes from GetInvoiceTitleListCallbackToken1,
 * with GetInvoiceTitleListCallbackToken2 as the fallback.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.invoice.data.model.InvoiceTitleData
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetInvoiceTitleListCallback(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<InvoiceTitleData>> {
    override fun onFailure(call: Call<ResponseData<InvoiceTitleData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<InvoiceTitleData>>, response: Response<ResponseData<InvoiceTitleData>>) {
        // isSuccessful means a status from 200 to 299; a null body is passed through.
        if (response.isSuccessful) {
            cont.resume(response.body())
            return
        }
        // Error bodies are parsed as a generic ResponseData and reported as a FlashErrorResponseX failure
        val type: Type = runCatching<Type> { GetInvoiceTitleListCallbackToken1().type }
            .recoverCatching { GetInvoiceTitleListCallbackToken2().type }
            .getOrElse {
                // Both tokens failed, so the second token's error becomes the coroutine's
                // exception.
                cont.resumeWithException(it)
                return
            }
        runCatching {
            // A response body can be read only once, and string() consumes it.
            val errBodyString: String? = response.errorBody()?.string()
            val data: ResponseData<*> = Gson().fromJson(errBodyString, type)
            FlashErrorResponseX(data.code, data.message, data.data).apply {
                oriString = errBodyString
            }
        }.onSuccess {
            // Here it is the FlashErrorResponseX built above, with the raw body kept in oriString.
            cont.resumeWithException(it)
        }.onFailure {
            cont.resumeWithException(it)
        }
    }
}
