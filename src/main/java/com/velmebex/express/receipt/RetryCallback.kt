/*
 * Resumes a suspended receipt request from Retrofit's callback with the same rules as
 * ReceiptCallback. A body from a successful response becomes the value. A failed call, an empty
 * success or an error status becomes an exception. Error JSON is parsed with Gson and wrapped in
 * FlashErrorResponseX, keeping the raw text alongside.
 */
package com.velmebex.express.receipt

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.receipt.data.ReceiptResponseData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import org.jetbrains.annotations.NotNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RetryCallback(private val continuation: CancellableContinuation<ResponseData<ReceiptResponseData>>) :
    Callback<ResponseData<ReceiptResponseData>> {
    override fun onFailure(@NotNull call: Call<ResponseData<ReceiptResponseData>>, @NotNull throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        @NotNull call: Call<ResponseData<ReceiptResponseData>>,
        @NotNull response: Response<ResponseData<ReceiptResponseData>>
    ) {
        if (response.isSuccessful) {
            // The continuation holds a non-null ResponseData, so a missing body on a 2xx status is
            // reported as HttpException.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            try {
                // Falls back to an untyped token when the typed one cannot be built
                val type: Type = try {
                    object : TypeToken<ResponseData<ReceiptResponseData>>() {}.type
                } catch (e: Throwable) {
                    object : TypeToken<ResponseData<Any>>() {}.type
                }
                val string = response.errorBody()?.string()
                // Gson gives null for a null string, so reading errorData.code then throws and the
                // outer catch handles it.
                val errorData = Gson().fromJson<ResponseData<Any>>(string, type)
                continuation.resumeWithException(
                    FlashErrorResponseX(errorData.code, errorData.message, errorData.data).apply {
                        oriString = string
                    }
                )
            } catch (throwable: Throwable) {
                // Any failure while reading or parsing the error body is forwarded unchanged so
                // the awaiting coroutine is not left suspended.
                continuation.resumeWithException(throwable)
            }
        }
    }
}
