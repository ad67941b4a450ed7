/*
 * Turns a Retrofit callback into a coroutine result by resuming the given continuation. Transport
 * failures and non-2xx replies resume with an exception, and 2xx replies resume with the body.
 * Error bodies are parsed with Gson into ResponseData and wrapped in FlashErrorResponseX, which
 * also keeps the raw error text.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.Result

class SaveCustomerInquiryCallback(private val cont: CancellableContinuation<Any?>) : Callback<ResponseData<Any>> {

  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {

    //先判断http码
    if (response.isSuccessful()) {
      // A 2xx reply without a body resumes with null, which the Any? continuation accepts.
      cont.resumeWith(Result.success(response.body()))
    } else {

      val type: Type? = try {
        //调用匿名内部类
        object : TypeToken<ResponseData<out Any>?>() {}.type
      } catch (thr: Throwable) {
        try {
          //调用其他类型
          object : TypeToken<ResponseData<out Any>?>() {}.type
        } catch (thr: Throwable) {
          cont.resumeWith(Result.failure(thr))
          return
        }
      }

      try {
        val oriString: String? = response.errorBody()?.string()
        // An empty or missing error body makes fromJson return null, so this non-null cast throws
        // and the catch resumes with that exception.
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
