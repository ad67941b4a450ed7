/*
 * Resumes a coroutine continuation from a Retrofit callback: 2xx replies give the body, while
 * transport errors and non-2xx replies give an exception. For error replies the target type comes
 * from SaveCustomerInquiryFallbackType1, falling back to SaveCustomerInquiryFallbackType2 if that
 * throws. Gson then decodes the raw error text into a FlashErrorResponseX that keeps the text as
 * well.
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

class SaveCustomerInquiryFallbackCallback(private val cont: CancellableContinuation<Any?>) : Callback<ResponseData<Any>> {

  override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
    cont.resumeWith(Result.failure(throwable))
  }

  override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {

    //先判断http码
    if (response.isSuccessful()) {
      cont.resumeWith(Result.success(response.body()))
    } else {

      val type: Type? = try {
        SaveCustomerInquiryFallbackType1().type
      } catch (thr: Throwable) {
        try {
          //调用其他类型
          SaveCustomerInquiryFallbackType2().type
        } catch (thr: Throwable) {
          cont.resumeWith(Result.failure(thr))
          return
        }
      }

      try {
        val oriString: String? = response.errorBody()?.string()
        // Null or empty error text decodes to null, which makes this cast throw into the catch
        // below.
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
