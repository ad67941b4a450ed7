/*
 * Resumes a suspended coroutine from the result of a Retrofit ResponseData<InvoiceTitleData> call.
 * A successful status hands the body to cont. Failures and error statuses hand it a Throwable,
 * which is a FlashErrorResponseX when the error body parses. To resolve the error-body type it
 * tries GetInvoiceTitleListCallbackAltToken1 and then GetInvoiceTitleListCallbackAltToken2.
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

/**
 * Callback implementation for Getinvoicetitlelist
 */
class GetInvoiceTitleListCallbackAlt(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<InvoiceTitleData>> {
    /**
     * Connection and conversion errors arrive here and fail the coroutine directly.
     */
    override fun onFailure(call: Call<ResponseData<InvoiceTitleData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<InvoiceTitleData>>, response: Response<ResponseData<InvoiceTitleData>>) {
        if (response.isSuccessful) {
            cont.resume(response.body())
            return
        }
        // Error bodies are parsed as a generic ResponseData and reported as a FlashErrorResponseX failure
        val type: Type = runCatching<Type> { GetInvoiceTitleListCallbackAltToken1().type }
            .recoverCatching { GetInvoiceTitleListCallbackAltToken2().type }
            .getOrElse {
                cont.resumeWithException(it)
                return
            }
        // runCatching collects both read errors and Gson errors, so exactly one of the two
        // branches below resumes cont.
        runCatching {
            val errBodyString: String? = response.errorBody()?.string()
            val data: ResponseData<*> = Gson().fromJson(errBodyString, type)
            FlashErrorResponseX(data.code, data.message, data.data).apply {
                oriString = errBodyString
            }
        }.onSuccess {
            cont.resumeWithException(it)
        }.onFailure {
            // A malformed or unreadable error body surfaces as that parsing exception.
            cont.resumeWithException(it)
        }
    }
}
