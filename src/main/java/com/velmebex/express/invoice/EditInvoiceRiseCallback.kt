/*
 * Adapts a Retrofit ResponseData<Any> call for editing an invoice rise into a
 * CancellableContinuation. On success the continuation resumes with the body. On failure it
 * resumes with the transport error. On any non-2xx raw status it resumes with a
 * FlashErrorResponseX built from the Gson-parsed error body.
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

class EditInvoiceRiseCallback(private val cont: CancellableContinuation<Any?>) :
    Callback<ResponseData<Any>> {
  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
    if (response.raw().isSuccessful) {
      cont.resume(response.body())
      return
    }

    // Unsuccessful response: the error body is turned into a FlashErrorResponseX failure
    val type: Type =
        try {
          EditInvoiceRiseTypeToken1A().type
        } catch (e: Throwable) {
          try {
            EditInvoiceRiseTypeToken1B().type
          } catch (e: Throwable) {
            cont.resumeWithException(e)
            return
          }
        }
    try {
      val stringify = response.errorBody()?.string()
      // If the JSON cannot be parsed, or the body is absent, the exception is thrown here. The
      // catch then resumes with it, so the caller never hangs.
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
