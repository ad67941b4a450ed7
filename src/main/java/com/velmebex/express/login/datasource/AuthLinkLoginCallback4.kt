/*
 * Turns a Retrofit callback into the result of a suspended coroutine, with each branch ending in a
 * single resumeWith call. Transport failures are passed on unchanged. A successful response
 * resumes with its body, and an error status has its body parsed by Gson into a
 * FlashErrorResponseX that keeps the raw text.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.login.data.AuthLink
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

class AuthLinkLoginCallback4(
  private val cont: CancellableContinuation<ResponseData<AuthLink?>>
) : Callback<ResponseData<AuthLink?>> {
  override fun onFailure(call: Call<ResponseData<AuthLink?>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(
    call: Call<ResponseData<AuthLink?>>,
    response: Response<ResponseData<AuthLink?>>
  ) {
    if (response.isSuccessful()) {
      // A 2xx response with a null body is still reported as a failure through HttpException, so
      // the caller never resumes with a null ResponseData.
      response.body()?.let { cont.resumeWith(Result.success(it)) } ?: cont.resumeWith(Result.failure(HttpException(response)))
      return
    }
    // Resolve the error payload type, falling back to the second token
    val token: Type = try {
      AuthLinkLoginToken41().type
    } catch (ex1: Throwable) {
      try {
        AuthLinkLoginToken42().type
      } catch (ex2: Throwable) {
        // When neither token can be built, only the second exception is reported and the first is
        // dropped; the return skips the parsing below.
        cont.resumeWith(Result.failure(ex2))
        return
      }
    }
    try {
      val errorBody = response.errorBody()?.string()
      // A missing error body makes Gson return null, so the field reads on the next line throw,
      // and the catch below reports that exception instead.
      val result = Gson().fromJson<ResponseData<*>>(errorBody, token)
      val errorResponseX = FlashErrorResponseX(result.code, result.message, result.data)
      errorResponseX.oriString = errorBody
      cont.resumeWith(Result.failure(errorResponseX))
    } catch (ex: Throwable) {
      cont.resumeWith(Result.failure(ex))
    }
  }
}
