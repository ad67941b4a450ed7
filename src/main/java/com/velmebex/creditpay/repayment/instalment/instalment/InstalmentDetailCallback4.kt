/*
 * Adapts a Retrofit callback to a suspended coroutine. A 2xx reply with a body resumes cont with
 * that body. Every other outcome resumes cont with an exception, which is a FlashErrorResponseX
 * when the error body parses.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.instalment.instalment.data.InstalmentDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [cont] with the response body on success, otherwise with a [FlashErrorResponseX]
 * parsed from the error body.
 */
public class InstalmentDetailCallback4(
	private val cont: CancellableContinuation<ResponseData<InstalmentDetail>>,
) : Callback<ResponseData<InstalmentDetail>> {

	public override fun onFailure(call: Call<ResponseData<InstalmentDetail>>, throwable: Throwable) {
		cont.resumeWithException(throwable)
	}

	public override fun onResponse(
		call: Call<ResponseData<InstalmentDetail>>,
		response: Response<ResponseData<InstalmentDetail>>,
	) {
		val rawResponse = response.raw()
		if (rawResponse.isSuccessful) {
			// A 2xx reply with no body, as Retrofit gives for 204, still ends in an HttpException,
			// so the caller never receives null.
			response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
		} else {
			var cls: Type
			try {
				// With a star-projected payload, Gson does not bind the payload to
				// InstalmentDetail, so error bodies whose data has any shape can be read.
				cls = object : TypeToken<ResponseData<*>>() { }.type
			} catch (e: Throwable) {
				try {
					cls = object : TypeToken<ResponseData<*>>() { }.type
				} catch (e2: Throwable) {
					cont.resumeWithException(e2)
					return
				}
			}
			try {
				// The error body can be read only once, so its text is kept here. A missing or
				// unparsable body throws, and the catch resumes cont with that exception.
				val errorText = response.errorBody()?.string()
				val errorData = Gson().fromJson<ResponseData<InstalmentDetail>>(errorText, cls)
				val error = FlashErrorResponseX(errorData.code, errorData.message, errorData.data)
				error.oriString = errorText
				cont.resumeWithException(error)
			} catch (e: Throwable) {
				cont.resumeWithException(e)
			}
		}
	}
}
