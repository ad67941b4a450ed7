/*
 * Resumes the coroutine suspended in UpcountryDataSource.retry with the result of the cloned call.
 * A 2xx body is returned as the value, and a non-2xx reply becomes a FlashErrorResponseX carrying
 * the server code, message, data and raw body text. retry maps that exception straight to Fail, so
 * a failed retry never reaches the handlers again.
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

internal class UpcountryRetryCallback(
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
            // A 2xx reply without a body resumes with an HttpException, which retry reports as
            // Error.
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
                // If reading or parsing the error body throws, the coroutine resumes with that
                // exception and retry reports it as Error.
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
