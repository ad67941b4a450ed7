/*
 * Completes a suspended coroutine from a Retrofit callback, and each path ends in exactly one
 * resume of cont. A successful status delivers the body; a network failure delivers its throwable.
 * Any other status has its error text decoded with Gson into a ResponseData, using the Type from
 * SaveDeviceAppCallbackToken1, or from Token2 if the first lookup throws.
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

class SaveDeviceAppCallback constructor(
  private val cont: Continuation<Any?>,
) : Callback<ResponseData<Any>> {
  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
  }

  override fun onResponse(call: Call<ResponseData<Any>>,
      response: Response<ResponseData<Any>>) {
    // isSuccessful covers codes 200 to 299; a null body, for example on a 204, is resumed as null.
    if (response.isSuccessful) {
      cont.resume(response.body())
    } else {
      // The error body is parsed into a FlashErrorResponseX and delivered as a failure
      val type: Type = try {
        val token = SaveDeviceAppCallbackToken1()
        token.type as Type
      } catch (ex: Throwable) {
        try {
          val token = SaveDeviceAppCallbackToken2()
          token.type as Type
        } catch (throwable: Throwable) {
          cont.resumeWithException(throwable)
          // Without this return, execution would continue and try to resume cont again.
          return
        }
      }
      try {
        // The error stream can be read only once, so the raw text is kept for both Gson and
        // oriString.
        val oriString: String? = response.errorBody()?.string()
        // Null or empty text gives a null result from fromJson, so this cast throws and the catch
        // forwards that exception.
        val body = Gson().fromJson<Any>(oriString, type) as ResponseData<*>
        val exception = FlashErrorResponseX(body.code, body.message, body.data)
        exception.oriString = oriString
        cont.resumeWithException(exception)
      } catch (ex: Throwable) {
        cont.resumeWithException(ex)
      }
    }
  }
}
