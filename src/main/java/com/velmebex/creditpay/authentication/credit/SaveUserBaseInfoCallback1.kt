/*
 * Resumes a suspended coroutine from a Retrofit callback. A successful reply hands its possibly
 * null body to the continuation, and a transport failure is rethrown into it as is. Any other
 * reply has its error body parsed into a FlashErrorResponseX, which keeps the unparsed text in
 * oriString.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SaveUserBaseInfoCallback1(private val cont: CancellableContinuation<Any?>) :
    Callback<ResponseData<Any>> {
    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<Any>>,
        response: Response<ResponseData<Any>>
    ) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            // The type is built inside try; if the second, identical attempt also throws, the
            // coroutine fails with that exception and the method returns before parsing.
            val type = try {
                object : TypeToken<ResponseData<out Any>>() {}.type
            } catch (e: Throwable) {
                try {
                    object : TypeToken<ResponseData<out Any>>() {}.type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // A missing error body leaves oriString null, Gson then yields null, and the
                // data.code access throws into the catch at the end.
                val oriString = response.errorBody()?.string()
                val data = Gson().fromJson<ResponseData<Any>>(oriString, type)
                val error = FlashErrorResponseX(data.code, data.message, data.data)
                error.oriString = oriString
                cont.resumeWithException(error)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }
}
