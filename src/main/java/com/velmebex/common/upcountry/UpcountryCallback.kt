/*
 * Bridges a Retrofit callback into a suspended coroutine by resuming the CancellableContinuation
 * once per outcome, either with the parsed body or with an exception. Transport failures pass
 * through unchanged. Non-2xx replies have their error body parsed into a FlashErrorResponseX, so
 * UpcountryDataSource.isUpcountry can send them to its NET code handlers.
 */
package com.velmebex.common.upcountry

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class UpcountryCallback(
    private val cont: CancellableContinuation<ResponseData<UpcountryData>>
) : Callback<ResponseData<UpcountryData>> {

    override fun onFailure(call: Call<ResponseData<UpcountryData>>, t: Throwable) {
        cont.resumeWithException(t)
    }

    override fun onResponse(
        call: Call<ResponseData<UpcountryData>>,
        response: Response<ResponseData<UpcountryData>>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply with no body still counts as a failure and resumes with an HttpException
            // that carries the response.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val type = try {
                object : TypeToken<ResponseData<Any?>>() {}.type
            } catch (t: Throwable) {
                try {
                    object : TypeToken<ResponseData<Any?>>() {}.type
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                    return
                }
            }
            try {
                val resStr = response.errorBody()?.string()
                val errData: ResponseData<Any?> = Gson().fromJson(resStr, type)
                // The raw error body text is kept in oriString so handleFlashError can parse it
                // again; if reading or parsing the body throws, the coroutine resumes with that
                // exception instead.
                cont.resumeWithException(FlashErrorResponseX(
                    errData.code,
                    errData.message,
                    errData.data
                ).apply { this.oriString = resStr })
            } catch (t: Throwable) {
                cont.resumeWithException(t)
            }
        }
    }
}
