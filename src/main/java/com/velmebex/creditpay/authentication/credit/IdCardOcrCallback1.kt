/*
 * Adapts Retrofit's callback for an ID-card OCR request to a suspended coroutine by resuming the
 * continuation it holds, once on each path. Transport failures pass through unchanged and 2xx
 * replies deliver the decoded body. Any other status has its error body decoded by Gson into a
 * generic ResponseData and raised as FlashErrorResponseX with its code, message, data and raw
 * text.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.authentication.credit.data.IdCardOcr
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
private class IdCardOcrCallback1(private val cont: CancellableContinuation<ResponseData<IdCardOcr>>) :
    Callback<ResponseData<IdCardOcr>> {

  override fun onFailure(call: Call<ResponseData<IdCardOcr>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(
      call: Call<ResponseData<IdCardOcr>>,
      response: Response<ResponseData<IdCardOcr>>,
  ) {
    val raw = response.raw()
    if (raw.isSuccessful) {
      // A 2xx reply without a body resumes with HttpException.
      response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
    } else {
      try {
        // a second type token is tried if the first one fails
        val errorType: Type = try {
          // The anonymous subclass keeps the generic argument that Gson needs.
          object : TypeToken<ResponseData<out Any>>() {}.type
        } catch (e: Throwable) {
          object : TypeToken<ResponseData<out Any>>() {}.type
        }
        // string() consumes the body, so it is read once and reused.
        val stringData = response.errorBody()?.string()
        // Null or empty text parses to null, so the reads below throw into the catch.
        val errorData = Gson().fromJson<ResponseData<out Any>>(
            stringData,
            errorType
        )
        val exception = FlashErrorResponseX(
            errorData.code,
            errorData.message,
            errorData.data
        )
        exception.oriString = stringData
        cont.resumeWithException(exception)
      } catch (e: Throwable) {
        cont.resumeWithException(e)
      }
    }
  }
}
