/*
 * Suspends a coroutine on a Retrofit call whose payload is untyped: ResponseData of Any?. Network
 * failures and 2xx responses without a body resume with an exception, and a 2xx body resumes as
 * the value. For error statuses, the body is decoded by Gson with AuthLinkResultToken11, or
 * Token12 as a fallback, and reported as a FlashErrorResponseX.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

class AuthLinkResultCallback1 (private val cont: CancellableContinuation<ResponseData<Any?>>) :
  Callback<ResponseData<Any?>> {
  override fun onFailure(call: Call<ResponseData<Any?>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(
    call: Call<ResponseData<Any?>>,
    response: Response<ResponseData<Any?>>
  ) {
    if (response.isSuccessful()) {
      // Even with an Any? payload, the ResponseData wrapper itself must be present; a null body
      // fails with HttpException.
      response.body()?.let { cont.resumeWith(Result.success(it)) } ?: cont.resumeWith(Result.failure(HttpException(response)))
      return
    }
    // Resolve the error payload type, falling back to the second token
    val token: Type = try {
      AuthLinkResultToken11().type
    } catch (ex1: Throwable) {
      try {
        AuthLinkResultToken12().type
      } catch (ex2: Throwable) {
        // Reached only when both tokens throw, and the call then fails with the second token's
        // exception.
        cont.resumeWith(Result.failure(ex2))
        return
      }
    }
    try {
      val errorBody = response.errorBody()?.string()
      // If the error body is absent, Gson returns null and the field reads below throw, which the
      // catch turns into the reported failure.
      val result = Gson().fromJson<ResponseData<*>>(errorBody, token)
      val errorResponseX = FlashErrorResponseX(result.code, result.message, result.data)
      errorResponseX.oriString = errorBody
      cont.resumeWith(Result.failure(errorResponseX))
    } catch (ex: Throwable) {
      cont.resumeWith(Result.failure(ex))
    }
  }
}
