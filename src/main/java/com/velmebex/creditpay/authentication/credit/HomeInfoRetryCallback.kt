/*
 * Adapts a Retrofit ResponseData<HomeInfo> callback to a cancellable coroutine continuation. On a
 * 2xx response the body is returned, and an empty body becomes an HttpException. On an HTTP error
 * the raw error text is decoded through Gson into a FlashErrorResponseX, using
 * HomeInfoRetryPrimaryType, or HomeInfoRetryFallbackType if the first token cannot be built.
 * Network failures are rethrown as they are. Each branch resumes the continuation once.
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

class HomeInfoRetryCallback(private val cont: CancellableContinuation<ResponseData<HomeInfo>>) :
        Callback<ResponseData<HomeInfo>> {
    override fun onFailure(call: Call<ResponseData<HomeInfo>>, throwable: Throwable) {
        // No response exists on this path, so the throwable itself is what the suspended caller
        // sees.
        cont.resumeWithException(throwable)
    }
    override fun onResponse(
            call: Call<ResponseData<HomeInfo>>,
            response: Response<ResponseData<HomeInfo>>
    ) {
        // Success means a code between 200 and 299. A null body, as with 204, is turned into an
        // HttpException so the caller never receives null.
        if (response.raw().isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            // Stopping here is required, because continuing would resume the continuation a second
            // time through the error path.
            return
        }
        // A throw from the primary token switches to the fallback. A throw from both ends the call
        // with the fallback's exception.
        val dataType: Type = try {
            HomeInfoRetryPrimaryType().type
        } catch (unused: Throwable) {
            try {
                HomeInfoRetryFallbackType().type
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
                return
            }
        }
        // An unsuccessful call fails with a FlashErrorResponseX parsed from the error body
        try {
            // A response without an error body yields null here. The surrounding catch routes any
            // read, parse or construction failure to the caller.
            val errorString = response.errorBody()?.string()
            val data = Gson().fromJson<ResponseData<*>>(errorString, dataType)
            cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).also { it.oriString = errorString })
        } catch (throwable: Throwable) {
            cont.resumeWithException(throwable)
        }
    }
}
