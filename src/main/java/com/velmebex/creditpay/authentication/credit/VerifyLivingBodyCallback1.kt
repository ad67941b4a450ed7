/*
 * Connects a Retrofit call to a suspended coroutine. Successful replies resume it with the body,
 * possibly null, and call failures resume it with the original Throwable. Error replies are
 * decoded from their JSON error body into FlashErrorResponseX, keeping the raw string so the
 * caller can inspect it.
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

class VerifyLivingBodyCallback1(private val cont: CancellableContinuation<Any?>) :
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
            // This builds the generic ResponseData type Gson needs. When both attempts throw, the
            // continuation fails with that exception, and the return ends the method.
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
                // With a null error body, oriString stays null and Gson returns null, so data.code
                // throws and the catch passes that on.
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
