/*
 * Turns a Retrofit call for ResponseData<List<AddressData>> into a result for a suspended
 * coroutine, working the same way as SuggestionAddressCallback. A transport failure resumes with
 * the throwable, and a successful body resumes with the whole ResponseData. An error status is
 * parsed into a FlashErrorResponseX using SuggestionAddressFallbackTokenA's type, or
 * SuggestionAddressFallbackTokenB's if building the first throws.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SuggestionAddressFallbackCallback(
    private val cont: CancellableContinuation<Any>
) : Callback<ResponseData<List<AddressData>>> {
    override fun onFailure(call: Call<ResponseData<List<AddressData>>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<List<AddressData>>>,
        response: Response<ResponseData<List<AddressData>>>
    ) {
        if (response.isSuccessful) {
            // A success status with no body becomes an HttpException so that the continuation
            // never receives null.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            return
        }

        val type = runCatching { SuggestionAddressFallbackTokenA().type }
            .recoverCatching { SuggestionAddressFallbackTokenB().type }
            .getOrElse { error ->
                cont.resumeWithException(error)
                // This is a non-local return, needed because the continuation was resumed with the
                // error and the parse below would otherwise resume it a second time.
                return
            }

        // Parse the error body and fail with the server's code and message
        runCatching {
            val errorString = response.errorBody()?.string()
            // A null or blank error body yields null, so the field access throws and onFailure
            // passes that exception on.
            val data = Gson().fromJson<ResponseData<*>>(errorString, type)
            cont.resumeWithException(
                FlashErrorResponseX(data.code, data.message, data.data).apply {
                    // Keeps the raw error text on the exception next to the parsed fields.
                    oriString = errorString
                },
            )
        }.onFailure { cont.resumeWithException(it) }
    }
}
