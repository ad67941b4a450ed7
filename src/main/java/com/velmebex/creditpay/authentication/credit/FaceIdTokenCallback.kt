/*
 * Bridges a Retrofit callback for a ResponseData<FaceId> request to a suspended coroutine. A 2xx
 * response resumes it with the body. A network failure, an empty 2xx body or a non-2xx response
 * resumes it with an exception. For non-2xx, the error body is parsed with Gson using
 * FaceIdTokenPrimaryType, or FaceIdTokenFallbackType if that throws.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.authentication.credit.data.FaceId
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FaceIdTokenCallback(private val cont: CancellableContinuation<ResponseData<FaceId>>) :
        Callback<ResponseData<FaceId>> {
    override fun onFailure(call: Call<ResponseData<FaceId>>, throwable: Throwable) {
        // Failures that occur before any response arrives, such as network errors, are passed on
        // unchanged to the suspended caller.
        cont.resumeWithException(throwable)
    }
    override fun onResponse(
            call: Call<ResponseData<FaceId>>,
            response: Response<ResponseData<FaceId>>
    ) {
        // A code from 200 to 299 counts as success. A 2xx with a null body, for example 204, fails
        // with HttpException rather than resuming with null.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            // Returning here keeps the error handling below from resuming the continuation a
            // second time.
            return
        }
        // If building the primary token throws, the fallback is tried. If that also throws, the
        // caller receives the second error and the body is never read.
        val dataType: Type = try {
            FaceIdTokenPrimaryType().type
        } catch (unused: Throwable) {
            try {
                FaceIdTokenFallbackType().type
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
                return
            }
        }
        // An unsuccessful call fails with a FlashErrorResponseX parsed from the error body
        try {
            // A missing error body gives null here. Any exception from reading, parsing or
            // building the result is caught below and delivered instead.
            val errorString = response.errorBody()?.string()
            val data = Gson().fromJson<ResponseData<*>>(errorString, dataType)
            cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).also { it.oriString = errorString })
        } catch (throwable: Throwable) {
            cont.resumeWithException(throwable)
        }
    }
}
