/*
 * Adapts a Retrofit Callback to a CancellableContinuation so the caller can suspend until the
 * reply arrives. A 2xx reply resumes with the body, and a failed call resumes with its Throwable.
 * A non-2xx reply parses the error JSON into a FlashErrorResponseX that carries the code, message,
 * data and raw text.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SaveUserBaseInfoCallback4(private val cont: CancellableContinuation<Any?>) :
    Callback<ResponseData<Any>> {
    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<Any>>,
        response: Response<ResponseData<Any>>
    ) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            // The Type for ResponseData comes from an anonymous TypeToken. If both attempts throw,
            // that exception ends the coroutine, and returning here avoids a second resume.
            val type = try {
                object : TypeToken<ResponseData<out Any>>() {}.type
            } catch (e: Throwable) {
                try {
                    object : TypeToken<ResponseData<out Any>>() {}.type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // If errorBody() is null, Gson gets null and returns null, so the field read
                // throws and the outer catch resumes with that error.
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<Any>>(oriString, type)
                val error = FlashErrorResponseX(data.code, data.message, data.data)
                error.oriString = oriString
                cont.resumeWithException(error)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }
}
