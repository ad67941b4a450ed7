/*
 * Turns a Retrofit callback for a ResponseData of AuthLink into a coroutine result on cont.
 * Success resumes with the body, and transport failure resumes with its throwable. An error status
 * resumes with a FlashErrorResponseX that Gson parses from the error body.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.login.data.AuthLink
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthLinkLoginCallback(
	val cont: CancellableContinuation<Any?>
) : Callback<ResponseData<AuthLink>> {
	override fun onFailure(call: Call<ResponseData<AuthLink>>, throwable: Throwable) {
		cont.resumeWithException(throwable)
	}

	override fun onResponse(
		call: Call<ResponseData<AuthLink>>,
		response: Response<ResponseData<AuthLink>>
	) {
		// Only 2xx statuses land here; a null body is still delivered, since cont takes Any?.
		if (response.isSuccessful) {
			val body = response.body()
			cont.resume(body)
		} else {
			// The error body is parsed as a ResponseData and delivered as a FlashErrorResponseX failure
			var localType: java.lang.reflect.Type
			// Falls back to the second token if the first throws; return stops here once cont has
			// failed.
			try {
				val type = AuthLinkLoginCallbackToken1().type
				localType = type
			} catch (e: Throwable) {
				localType = try {
					val type = AuthLinkLoginCallbackToken2().type
					type
				} catch (fallbackError: Throwable) {
					cont.resumeWithException(fallbackError)
					return
				}
			}
			try {
				// An empty or malformed body makes the code below throw, and the catch delivers
				// that error to cont.
				val oriString:String? = response.errorBody()?.string()
				val err =
					com.google.gson.Gson().fromJson<ResponseData<*>>(
						oriString,
						localType
					)

				val fresponse = FlashErrorResponseX(err.code, err.message, err.data)
				fresponse.oriString = oriString
				cont.resumeWithException(fresponse)
			 } catch (err: Throwable) {cont.resumeWithException(err)}
		}
	}
}
