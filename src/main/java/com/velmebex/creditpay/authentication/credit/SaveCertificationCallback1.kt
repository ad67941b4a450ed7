/*
 * Turns Retrofit's callback for a save-certification request into a result for a suspended
 * coroutine, whose continuation each path resumes once. Successful statuses hand over the parsed
 * body, or an HttpException when none was decoded. Failed statuses decode the error text with Gson
 * and rethrow it as FlashErrorResponseX.
 */
package com.velmebex.creditpay.authentication.credit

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
import retrofit2.HttpException
import retrofit2.Response

/**
 * Resumes [cont] with the response body on success, otherwise with a
 * [FlashErrorResponseX] parsed from the error body.
 */
private class SaveCertificationCallback1(private val cont: CancellableContinuation<ResponseData<Any?>>) :
    Callback<ResponseData<Any?>> {

  /**
   * I/O and conversion errors surface unchanged to the suspended caller.
   */
  override fun onFailure(call: Call<ResponseData<Any?>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(
      call: Call<ResponseData<Any?>>,
      response: Response<ResponseData<Any?>>,
  ) {
    val raw = response.raw()
    if (raw.isSuccessful) {
      response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
    } else {
      try {
        // a second type token is tried if the first one fails
        val errorType: Type = try {
          object : TypeToken<ResponseData<out Any>>() {}.type
        } catch (e: Throwable) {
          object : TypeToken<ResponseData<out Any>>() {}.type
        }
        // Read into one string because the body can be consumed only once.
        val stringData = response.errorBody()?.string()
        val errorData = Gson().fromJson<ResponseData<out Any>>(
            stringData,
            errorType
        )
        val exception = FlashErrorResponseX(
            errorData.code,
            errorData.message,
            errorData.data
        )
        // Keeps the unparsed text for fields beyond code, message and data.
        exception.oriString = stringData
        cont.resumeWithException(exception)
      } catch (e: Throwable) {
        // Parse errors, including malformed JSON, replace the server error.
        cont.resumeWithException(e)
      }
    }
  }
}
