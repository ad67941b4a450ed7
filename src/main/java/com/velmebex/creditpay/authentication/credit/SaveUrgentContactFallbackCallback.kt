/*
 * Adapts one Retrofit call to a suspended coroutine, with every branch ending in exactly one
 * resume of cont. A 2xx status resumes it with the body, and a transport failure resumes it with
 * the thrown error. Any other status has its error text decoded with Gson into a ResponseData,
 * using the Type from SaveUrgentContactFallbackCallbackToken1, or from Token2 if that first lookup
 * throws.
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

class SaveUrgentContactFallbackCallback constructor(
  private val cont: Continuation<Any?>,
) : Callback<ResponseData<Any>> {
  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(call: Call<ResponseData<Any>>,
      response: Response<ResponseData<Any>>) {
    // A successful status may still carry a null body, which is resumed unchanged.
    if (response.isSuccessful) {
      cont.resume(response.body())
    } else {
      // The error body is parsed into a FlashErrorResponseX and delivered as a failure
      val type: Type = try {
        val token = SaveUrgentContactFallbackCallbackToken1()
        token.type as Type
      } catch (ex: Throwable) {
        try {
          val token = SaveUrgentContactFallbackCallbackToken2()
          token.type as Type
        } catch (throwable: Throwable) {
          cont.resumeWithException(throwable)
          // Returning early keeps cont from being resumed again by the parse block.
          return
        }
      }
      try {
        // string() reads the error stream once, and a missing errorBody() yields null here.
        val oriString: String? = response.errorBody()?.string()
        // A null or empty oriString makes fromJson return null, so this cast fails into the catch.
        val body = Gson().fromJson<Any>(oriString, type) as ResponseData<*>
        val exception = FlashErrorResponseX(body.code, body.message, body.data)
        exception.oriString = oriString
        cont.resumeWithException(exception)
      } catch (ex: Throwable) {
        // Forwarding these errors ensures a malformed error body still ends the suspension.
        cont.resumeWithException(ex)
      }
    }
  }
}
