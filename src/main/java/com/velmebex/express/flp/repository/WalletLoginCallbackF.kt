/*
 * Links a Retrofit callback to a waiting coroutine. Successful statuses resume with the body, and
 * transport failures resume with their throwable. Error statuses have their body read as text,
 * parsed by Gson into ResponseData, and thrown into the coroutine as a FlashErrorResponseX. That
 * error keeps the original text in oriString.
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

class WalletLoginCallbackF(val continuation: CancellableContinuation<Any?>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            try {
                // The parse type comes from ResponseDataTypeTokenF1. ResponseDataTypeTokenF2 is
                // built only if constructing F1 throws.
                val type = try {
                    ResponseDataTypeTokenF1().type
                } catch (e: Throwable) {
                    ResponseDataTypeTokenF2().type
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
