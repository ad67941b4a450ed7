/*
 * Feeds Retrofit's outcome for a ResponseData<InvoiceResData?> call into the coroutine waiting on
 * cont, its only state. Call failures are rethrown into the coroutine unchanged, and a successful
 * reply returns its body. Unsuccessful replies are decoded from the error body as ResponseData<*>
 * and raised as a FlashErrorResponseX holding code, message, data and raw text.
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

class GetListFallbackCallback(
    private val cont: CancellableContinuation<ResponseData<InvoiceResData?>>
) : Callback<ResponseData<InvoiceResData?>> {

    override fun onFailure(call: Call<ResponseData<InvoiceResData?>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<InvoiceResData?>>, response: Response<ResponseData<InvoiceResData?>>) {
        if (response.isSuccessful) {
            // The envelope must be present even though its data is nullable; a bodiless 2xx such
            // as 204 becomes HttpException.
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
        // Any failure reading or parsing the error text is caught, so every branch still resumes
        // cont.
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
