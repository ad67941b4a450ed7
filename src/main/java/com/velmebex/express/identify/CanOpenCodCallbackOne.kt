/*
 * Bridges a Retrofit call returning ResponseData<PersonInfo> to a suspended coroutine, resuming
 * cont once per outcome: success with the body, or failure with the transport error, an
 * HttpException, or a FlashErrorResponseX built from the parsed error body.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.person.api.PersonInfo
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

public class CanOpenCodCallbackOne(val cont: CancellableContinuation<ResponseData<PersonInfo>>) : Callback<ResponseData<PersonInfo>> {
   override fun onFailure(call: Call<ResponseData<PersonInfo>>, throwable: Throwable) {
      this.cont.resumeWith(Result.failure(throwable))
   }

   override fun onResponse(call: Call<ResponseData<PersonInfo>>, response: Response<ResponseData<PersonInfo>>) {
      // Success follows the raw HTTP status, and a 2xx without a body resumes with HttpException.
      if (response.raw().isSuccessful) {
         response.body()?.let { this.cont.resumeWith(Result.success(it)) } ?: this.cont.resumeWith(Result.failure(HttpException(response)))
         // Returning here keeps cont from being resumed a second time, which a continuation
         // rejects; a 404, by contrast, skips this block and reaches the error parsing below.
         return
      }
      // The error type comes from CanOpenCodCallbackOneType, falling back to
      // CanOpenCodCallbackOneFallbackType if building it throws; if both throw, cont fails with
      // the second error.
      val type: Type = try {
         CanOpenCodCallbackOneType().type
      } catch (e: Throwable) {
         try {
            CanOpenCodCallbackOneFallbackType().type
         } catch (e2: Throwable) {
            this.cont.resumeWith(Result.failure(e2))
            return
         }
      }
      try {
         // The error body is parsed as a server response and resumed as a failure
         val errorString: String? = response.errorBody()?.string()
         val data = Gson().fromJson<ResponseData<*>>(errorString, type)
         val errBody = FlashErrorResponseX(data.code, data.message, data.data)
         // oriString keeps the raw error text next to the parsed fields.
         errBody.oriString = errorString
         this.cont.resumeWith(Result.failure(errBody))
      } catch (e: Throwable) {
         this.cont.resumeWith(Result.failure(e))
      }
   }
}
