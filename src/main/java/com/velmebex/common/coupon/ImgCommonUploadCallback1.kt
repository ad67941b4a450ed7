/*
 * Adapts a Retrofit callback for a String-typed ResponseData so a coroutine can await it. A 2xx
 * status resumes with the body, a non-2xx status resumes with a FlashErrorResponseX parsed from
 * the error body, and a network failure resumes with the thrown error.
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

public class ImgCommonUploadCallback1(private val cont: Continuation<Any?>) : Callback<ResponseData<String>> {
    public override fun onResponse(call: Call<ResponseData<String>>, response: Response<ResponseData<String>>) {
        if (response.isSuccessful) {
            // Retrofit allows this to be null for an empty successful body, and the coroutine then
            // receives null.
            val body = response.body()
            cont.resumeWith(Result.success(body))
        } else {
            // The fallback token is built only when the first one throws; the early return after a
            // double failure keeps the continuation to a single resume.
            val type: Type = try {
                ImgCommonUpload1TypeToken1().getType()
            } catch (e: Throwable) {
                try {
                    ImgCommonUpload1TypeToken2().getType()
                } catch (e2: Throwable) {
                    cont.resumeWith(Result.failure(e2))
                    return
                }
            }
            // Turn the error body into a FlashErrorResponseX failure
            try {
                // A Gson or I/O error while reading or parsing is caught below and becomes the
                // failure instead.
                val errStr = response.errorBody()?.string()
                val resp = Gson().fromJson<ResponseData<*>>(errStr, type)
                val ex = FlashErrorResponseX(resp.code, resp.message, resp.data)
                ex.oriString = errStr
                cont.resumeWith(Result.failure(ex))
            } catch (e3: Throwable) {
                cont.resumeWith(Result.failure(e3))
            }
        }
    }
    public override fun onFailure(call: Call<ResponseData<String>>, throwable: Throwable) {
        cont.resumeWith(Result.failure(throwable))
    }
}
