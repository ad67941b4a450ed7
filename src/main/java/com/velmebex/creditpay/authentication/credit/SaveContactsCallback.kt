/*
 * Adapts a Retrofit callback to a suspended coroutine, resuming cont once per call. A 2xx response
 * resumes it with the body, while a transport failure or any other status resumes it with an
 * exception. Error bodies are decoded with Gson, using the Type from SaveContactsCallbackToken1,
 * or from Token2 if the first lookup throws.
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

class SaveContactsCallback constructor(
  private val cont: Continuation<Any?>,
) : Callback<ResponseData<Any>> {
  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(call: Call<ResponseData<Any>>,
      response: Response<ResponseData<Any>>) {
    // body() may be null, for example on a 204, and is passed on unchanged.
    if (response.isSuccessful) {
      cont.resume(response.body())
    } else {
      // The error body is parsed into a FlashErrorResponseX and delivered as a failure
      val type: Type = try {
        val token = SaveContactsCallbackToken1()
        token.type as Type
      } catch (ex: Throwable) {
        try {
          val token = SaveContactsCallbackToken2()
          token.type as Type
        } catch (throwable: Throwable) {
          // Returning here keeps cont from being resumed a second time further down.
          cont.resumeWithException(throwable)
          return
        }
      }
      try {
        // string() consumes the error stream, so the text is read once and reused for both parsing
        // and oriString.
        val oriString: String? = response.errorBody()?.string()
        // Missing or empty text makes fromJson return null, so this cast throws and the catch
        // below delivers that exception instead.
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
