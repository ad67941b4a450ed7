package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bridges a Retrofit callback to a coroutine: every path resumes cont exactly once, with the body
 * or a throwable.
 */
class OpenScreenPageCallback constructor(private val cont: CancellableContinuation<ResponseData<OpenScreenPage>>) : Callback<ResponseData<OpenScreenPage>> {
    override fun onFailure(call: Call<ResponseData<OpenScreenPage>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<OpenScreenPage>>, response: Response<ResponseData<OpenScreenPage>>) {
        if (response.raw().isSuccessful) {
            cont.resume(response.body()!!)
        } else {
            // If building the specific TypeToken fails, ResponseData<Any> is tried; if that also
            // fails, the error resumes cont and the return stops a second resume.
            var type: Type
            try{
                type = object : TypeToken<ResponseData<OpenScreenPage>>() {}.type
            }catch (t1:Throwable){
                try{
                    type = object : TypeToken<ResponseData<Any>>() {}.type
                }catch (t2:Throwable){
                    cont.resumeWithException(t2)
                    return
                }
            }

            // the error body is parsed and handed back as a FlashErrorResponseX failure
            try{
                // string() consumes the error body, so it is read once and reused as oriString. A
                // null body makes fromJson return null; the resulting exception resumes cont
                // below.
                var json = response.errorBody()?.string()
                val responseData = Gson().fromJson<ResponseData<OpenScreenPage>>(json, type)
                val r = FlashErrorResponseX(responseData.code, responseData.message,responseData.data)
                r.oriString = json
                cont.resumeWithException(r)
            }catch (t:Throwable){
                cont.resumeWithException(t)
            }
        }
    }

}
