/*
 * Runs a Retrofit call of ResponseData inside a coroutine and reduces every outcome to a
 * SingleResult, toasting failures unless the caller opts out. The request goes out through
 * ResponseCallback. Business codes on success, and codes from FlashErrorResponseX on error, are
 * first offered to handlers from the app config, which can retry the call or mark the failure
 * intercepted. An intermediate DoubleResult separates success, business failure and exception
 * before targetCode decides what counts as success.
 */
package com.velmebex.core.netx.extensions

import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velmebex.express.R
import handler.CodeHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * targetCode is the business code treated as success (default 1); notifyFail toasts Fail messages
 * and postFallback toasts exceptions. Toasts need a Looper thread, so callers keeping either flag
 * on should call this from the main thread.
 */
@SuppressLint("StringFormatInvalid")
suspend fun <T> Call<ResponseData<T>>.singleResult(
    targetCode: Int = 1,
    notifyFail: Boolean = true, postFallback: Boolean = true
): SingleResult<T> {
    // Handlers are read once, before the request; an empty list skips both BIZ and NET handling.
    val interceptFallbacks: List<CodeHandler> =
        AppConfigHolder.instance.appConfig().specifiedCodeHandlers()

    val doubleResult = try {
        val response: ResponseData<T> = suspendCancellableCoroutine<ResponseData<T>> {
            // Cancelling the awaiting coroutine also cancels the underlying HTTP call.
            it.invokeOnCancellation { this@singleResult.cancel() }
            enqueue(ResponseCallback(it))
        }
        // A handler registered for this business code gets to see the response first.
        if (interceptFallbacks.isNotEmpty()) {
            // Only the first BIZ handler whose handleCode matches is called, and its HandleType is
            // ignored, so it can observe a 2xx result but not replace it.
            val interceptFallback: CodeHandler? =
                interceptFallbacks.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            interceptFallback?.handle(response.code, response.message, response.data, request())
        }
        DoubleResult.Success(response.code, response.message, response.data)
    } catch (e: FlashErrorResponseX) {
        if (interceptFallbacks.isEmpty()) {
            DoubleResult.Fail(e.code, e.message, e.data)
        } else {
            val interceptFallback: CodeHandler? =
                interceptFallbacks.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (interceptFallback == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The raw error text is parsed again only to give the handler the payload; a parse
                // failure passes null data instead.
                val response: ResponseData<*>? = try {
                    Gson().fromJson<ResponseData<*>>(e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }

                val handleType: HandleType = interceptFallback.handle(e.code, e.message, response?.data, request())

                when (handleType) {
                    HandleType.RETRY -> {
                        try {
                            // clone gives a fresh, unexecuted copy, since a Retrofit call can be
                            // enqueued only once.
                            val newCall: Call<ResponseData<T>> = clone()
                            request().headers.forEach { pair: Pair<String, String> ->
                                newCall.request().headers.newBuilder().add(pair.first, pair.second)
                            }
                            val retry: ResponseData<T> = suspendCancellableCoroutine<ResponseData<T>> {
                                it.invokeOnCancellation { newCall.cancel() }
                                // The retry runs once and its outcome is final: no handler lookup
                                // runs on it, and a non-2xx reply becomes Fail.
                                newCall.enqueue(RetryResponseCallback<ResponseData<T>>(it))
                            }
                            DoubleResult.Success(retry.code, retry.message, retry.data)
                        } catch (e: FlashErrorResponseX) {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (t: Throwable) {
                            DoubleResult.Error(t)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        // intercepted suppresses the Fail toast below and is copied onto the
                        // SingleResult.
                        DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        }
    } catch (e: IOException) {
        // Transport errors and anything else thrown, including coroutine cancellation, become
        // Error.
        DoubleResult.Error(e)
    } catch (t: Throwable) {
        DoubleResult.Error(t)
    }
    return when (doubleResult) {
        is DoubleResult.Success ->
            if (doubleResult.code == targetCode) {
                SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
            } else {
                if (notifyFail) {
                    Toast.makeText(ExpressApplication.instance().applicationContext, doubleResult.message, Toast.LENGTH_LONG).show()
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }
        is DoubleResult.Fail -> {
            if (notifyFail && !doubleResult.intercepted) {
                Toast.makeText(ExpressApplication.instance().applicationContext, doubleResult.message, Toast.LENGTH_LONG).show()
            }
            // Unlike the code mismatch above, a Fail from an error reply drops its data.
            SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                intercepted = doubleResult.intercepted
            }
        }
        is DoubleResult.Error -> {
            // With postFallback set, network-level exceptions show a fixed string resource,
            // cancellation is only logged, and other exceptions are toasted only when they carry a
            // message.
            if (postFallback) {
                when (val e = doubleResult.exception) {
                    is SocketException, is SocketTimeoutException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val appContext = ExpressApplication.instance().applicationContext
                        Toast.makeText(appContext, appContext.getString(R.string.network_is_unreachable, 1), Toast.LENGTH_LONG).show()
                    }
                    is CancellationException -> {
                        Log.e("jobcancel", "${this.request().url} ${e.message}")
                    }
                    else -> if (e.message != null) {
                        Toast.makeText(ExpressApplication.instance().applicationContext, e.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
            SingleResult.Error(doubleResult.exception)
        }
    }
}
