/*
 * Completes a suspended coroutine from a Retrofit ResponseData<IdCardBackOcr> callback. A 2xx
 * response with a body resumes with that body. Every other outcome resumes with an exception:
 * network failures directly, empty 2xx bodies as HttpException, and HTTP errors as a
 * FlashErrorResponseX. For that last case, the error body is decoded via IdCardBackOcrPrimaryType,
 * or IdCardBackOcrFallbackType if that throws. Every branch resumes the continuation once.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.authentication.credit.data.IdCardBackOcr
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class IdCardBackOcrCallback(private val cont: CancellableContinuation<ResponseData<IdCardBackOcr>>) :
        Callback<ResponseData<IdCardBackOcr>> {
    override fun onFailure(call: Call<ResponseData<IdCardBackOcr>>, throwable: Throwable) {
        // Errors raised before a response exists, such as a failed connection, go to the caller
        // unchanged.
        cont.resumeWithException(throwable)
    }
    override fun onResponse(
            call: Call<ResponseData<IdCardBackOcr>>,
            response: Response<ResponseData<IdCardBackOcr>>
    ) {
        // The raw response passes only with a code from 200 to 299. A null converted body then
        // becomes an HttpException rather than a null result.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            // This return keeps a successful call from also running the error decoding and
            // resuming twice.
            return
        }
        // If the primary token's constructor throws, the fallback is used. If the fallback also
        // throws, that exception is delivered and decoding is skipped.
        val dataType: Type = try {
            IdCardBackOcrPrimaryType().type
        } catch (unused: Throwable) {
            try {
                IdCardBackOcrFallbackType().type
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
                return
            }
        }
        // An unsuccessful call fails with a FlashErrorResponseX parsed from the error body
        try {
            // The error body is read in full once, and it is null when absent. Exceptions from
            // reading, from Gson, or from building FlashErrorResponseX are caught below and
            // delivered instead.
            val errorString = response.errorBody()?.string()
            val data = Gson().fromJson<ResponseData<*>>(errorString, dataType)
            cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).also { it.oriString = errorString })
        } catch (throwable: Throwable) {
            cont.resumeWithException(throwable)
        }
    }
}
