/*
 * Adapts a Retrofit callback to a suspended coroutine, resuming its continuation once on every
 * branch. A 2xx response with a body resumes normally, and a 2xx response with no body resumes
 * with an HttpException. Network failures are rethrown as they are. A non-2xx error body is parsed
 * by Gson into a ResponseData and delivered as a FlashErrorResponseX that also holds the unparsed
 * text.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class EnterCreditPageCallbackB(
        private val cont: CancellableContinuation<ResponseData<Any>>)
    : Callback<ResponseData<Any>> {

    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {

        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The type is taken from EnterCreditPageTypeD1, falling back to EnterCreditPageTypeD2
            // when the first token throws. A second failure is passed to the continuation, and the
            // method returns before touching the error body.
            var type: Type

            try {
                type = EnterCreditPageTypeD1().type
            } catch (t: Throwable) {
                try {
                    type = EnterCreditPageTypeD2().type
                } catch (th: Throwable) {
                    cont.resumeWithException(th)
                    return
                }
            }

            // Parse the error body and report it as a FlashErrorResponseX
            var oriString: String? = null
            try {
                oriString = response.errorBody()?.string()

                val data: ResponseData<*> = Gson().fromJson(oriString, type)
                cont.resumeWithException(
                        FlashErrorResponseX(data.code,
                                data.message,
                                data.data)
                                .apply { this.oriString = oriString })
            } catch (throwable: Throwable) {
                // If reading or deserializing the error body throws, that exception reaches the
                // caller in place of the structured error.
                cont.resumeWithException(throwable)
            }
        }
    }
}
