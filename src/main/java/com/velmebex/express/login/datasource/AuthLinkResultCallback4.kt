/*
 * Connects Retrofit's asynchronous callback to a cancellable continuation for untyped
 * ResponseData. A 2xx body resumes as the result. A missing body and transport errors resume as
 * exceptions. Error statuses are parsed from their body through AuthLinkResultToken41, with
 * Token42 as a fallback, into a FlashErrorResponseX whose oriString holds the raw reply.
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

class AuthLinkResultCallback4 (
  private val cont: CancellableContinuation<ResponseData<Any?>>
) : Callback<ResponseData<Any?>> {
  override fun onFailure(call: Call<ResponseData<Any?>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(
    call: Call<ResponseData<Any?>>,
    response: Response<ResponseData<Any?>>
  ) {
    if (response.isSuccessful()) {
      // On a 2xx response, a null body still counts as a failure and resumes with HttpException.
      response.body()?.let { cont.resumeWith(Result.success(it)) } ?: cont.resumeWith(Result.failure(HttpException(response)))
      return
    }
    // Resolve the error payload type, falling back to the second token
    val token: Type = try {
      AuthLinkResultToken41().type
    } catch (ex1: Throwable) {
      try {
        AuthLinkResultToken42().type
      } catch (ex2: Throwable) {
        // Neither token could be built, so the call fails with the second exception and parsing is
        // skipped.
        cont.resumeWith(Result.failure(ex2))
        return
      }
    }
    try {
      val errorBody = response.errorBody()?.string()
      // Gson fills code, message and data from the error JSON; data keeps whatever structure Gson
      // builds for an unknown type.
      val result = Gson().fromJson<ResponseData<*>>(errorBody, token)
      val errorResponseX = FlashErrorResponseX(result.code, result.message, result.data)
      errorResponseX.oriString = errorBody
      cont.resumeWith(Result.failure(errorResponseX))
    } catch (ex: Throwable) {
      // Parse errors, or a null result from a missing body, are reported in place of the server's
      // error.
      cont.resumeWith(Result.failure(ex))
    }
  }
}
