/*
 * Resumes a coroutine with the outcome of a Retrofit call. It passes the body when the status is
 * successful and the throwable on a transport failure. Otherwise it parses the error text with
 * Gson into ResponseData and wraps it in a FlashErrorResponseX holding code, message, data and raw
 * text.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletLoginCallbackE(val continuation: CancellableContinuation<Any?>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            try {
                // ResponseDataTypeTokenE1 gives the parse type. ResponseDataTypeTokenE2 is tried
                // only if creating E1 throws.
                val type = try {
                    ResponseDataTypeTokenE1().type
                } catch (e: Throwable) {
                    ResponseDataTypeTokenE2().type
                }
                val string = response.errorBody()?.string()
                val errorResponse = Gson().fromJson<ResponseData<*>>(string, type)
                val error = FlashErrorResponseX(errorResponse.code, errorResponse.message, errorResponse.data)
                error.oriString = string
                continuation.resumeWithException(error)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }

    }
}
