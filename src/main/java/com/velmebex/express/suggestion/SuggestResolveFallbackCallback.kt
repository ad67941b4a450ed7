/*
 * Feeds the result of a Retrofit callback into a suspended coroutine through its continuation. A
 * 2xx reply resumes with the body. A network failure or a non-2xx reply resumes with an exception.
 * For error replies, SuggestResolveFallbackType1 supplies the Gson target type, with
 * SuggestResolveFallbackType2 tried if that throws. The decoded error becomes a
 * FlashErrorResponseX that also holds the raw text.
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

class SuggestResolveFallbackCallback(private val cont: CancellableContinuation<Any?>) : Callback<ResponseData<Any>> {

  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {

    //先判断http码
    if (response.isSuccessful()) {
      cont.resumeWith(Result.success(response.body()))
    } else {

      val type: Type? = try {
        SuggestResolveFallbackType1().type
      } catch (thr: Throwable) {
        try {
          //调用其他类型
          SuggestResolveFallbackType2().type
        } catch (thr: Throwable) {
          cont.resumeWith(Result.failure(thr))
          return
        }
      }

      try {
        val oriString: String? = response.errorBody()?.string()
        // Empty or absent error text yields null here, so the cast throws and the catch resumes
        // with it.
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
