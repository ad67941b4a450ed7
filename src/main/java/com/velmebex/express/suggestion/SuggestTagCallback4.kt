/*
 * Resumes the waiting coroutine cont from a Retrofit callback. Successful replies pass their body
 * through, and transport failures pass their throwable through. A non-2xx reply is decoded from
 * its error text into ResponseData using SuggestTagCallback4Type1's type, or Type2's as a
 * fallback. It is then delivered as a FlashErrorResponseX holding code, message, data and the
 * original text.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SuggestTagCallback4(val cont: Continuation<Any?>) : Callback<ResponseData<TypeResponse>> {
    override fun onFailure(call: Call<ResponseData<TypeResponse>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<TypeResponse>>,
        response: Response<ResponseData<TypeResponse>>
    ) {
        if (response.isSuccessful) {
            // isSuccessful covers codes 200 to 299. body() may still be null, as with an empty 204
            // reply, and that null becomes the resumed value.
            cont.resume(response.body())
            return
        }

        val type: Type? = try {
            SuggestTagCallback4Type1().type
        } catch (t1: Throwable) {
            try {
                SuggestTagCallback4Type2().type
            } catch (t2: Throwable) {
                cont.resumeWithException(t2)
                return
            }
        }

        // The error body is parsed as ResponseData and surfaced as an exception
        try {
            val oriString = response.errorBody()?.string()
            val errorBody =
                Gson().fromJson<ResponseData<TypeResponse>>(oriString, type)
            val errorBodyX =
                FlashErrorResponseX(errorBody.code, errorBody.message, errorBody.data)
            errorBodyX.oriString = oriString
            cont.resumeWithException(errorBodyX)
        } catch (t: Throwable) {
            cont.resumeWithException(t)
        }
    }
}
