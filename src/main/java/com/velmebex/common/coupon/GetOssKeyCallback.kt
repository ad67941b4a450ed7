/*
 * Bridges a Retrofit call into a suspended coroutine, resuming the held continuation once per
 * outcome: success with the body, a non-2xx status with a FlashErrorResponseX built from the
 * Gson-parsed error body, or a transport failure with its throwable.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class GetOssKeyCallback(private val cont: Continuation<Any?>) : Callback<ResponseData<IntegralImagePreItem>> {
    public override fun onResponse(call: Call<ResponseData<IntegralImagePreItem>>, response: Response<ResponseData<IntegralImagePreItem>>) {
        if (response.isSuccessful) {
            val body = response.body()
            cont.resumeWith(Result.success(body))
        } else {
            // The second token is tried only if the first throws; if both throw, it resumes with
            // that error and returns so the continuation is never resumed twice.
            val type: Type = try {
                GetOssKeyTypeToken1().getType()
            } catch (e: Throwable) {
                try {
                    GetOssKeyTypeToken2().getType()
                } catch (e2: Throwable) {
                    cont.resumeWith(Result.failure(e2))
                    return
                }
            }
            // Turn the error body into a FlashErrorResponseX failure
            try {
                val errStr = response.errorBody()?.string()
                val resp = Gson().fromJson<ResponseData<*>>(errStr, type)
                val ex = FlashErrorResponseX(resp.code, resp.message, resp.data)
                // Keeps the raw error text next to the parsed code, message and data.
                ex.oriString = errStr
                cont.resumeWith(Result.failure(ex))
            } catch (e3: Throwable) {
                cont.resumeWith(Result.failure(e3))
            }
        }
    }
    public override fun onFailure(call: Call<ResponseData<IntegralImagePreItem>>, throwable: Throwable) {
        cont.resumeWith(Result.failure(throwable))
    }
}
