/*
 * Turns a Retrofit callback into the result of a suspended coroutine. A 2xx reply with a body
 * resumes it with that ResponseData, and every other outcome resumes it with an exception. Non-2xx
 * replies are parsed from the raw error body into a FlashErrorResponseX, which keeps the raw text
 * so RecordDataSource.deleteParcel can reparse it for its NET handlers.
 */
package com.velmebex.enterpriseuser.record

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ParcelCallback1(private val cont: CancellableContinuation<ResponseData<Any>>) :
    Callback<ResponseData<Any>> {
    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
        cont.resumeWithException(t)
    }

    override fun onResponse(
        call: Call<ResponseData<Any>>,
        response: Response<ResponseData<Any>>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply without a body still fails, as an HttpException built from the response.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val type = try {
                object : TypeToken<ResponseData<*>>() {}.type
            } catch (e: Throwable) {
                try {
                    object : TypeToken<ResponseData<*>>() {}.type
                } catch (e: Throwable) {
                    return cont.resumeWithException(e)
                }
            }
            try {
                // The error body can be read only once, so its text is kept in oriString. If it is
                // null, Gson returns null and the cast below throws, and the catch turns that into
                // the resumed exception.
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<Any>(oriString, type) as ResponseData<*>
                cont.resumeWithException(
                    FlashErrorResponseX(
                        data.code,
                        data.message,
                        data.data
                    ).also {
                        it.oriString = oriString
                    }
                )
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }
}
