package com.velmebex.express.repository

import android.widget.Toast
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.AppHost
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.ResponseCallback2
import com.velmebex.common.CommonHelper
import express.material.api.MaterialApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Builds a fresh MaterialApi from the given Retrofit instance on each call rather than keeping
 * one.
 */
class MaterialOrderDatasource(
    val retrofit: Retrofit,
) {

    // Fetches one order's detail, lets the configured code handlers react to business and
    // network codes (retrying once when asked to), and converts the outcome into a SingleResult.
    suspend fun detail(orderId: String): SingleResult<StockOrder?> {
        val call: Call<ResponseData<StockOrder>> = retrofit.create(MaterialApi::class.java).getOrderDetail(orderId)
        val app = ExpressApplication.application as AppHost
        val handlers = app.getAppConfig().specifiedCodeHandlers()

        val result: DoubleResult<StockOrder?> =
            try {
                val resp = suspendCancellableCoroutine<ResponseData<StockOrder>> { continuation ->
                    call.enqueue(ResponseCallback2(continuation, 6))
                }
                // Business-code handlers run only on a normal response. Only the first matching
                // handler runs, and its return value is ignored, so the response is still returned
                // as Success.
                if (!handlers.isNullOrEmpty()) {
                    handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == resp.code }
                        ?.handle(resp.code, resp.message, resp.data, call.request())
                }
                // merge to the result, no matter success or not
                DoubleResult.Success(resp.code, resp.message, resp.data)
            } catch (e: FlashErrorResponseX) {
                // Error responses consult only NET-type handlers. Without a match, the error
                // becomes a Fail and no retry is possible.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, data = e.data as? StockOrder)
                } else {
                    // re-parse the raw error body so the handler receives the typed payload
                    val errorResponse: ResponseData<StockOrder>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<StockOrder>>() {}.type
                    )
                    // Round-trips the payload through JSON to get a typed StockOrder. A missing
                    // body or data serializes to "null", which Gson parses back to null.
                    val errorData: StockOrder? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<StockOrder>() {}.type
                    )
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        // Retries exactly once. Failures of the retry are not passed to any
                        // handler again, so at most one extra request is made.
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can be executed only once, so the retry needs a
                                // clone.
                                val retryCall = call.clone()
                                // carry the original request's headers over to the cloned call
                                for (header in call.request().d) {
                                    retryCall.request().d.c(header.first, header.second)
                                }
                                val retryResp = suspendCancellableCoroutine<ResponseData<StockOrder>> { continuation ->
                                    retryCall.enqueue(ContinuationCallback(continuation, 8))
                                }
                                DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, data = retryError.data as? StockOrder)
                            } catch (retryError: IOException) {
                                DoubleResult.Error<StockOrder?>(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error<StockOrder?>(retryError)
                            }
                        }

                        // Marking the Fail as intercepted suppresses the toast below; the caller
                        // still sees the flag.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, data = e.data as? StockOrder).apply {
                                intercepted = true
                            }
                        }

                        else -> {
                            DoubleResult.Fail(e.code, e.message, data = e.data as? StockOrder)
                        }
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error<StockOrder?>(e)
            } catch (cause: Throwable) {
                DoubleResult.Error<StockOrder?>(cause)
            }

        // Only code 1 counts as success. Any other code from a completed response becomes a Fail
        // with a toast, keeping its data.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code != 1) {
                    CommonHelper.showToast(AppHost.context, result.message, 1)
                    SingleResult.Fail(result.code, result.message, data = result.data)
                } else {
                    SingleResult.Success(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(AppHost.context, result.message, 1)
                }
                // A Fail never carries data to the caller, even when the error response had some.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                val exception = result.exception
                // Connectivity failures show the generic network message instead of the exception
                // text.
                if (exception is SocketException
                    || exception is UnknownHostException
                    || exception is ConnectException
                    || exception is TimeoutException
                ) {
                    val applicationContext = AppHost.context!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        Toast.LENGTH_LONG
                    )
                }
                else if (exception is CancellationException) {
                    // A cancelled job is logged only, with no toast.
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().b, ' ', exception, "jobcancel")
                }
                else {
                    // Any other error shows a toast only when it has a message.
                    exception.message?.let {
                        CommonHelper.showToast(AppHost.context, it, 1)
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

}
