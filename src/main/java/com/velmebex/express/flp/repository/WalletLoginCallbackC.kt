/*
 * Turns a Retrofit callback into a single coroutine resumption. A successful status resumes with
 * the body. A network failure resumes with its throwable. An error status has its body text parsed
 * by Gson as ResponseData and delivered as a FlashErrorResponseX, with the raw text kept in
 * oriString.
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

class WalletLoginCallbackC(val continuation: CancellableContinuation<Any?>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            try {
                // ResponseDataTypeTokenC1 supplies the parse type. ResponseDataTypeTokenC2 is used
                // only when building C1 throws.
                val type = try {
                    ResponseDataTypeTokenC1().type
                } catch (e: Throwable) {
                    ResponseDataTypeTokenC2().type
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
