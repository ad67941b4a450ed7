package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.authentication.credit.data.IdCardOcr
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
private class IdCardOcrCallback2(private val cont: CancellableContinuation<ResponseData<IdCardOcr>>) :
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
      // Only HTTP 2xx with a body resumes normally; without one it resumes with HttpException.
      response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
    } else {
      try {
        // a second type token is tried if the first one fails
        val errorType: Type = try {
          // A named TypeToken subclass gives the same ResponseData<out Any> type that an anonymous
          // object would.
          IdCardOcrResponseType().type
        } catch (e: Throwable) {
          IdCardOcrResponseType().type
        }
        // Reading the body consumes it. A null error body gives null text, Gson returns null, and
        // the field access below throws into the outer catch.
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
