/*
 * Converts a Retrofit callback into a single resumption of the coroutine waiting on cont. A
 * successful status hands back the body, even when it is null. A transport failure, or a failed
 * status whose error body is decoded through Gson, hands back an exception. The Type for decoding
 * comes from SaveUrgentContactCallbackToken1, or from Token2 if the first lookup throws.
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

class SaveUrgentContactCallback constructor(
  private val cont: Continuation<Any?>,
) : Callback<ResponseData<Any>> {
  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    // Network-level failures have no response body, so the throwable is forwarded as is.
    cont.resumeWithException(throwable)
  }

  override fun onResponse(call: Call<ResponseData<Any>>,
      response: Response<ResponseData<Any>>) {
    if (response.isSuccessful) {
      cont.resume(response.body())
    } else {
      // The error body is parsed into a FlashErrorResponseX and delivered as a failure
      val type: Type = try {
        val token = SaveUrgentContactCallbackToken1()
        token.type as Type
      } catch (ex: Throwable) {
        try {
          val token = SaveUrgentContactCallbackToken2()
          token.type as Type
        } catch (throwable: Throwable) {
          cont.resumeWithException(throwable)
          // The return is required so that cont is not resumed twice.
          return
        }
      }
      try {
        // The error stream can be consumed only once, so its raw text is kept for parsing and
        // oriString.
        val oriString: String? = response.errorBody()?.string()
        // Null or empty text makes fromJson return null, so the cast throws into the catch below.
        val body = Gson().fromJson<Any>(oriString, type) as ResponseData<*>
        val exception = FlashErrorResponseX(body.code, body.message, body.data)
        exception.oriString = oriString
        cont.resumeWithException(exception)
      } catch (ex: Throwable) {
        cont.resumeWithException(ex)
      }
    }
  }
}
