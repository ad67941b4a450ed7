/*
 * Turns a Retrofit callback into the result of a suspended coroutine, and each branch resumes the
 * continuation once. A successful response with a body resumes with that body. A successful
 * response without a body becomes an HttpException, and a transport failure passes through
 * unchanged. A non-2xx response has its error body parsed by Gson into a ResponseData, then thrown
 * into the coroutine as a FlashErrorResponseX carrying code, message, data and the raw text.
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

class EnterCreditPageCallbackA(
        private val cont: CancellableContinuation<ResponseData<Any>>)
    : Callback<ResponseData<Any>> {

    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {

        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The parse type comes from EnterCreditPageTypeA1, or from EnterCreditPageTypeA2 if
            // building the first token throws. If both throw, that error resumes the continuation
            // and parsing is skipped.
            var type: Type

            try {
                type = EnterCreditPageTypeA1().type
            } catch (t: Throwable) {
                try {
                    type = EnterCreditPageTypeA2().type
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
                // A read or parse failure, such as malformed JSON, resumes the continuation with
                // that throwable instead of a FlashErrorResponseX.
                cont.resumeWithException(throwable)
            }
        }
    }
}
