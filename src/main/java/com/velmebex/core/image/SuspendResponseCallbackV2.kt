/*
 * Turns Retrofit callbacks into coroutine results in the same way as SuspendResponseCallback, but
 * uses ResponseDataPrimaryType and ResponseDataFallbackType to describe the error body. A success
 * with a body resumes normally, and a network failure rethrows its throwable. An error status
 * becomes a FlashErrorResponseX built from the parsed body.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * 协程网络请求的回调：成功时返回 body，失败时把 errorBody 解析成 FlashErrorResponseX 返回
 */
@Suppress("unchecked_cast")
class SuspendResponseCallbackV2(private val continuation: CancellableContinuation<Any>) :
  Callback<Any> {

  override fun onFailure(call: Call<Any>, t: Throwable) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(call: Call<Any>, response: Response<Any>) {

    // A successful response without a body resumes with HttpException.
    if (response.isSuccessful) {
      response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
    } else {
      // 始终使用body当成Any
      val type = try {
        ResponseDataPrimaryType().type
      } catch (e: Throwable) {
        try {
          ResponseDataFallbackType().type
        } catch (e2: Throwable) {
          continuation.resumeWithException(e2)
          return
        }
      }

      try {
        // Errors from reading the body, from Gson, or from a null parse result are caught below
        // and passed on to the caller.
        val errorBody = response.errorBody()?.string()

        val parsedResp = Gson().fromJson<ResponseData<Any>>(errorBody, type)
        val exception = FlashErrorResponseX(
          parsedResp.code, parsedResp.message, parsedResp.data
        )
        // The exception keeps the unparsed error text as well as the parsed fields.
        exception.oriString = errorBody
        continuation.resumeWithException(exception)
      } catch (e: Throwable) {
        continuation.resumeWithException(e)
      }
    }
  }
}
