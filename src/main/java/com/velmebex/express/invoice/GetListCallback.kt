/*
 * Connects a Retrofit call returning ResponseData<InvoiceResData> to a coroutine waiting on cont.
 * On a 2xx status the body resumes it. On a transport failure or error status it resumes with an
 * exception, built from the JSON error body when that body parses.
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

class GetListCallback(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<InvoiceResData>> {
    override fun onFailure(call: Call<ResponseData<InvoiceResData>>, throwable: Throwable) {
        // Retrofit reports I/O and conversion errors here, and they fail the coroutine as they
        // are.
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<InvoiceResData>>, response: Response<ResponseData<InvoiceResData>>) {
        if (response.isSuccessful) {
            cont.resume(response.body())
            return
        }
        // Error bodies are parsed as a generic ResponseData and reported as a FlashErrorResponseX failure
        val type: Type = runCatching<Type> { GetListCallbackToken1().type }
            .recoverCatching { GetListCallbackToken2().type }
            .getOrElse {
                // Runs only when GetListCallbackToken1 and GetListCallbackToken2 both throw, and
                // the method returns before reading the body.
                cont.resumeWithException(it)
                return
            }
        runCatching {
            val errBodyString: String? = response.errorBody()?.string()
            // The out Any type argument makes Gson read data as generic JSON values rather than as
            // InvoiceResData.
            val data: ResponseData<*> = Gson().fromJson(errBodyString, type)
            FlashErrorResponseX(data.code, data.message, data.data).apply {
                oriString = errBodyString
            }
        }.onSuccess {
            cont.resumeWithException(it)
        }.onFailure {
            cont.resumeWithException(it)
        }
    }
}
