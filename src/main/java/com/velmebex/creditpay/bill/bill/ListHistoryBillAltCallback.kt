/*
 * Adapts the Retrofit callback for the monthly history bill list into a suspended coroutine,
 * resuming the continuation once on each path. A successful response resumes with the list wrapped
 * in ResponseData. A failed HTTP response has its error text parsed by Gson into ResponseData<*>
 * and is thrown as a FlashErrorResponseX holding code, message, data and the raw string. Network
 * failures and any exception from type lookup or parsing reach the caller through
 * resumeWithException.
 */
package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.bill.bill.data.HistoryBillData
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ListHistoryBillAltCallback(private val continuation: CancellableContinuation<ResponseData<List<HistoryBillData>>>) :
    Callback<ResponseData<List<HistoryBillData>>> {
    /**
     * Connection errors and canceled calls are rethrown where the caller is suspended.
     */
    override fun onFailure(call: Call<ResponseData<List<HistoryBillData>>>, throwable: Throwable) = continuation.resumeWithException(throwable)

    override fun onResponse(call: Call<ResponseData<List<HistoryBillData>>>, response: Response<ResponseData<List<HistoryBillData>>>) {
        if (response.isSuccessful) {
            // A 2xx response without a body, for example a 204, fails with HttpException, since a
            // non-null ResponseData is required.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
            // This return stops the error-body branch from resuming the continuation a second
            // time, which would throw IllegalStateException.
            return
        }
        try {
            // Falls back to the second token when the first type cannot be resolved
            val type: Type = try {
                ListHistoryBillAltType1().type
            } catch (e: Throwable) {
                ListHistoryBillAltType2().type
            }
            // Parses the error body and resumes with it as a FlashErrorResponseX
            response.errorBody()?.string().let { errorText ->
                Gson().fromJson<ResponseData<*>>(errorText, type)
                    .let { data ->
                        continuation.resumeWithException(
                            FlashErrorResponseX(
                                data.code,
                                data.message,
                                data.data
                            ).apply {
                                // Because the error body stream can be read only once, the text
                                // read above is what gets stored here.
                                oriString = errorText
                            }
                        )
                    }
            }
        } catch (e: Throwable) {
            // If the error body is not valid JSON, the caller receives the parsing exception
            // rather than a FlashErrorResponseX.
            continuation.resumeWithException(e)
        }
    }
}
