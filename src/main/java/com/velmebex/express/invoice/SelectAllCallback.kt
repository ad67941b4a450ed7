/*
 * Links Retrofit's callback for a ResponseData<SelectAll?> request to a suspended coroutine via
 * cont, the single field. A failed call resumes it with the throwable, and a successful reply
 * resumes it with the body. For other statuses, the error body text is parsed by Gson into
 * ResponseData<*> and sent as a FlashErrorResponseX that keeps that text too.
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

class SelectAllCallback(
    private val cont: CancellableContinuation<ResponseData<SelectAll?>>
) : Callback<ResponseData<SelectAll?>> {

    override fun onFailure(call: Call<ResponseData<SelectAll?>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<SelectAll?>>, response: Response<ResponseData<SelectAll?>>) {
        if (response.isSuccessful) {
            // The nullable type covers only data; a successful reply without a body, such as 204,
            // resumes with HttpException.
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
            // string() reads and consumes the body, so str is kept for oriString.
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
