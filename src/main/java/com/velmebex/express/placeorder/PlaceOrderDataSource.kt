/*
 * Turns each order-related network call into a suspend function that returns a SingleResult. Each
 * method builds a Retrofit Call from one of the two Retrofit instances, suspends until the
 * callback resumes it, and reads the code handlers from the application config on every call. A
 * delivered response is offered to a BIZ handler that matches its code. A FlashErrorResponseX is
 * offered to a NET handler, whose answer can trigger one retry on a cloned call or mark the
 * failure as intercepted. The interim DoubleResult (Success, Fail or Error) is then mapped to a
 * SingleResult where only code 1 counts as success, with toasts or a cancellation log depending on
 * each method's flags. The class holds no state of its own beyond the two Retrofit instances.
 */
package com.velmebex.express.placeorder

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import com.velmebex.core.netx.extensions.ResponseCallback
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import android.content.Context
import android.widget.Toast
import handler.CodeHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.velmebex.enterpriseuser.record.OrderDetailData
import com.velmebex.enterpriseuser.record.WareHouseBean
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.rate.data.OrderSuccessData
import com.velmebex.enterpriseuser.record.RecordService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext

/**
 * Both parameters share type Retrofit, so swapped arguments still compile.
 */
class PlaceOrderDataSource(
        val retrofit: Retrofit,
        val retrofit2: Retrofit
) {
	/**
	 * Sends the alter request for orderId and reports one result. Code 1 gives Success. Any other
	 * delivered code gives Fail, keeping the data and showing the server message as a long toast.
	 * A FlashErrorResponseX gives Fail with null data. Any other throwable gives Error. For
	 * example, a delivered response with code 0 and message m returns SingleResult.Fail(0, m,
	 * data) after a toast of m.
	 */
	suspend fun bAlterParcelInfo(orderId:String,bAlterSubmitBody:BAlterSubmitBody):SingleResult<Any> {
		// The first Retrofit instance is used. The same Call object also supplies the request
		// passed to handlers and the URL written to the cancellation log.
		val call = retrofit.create(OrderApi::class.java).updateBAlterOrder(orderId,bAlterSubmitBody)
		// Handlers are fetched again on every call rather than kept by this class. The cast
		// requires NativeLoader.application to implement AppHost.
		val handlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
		// Outcomes are first collected in three kinds: Success for any delivered response whatever
		// its code, Fail for a FlashErrorResponseX, and Error for any other throwable. The check
		// for code 1 happens only in the mapping below.
		val result: DoubleResult<Any, Any?> = try {
			// Suspends until ResponseCallback resumes the continuation. Because the suspension is
			// cancellable, cancelling the caller's coroutine throws CancellationException here,
			// and the final Throwable clause turns it into an Error.
			val response: ResponseData<Any> = suspendCancellableCoroutine { cont ->
				call.enqueue(ResponseCallback(cont))
			}
			// Only a BIZ handler whose handleCode equals the delivered code is chosen. If several
			// match, find returns the first in list order. A null or empty list skips the search.
			val mayBeHandler = if (handlers.isNullOrEmpty()) null else handlers.find {
				it.codeType == CodeType.BIZ && it.handleCode == response.code
			}
			// A business-code handler is notified, but the response is passed on unchanged
			if (mayBeHandler != null) {
				mayBeHandler.handle(response.code, response.message, response.data, call.request())
			}
			// Success here only means a body arrived. A code other than 1 is still turned into a
			// SingleResult.Fail in the mapping below.
			DoubleResult.Success(response.code, response.message, response.data)
		} catch (e: FlashErrorResponseX) {
			// A FlashErrorResponseX is matched against NET handlers by its own code. If there is
			// no match, or the list is empty, the failure stays a plain Fail.
			val respHandler = handlers.find {
				it.codeType == CodeType.NET && it.handleCode == e.code
			}
			if (handlers.isEmpty() || respHandler == null) {
				DoubleResult.Fail(e.code, e.message, e.data)
			} else {
				// The raw error text in oriString is parsed into a generic ResponseData. Malformed
				// JSON raises a JsonParseException, which gives null, so the handler then gets
				// null data.
				val storeType = object : TypeToken<ResponseData<Any>>() {}.type
				val rb = try {
					Gson().fromJson<ResponseData<Any>?>(e.oriString, storeType)
				} catch (parseError: JsonParseException) {
					null
				}
				val dataType = object : TypeToken<Any?>() {}.type
				// The data is written back to JSON and read as Any?, so Gson hands the handler
				// generic maps, lists, strings and doubles. A null rb or null data becomes the
				// JSON text null, which reads back as null.
				val rbv = Gson().fromJson<Any?>(Gson().toJson(rb?.data), dataType)
				// The handler's answer picks the outcome. RETRY resends the request once.
				// INTERCEPT marks the failure so that no toast is shown for it later. Any other
				// answer keeps a plain Fail carrying the exception's own data.
				when (val type = respHandler.handle(e.code, e.message, rbv, call.request())) {
					HandleType.RETRY -> {
						try {
							// A Retrofit Call that has already run cannot be enqueued again, so
							// clone gives a fresh Call for the same request.
							val newCall = call.clone()
							// Carry the original request's headers over to the retried call
							for (h in call.request().headers) {
								newCall.request().newBuilder().addHeader(h.first, h.second)
							}
							// Only one retry is made. A failure of the retried call is not offered
							// to the handlers again and goes straight to Fail or Error.
							val retryResponse2: ResponseData<Any> = suspendCancellableCoroutine { cont ->
								newCall.enqueue(ResponseCallback(cont))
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

					// The intercepted flag is copied into the SingleResult, so callers can see
					// that a NET handler chose INTERCEPT for this failure.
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
			// IOException and any other Throwable give the same Error result. The separate clauses
			// do not change behavior.
			DoubleResult.Error(e)
		} catch (e: Throwable) {
			DoubleResult.Error(e)
		}
		return when (result) {
			is DoubleResult.Success -> {
				// 1 is the only success code. For example, a delivered code 3 becomes Fail with
				// its data kept and a long toast of its message.
				if (result.code == 1) {
					SingleResult.Success(result.code, result.message, result.data)
				} else {
					CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
					SingleResult.Fail(result.code, result.message, result.data)
				}
			}

			is DoubleResult.Fail -> {
				// An intercepted failure skips the toast, because its NET handler answered
				// INTERCEPT.
				if (!result.intercepted) {
					CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
				}
				// Data of a transport failure is dropped: this Fail carries null, unlike the Fail
				// for a non-1 code above, which keeps the response data.
				SingleResult.Fail(result.code, result.message, null).apply {
					intercepted = result.intercepted
				}
			}

			is DoubleResult.Error -> {

				val e = result.exception
				// All connection-level exceptions share one localized network message instead of
				// showing the exception text.
				if (e is SocketException
					|| e is UnknownHostException
					|| e is ConnectException
					|| e is TimeoutException || e is SocketTimeoutException
				) {
					// Requires ExpressApplication.instance to be set, because the !! throws
					// NullPointerException otherwise.
					val applicationContext = ExpressApplication.instance!!.applicationContext
					CommonHelper.showFormattedToast(
						applicationContext,
						R.string.network_is_unreachable,
						arrayOf<Any>(1),
						applicationContext,
						1
					)
				} else if (e is CancellationException) {
					// A cancelled call is only logged, with its URL and the jobcancel tag, so
					// cancellation shows no toast.
					CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ',e,"jobcancel" )
				} else {
					// Any other exception shows its own message. An exception without a message
					// shows nothing. The duration 1 is the value of Toast.LENGTH_LONG.
					e.message?.let {
						CommonHelper.showToast(
							ExpressApplication.instance,
							it,
							1
						)
					}
				}
				// Every Error outcome returns SingleResult.Error with the original exception,
				// whatever feedback was shown.
				SingleResult.Error(result.exception)
			}

		}
	}

    // Submits the order, runs the matching code handlers on the response,
    // and turns the outcome into a single result with an optional toast.
    suspend fun bSubmitOrder(body: BSubmitBody): SingleResult<CourierData> {
        // Builds the create-order call on the first Retrofit instance. The same call supplies the
        // handler request and the URL for the cancellation log.
        val call = retrofit.create(OrderApi::class.java).createOrder(body)

        // Here the application is cast straight to ExpressApplication, and appConfig is read as a
        // property.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

        // Code treated as success, and whether failures and errors are shown as toasts
        val successCode = 1
        // With toastOnFail false, neither a non-1 code nor a transport failure shows a toast. Only
        // Error outcomes give feedback.
        val toastOnFail = false
        val toastOnError = true

        val resp: DoubleResult<CourierData, Any?> = try {
            val response = suspendCancellableCoroutine<ResponseData<CourierData>> { cont ->
                call.enqueue(ResponseCallback(cont))
            }
            // firstOrNull over an empty list simply yields null, so no separate empty check is
            // needed before looking for a BIZ handler.
            val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            handler?.handle(
                response.code,
                response.message,
                response.data,
                call.request()
            )
            // The handler's return value is ignored on this path, so the delivered response is
            // always recorded as Success at this stage.
            DoubleResult.Success(response.code, response.message, response.data)

        } catch (e: FlashErrorResponseX) {
            // There is no isEmpty check here. An empty list behaves the same, because firstOrNull
            // finds nothing and a plain Fail is returned.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (handler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The error body is read as ResponseData<CourierData>. A JsonParseException from
                // malformed text gives null instead of failing the call.
                val errorResponse = try {
                    Gson().fromJson<ResponseData<CourierData>>(
                        e.oriString,
                        object : TypeToken<ResponseData<CourierData>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The data is round-tripped through JSON into CourierData. A missing body or
                // missing data becomes the JSON null and reaches the handler as null.
                val errorData = Gson().fromJson<CourierData>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<CourierData>() {}.type
                )
                // The handler receives the typed CourierData, but every Fail built below carries
                // e.data from the exception instead.
                when (handler.handle(e.code, e.message, errorData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // Send the request again, carrying over the original headers
                            val retryCall = call.clone()
                            for (pair in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(pair.first, pair.second)
                            }
                            // The single retry suspends the same way as the first call. Its
                            // outcome is final and is not passed to any handler.
                            val retried = suspendCancellableCoroutine<ResponseData<CourierData>> { cont ->
                                retryCall.enqueue(ResponseCallback(cont))
                            }
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (t: Throwable) {
                            DoubleResult.Error(t)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        // also returns the Fail itself after setting intercepted, so the when
                        // branch still yields the DoubleResult.
                        DoubleResult.Fail(e.code, e.message, e.data).also { it.intercepted = true }
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {

            DoubleResult.Error(t)
        }

        return when(resp) {
            is DoubleResult.Success -> {
                // successCode is 1. Any other delivered code becomes Fail with its data and no
                // toast, because toastOnFail is false.
                if (resp.code == successCode) {
                    SingleResult.Success(resp.code, resp.message, resp.data)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.instance, resp.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(resp.code, resp.message, resp.data)
                }
            }

            is DoubleResult.Fail -> {
                if (toastOnFail && !resp.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, resp.message, Toast.LENGTH_LONG)
                }
                var data: CourierData? = null
                // data is declared as CourierData? so that the Fail keeps the CourierData type
                // while carrying null.
                SingleResult.Fail(resp.code, resp.message, data).also { it.intercepted = resp.intercepted }
            }

            is DoubleResult.Error -> {
                // toastOnError is true, so the three kinds of feedback below are always considered
                // for an Error.
                if (toastOnError) {
                    when(resp.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                        }
                        is CancellationException -> {
                            // A cancelled call is logged with its request URL and shows nothing to
                            // the user.
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', resp.exception, "jobcancel")
                        }
                        else -> {
                            resp.exception.message?.let { msg ->
                                CommonHelper.showToast(ExpressApplication.instance, msg, Toast.LENGTH_LONG)
                            }
                        }
                    }
                }
                SingleResult.Error(resp.exception)
            }
        }

    }

    // Alters a C-type parcel's information and turns the response, failure or error
    // into a single result, showing a toast where the user has to be told.
    suspend fun cAlterParcelInfo(pno: String, body: CAlterSubmitBody): SingleResult<Any> {
        // Sends the parcel number and body to updateCAlterOrder on the first Retrofit instance.
        val call = retrofit.create(OrderApi::class.java).updateCAlterOrder(pno, body)
        // Handlers are read through ExpressApplication.instance cast to AppHost. The cast requires
        // the instance to be non-null and to implement AppHost.
        val handlers = (ExpressApplication.instance as AppHost).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val result: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                call.enqueue(ResponseCallback(cont))
            }
            if (!handlers.isNullOrEmpty()) {
                // A business-code handler is only notified; the response still counts as a success
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == result.code }
                    ?.handle(result.code, result.message, result.data, call.request())
            }
            DoubleResult.Success(result.code, result.message, result.data)
        } catch (e: FlashErrorResponseX) {
            // The NET-handler path is shared with handleFailure, which takes the Call both to
            // build a retry and to pass the request to the handler.
            handleFailure(e, handlers, call)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // 1 is the code of a successful response
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    // Toasts in this method use ExpressApplication.appContext. A non-1 code is
                    // shown to the user and then reported as Fail with its data.
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, Toast.LENGTH_LONG)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // The Fail is built before the toast decision, and its intercepted flag is set
                // afterwards. This order does not change the returned value.
                val res = SingleResult.Fail(doubleResult.code, doubleResult.message, null)
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, Toast.LENGTH_LONG)
                }
                res.intercepted = doubleResult.intercepted
                res
            }
            is DoubleResult.Error -> {
                when (doubleResult.exception) {
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // Requires appContext to be set, because the !! throws otherwise. Its
                        // applicationContext is passed to the formatted toast.
                        val context: Context = ExpressApplication.appContext!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            Toast.LENGTH_LONG
                        )
                    }
                    is CancellationException -> {
                        // Cancellation is only logged with the request URL and the jobcancel tag.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', doubleResult.exception, "jobcancel")
                    }
                    else -> {
                        doubleResult.exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.appContext, it, Toast.LENGTH_LONG)
                        }
                    }
                }
                // The original exception is returned in every Error case, after any feedback has
                // been shown.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    /**
     * Runs the NET-handler path for a FlashErrorResponseX on a call typed Any. No handlers, or no
     * NET handler for t.code, gives a plain Fail. Otherwise the handler's answer selects one
     * retry, an intercepted Fail, or a plain Fail. In this class it is called only from
     * cAlterParcelInfo.
     */
    private suspend fun handleFailure(
        t: FlashErrorResponseX,
        handlers: List<CodeHandler>,
        call: Call<ResponseData<Any>>
    ): DoubleResult<Any, Any?> {
        // An empty handler list returns early, before any JSON is parsed.
        if (handlers.isEmpty()) {
            return DoubleResult.Fail(t.code, t.message, t.data)
        }
        val handler =
            handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == t.code }
                ?: return DoubleResult.Fail(t.code, t.message, t.data)
        // One Gson instance serves both parses below.
        val gson: Gson = Gson()
        val resp = try {
            gson.fromJson<ResponseData<Any>>(t.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
        } catch (parseError: JsonParseException) {
            null
        }
        // Converts the parsed data back and forth through JSON, so a null response or null data
        // reaches the handler as null.
        val data = gson.fromJson<Any>(gson.toJson(resp?.data), object : TypeToken<Any>() {}.type)
        // The handler is called with the original request, so it can inspect headers or the URL
        // before choosing RETRY or INTERCEPT.
        val result = handler.handle(t.code, t.message, data, call.request())
        return when (result) {
            HandleType.RETRY -> {
                try {
                    // Clones the call because the original has already been executed and cannot be
                    // enqueued again.
                    val newcall = call.clone()
                    for (header in call.request().headers) {
                        newcall.request().newBuilder().addHeader(header.first, header.second)
                    }
                    // This local data shadows the handler payload above. From here on it names the
                    // retried response.
                    val data: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                        newcall.enqueue(ResponseCallback(cont))
                    }
                    DoubleResult.Success(data.code, data.message, data.data)
                } catch (e: FlashErrorResponseX) {
                    // A failure on the retry becomes Fail with the retry's own code, message and
                    // data, and no handler is consulted again.
                    DoubleResult.Fail(e.code, e.message, e.data)
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }
            }
            HandleType.INTERCEPT -> {
                DoubleResult.Fail(t.code, t.message, t.data).also {
                    it.intercepted = true
                }
            }
            else -> {
                DoubleResult.Fail(t.code, t.message, t.data)
            }
        }
    }


    /**
     * Submits the combined order body on the first Retrofit instance and maps the outcome the way
     * bSubmitOrder does. The difference is one catch-all clause that sorts FlashErrorResponseX
     * from other throwables. Code 1 gives Success. Failures stay silent. Errors show network,
     * message or cancellation feedback.
     */
    suspend fun cSubmitOrder(body: CSubmitBody): SingleResult<OrderSuccessData> {
        val appConfig = (NativeLoader.application as ExpressApplication).appConfig
        val codeHandlerList = appConfig.specifiedCodeHandlers()
        // showFailToast false silences both non-1 codes and transport failures. showErrorToast
        // true keeps the error feedback.
        val showFailToast = false
        val showErrorToast = true

        // clone is set by also to the very Call returned by createAllOrders, so clone and call
        // name the same object. Requests and the retry below go through clone.
        var clone: Call<ResponseData<OrderSuccessData>>
        val call = retrofit.create(OrderApi::class.java)
            .createAllOrders(body)
            .also { clone = it }
        val doubleResult: DoubleResult<OrderSuccessData, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<OrderSuccessData>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            // A matching BIZ handler is notified, but the original response is still returned
            val handlePick = codeHandlerList.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            handlePick?.handle(data.code, data.message, data.data, clone.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (throwable: Throwable) {
            if (throwable is FlashErrorResponseX) {
                // Only a NET handler whose handleCode equals the exception's code is used. The
                // first match wins.
                val handlePick = codeHandlerList.firstOrNull { it.codeType == CodeType.NET && it.handleCode == throwable.code }
                if (handlePick == null) {
                    DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                } else {
                    val responseData: ResponseData<OrderSuccessData>? = try {
                        Gson().fromJson(
                            throwable.oriString,
                            object : TypeToken<ResponseData<OrderSuccessData>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The handler payload is declared Any? but is converted to OrderSuccessData. A
                    // body without data gives null.
                    val handleData: Any? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<OrderSuccessData>() {}.type
                    )
                    // The handler's answer decides between one retry, an intercepted Fail and a
                    // plain Fail.
                    when (handlePick.handle(throwable.code, throwable.message, handleData, clone.request())) {
                        HandleType.RETRY -> try {
                            // clone.clone() makes a fresh Call, since the one already executed
                            // cannot be enqueued again.
                            val retryCall = clone.clone()
                            // Carry the original request headers over to the retried call
                            for ((name, value) in clone.request().headers) {
                                retryCall.request().newBuilder().addHeader(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<OrderSuccessData>> { continuation ->
                                retryCall.enqueue(ResponseCallback(continuation))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryThrowable: Throwable) {
                            if (retryThrowable is FlashErrorResponseX) {
                                DoubleResult.Fail(retryThrowable.code, retryThrowable.message, retryThrowable.data)
                            } else {
                                DoubleResult.Error(retryThrowable)
                            }
                        }

                        HandleType.INTERCEPT -> DoubleResult.Fail(throwable.code, throwable.message, throwable.data).apply {
                            intercepted = true
                        }

                        else -> DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                    }
                }
            } else {
                DoubleResult.Error(throwable)
            }
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 1 is success. Other delivered codes become a silent Fail that keeps
                // the data.
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail -> {
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, Toast.LENGTH_LONG)
                }
                // The explicit type argument keeps the Fail typed as OrderSuccessData while its
                // data is null.
                SingleResult.Fail<OrderSuccessData>(doubleResult.code, doubleResult.message, null).also {
                    it.intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                val throwable = doubleResult.exception
                if (showErrorToast) {
                    // All five connection exceptions lead to the same localized network toast.
                    // This requires ExpressApplication.instance to be set.
                    if (throwable is SocketException || throwable is UnknownHostException || throwable is ConnectException || throwable is TimeoutException || throwable is SocketTimeoutException) {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    } else if (throwable is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    } else {
                        throwable.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, Toast.LENGTH_LONG)
                        }
                    }
                }
                SingleResult.Error(throwable)
            }
        }
    }


    /*** Get Happy return Prompts ***/
    suspend fun find(body: HappyReturnBody): SingleResult<List<HappyReturnItems>> {
        // Uses the second Retrofit instance, unlike the order submission calls.
        val call = retrofit2.create(OrderApi::class.java).findHappyReturnPrompts(body)
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val successCode = 1
        val toastOnFail = false
        // Failures are silent here (toastOnFail false), while errors are shown (toastOnError
        // true).
        val toastOnError = true

        // The result holds a list of HappyReturnItems on success. The Fail data slot is Any?.
        val responseBody: DoubleResult<List<HappyReturnItems>, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<List<HappyReturnItems>>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            // A handler registered for this business code gets to see the response first
            if (!handlers.isNullOrEmpty()) {
                val handler = handlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                handler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list returns the Fail at once, without looking for a NET handler or
            // parsing the body.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw body is parsed again so the handler gets typed data. A missing body
                    // gives null, which round-trips to a null list.
                    val responseData: ResponseData<List<HappyReturnItems>>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<List<HappyReturnItems>>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handlerData: List<HappyReturnItems>? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<List<HappyReturnItems>>() {}.type
                    )
                    // The handler decides whether the call is retried or the failure is intercepted
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        // RETRY sends the request once more on a cloned call and uses that outcome
                        // as final.
                        HandleType.RETRY -> {
                            try {
                                val retryCall = call.clone()
                                // Carry the original request headers over to the cloned call
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().newBuilder().addHeader(name, value)
                                }
                                val retryData = suspendCancellableCoroutine<ResponseData<List<HappyReturnItems>>> { continuation ->
                                    retryCall.enqueue(ResponseCallback(continuation))
                                }
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // INTERCEPT keeps the exception's data and sets intercepted, which the
                        // mapping below copies to the SingleResult.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }
                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        return when (responseBody) {
            is DoubleResult.Success -> {
                // successCode is 1. Any other delivered code becomes Fail with the list it
                // carried.
                if (responseBody.code == successCode) {
                    SingleResult.Success(responseBody.code, responseBody.message, responseBody.data)
                } else {
                    if (toastOnFail) {
                        // Toasts in this method use ExpressApplication.context.
                        CommonHelper.showToast(ExpressApplication.context, responseBody.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(responseBody.code, responseBody.message, responseBody.data)
                }
            }
            is DoubleResult.Fail -> {
                if (toastOnFail && !responseBody.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, responseBody.message, Toast.LENGTH_LONG)
                }
                // The explicit type argument keeps the Fail typed as a list while its data is
                // null.
                SingleResult.Fail<List<HappyReturnItems>>(responseBody.code, responseBody.message, null).apply {
                    intercepted = responseBody.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastOnError) {
                    val exception = responseBody.exception
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        // Requires ExpressApplication.context to be set, because the !! throws
                        // otherwise.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        // A cancelled call is logged with its URL and shows no toast.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.context, message, Toast.LENGTH_LONG)
                        }
                    }
                }
                SingleResult.Error(responseBody.exception)
            }
        }
    }


    /**
     * Delegates the express-category call on the second Retrofit instance to singleResult with all
     * defaults: handlers from the app config, success code 1, and toasts for non-1 codes,
     * non-intercepted failures and errors. The result type follows the Call's element type.
     */
    suspend fun labelExpressCategory(body: LabelRateBatchBody) = singleResult(
        backService = retrofit2.create(OrderApi::class.java).showExpressCategory(body)
    )


    /**
     * Generic form of the pipeline the other methods spell out. It awaits the call, offers the
     * outcome to a BIZ or NET handler, retries once on RETRY, then maps to SingleResult.
     * isShowErrorCode controls toasts for non-1 codes and non-intercepted failures, and
     * isShowError controls feedback for exceptions. Being inline with a reified T lets the
     * TypeTokens below carry the caller's concrete type.
     */
    private suspend inline fun <reified T> singleResult(
        backService: Call<ResponseData<T>>,
        respCodes: List<CodeHandler> = (NativeLoader.application as AppHost as ExpressApplication)
            .appConfig.specifiedCodeHandlers(),
        successCode: Int = 1,
        isShowErrorCode: Boolean = true,
        isShowError: Boolean = true
    ): SingleResult<T> {

        // Any throwable from the call is caught, so the function returns a SingleResult rather
        // than throwing.
        val result: DoubleResult<T, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                backService.enqueue(ResponseCallback(continuation))
            }
            // A matching business-code handler is notified, the response is returned either way
            if (!respCodes.isNullOrEmpty()) {
                val handler = respCodes.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                if (handler != null) {
                    handler.handle(data.code, data.message, data.data, backService.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An empty respCodes list returns the Fail at once. Passing emptyList() as respCodes
            // turns off all handler involvement.
            if (respCodes.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only a NET handler whose handleCode equals the exception's code is used. With
                // duplicates, the first in list order wins.
                val handler = respCodes.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the data of the raw error body in the expected type for the handler
                    val responseData: ResponseData<T>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<T>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-tripping through JSON converts the generic data into T, so the handler
                    // gets the same type the call declares.
                    val errorData: T = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<T>() {}.type
                    )
                    // The handler gets the original request. Its answer picks one retry, an
                    // intercepted Fail, or a plain Fail.
                    when (handler.handle(e.code, e.message, errorData, backService.request())) {
                        HandleType.RETRY -> try {
                            // Send a clone of the call again, carrying over the original headers
                            val newCall = backService.clone()

                            // Header pairs are read from the original request, in the order OkHttp
                            // keeps them.
                            backService.request().headers.forEach {
                                newCall.request().newBuilder().addHeader(it.first, it.second)
                            }

                            // The retry's outcome is final: it becomes Success, Fail or Error
                            // without another handler lookup.
                            val retryData = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                                newCall.enqueue(ResponseCallback(continuation))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // The branch order differs from the other methods, but the when covers all three outcomes
        // the same way.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    // With the default isShowErrorCode true, a non-1 code shows the server message
                    // before returning Fail with the data.
                    if (isShowErrorCode) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                    }

                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Error -> {

                // With isShowError false, an Error is returned with no toast and no cancellation
                // log.
                if (isShowError) {
                    val exception = result.exception

                    when (exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                Toast.LENGTH_LONG
                            )
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(StringBuilder(), backService.request().url, ' ', exception, "jobcancel")
                        }
                        else -> {
                            exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.instance, it, Toast.LENGTH_LONG)
                            }
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
            is DoubleResult.Fail -> {
                // The toast needs both isShowErrorCode and a failure that was not intercepted.
                if (isShowErrorCode && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                }
                // A transport failure always returns null data, whatever e.data held.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
        }
    }


    /**
     * Fetches insurance data on the second Retrofit instance and maps the outcome. Failures stay
     * silent because showToast is false. Error feedback is delegated to handleError.
     */
    suspend fun opdInsure(opdInsureBody: OpdInsureBody): SingleResult<OpdInsureData> {
        val call = retrofit2.create(OrderApi::class.java).fetchOpdInsure(opdInsureBody)
        val expectedCode = 1
        // showToast false silences both non-1 codes and failures. showErrorToast true lets
        // handleError show messages.
        val showToast = false
        val showErrorToast = true
        // Handlers are read fresh from the ExpressApplication config on each call.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result: DoubleResult<OpdInsureData, Any?> = try {
            val response = suspendCancellableCoroutine<ResponseData<OpdInsureData>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            if (!handlers.isNullOrEmpty()) {
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list returns the Fail without parsing the error body.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the raw error body so the handler gets the typed payload
                    val errorResponse = try {
                        // The error body is parsed generically as ResponseData<Any>, and only its
                        // data is then converted to OpdInsureData.
                        Gson().fromJson<ResponseData<Any>>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // This second parse is guarded too, so data that does not fit OpdInsureData
                    // reaches the handler as null instead of failing.
                    val errorData = try {
                        Gson().fromJson<OpdInsureData>(
                            Gson().toJson(errorResponse?.data),
                            object : TypeToken<OpdInsureData>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The handler's answer selects one retry, an intercepted Fail, or a plain Fail
                    // carrying e.data.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the cloned call
                            for ((name, value) in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(name, value)
                            }
                            val response = suspendCancellableCoroutine<ResponseData<OpdInsureData>> { continuation ->
                                retryCall.enqueue(ResponseCallback(continuation))
                            }
                            DoubleResult.Success(response.code, response.message, response.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // expectedCode is 1. Other delivered codes give Fail with their data and no toast.
                if (result.code == expectedCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToast) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                }
                // The Fail keeps the intercepted flag but drops the data.
                SingleResult.Fail<OpdInsureData>(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> handleError(result.exception, showErrorToast, call)
        }
    }

    /**
     * Shows error feedback for an OpdInsureData call when showToast is true, then returns
     * SingleResult.Error with the same exception in every case. The call is used only for the URL
     * logged on cancellation. The function is not suspend, since it only shows toasts and logs.
     */
    private fun handleError(
        e: Throwable,
        showToast: Boolean,
        call: Call<ResponseData<OpdInsureData>>
    ): SingleResult<OpdInsureData> {
        if (showToast) {
            when (e) {
                is SocketTimeoutException,
                is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                    // Requires ExpressApplication.instance to be set, because the !! throws
                    // otherwise.
                    val context = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(
                        context,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        context,
                        Toast.LENGTH_LONG
                    )
                }
                is CancellationException -> {
                    // Cancellation is only logged, with the request URL and the jobcancel tag.
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e, "jobcancel")
                }
                else -> {
                    // An exception with no message shows nothing.
                    val message = e.message
                    if (message != null) {
                        CommonHelper.showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
                    }
                }
            }
        }
        // The exception is passed through unchanged to the caller.
        return SingleResult.Error(e)
    }

    /**
     * 获取运费
     */
    suspend fun rateBatch(body: RateBatchBody): SingleResult<Rates> {
        // Uses the second Retrofit instance.
        val call =
            retrofit2.create(OrderApi::class.java).fetchRatesBatch(body)
        // Handlers come from the ExpressApplication config, read through getAppConfig.
        val handlers =
            (NativeLoader.application as ExpressApplication).getAppConfig()
                .specifiedCodeHandlers()
        // The whole try expression is the subject of the when, so its DoubleResult is mapped
        // directly. The inner result name shadows it only inside the try.
        return when (val result = try {
            // A hand-written Callback is used here instead of ResponseCallback. It resumes with
            // the body, or fails the continuation.
            val result = suspendCancellableCoroutine<ResponseData<Rates>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Rates>> {
                    override fun onResponse(
                        call: Call<ResponseData<Rates>>,
                        response: Response<ResponseData<Rates>>
                    ) {
                        // Retrofit gives a null body for a non-2xx HTTP status. Such a response
                        // therefore resumes with NullPointerException and ends as Error. For
                        // example, an HTTP 500 shows a toast with the text Response body is null.
                        val responseBody = response.body()
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(NullPointerException("Response body is null"))
                        }
                    }

                    // Transport failures resume with their throwable, which the IOException or
                    // Throwable clause turns into Error.
                    override fun onFailure(call: Call<ResponseData<Rates>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Only a BIZ handler for the delivered code is looked up. Both branches below return
            // the same Success.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == result.code
            }
            if (handler == null) {
                DoubleResult.Success(result.code, result.message, result.data)
            } else {
                // The handler's answer does not change the result of a business code.
                handler.handle(
                    result.code,
                    result.message,
                    result.data,
                    call.request()
                )
                DoubleResult.Success(result.code, result.message, result.data)
            }
        } catch (exception: FlashErrorResponseX) {
            // A NET handler is matched on the exception's code. With no match, the failure stays a
            // plain Fail.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == exception.code
            }
            if (handler == null) {
                DoubleResult.Fail(exception.code, exception.message, exception.data)
            } else {
                val responseData: ResponseData<Rates>? = try {
                    Gson().fromJson(
                        exception.oriString,
                        object : TypeToken<ResponseData<Rates>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The handler payload is converted to Any?, so it receives generic Gson values, or
                // null when the body has no data.
                val data: Any? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<Any?>() {}.type
                )
                val type = handler.handle(
                    exception.code,
                    exception.message,
                    data,
                    call.request()
                )
                when (type) {
                    HandleType.RETRY -> try {
                        // Send the request again on a copy of the call, carrying over its headers.
                        val retryCall = call.clone()
                        for (header in call.request().headers) {
                            retryCall.request().newBuilder().addHeader(header.first, header.second)
                        }
                        // The retry uses the same inline callback, so a null body on the retry
                        // also becomes NullPointerException and then Error.
                        val retryResult = suspendCancellableCoroutine<ResponseData<Rates>> { continuation ->
                            retryCall.enqueue(object : Callback<ResponseData<Rates>> {
                                override fun onResponse(
                                    call: Call<ResponseData<Rates>>,
                                    response: Response<ResponseData<Rates>>
                                ) {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        continuation.resume(responseBody)
                                    } else {
                                        continuation.resumeWithException(NullPointerException("Response body is null"))
                                    }
                                }

                                override fun onFailure(call: Call<ResponseData<Rates>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        DoubleResult.Success(retryResult.code, retryResult.message, retryResult.data)
                    } catch (retryException: FlashErrorResponseX) {
                        DoubleResult.Fail(retryException.code, retryException.message, retryException.data)
                    } catch (e: IOException) {
                        DoubleResult.Error(e)
                    } catch (e: Throwable) {
                        DoubleResult.Error(e)
                    }

                    // INTERCEPT keeps the exception's data and sets intercepted on the Fail.
                    HandleType.INTERCEPT ->
                        DoubleResult.Fail(exception.code, exception.message, exception.data)
                            .also { it.intercepted = true }

                    else -> DoubleResult.Fail(exception.code, exception.message, exception.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }) {
            is DoubleResult.Success -> when (result.code) {
                // when on the code: only 1 is success.
                1 -> SingleResult.Success(result.code, result.message, result.data)
                else -> {
                    if (false) {
                        CommonHelper.showToast(ExpressApplication.mainAppContext, result.message, Toast.LENGTH_LONG)
                    }
                    // A non-1 code becomes Fail with its data, and no toast is shown.
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (false && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.mainAppContext, result.message, Toast.LENGTH_LONG)
                }
                // The Fail drops the data and copies intercepted. No toast is shown.
                SingleResult.Fail(result.code, result.message, null)
                    .also { it.intercepted = result.intercepted }
            }

            is DoubleResult.Error -> {
                // Every Error gets feedback: a network toast, a cancellation log, or the
                // exception's message.
                val throwable = result.exception
                if (true) {
                    when (throwable) {
                        is SocketException, is UnknownHostException,
                        is SocketTimeoutException,
                        is ConnectException, is TimeoutException -> {
                            // Requires ExpressApplication.mainAppContext to be set, because the !!
                            // throws otherwise.
                            val applicationContext =
                                ExpressApplication.mainAppContext!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }

                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            throwable,
                            "jobcancel"
                        )

                        else -> throwable.message?.let { msg ->
                            CommonHelper.showToast(ExpressApplication.mainAppContext, msg, Toast.LENGTH_LONG)
                        }
                    }
                }
                // The original throwable is returned after the feedback.
                SingleResult.Error(throwable)
            }
        }
    }
    /**
     * Fetches the express-category relation list from the second Retrofit instance. The request
     * has no arguments. Code 1 gives Success with the list. Non-1 codes and non-intercepted
     * failures show a toast. Errors show network, message or cancellation feedback.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun relation(): SingleResult<List<Relation>> {
        val call = retrofit2.create(OrderApi::class.java).fetchExpressCategoryRelation()
        // The application is cast to AppHost here, and the handlers are read through getAppConfig.
        val handlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        var result = try {
            val response = suspendCancellableCoroutine<ResponseData<List<Relation>>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            // Business-code handlers are notified, the response is still reported as a success
            if (!handlers.isNullOrEmpty()) {
                // A matching BIZ handler is only notified. Its return value is not used.
                handlers.firstOrNull { handler ->
                    handler.codeType == CodeType.BIZ && handler.handleCode == response.code
                }?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // A null or empty list returns the Fail without parsing the error body.
            if (handlers.isNullOrEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The NET handler is found with firstOrNull and applied inside let. When none
                // matches, the elvis at the end gives a plain Fail. The when inside let always
                // yields a DoubleResult, so the elvis is reached only on no match.
                handlers.firstOrNull { handler ->
                    handler.codeType == CodeType.NET && handler.handleCode == e.code
                }?.let { handler ->
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<List<Relation>>?>(
                            e.oriString,
                            object : TypeToken<ResponseData<List<Relation>>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val errorData = Gson().fromJson<List<Relation>>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // INTERCEPT is listed before RETRY here. Branches over distinct enum values
                    // give the same outcome in any order.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        HandleType.RETRY -> try {
                            // Clones the call, because the one already executed cannot be enqueued
                            // again.
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the retried call
                            for ((name, value) in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(name, value)
                            }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<List<Relation>>> { continuation ->
                                retryCall.enqueue(ResponseCallback(continuation))
                            }
                            // Only one retry is made. Its Success, Fail or Error is final.
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                } ?: DoubleResult.Fail(e.code, e.message, e.data)
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> if (result.code == 1) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                // A non-1 code shows the server message through ExpressApplication.context before
                // returning Fail with the data.
                CommonHelper.showToast(ExpressApplication.context, result.message, Toast.LENGTH_LONG)
                SingleResult.Fail(result.code, result.message, result.data)
            }
            is DoubleResult.Fail -> SingleResult.Fail(result.code, result.message, null).apply {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, Toast.LENGTH_LONG)
                }
                intercepted = result.intercepted
            }
            is DoubleResult.Error -> SingleResult.Error(result.exception).apply {
                if (result.exception is SocketException
                    || result.exception is UnknownHostException
                    || result.exception is ConnectException
                    || result.exception is TimeoutException || result.exception is SocketTimeoutException) {
                    // Requires ExpressApplication.context to be set, because the !! throws
                    // otherwise.
                    val applicationContext = ExpressApplication.context!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        1
                    )
                } else {
                    if (result.exception is CancellationException) {
                        // Cancellation is only logged with the request URL.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', result.exception, "jobcancel")
                    } else {
                        result.exception.message?.let { message ->
                            CommonHelper.showToast(ExpressApplication.context, message, Toast.LENGTH_LONG)
                        }
                    }
                }
            }
        }
    }
    // Looks up the warehouse for a parcel number: calls the API, runs the matching
    // response code handler and turns the outcome into a single result.
    suspend fun selectWareHouse(pno: String): SingleResult<WareHouseBean> {
        val api = retrofit2.create(OrderApi::class.java)
        // The parcel number is the only argument. The call goes through the second Retrofit
        // instance.
        val call = api.findWarehouseByPno(pno)
        // The double cast requires NativeLoader.application to be both an AppHost and an
        // ExpressApplication.
        val handlers = (NativeLoader.application as AppHost as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        var result: DoubleResult<WareHouseBean, Any?> = try {
            val responseData = suspendCancellableCoroutine<ResponseData<WareHouseBean>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            val specifiedCodeHandler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
            // The handler's verdict is not used here; the response is passed on as it is
            specifiedCodeHandler?.handle(
                responseData.code,
                responseData.message,
                responseData.data,
                call.request()
            )
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // A NET handler is matched on the exception's code. With no match, the failure stays a
            // plain Fail.
            val netCodeHandler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (netCodeHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // errorData is the whole parsed error response, and handlerData is its data
                // converted to WareHouseBean. A malformed oriString, or a body without data, gives
                // null.
                val errorData = try {
                    Gson().fromJson<ResponseData<WareHouseBean>>(
                        e.oriString,
                        object : TypeToken<ResponseData<WareHouseBean>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                val handlerData = Gson().fromJson<WareHouseBean>(
                    Gson().toJson(errorData?.data),
                    object : TypeToken<WareHouseBean>() {}.type
                )
                // The handler's answer selects one retry, an intercepted Fail, or a plain Fail
                // carrying e.data.
                when (netCodeHandler.handle(e.code, e.message, handlerData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // Send the same request again, carrying over the original headers
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(header.first, header.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<WareHouseBean>> { continuation ->
                                retryCall.enqueue(ResponseCallback(continuation))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        // The Fail is built, marked intercepted, and then yielded as the branch
                        // value.
                        val fail = DoubleResult.Fail(e.code, e.message, e.data)
                        fail.intercepted = true
                        fail
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // The when branch already narrows result, so s is the same object with the same
                // type.
                val s = result as DoubleResult.Success
                if (s.code == 1) {
                    SingleResult.Success(s.code, s.message, s.data)
                } else {
                    // Unlike the submit methods, this lookup shows a toast for non-1 codes and for
                    // failures that were not intercepted.
                    val show = true
                    if (show) {
                        CommonHelper.showToast(ExpressApplication.instance, s.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(s.code, s.message, s.data)
                }
            }
            is DoubleResult.Fail -> {
                val f = result as DoubleResult.Fail
                val show = true
                if (show && !f.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, f.message, Toast.LENGTH_LONG)
                }
                val failResult = SingleResult.Fail(f.code, f.message, null)
                failResult.intercepted = f.intercepted
                failResult
            }
            is DoubleResult.Error -> {
                val e = result as DoubleResult.Error
                // Every Error gets feedback: a network toast, a cancellation log, or the
                // exception's message.
                if (true) {
                    when (e.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e.exception, "jobcancel")
                        }
                        else -> {
                            val message = e.exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
                            }
                        }
                    }
                }
                // The original exception is returned after the feedback.
                SingleResult.Error(e.exception)
            }
        }
    }
    /**
     * Fetches order detail through RecordService on the first Retrofit instance. The try
     * expression's DoubleResult is mapped inside let. Toasts are shown for non-1 codes, for
     * non-intercepted failures and for errors. The NET-handler path is delegated to
     * fromServiceError.
     */
    suspend fun getOrderDetail(orderNo: String): SingleResult<OrderDetailData> {
        // RecordService is used here instead of OrderApi, still on the first Retrofit instance.
        val call = retrofit.create(RecordService::class.java).getOrderDetail(orderNo)
        val handlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        return try {
            val resp = suspendCancellableCoroutine<ResponseData<OrderDetailData>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            // A matching business-code handler is notified, but the response is still returned as success
            if (!handlers.isNullOrEmpty()) {
                handlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == resp.code
                }?.handle(resp.code, resp.message, resp.data, call.request())
            }
            DoubleResult.Success(resp.code, resp.message, resp.data)
        } catch (ex: FlashErrorResponseX) {
            // The extension runs with the caught exception as receiver and gets the handlers and
            // the call it may retry.
            ex.fromServiceError(handlers, call)
        } catch (ex: IOException) {
            DoubleResult.Error(ex)
        } catch (ex: Throwable) {
            DoubleResult.Error(ex)
        }.let { result ->
            when (result) {
                is DoubleResult.Success -> {
                    // Only code 1 is success. Other codes show the message and return Fail with
                    // the data.
                    if (result.code == 1) SingleResult.Success(
                        result.code,
                        result.message,
                        result.data
                    ) else {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                        SingleResult.Fail(result.code, result.message, result.data)
                    }
                }

                is DoubleResult.Fail -> {
                    // The third argument 1 is the value of Toast.LENGTH_LONG, so this toast lasts
                    // as long as the others.
                    if (!result.intercepted) CommonHelper.showToast(
                        ExpressApplication.instance, result.message, 1
                    )
                    // A transport failure drops its data and carries the intercepted flag over.
                    SingleResult.Fail(result.code, result.message, null).apply {
                        intercepted = result.intercepted
                    }
                }

                is DoubleResult.Error -> {
                    when (result.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // Requires ExpressApplication.instance to be set, because the !!
                            // throws otherwise.
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }

                        is CancellationException -> {
                            // Cancellation is only logged, with the request URL and the jobcancel
                            // tag.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                result.exception,
                                "jobcancel"
                            )
                        }

                        else -> {
                            result.exception.message?.let { msg ->
                                CommonHelper.showToast(ExpressApplication.instance, msg, Toast.LENGTH_LONG)
                            }
                        }
                    }
                    // The original exception is returned after the feedback.
                    SingleResult.Error(result.exception)
                }
            }
        }
    }

    /**
     * An extension on the caught exception, so code, message, data and oriString here are the
     * exception's own properties. It follows handleFailure for OrderDetailData calls. No handlers,
     * or no NET handler for this code, gives Fail. Otherwise the handler's answer chooses one
     * retry, an intercepted Fail, or a plain Fail.
     */
    private suspend fun FlashErrorResponseX.fromServiceError(
        codeHandlers: List<CodeHandler>,
        call: Call<ResponseData<OrderDetailData>>
    ): DoubleResult<OrderDetailData, Any?> {
        // An empty handler list returns at once, before any parsing.
        if (codeHandlers.isEmpty()) return DoubleResult.Fail(code, message, data)
        val handler = codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == code }
            ?: return DoubleResult.Fail(code, message, data)
        // The raw body in oriString is parsed generically and its data is re-serialized into
        // OrderDetailData. This gives the handler a typed payload; it is null if the body has
        // no data.
        val resp: ResponseData<Any>? = try {
            Gson().fromJson(oriString, object : TypeToken<ResponseData<Any>>() {}.type)
        } catch (parseError: JsonParseException) {
            null
        }
        // Both parses catch JsonParseException, so a malformed body or data reaches the handler as
        // null instead of failing the call.
        val jsonData: OrderDetailData? = try {
            Gson().fromJson(
                Gson().toJson(resp?.data),
                object : TypeToken<OrderDetailData>() {}.type
            )
        } catch (parseError: JsonParseException) {
            null
        }
        // The handler gets the typed payload and the original request. Its answer decides the
        // result.
        val type = handler.handle(code, message, jsonData, call.request())
        return when (type) {
            HandleType.RETRY -> {
                try {
                    // Clones the call, because the one already executed cannot be enqueued again.
                    val retryCall = call.clone()
                    // Carry the original request headers over to the cloned call
                    for ((name, value) in call.request().headers) {
                        retryCall.request().newBuilder().addHeader(name, value)
                    }
                    val retryResp =
                        suspendCancellableCoroutine<ResponseData<OrderDetailData>> { continuation ->
                            retryCall.enqueue(ResponseCallback(continuation))
                        }
                    // The retry's outcome is final and is not offered to any handler.
                    DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                } catch (ex: FlashErrorResponseX) {
                    DoubleResult.Fail(ex.code, ex.message, ex.data)
                } catch (ex: IOException) {
                    DoubleResult.Error(ex)
                } catch (ex: Throwable) {
                    DoubleResult.Error(ex)
                }
            }

            // The Fail carries the exception's own data, not the parsed jsonData given to the
            // handler.
            HandleType.INTERCEPT -> DoubleResult.Fail(code, message, data).apply {
                intercepted = true
            }

            else -> DoubleResult.Fail(code, message, data)
        }
    }

}
