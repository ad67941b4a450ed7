package com.velmebex.express.placeorder

import appholder.NativeLoader
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResponseCallback
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class PlaceOrderDataSource(private val retrofit: Retrofit, private val retrofit2: Retrofit) {
	suspend fun bAlterParcelInfo(orderId:String,bAlterSubmitBody:BAlterSubmitBody):SingleResult<Any?> {
		val call = retrofit.create(LabelExpressCategoryApi::class.java).updateBAlterOrder(orderId,bAlterSubmitBody)
		val handlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
		val result: DoubleResult<Any?> = try {
			val response: ResponseData = suspendCancellableCoroutine { cont ->
				call.enqueue(MultiResultCallback(cont, 26))
			}
			// The success path consults only BIZ handlers, and the error path only NET handlers.
			val mayBeHandler = if (handlers.isNullOrEmpty()) null else handlers.find {
				it.codeType == CodeType.BIZ && it.handleCode == response.code
			}
			// A business-code handler is notified, but the response is passed on unchanged
			if (mayBeHandler != null) {
				mayBeHandler.handle(response.code, response.message, response.data, call.request())
			}
			DoubleResult.Success(response.code, response.message, response.data)
		} catch (e: FlashErrorResponseX) {
			val respHandler = handlers.find {
				it.codeType == CodeType.NET && it.handleCode == e.code
			}
			if (handlers.isEmpty() || respHandler == null) {
				DoubleResult.Fail(e.code, e.message, e.data)
			} else {
				// Re-parse the raw error body so the handler gets the data as plain Gson values; a
				// null or empty body leaves rb and rbv null.
				val storeType = object : TypeToken<ResponseData>() {}.type
				val rb = Gson().fromJson<ResponseData?>(e.oriString, storeType)
				val dataType = object : TypeToken<Any?>() {}.type
				val rbv = Gson().fromJson<Any?>(Gson().toJson(rb?.data), dataType)
				when (val type = respHandler.handle(e.code, e.message, rbv, call.request())) {
					HandleType.RETRY -> {
						try {
							// A Retrofit Call runs only once, so the retry needs a clone. It is
							// tried once, and its outcome is not passed back to the handlers.
							val newCall = call.clone()
							// Carry the original request's headers over to the retried call
							for (h in call.request().headers) {
								newCall.request().headers.add(h.first, h.second)
							}
							val retryResponse2: ResponseData = suspendCancellableCoroutine { cont ->
								newCall.enqueue(ResponseCallback(cont, 27))
							}
							DoubleResult.Success(retryResponse2.code, retryResponse2.message, retryResponse2.data)
						} catch (retryError: FlashErrorResponseX) {
							DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
						} catch (retryError: IOException) {
							DoubleResult.Error(retryError)
						} catch (retryError: Throwable) {
							DoubleResult.Error(retryError)
						}
					}

					// INTERCEPT still fails, but the intercepted flag suppresses the toast below
					// and is copied onto the SingleResult.
					HandleType.INTERCEPT -> DoubleResult.Fail(
						e.code,
						e.message,
						e.data
					).apply { intercepted = true }

					else -> DoubleResult.Fail(
						e.code,
						e.message,
						e.data
					)
				}
			}
		} catch (e: IOException) {
			DoubleResult.Error(e)
		} catch (e: Throwable) {
			DoubleResult.Error(e)
		}
		// Only code 1 counts as success; any other business code shows its message and becomes a
		// Fail.
		return when (result) {
			is DoubleResult.Success -> {
				if (result.code == 1) {
					SingleResult.Success(result.code, result.message, result.data)
				} else {
					CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
					SingleResult.Fail(result.code, result.message, result.data)
				}
			}

			is DoubleResult.Fail -> {
				if (!result.intercepted) {
					CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
				}
				// The error payload is dropped here, so callers see only code and message.
				SingleResult.Fail(result.code, result.message, null).apply {
					intercepted = result.intercepted
				}
			}

			is DoubleResult.Error -> {

				val e = result.exception
				// Connection-level failures show a fixed "network unreachable" string instead of
				// the exception text.
				if (e is SocketException
					|| e is UnknownHostException
					|| e is ConnectException
					|| e is TimeoutException
				) {
					val applicationContext = ExpressApplication.instance!!.applicationContext
					CommonHelper.showFormattedToast(
						applicationContext,
						R.string.network_is_unreachable,
						arrayOf<Any>(1),
						applicationContext,
						1
					)
				} else if (e is CancellationException) {
					// A cancelled job is only logged, never shown to the user.
					CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ',e,"jobcancel" )
				} else {
					// Errors without a message give no toast.
					e.message?.let {
						CommonHelper.showToast(
							ExpressApplication.instance,
							it,
							1
						)
					}
				}
				SingleResult.Error(result.exception)
			}

		}
	}

}
