/*
 * Bridges a Retrofit request to a suspended coroutine, resuming cont once per call. A 2xx response
 * resumes it with the body, and any other outcome resumes it with an exception. On a non-2xx
 * status, the error text is parsed with Gson using the Type from
 * SaveDeviceAppFallbackCallbackToken1, or from Token2 if the first lookup throws.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveDeviceAppFallbackCallback constructor(
  private val cont: Continuation<Any?>,
) : Callback<ResponseData<Any>> {
  /**
   * Reached when no HTTP response arrives, so the cause is forwarded untouched.
   */
  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(call: Call<ResponseData<Any>>,
      response: Response<ResponseData<Any>>) {
    if (response.isSuccessful) {
      cont.resume(response.body())
    } else {
      // The error body is parsed into a FlashErrorResponseX and delivered as a failure
      val type: Type = try {
        val token = SaveDeviceAppFallbackCallbackToken1()
        token.type as Type
      } catch (ex: Throwable) {
        try {
          val token = SaveDeviceAppFallbackCallbackToken2()
          token.type as Type
        } catch (throwable: Throwable) {
          cont.resumeWithException(throwable)
          // Returning keeps cont from receiving a second resume from the block below.
          return
        }
      }
      try {
        // string() consumes the error stream, so its text is captured once here.
        val oriString: String? = response.errorBody()?.string()
        // Missing or empty text makes fromJson return null, and the failing cast is caught below.
        val body = Gson().fromJson<Any>(oriString, type) as ResponseData<*>
        val exception = FlashErrorResponseX(body.code, body.message, body.data)
        exception.oriString = oriString
        cont.resumeWithException(exception)
      } catch (ex: Throwable) {
        // Any read, parse or cast error still resumes cont, so the coroutine does not hang.
        cont.resumeWithException(ex)
      }
    }
  }
}
