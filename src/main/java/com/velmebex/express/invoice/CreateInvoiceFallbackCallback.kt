/*
 * Resumes the coroutine behind cont, its only state, from Retrofit's callback for a
 * ResponseData<Any> request. Network failures pass straight through as exceptions, and a 2xx reply
 * hands back its body. Other statuses have their error text parsed into ResponseData<*> and raised
 * as a FlashErrorResponseX with code, message, data and original text.
 */
package com.velmebex.express.invoice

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

class CreateInvoiceFallbackCallback(
    private val cont: CancellableContinuation<ResponseData<Any>>
) : Callback<ResponseData<Any>> {

    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            // A 2xx reply whose body is null, as Retrofit gives for 204, resumes with
            // HttpException instead of a value.
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            return
        }
        val type = try {
            object : TypeToken<ResponseData<*>>() {}.type
        } catch (e: Throwable) {
            try {
                object : TypeToken<ResponseData<*>>() {}.type
            } catch (th: Throwable) {
                cont.resumeWithException(th)
                return
            }
        }
        // Reading or parsing failures are caught below, so cont still gets resumed.
        try {
            val str = response.errorBody()?.string()
            val respData: ResponseData<*> = Gson().fromJson(str, type)
            val errorResponse = FlashErrorResponseX(respData.code, respData.message, respData.data)
            errorResponse.oriString = str
            cont.resumeWithException(errorResponse)
        } catch (th: Throwable) {
            cont.resumeWithException(th)
        }
    }

}
