/*
 * Resumes a suspended coroutine with the outcome of a Retrofit ResponseData<HomeInfo> call. A
 * successful response yields its body, and every other outcome yields an exception. For an HTTP
 * error, the error body is decoded through a Gson type from HomeInfoPrimaryType, falling back to
 * HomeInfoFallbackType. The decoded code, message and data become a FlashErrorResponseX that keeps
 * the raw body text. Each branch of onResponse resumes once and then stops.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.authentication.credit.data.HomeInfo
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HomeInfoCallback(private val cont: CancellableContinuation<ResponseData<HomeInfo>>) :
        Callback<ResponseData<HomeInfo>> {
    override fun onFailure(call: Call<ResponseData<HomeInfo>>, throwable: Throwable) {
        // Network failures reach the caller unchanged, because no response exists to parse.
        cont.resumeWithException(throwable)
    }
    override fun onResponse(
            call: Call<ResponseData<HomeInfo>>,
            response: Response<ResponseData<HomeInfo>>
    ) {
        // Only codes 200 to 299 pass this check. A passing response whose body is null still
        // fails, with an HttpException built from that response.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            // Without this return, a successful call would fall through and be resumed again by
            // the error path.
            return
        }
        // The type tokens are tried in order. Only when both constructors throw does the caller
        // get that throwable, with the error body left unread.
        val dataType: Type = try {
            HomeInfoPrimaryType().type
        } catch (unused: Throwable) {
            try {
                HomeInfoFallbackType().type
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
                return
            }
        }
        // An unsuccessful call fails with a FlashErrorResponseX parsed from the error body
        try {
            // The error body is consumed by string(), so it can be read only this once. Failures
            // in reading, decoding or building the exception are caught and sent to the caller.
            val errorString = response.errorBody()?.string()
            val data = Gson().fromJson<ResponseData<*>>(errorString, dataType)
            cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).also { it.oriString = errorString })
        } catch (throwable: Throwable) {
            cont.resumeWithException(throwable)
        }
    }
}
