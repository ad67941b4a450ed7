/*
 * Resumes a suspended coroutine from a Retrofit callback. A 2xx status yields the body, and a
 * transport failure yields its throwable. Other statuses have their error text parsed by Gson into
 * ResponseData. That result is rethrown into the coroutine as a FlashErrorResponseX that carries
 * the code, message, data and original text.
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

class WalletLoginCallbackB(val continuation: CancellableContinuation<Any?>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            try {
                // The type comes from ResponseDataTypeTokenB1. ResponseDataTypeTokenB2 is built
                // only if constructing B1 throws.
                val type = try {
                    ResponseDataTypeTokenB1().type
                } catch (e: Throwable) {
                    ResponseDataTypeTokenB2().type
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
