/*
 * Suspends on a Retrofit call through ResponseAwaiter and turns each outcome into a returned value
 * instead of an exception. A FlashErrorResponse failure is matched by its code against the app
 * config's specified code handlers. When a handler answers RETRY, the function clones the call and
 * awaits it again with the same arguments. awaitCallResponse returns an error-response object for
 * each failure, while awaitFlashResponse returns null and posts a toast through the main-thread
 * handler unless a flag asks it to rethrow.
 */
package com.velmebex.core.net.extensions

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.net.BaseResponse
import com.velmebex.core.net.ErrorResponseData
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.call.NetworkErrorResponse
import com.velmebex.core.net.call.ResponseAwaiter
import com.velmebex.core.net.call.UnknownErrorResponse
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import retrofit2.Call

/**
 * Toasts are posted through this handler so they run on the main thread even when the await
 * resumes on another thread.
 */
private val mainHandler = Handler(Looper.getMainLooper())

@Deprecated("use singleResult() or doubleResult() instead")
suspend fun <T : BaseResponse> Call<T>.awaitCallResponse(
    showResult: Boolean = false,
    type: Type = object : TypeToken<ErrorResponseData>() {}.type
): BaseResponse {
    // Failures map this way: a server error becomes its errorResponse, an IOException becomes
    // NetworkErrorResponse, and any other throwable except cancellation becomes
    // UnknownErrorResponse with its message or an empty string.
    try {
        return ResponseAwaiter.await(this, type)
    } catch (e: FlashErrorResponse) {
        val handlers = AppConfigHolder.app.appConfig().specifiedCodeHandlers()
        val code = e.errorResponse.code
        // Only the first handler whose handleCode equals the response code is used.
        val handler = handlers.find { it.handleCode == code }

        return if (handler != null) {
            // The data argument here is Gson's parse of the JSON text for null, so handlers
            // receive no payload on this path.
            when (handler.handle(
                code,
                e.errorResponse.message,
                Gson().fromJson(Gson().toJson(null), object : TypeToken<Any>() {}.type),
                this.request()
            )) {
                HandleType.RETRY -> {
                    val call = this.clone()
                    this.request().headers.forEach {
                        call.request().headers.newBuilder().add(it.first, it.second)
                    }
                    // Each RETRY answer starts another recursive await with the same showResult
                    // and type.
                    return call.awaitCallResponse(showResult, type)
                }
                else -> e.errorResponse
            }
        } else {
            // No handler, won't throw.
            e.errorResponse
        }
    } catch (io: IOException) {
        return NetworkErrorResponse()
    } catch (ce: CancellationException) {
        // Cancellation is rethrown so the coroutine ends instead of becoming an
        // UnknownErrorResponse in the catch-all below.
        throw ce
    } catch (ue: Throwable) {
        return UnknownErrorResponse(message = ue.message ?: "")
    }
}

@Deprecated("use singleResult() or doubleResult() instead")
suspend fun <T : BaseResponse> Call<T>.awaitFlashResponse(
    showResult: Boolean = true,
    throwOnUnhandled: Boolean = false,
    throwOnIoError: Boolean = false,
    rethrowCancellation: Boolean = false,
    type: Type = object : TypeToken<ErrorResponseData>() {}.type
): T? {
    return try {
        val result = ResponseAwaiter.await<T>(this, type)
        if (showResult) {
            // A code of 1 counts as success. For example, a result with code 0 and message "x"
            // posts a toast showing "x", and the function returns null.
            if (result.code == 1) {
                result
            } else {
                mainHandler.post {
                    showResultToast(result)
                }
                null
            }
        } else {
            result
        }
    } catch (e: FlashErrorResponse) {
        val handlers = AppConfigHolder.app.appConfig().specifiedCodeHandlers()
        val code =  e.errorResponse.code
        val handler = handlers.find { it.handleCode == code }

        if (handler != null) {
            // The raw body text is parsed as ResponseData so its data field can be handed to the
            // handler. A parse failure or absent data yields null.
            val dataString = try {
                Gson().fromJson<ResponseData<*>>(e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
            } catch (parseError: JsonParseException) {
                null
            }?.data?.let { entity -> Gson().toJson(entity) }
            when (handler.handle(
                code,
                e.errorResponse.message,
                dataString?.let { json -> Gson().fromJson<Any>(json, object: TypeToken<Any>(){}.type) },
                this.request()
            )) {
                HandleType.RETRY -> {
                    val call = this.clone()
                    this.request().headers.forEach {
                        call.request().headers.newBuilder().add(it.first, it.second)
                    }
                    // A retry keeps all four flags and the error type unchanged.
                    return call.awaitFlashResponse(showResult, throwOnUnhandled, throwOnIoError, rethrowCancellation, type)
                }
                else -> {}
            }
        } else if (throwOnUnhandled) {
            throw e
        } else {
            mainHandler.post {
                showErrorToast(e)
            }
        }
        // This point is reached after a non-RETRY handler answer or after the error toast is
        // posted, so both cases return null.
        null
    } catch (io: IOException) {
        if (!throwOnIoError) {
            mainHandler.post {
                showNetworkErrorToast()
            }
            null
        } else {
            throw io
        }
    } catch (ce: CancellationException) {
        // Cancellation here is only logged with the request URL and yields null. It is never
        // rethrown, whatever rethrowCancellation says.
        Log.e("jobcancel", "${this.request().url} ${ce.message}")
        null
    } catch (ue: Throwable) {
        // rethrowCancellation controls only this catch-all branch for other throwables.
        if (rethrowCancellation) {
            throw ue
        } else {
            mainHandler.post {
                showThrowableToast(ue)
            }
            null
        }
    }
}

private fun showThrowableToast(throwable: Throwable) {
    val appContext = AppConfigHolder.app.applicationContext()
    // toString() makes a null message show as the text "null".
    Toast.makeText(appContext, throwable.message.toString(), Toast.LENGTH_LONG).show()
}

private fun showErrorToast(e: FlashErrorResponse) {
    val appContext = AppConfigHolder.app.applicationContext()
    Toast.makeText(appContext, e.errorResponse.message, Toast.LENGTH_LONG).show()
}

private fun showResultToast(result: BaseResponse) {
    val appContext = AppConfigHolder.app.applicationContext()
    Toast.makeText(appContext, result.message, Toast.LENGTH_LONG).show()
}

private fun showNetworkErrorToast() {
    val appContext = AppConfigHolder.app.applicationContext()
    Toast.makeText(appContext, R.string.network_is_unreachable, Toast.LENGTH_LONG).show()
}
