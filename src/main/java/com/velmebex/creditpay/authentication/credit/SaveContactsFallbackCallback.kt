/*
 * Turns the outcome of one Retrofit call into a single resumption of the suspended cont. A 2xx
 * status resumes it with the body as is. A failed request or any other status resumes it with a
 * throwable, built from the Gson-decoded error body where possible. The decode Type comes from
 * SaveContactsFallbackCallbackToken1, falling back to Token2 if that throws.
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

class SaveContactsFallbackCallback constructor(
  private val cont: Continuation<Any?>,
) : Callback<ResponseData<Any>> {
  /**
   * Covers failures with no HTTP response at all, such as I/O errors.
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
        val token = SaveContactsFallbackCallbackToken1()
        token.type as Type
      } catch (ex: Throwable) {
        try {
          val token = SaveContactsFallbackCallbackToken2()
          token.type as Type
        } catch (throwable: Throwable) {
          // The early return is required because cont must be resumed only once.
          cont.resumeWithException(throwable)
          return
        }
      }
      try {
        // A null errorBody() yields a null oriString rather than throwing here.
        val oriString: String? = response.errorBody()?.string()
        // A null or empty oriString makes fromJson return null, and the cast then throws into the
        // catch below.
        val body = Gson().fromJson<Any>(oriString, type) as ResponseData<*>
        val exception = FlashErrorResponseX(body.code, body.message, body.data)
        exception.oriString = oriString
        cont.resumeWithException(exception)
      } catch (ex: Throwable) {
        // Parse or cast errors still resume cont, so the caller is never left suspended.
        cont.resumeWithException(ex)
      }
    }
  }
}
