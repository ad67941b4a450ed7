/*
 * Suspends a coroutine until a Retrofit reply arrives, resuming it once per callback. A 2xx reply
 * yields the body, and a thrown network error is passed through. Non-2xx replies are read as JSON
 * into ResponseData, then rethrown as a FlashErrorResponseX that holds the raw error text in
 * oriString.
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

class VerifyLivingBodyCallback4(private val cont: CancellableContinuation<Any?>) :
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
            // Gson needs this reflected type for the error JSON. If the repeated, identical
            // attempt throws too, the coroutine gets that exception and the return stops further
            // work.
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
                // When no error body exists, Gson is given null and returns null, so the later
                // field read throws and the catch resumes with it.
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
