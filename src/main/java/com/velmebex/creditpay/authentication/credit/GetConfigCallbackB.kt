/*
 * Resumes a coroutine waiting for a ResponseData<CreditConfig> from a Retrofit call, with one
 * resume on every branch. A successful body is returned directly, while an empty successful body
 * or a network failure raises an exception. A non-2xx response has its error text read and parsed
 * by Gson into a loosely typed ResponseData<*>. That result is then raised as a
 * FlashErrorResponseX that also keeps the original text in oriString.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.api.CreditConfig
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class GetConfigCallbackB(
        private val cont: CancellableContinuation<ResponseData<CreditConfig>>)
    : Callback<ResponseData<CreditConfig>> {

    override fun onFailure(call: Call<ResponseData<CreditConfig>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<CreditConfig>>, response: Response<ResponseData<CreditConfig>>) {

        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // Tries GetConfigTypeD1 first and GetConfigTypeD2 if that throws. If both fail, the
            // continuation gets the later error and the method returns at once.
            var type: Type

            try {
                type = GetConfigTypeD1().type
            } catch (t: Throwable) {
                try {
                    type = GetConfigTypeD2().type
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
                // A read or parse error, for example a body that is not JSON, resumes the
                // coroutine with that throwable instead.
                cont.resumeWithException(throwable)
            }
        }
    }
}
