/*
 * Turns a Retrofit ResponseData<Any> delete call into a coroutine result using the same steps as
 * DeleteInvoiceRiseCallback, but with the 4A and 4B type tokens. A non-2xx raw status becomes a
 * FlashErrorResponseX, and each early return keeps the continuation from being resumed twice.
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

class DeleteInvoiceRiseCallback4(private val cont: CancellableContinuation<Any?>) :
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
          DeleteInvoiceRiseTypeToken4A().type
        } catch (e: Throwable) {
          try {
            DeleteInvoiceRiseTypeToken4B().type
          } catch (e: Throwable) {
            cont.resumeWithException(e)
            return
          }
        }
    try {
      // Reading the error body consumes it, so the same text is kept and copied into oriString for
      // callers.
      val stringify = response.errorBody()?.string()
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
