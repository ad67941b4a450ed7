/*
 * Performs the radar check request through Retrofit and turns its outcome into a SingleResult,
 * showing toasts for failures along the way. The call is awaited with suspendCancellableCoroutine
 * and first reduced to a DoubleResult: a returned response becomes Success, a FlashErrorResponseX
 * becomes Fail unless a matching NET code handler asks for a retry or an intercept, and any other
 * throwable becomes Error. A second stage maps that DoubleResult to a SingleResult, where only
 * business code 1 counts as success and the user message depends on the failure type. Code
 * handlers are read from the application config on every call, and no state is kept between calls.
 */
package com.velmebex.express.radar.datasource

import android.widget.Toast
import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ExpressApplication as App
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.ResponseCallback2
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import handler.CodeHandler
import app.radar.api.RadarApi
import com.velmebex.express.radar.api.RadarCheck
import retrofit2.Callback
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class RadarDataSource(private val api: Retrofit) {

    suspend fun radarCheck(): SingleResult<RadarCheck> {
        // These flags are fixed to true, so toasts and error messages are always shown except
        // where a Fail is marked intercepted.
        val showToast = true
        val showError = true
        // Business code that the final mapping treats as success; any other code in a Success
        // response is downgraded to SingleResult.Fail.
        val successCode = 1
        val config =
            (NativeLoader.application as ExpressApplication).appConfig
        // Handlers are matched by codeType and handleCode: BIZ handlers against codes of responses
        // that arrived, NET handlers against codes carried by FlashErrorResponseX.
        val handlers: List<CodeHandler> = config.specifiedCodeHandlers()
        val call = api.create(
            RadarApi::class.java
        ).checkRadar()
        val doubleResult: DoubleResult<RadarCheck, Any?> = try {
            // This local shadows the Retrofit field and holds the decoded response body; an error
            // thrown by the callback surfaces here and is routed to the catch blocks below.
            val api = suspendCancellableCoroutine<ResponseData<RadarCheck>> { cont ->
                call.enqueue(
                    ResponseCallback2<Any?>(cont, 4) as Callback<ResponseData<RadarCheck>>
                )
            }
            // A matching business-code handler is notified, but the response is still reported as success
            if (!handlers.isNullOrEmpty()) {
                // Only the first matching BIZ handler runs, and the HandleType it returns is
                // ignored.
                handlers.firstOrNull { x -> x.codeType == CodeType.BIZ && x.handleCode == api.code }
                    ?.handle(api.code, api.message, api.data, call.request())
            }
            DoubleResult.Success<RadarCheck>(api.code, api.message, api.data)
        } catch (e: FlashErrorResponseX) {
            // Without a NET handler for this code, the error goes straight to a plain Fail.
            val handler = handlers.firstOrNull { x -> x.codeType == CodeType.NET && x.handleCode == e.code }
            if (handler != null) {
                // The handler receives the payload parsed from the raw error body
                val response = try {
                    // If the raw error body is not valid JSON, response is null, so Gson
                    // serializes null to "null" and the handler receives null data.
                    Gson().fromJson<ResponseData<*>>(
                        e.oriString,
                        object : TypeToken<ResponseData<*>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-tripping through JSON turns the typed data field into Gson's generic
                // structures, such as maps, lists and primitives.
                val handlerData = Gson().fromJson<Any>(
                    Gson().toJson(response?.data),
                    object : TypeToken<Any>() {}.type
                )
                val handleType = handler.handle(e.code, e.message, handlerData, call.request())

                when (handleType) {
                    // Retry sends a clone of the original call once; its outcome replaces the
                    // first error, and a second failure is not offered to the handlers again.
                    HandleType.RETRY -> {
                        try {
                            val retryCall = call.clone()
                            call.request().headers.forEach {
                                retryCall.request().headers.newBuilder().add(it.first, it.second)
                            }
                            val retryResult = suspendCancellableCoroutine<ResponseData<RadarCheck>> { cont ->
                                retryCall.enqueue(
                                    ContinuationCallback<Any?>(cont, 6) as Callback<ResponseData<RadarCheck>>
                                )
                            }
                            // A retried call that returns is reported as Success even if its code
                            // is not 1; the final mapping still turns a non-1 code into Fail with
                            // a toast.
                            DoubleResult.Success<RadarCheck>(retryResult.code, retryResult.message, retryResult.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // Intercept keeps the failure but flags it, so the mapping below shows no
                    // toast and passes the flag on to the caller.
                    HandleType.INTERCEPT -> {
                        val fail = DoubleResult.Fail<Any>(e.code, e.message, e.data)
                        fail.intercepted = true
                        fail
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            } else DoubleResult.Fail(e.code, e.message, e.data)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // For example, Success with code 1 returns SingleResult.Success, and Success with code 0
        // shows its message and returns Fail with the data kept.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                val code = doubleResult.code
                val message = doubleResult.message
                val data = doubleResult.data
                if (code == successCode) {
                    SingleResult.Success(code, message, data)
                } else {
                    if (showToast) CommonHelper.showToast(
                        App.instance,
                        message,
                        Toast.LENGTH_LONG
                    )
                    SingleResult.Fail(code, message, data)
                }
            }
            is DoubleResult.Fail -> {
                val code = doubleResult.code
                val message = doubleResult.message
                // An intercepted Fail skips the toast, because the handler has already dealt with
                // it.
                if (showToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(
                        App.instance,
                        message,
                        Toast.LENGTH_LONG
                    )
                }
                // Data from the failure is dropped; only code, message and the intercepted flag
                // reach the caller.
                val result = SingleResult.Fail<RadarCheck>(code, message, null)
                result.intercepted = doubleResult.intercepted
                result
            }
            is DoubleResult.Error -> {
                val e: Throwable = doubleResult.exception
                if (showError) {
                    // Both network branches show the same unreachable-network toast, so a change
                    // to one usually belongs in the other too.
                    when (e) {
                        is SocketException -> {
                            val applicationContext = App.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                Toast.LENGTH_LONG
                            )
                        }
                        is SocketTimeoutException,
                        is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = App.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                Toast.LENGTH_LONG
                            )
                        }
                        is CancellationException -> {
                            // A cancelled job is logged with the request URL instead of being
                            // shown to the user.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                e,
                                "jobcancel"
                            )
                        }
                        else -> {
                            // Other errors show their message only when one exists.
                            e?.message?.let {
                                CommonHelper.showToast(
                                    App.instance,
                                    it,
                                    Toast.LENGTH_LONG
                                )
                            }
                        }
                    }
                }
                // Every Error is returned to the caller whatever message was shown, so callers
                // still have to handle it.
                SingleResult.Error(e)
            }
        }
    }
}
