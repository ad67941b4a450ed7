/*
 * Turns a Retrofit callback into the result of a suspended coroutine by resuming the stored
 * continuation. Network errors and unparsable error bodies resume it with an exception. A 2xx
 * response resumes it with the body, and any other status resumes it with a FlashErrorResponseX
 * built from the parsed error JSON.
 */
package com.velmebex.express.parcel.query.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResumingCallback2(
	private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {
	override fun onFailure(call: Call<Any?>, throwable: Throwable) {
		continuation.resumeWithException(throwable)
	}

	override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
		if (response.isSuccessful) {
			// isSuccessful means a status from 200 to 299; the body may be null, for example on a
			// 204, and is forwarded unchanged.
			continuation.resume(response.body())
		} else {
			// Tries a second type token when the first one cannot be resolved
			val typeToken = runCatching {
				object : TypeToken<ResponseData<Any?>>() {}.type
			}.recoverCatching {
				val fallbackType = object : TypeToken<ResponseData<Any>>() {}.type
				fallbackType
			}.getOrElse {
				continuation.resumeWithException(it)
				return
			}

			runCatching {
				val errorString = response.errorBody()?.string()
				val errorBody = Gson().fromJson<ResponseData<Any?>>(errorString, typeToken)

				val errorResponse = FlashErrorResponseX(errorBody.code, errorBody.message, errorBody.data)
				errorResponse.oriString = errorString
				continuation.resumeWithException(errorResponse)
			}.onFailure {
				continuation.resumeWithException(it)
			}
		}
	}
}
