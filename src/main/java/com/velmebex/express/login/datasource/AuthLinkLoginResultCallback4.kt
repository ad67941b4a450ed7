/*
 * Adapts Retrofit's callback to a coroutine continuation for AuthLinkLoginResult responses. Each
 * branch resumes once. A body on a 2xx response becomes the success value. Transport failures, and
 * a 2xx response with a null body, become exceptions. An error status is parsed through
 * AuthLinkLoginResultToken41, with Token42 as the fallback, into a FlashErrorResponseX.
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

class AuthLinkLoginResultCallback4 (
  private val cont: CancellableContinuation<ResponseData<AuthLinkLoginResult?>>
) : Callback<ResponseData<AuthLinkLoginResult?>> {
  override fun onFailure(call: Call<ResponseData<AuthLinkLoginResult?>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(
    call: Call<ResponseData<AuthLinkLoginResult?>>,
    response: Response<ResponseData<AuthLinkLoginResult?>>
  ) {
    if (response.isSuccessful()) {
      // A null body on a 2xx response is turned into an HttpException rather than a null success.
      response.body()?.let { cont.resumeWith(Result.success(it)) } ?: cont.resumeWith(Result.failure(HttpException(response)))
      return
    }
    // Resolve the error payload type, falling back to the second token
    val token: Type = try {
      AuthLinkLoginResultToken41().type
    } catch (ex1: Throwable) {
      try {
        AuthLinkLoginResultToken42().type
      } catch (ex2: Throwable) {
        // The fallback failed as well, so its exception ends the call and the error body is never
        // read.
        cont.resumeWith(Result.failure(ex2))
        return
      }
    }
    try {
      // string() consumes the error body, so it is read once and the same text is used both for
      // parsing and as oriString.
      val errorBody = response.errorBody()?.string()
      val result = Gson().fromJson<ResponseData<*>>(errorBody, token)
      val errorResponseX = FlashErrorResponseX(result.code, result.message, result.data)
      errorResponseX.oriString = errorBody
      cont.resumeWith(Result.failure(errorResponseX))
    } catch (ex: Throwable) {
      cont.resumeWith(Result.failure(ex))
    }
  }
}
