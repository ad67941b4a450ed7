/*
 * Adapts a Retrofit callback to a suspended coroutine by resuming the given continuation. A 2xx
 * reply resumes with the body, which may be null. Transport errors and non-2xx replies resume with
 * an exception. For error replies the type comes from SuggestResolveCallbackType1, falling back to
 * SuggestResolveCallbackType2, and Gson turns the error text into a FlashErrorResponseX carrying
 * code, message, data and the raw text.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.Result

class SuggestResolveCallback(private val cont: CancellableContinuation<Any?>) : Callback<ResponseData<Any>> {

  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {

    //先判断http码
    if (response.isSuccessful()) {
      cont.resumeWith(Result.success(response.body()))
    } else {

      val type: Type? = try {
        SuggestResolveCallbackType1().type
      } catch (thr: Throwable) {
        try {
          //调用其他类型
          SuggestResolveCallbackType2().type
        } catch (thr: Throwable) {
          cont.resumeWith(Result.failure(thr))
          return
        }
      }

      try {
        // An OkHttp body can be read only once, so the text is kept here for both parsing and
        // oriString.
        val oriString: String? = response.errorBody()?.string()
        val response = Gson().fromJson(oriString, type) as ResponseData<Any>
        val error = FlashErrorResponseX(response.code,response.message,response.data);
        error.oriString = oriString;

        cont.resumeWith(Result.failure(error))
      } catch (e: Throwable) {
        cont.resumeWith(Result.failure(e))
      }

    }


  }
}
