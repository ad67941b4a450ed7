/*
 * Suspends a coroutine on a Retrofit call that returns ResponseData<Any> for deleting an invoice
 * rise. Any response whose raw status lies outside 2xx fails the continuation with a
 * FlashErrorResponseX. That exception carries the code, message and data parsed from the error
 * body, plus the raw text in oriString.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteInvoiceRiseCallback(private val cont: CancellableContinuation<Any?>) :
    Callback<ResponseData<Any>> {
  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(
      call: Call<ResponseData<Any>>,
      response: Response<ResponseData<Any>>
  ) {
    if (response.raw().isSuccessful) {
      cont.resume(response.body())
      return
    }

    // Unsuccessful response: the error body is turned into a FlashErrorResponseX failure
    val type: Type =
        try {
          DeleteInvoiceRiseTypeToken1A().type
        } catch (e: Throwable) {
          try {
            DeleteInvoiceRiseTypeToken1B().type
          } catch (e: Throwable) {
            cont.resumeWithException(e)
            return
          }
        }
    try {
      val stringify = response.errorBody()?.string()
      // If the response has no error body, stringify is null and Gson returns null. The catch
      // below then resumes with the resulting exception instead of a FlashErrorResponseX.
      val fromJson: ResponseData<*> = Gson().fromJson(stringify, type)
      cont.resumeWithException(
          FlashErrorResponseX(fromJson.code, fromJson.message, fromJson.data).apply {
            this.oriString = stringify
          })
    } catch (e: Throwable) {
      cont.resumeWithException(e)
    }
  }
}
