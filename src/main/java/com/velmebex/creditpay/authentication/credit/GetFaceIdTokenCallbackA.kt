/*
 * Bridges a Retrofit call returning ResponseData<FaceId> to a suspended coroutine, resuming its
 * continuation once per branch. A 2xx response resumes with the body, or with an HttpException
 * when the body is null, and transport failures are rethrown unchanged. For a non-2xx response,
 * the error body text is parsed by Gson as ResponseData<*> rather than the FaceId type. It is
 * surfaced as a FlashErrorResponseX holding the parsed code, message and data together with the
 * raw string.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.authentication.credit.data.FaceId
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class GetFaceIdTokenCallbackA(
        private val cont: CancellableContinuation<ResponseData<FaceId>>)
    : Callback<ResponseData<FaceId>> {

    override fun onFailure(call: Call<ResponseData<FaceId>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<FaceId>>, response: Response<ResponseData<FaceId>>) {

        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            // The type is resolved from GetFaceIdTokenTypeA1, or from GetFaceIdTokenTypeA2 if the
            // first constructor throws. If both throw, the second error resumes the continuation
            // and parsing never starts.
            var type: Type

            try {
                type = GetFaceIdTokenTypeA1().type
            } catch (t: Throwable) {
                try {
                    type = GetFaceIdTokenTypeA2().type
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
                // Failures while reading or parsing the error body surface as they are, not as a
                // FlashErrorResponseX.
                cont.resumeWithException(throwable)
            }
        }
    }
}
