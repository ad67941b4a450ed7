/*
 * Bridges Retrofit's callback for a ResponseData<InvoiceResData?> request to a suspended coroutine
 * through cont, the only field. Failure of the call itself resumes with that throwable, and a
 * successful reply resumes with its body. A non-2xx reply has its error body read as text, parsed
 * by Gson into ResponseData<*>, and delivered as a FlashErrorResponseX that also keeps the text.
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

class GetListCallback(
    private val cont: CancellableContinuation<ResponseData<InvoiceResData?>>
) : Callback<ResponseData<InvoiceResData?>> {

    override fun onFailure(call: Call<ResponseData<InvoiceResData?>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<InvoiceResData?>>, response: Response<ResponseData<InvoiceResData?>>) {
        if (response.isSuccessful) {
            // Only the inner data may be null by type; a null body, as with 204, resumes with
            // HttpException.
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
            // The body can be read only once, so str is reused for oriString.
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
