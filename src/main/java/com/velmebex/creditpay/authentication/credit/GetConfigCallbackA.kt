/*
 * Completes a suspended request for a ResponseData<CreditConfig> from a Retrofit callback,
 * resuming the continuation once on each branch. On a 2xx response the body is returned, or an
 * HttpException is thrown into the coroutine if the body is null. Transport failures propagate
 * unchanged. On a non-2xx response the error body is parsed by Gson as ResponseData<*>, whatever
 * the success type. Its code, message and data, plus the raw text, are raised as a
 * FlashErrorResponseX.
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

class GetConfigCallbackA(
        private val cont: CancellableContinuation<ResponseData<CreditConfig>>)
    : Callback<ResponseData<CreditConfig>> {

    override fun onFailure(call: Call<ResponseData<CreditConfig>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<CreditConfig>>, response: Response<ResponseData<CreditConfig>>) {

        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // GetConfigTypeA1 supplies the type. If constructing it throws, GetConfigTypeA2 is
            // tried. If that also throws, the continuation resumes with the second error and
            // nothing is parsed.
            var type: Type

            try {
                type = GetConfigTypeA1().type
            } catch (t: Throwable) {
                try {
                    type = GetConfigTypeA2().type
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
                // Any exception from reading the error body or from Gson is delivered as it is, so
                // callers may see either this or a FlashErrorResponseX.
                cont.resumeWithException(throwable)
            }
        }
    }
}
