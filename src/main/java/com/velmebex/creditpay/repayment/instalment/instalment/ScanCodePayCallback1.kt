/*
 * Bridges the Retrofit callback of a scan-code payment request to a suspended coroutine. A success
 * status resumes it with the possibly null body, and a transport failure resumes it with that
 * throwable. Error statuses have their body decoded by Gson into ResponseData and delivered as
 * FlashErrorResponseX.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.instalment.instalment.data.ScanCodePayData
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ScanCodePayCallback1(private val continuation: CancellableContinuation<Any?>) : Callback<ResponseData<ScanCodePayData>> {
    override fun onFailure(call: Call<ResponseData<ScanCodePayData>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<ScanCodePayData>>, response: Response<ResponseData<ScanCodePayData>>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            // The first token is tried, then the second. If both throw, the coroutine resumes with
            // the error and the return ends the method, so the continuation is never resumed
            // twice.
            val type: Type = try { ScanCodePayTypeToken1_1().type } catch (t: Throwable) { try { ScanCodePayTypeToken1_2().type } catch (t: Throwable) { continuation.resumeWithException(t); return } }
            try {
                val oriString = response.errorBody()?.string()
                // A null or empty error body makes Gson return null, and the resulting throw is
                // forwarded by the catch.
                val ret: ResponseData<Any?> = Gson().fromJson(oriString, type)
                val throwable = FlashErrorResponseX(ret.code, ret.message, ret.data).also { it.oriString = oriString }
                continuation.resumeWithException(throwable)
            } catch (t: Throwable) {
                continuation.resumeWithException(t)
            }
        }
    }
}
