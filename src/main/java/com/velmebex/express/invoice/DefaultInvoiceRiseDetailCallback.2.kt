/*
 * Bridges a Retrofit callback for an InvoiceRiseDetail request into a suspended coroutine,
 * resuming the CancellableContinuation once on each path. A transport failure resumes with the
 * thrown error. A raw response with a 2xx status resumes with the parsed body. Any other status
 * has its error body read as text, parsed by Gson into ResponseData and delivered as a
 * FlashErrorResponseX.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DefaultInvoiceRiseDetailCallback(private val cont: CancellableContinuation<Any?>) :
    Callback<ResponseData<InvoiceRiseDetail>> {
  override fun onFailure(call: Call<ResponseData<InvoiceRiseDetail>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(
      call: Call<ResponseData<InvoiceRiseDetail>>,
      response: Response<ResponseData<InvoiceRiseDetail>>
  ) {
    if (response.raw().isSuccessful) {
      cont.resume(response.body())
      return
    }

    // Unsuccessful response: the error body is turned into a FlashErrorResponseX failure
    val type: Type =
        try {
          // If building token 4A throws, 4B is tried. A failure there resumes with that error and
          // returns, so the parsing step never runs.
          DefaultInvoiceRiseDetailTypeToken4A().type
        } catch (e: Throwable) {
          try {
            DefaultInvoiceRiseDetailTypeToken4B().type
          } catch (e: Throwable) {
            cont.resumeWithException(e)
            return
          }
        }
    try {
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
