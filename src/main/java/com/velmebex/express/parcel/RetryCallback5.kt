/*
 * Connects an asynchronous Retrofit request to the coroutine code awaiting it. Success passes the
 * body on, and an error status becomes a FlashErrorResponseX carrying the server's code, message,
 * data and raw text. A transport failure is rethrown unchanged.
 */
package com.velmebex.express.parcel

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetryCallback5(private val continuation: CancellableContinuation<Any?>) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // isSuccessful covers codes 200 to 299, and the body may still be null.
            continuation.resume(response.body())
        } else {
            try {
                // Fall back to a wildcard token if the typed one can't be resolved
                val type: Type = try {
                    object : TypeToken<ResponseData<Any?>>() {}.type
                } catch (e: Throwable) {
                    object : TypeToken<ResponseData<*>>() {}.type
                }
                // string() consumes the body, so it is read once and reused for both parsing and
                // oriString.
                val data = response.errorBody()?.string()
                val ret: ResponseData<Any?> =
                    Gson().fromJson(data, type)
                val error = FlashErrorResponseX(
                    ret.code,
                    ret.message,
                    ret.data
                ).apply { oriString = data }
                // Only one resume is allowed per continuation, so each instance serves one call.
                continuation.resumeWithException(error)
            } catch (t: Throwable) {
                continuation.resumeWithException(t)
            }
        }
    }
}
