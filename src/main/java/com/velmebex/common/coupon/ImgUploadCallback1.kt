/*
 * Connects a Retrofit call returning ResponseData<Any> to a suspended coroutine through its
 * continuation. On a 2xx status the body is resumed as success; otherwise the error JSON is parsed
 * with Gson into ResponseData and raised as FlashErrorResponseX; onFailure resumes with the
 * transport throwable.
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

public class ImgUploadCallback1(private val cont: Continuation<Any?>) : Callback<ResponseData<Any>> {
    public override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            val body = response.body()
            cont.resumeWith(Result.success(body))
        } else {
            // The second token is built only if the first throws; the return after the inner
            // failure prevents a second resumeWith.
            val type: Type = try {
                ImgUpload1TypeToken1().getType()
            } catch (e: Throwable) {
                try {
                    ImgUpload1TypeToken2().getType()
                } catch (e2: Throwable) {
                    cont.resumeWith(Result.failure(e2))
                    return
                }
            }
            // Turn the error body into a FlashErrorResponseX failure
            try {
                val errStr = response.errorBody()?.string()
                val resp = Gson().fromJson<ResponseData<*>>(errStr, type)
                // The parsed code, message and data travel in the exception, so callers can
                // inspect the server's error fields.
                val ex = FlashErrorResponseX(resp.code, resp.message, resp.data)
                ex.oriString = errStr
                cont.resumeWith(Result.failure(ex))
            } catch (e3: Throwable) {
                cont.resumeWith(Result.failure(e3))
            }
        }
    }
    public override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWith(Result.failure(throwable))
    }
}
