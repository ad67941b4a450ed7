package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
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
private class SaveCertificationCallback2(private val cont: CancellableContinuation<ResponseData<Any?>>) :
    Callback<ResponseData<Any?>> {

  override fun onFailure(call: Call<ResponseData<Any?>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(
      call: Call<ResponseData<Any?>>,
      response: Response<ResponseData<Any?>>,
  ) {
    val raw = response.raw()
    if (raw.isSuccessful) {
      // A 2xx status resumes with the body, or with HttpException if it has none.
      response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
    } else {
      // Errors from reading or parsing the error body are also forwarded, so a failed parse still
      // resumes cont.
      try {
        // a second type token is tried if the first one fails
        val errorType: Type = try {
          SaveCertificationResponseType().type
        } catch (e: Throwable) {
          SaveCertificationResponseType().type
        }
        // string() consumes the body. An empty body makes errorData null, and the access below
        // throws into the catch.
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
        exception.oriString = stringData
        cont.resumeWithException(exception)
      } catch (e: Throwable) {
        cont.resumeWithException(e)
      }
    }
  }
}
