package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.authentication.credit.data.IdCardBackOcr
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes [cont] with the response body on success, otherwise with a
 * [FlashErrorResponseX] parsed from the error body.
 */
private class IdCardBackOcrCallback(private val cont: CancellableContinuation<ResponseData<IdCardBackOcr>>) :
    Callback<ResponseData<IdCardBackOcr>> {

  override fun onFailure(call: Call<ResponseData<IdCardBackOcr>>, throwable: Throwable) {
    // Transport failures such as I/O errors reach the coroutine unchanged, not wrapped in
    // FlashErrorResponseX.
    cont.resumeWithException(throwable)
  }

  override fun onResponse(
      call: Call<ResponseData<IdCardBackOcr>>,
      response: Response<ResponseData<IdCardBackOcr>>,
  ) {
    val raw = response.raw()
    // Only an HTTP 2xx status counts as success; any other status goes through error-body parsing.
    if (raw.isSuccessful) {
      cont.resume(response.body()!!)
    } else {
      try {
        // a second type token is tried if the first one fails
        val errorType: Type = try {
          object : TypeToken<ResponseData<out Any>>() {}.type
        } catch (e: Throwable) {
          object : TypeToken<ResponseData<out Any>>() {}.type
        }
        // string() consumes the body, so the text is read once and used for both parsing and
        // oriString. A null or empty body parses to null, and the field access below then throws
        // into the outer catch.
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
