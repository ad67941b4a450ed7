/*
 * Deletes a parcel through the gateway Retrofit service and turns every outcome into a
 * SingleResult for the caller. First, ParcelCallback1 bridges the call into the coroutine and the
 * outcome is mapped to a DoubleResult: a 2xx body becomes Success, a parsed error body becomes
 * Fail, and anything thrown becomes Error. Code handlers from the app config can observe business
 * codes. For network error codes they can instead retry once through ParcelCallback2, intercept
 * the failure, or leave it as it is. Second, the DoubleResult and its intercepted flag decide
 * which toast is shown and which SingleResult is returned.
 */
package com.velmebex.enterpriseuser.record

import android.widget.Toast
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
import com.velmebex.express.network.qualifiers.AutoUserRetrofit
import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit

/**
 * Each Retrofit instance is picked by its qualifier annotation at injection, and deleteParcel
 * builds its service from wayRetrofit.
 */
class RecordDataSource @Inject constructor(
    @param:AutoUserRetrofit private val retrofit: Retrofit,
    @param:FlashGetWayRetrofit private val wayRetrofit: Retrofit
) {

    /**
     * 删除包裹
     */
    suspend fun deleteParcel(
        orderId: String?,
    ) = run {
        val call = wayRetrofit.create(RecordService::class.java).deleteParcel(
            DeleteOrderBody(orderId)
        )
        // Handlers are matched by codeType and handleCode, and the first match in the configured
        // list wins.
        val handlers = (ExpressApplication.instance as AppHost).getAppConfig().specifiedCodeHandlers()
        // Only code 1 counts as success. An HTTP 2xx body with code 0, for example, becomes
        // SingleResult.Fail with a toast below.
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true

        val doubleResult = try {
            // Suspends until ParcelCallback1 resumes it. A non-2xx reply arrives as a thrown
            // FlashErrorResponseX, and a transport failure as its own exception.
            val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                call.enqueue(ParcelCallback1(cont))
            }
            // a business-code handler is notified, the response is still passed on as it is
            if (!handlers.isNullOrEmpty()) {
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            // Success here only means a 2xx body. Its code is compared with successCode in the
            // second stage.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only a NET handler whose handleCode equals the error code can change the
                // outcome. Without one, the error stays a plain Fail.
                val handler =
                    handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // oriString is the raw error body kept by ParcelCallback1. Malformed JSON
                    // yields null here, so the handler then receives null data.
                    val response = try {
                        Gson().fromJson<ResponseData<*>>(
                            e.oriString,
                            object : TypeToken<ResponseData<*>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-tripping data through JSON into Any gives the handler Gson's generic
                    // form (maps, lists, strings, numbers) instead of the typed object. A null
                    // response gives null.
                    val handleData = Gson().fromJson<Any>(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    when (handler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            // send a copy of the call again, carrying over the original request headers
                            try {
                                // A Retrofit Call can run only once, so the retry uses a clone.
                                // Its result goes straight to Success or Fail without the BIZ or
                                // NET handlers, so at most one retry happens.
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                    retryCall.enqueue(ParcelCallback2(cont))
                                }
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (x: FlashErrorResponseX) {
                                DoubleResult.Fail(x.code, x.message, x.data)
                            } catch (x: IOException) {
                                DoubleResult.Error(x)
                            } catch (x: Throwable) {
                                DoubleResult.Error(x)
                            }
                        }

                        // intercepted suppresses the fail toast below and is copied onto the
                        // SingleResult, so the caller can tell the failure was intercepted.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }

                        // Any other HandleType is treated the same as NORMAL.
                        HandleType.NORMAL -> DoubleResult.Fail(e.code, e.message, e.data)

                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Both catches give Error. The Throwable catch also takes coroutine cancellation,
            // which on the JVM is java.util.concurrent.CancellationException and reaches the
            // logging branch below.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        when (doubleResult) {
            is DoubleResult.Success -> if (doubleResult.code == successCode) {
                SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
            } else {
                if (showFailToast) {
                    CommonHelper.showToast(
                        ExpressApplication.appContext,
                        doubleResult.message,
                        Toast.LENGTH_LONG,
                    )
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }

            is DoubleResult.Fail -> {
                // An intercepted failure gets no toast, while every other Fail shows its message.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.appContext,
                        doubleResult.message,
                        Toast.LENGTH_LONG,
                    )
                }
                // A Fail from an error reply passes null data even if the body carried some,
                // unlike the Fail above for a non-matching success code.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).also {
                    it.intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Connection-type failures show the formatted unreachable-network string
                    // instead of the raw exception message.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException ||
                        exception is SocketTimeoutException
                    ) {
                        // appContext must be non-null here, or the !! throws.
                        val context = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            context,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            context,
                            Toast.LENGTH_LONG,
                        )
                    } else if (exception is CancellationException) {
                        // Cancellation is only logged, with the request URL, and shows no toast.
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel",
                        )
                    } else {
                        val message = exception.message
                        // An exception without a message shows nothing.
                        if (message != null) {
                            CommonHelper.showToast(
                                ExpressApplication.appContext,
                                message,
                                Toast.LENGTH_LONG,
                            )
                        }
                    }
                }
                // Error carries the original exception whether or not a toast was shown.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
