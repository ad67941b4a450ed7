/*
 * Resumes a suspended coroutine from Retrofit's callback, carrying a ResponseData of
 * AuthLinkLoginResult. Success with a body yields the value. Success without a body, or a network
 * failure, yields an exception. A non-2xx status is decoded from its error body with Gson, through
 * AuthLinkLoginResultToken11 or, if that fails, Token12, into a FlashErrorResponseX.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.login.data.AuthLinkLoginResult
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

class AuthLinkLoginResultCallback1 (private val cont: CancellableContinuation<ResponseData<AuthLinkLoginResult?>>) :
  Callback<ResponseData<AuthLinkLoginResult?>> {
  override fun onFailure(call: Call<ResponseData<AuthLinkLoginResult?>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(
    call: Call<ResponseData<AuthLinkLoginResult?>>,
    response: Response<ResponseData<AuthLinkLoginResult?>>
  ) {
    if (response.isSuccessful()) {
      // An empty 2xx body is treated as an error through HttpException, so a successful resume
      // always carries a non-null ResponseData.
      response.body()?.let { cont.resumeWith(Result.success(it)) } ?: cont.resumeWith(Result.failure(HttpException(response)))
      return
    }
    // Resolve the error payload type, falling back to the second token
    val token: Type = try {
      AuthLinkLoginResultToken11().type
    } catch (ex1: Throwable) {
      try {
        AuthLinkLoginResultToken12().type
      } catch (ex2: Throwable) {
        // This is reached only if both tokens fail to build, and the continuation then fails with
        // the second error.
        cont.resumeWith(Result.failure(ex2))
        return
      }
    }
    try {
      val errorBody = response.errorBody()?.string()
      // The payload is read with a star-projected type, so data is whatever Gson builds from the
      // JSON, typically a map or list for objects and arrays.
      val result = Gson().fromJson<ResponseData<*>>(errorBody, token)
      val errorResponseX = FlashErrorResponseX(result.code, result.message, result.data)
      // The unparsed error text is kept alongside the decoded fields so that callers can inspect
      // the original server reply.
      errorResponseX.oriString = errorBody
      cont.resumeWith(Result.failure(errorResponseX))
    } catch (ex: Throwable) {
      cont.resumeWith(Result.failure(ex))
    }
  }
}
