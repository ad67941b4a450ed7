/*
 * Turns Retrofit's callback for a ResponseData<Any> request into the result of a suspended
 * coroutine, held in cont, its only state. A transport failure resumes the coroutine with that
 * throwable, and a successful response resumes it with the body. For any other status, Gson parses
 * the error body as ResponseData<*> and the coroutine gets a FlashErrorResponseX carrying the raw
 * text.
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

class CreateInvoiceCallback(
    private val cont: CancellableContinuation<ResponseData<Any>>
) : Callback<ResponseData<Any>> {

    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            // A successful status with no body, such as 204, still fails, as HttpException.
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
        try {
            // string() consumes the body, so the text is kept in str to fill oriString.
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
