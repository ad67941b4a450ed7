/*
 * Converts Retrofit calls into sealed result values, so callers branch on Success, Fail or Error
 * instead of catching exceptions. awaitFlashResponseX awaits the call through awaitX. On success
 * it lets a matching BIZ code handler see the response. On a FlashErrorResponseX it asks a
 * matching NET code handler whether to retry, and a retry goes through retryRequestX on a cloned
 * call. doubleResult wraps awaitFlashResponseX and shows toasts for failures and errors. The
 * deprecated awaitFlashResponse and retryRequest do the same with a hand-written enqueue callback
 * that parses error bodies with Gson, and they return the older Result type.
 */
package com.velmebex.core.netx.extensions

import android.util.Log
import android.widget.Toast
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.express.R
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.Result
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.core.netx.call.awaitX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * 两个结果的请求，允许被拦截拿到返回包
 */
suspend inline fun <T, reified F> Call<ResponseData<T>>.doubleResult(
        toastFail: Boolean = true,
        toastError: Boolean = true
): DoubleResult<T, F> {
    // Every outcome comes from awaitFlashResponseX, and a Success passes through with no side
    // effect.
    val result = awaitFlashResponseX<T, F>()
    if (result !is DoubleResult.Success) {
        if (result is DoubleResult.Fail) {
            if (toastFail) {
                // Only toastFail is checked for a Fail, and the toast shows the server message
                // carried in the result.
                Toast.makeText(ExpressApplication.instance().applicationContext, result.message, Toast.LENGTH_LONG).show()
            }
        } else if (result is DoubleResult.Error) {
            // With toastError off, an Error is returned silently, and even a cancellation is not
            // logged.
            if (!toastError) {
                return result
            }
            when (val throwable = result.exception) {
                is SocketException, is UnknownHostException, is ConnectException, is TimeoutException, is SocketTimeoutException -> {
                    // Socket, DNS, connect and timeout failures all show one localized message
                    // rather than the raw exception text.
                    val context = ExpressApplication.instance().applicationContext
                    Toast.makeText(context, context.getString(R.string.network_is_unreachable, Toast.LENGTH_LONG), Toast.LENGTH_LONG).show()
                }
                is CancellationException -> {
                    // A cancelled job is only logged, tagged with the request URL, so no toast
                    // appears for it.
                    Log.e("jobcancel", request().url.toString() + " " + throwable.message)
                }
                else -> throwable.message?.run {
                    // error toast
                    Toast.makeText(ExpressApplication.instance().applicationContext, this, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    // The same result object is returned in every branch, so the toasts are side effects only and
    // never change what the caller receives.
    return result
}

/**
 * 两个结果的请求，允许被拦截拿到返回包
 */
suspend inline fun <T, reified F> Call<ResponseData<T>>.awaitFlashResponseX(): DoubleResult<T, F> {
    // The handler list is read once before the request and is used for both the success and the
    // failure paths.
    val netHandlerMap = ApplicationHolder.appConfig().specifiedCodeHandlers()
    return try {
        val response = this.awaitX()
        if (!netHandlerMap.isNullOrEmpty()) {
            // Only the first BIZ handler whose handleCode equals response.code runs. Its return
            // value is ignored, so for example a code 1001 response with a 1001 BIZ handler still
            // yields Success(1001, …) after the handler runs.
            netHandlerMap.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }?.handle(response.code, response.message, response.data, this.request())
        }
        // Success keeps the server code and message along with the data, so callers can still
        // inspect a business code.
        DoubleResult.Success(
                code = response.code,
                message = response.message,
                data = response.data
        )
    } catch (exception: Throwable) {
        // Because Throwable is caught, coroutine cancellation also ends up as DoubleResult.Error
        // instead of propagating, which is why doubleResult checks for CancellationException.
        when(exception) {
            is FlashErrorResponseX -> {
                if (netHandlerMap.isEmpty()) {
                    // The as? F check uses the reified F, so a payload of another type gives data
                    // = null instead of throwing.
                    return DoubleResult.Fail(
                            code = exception.code,
                            message = exception.message,
                            data = exception.data as? F
                    )
                }
                // Only the first NET handler whose code matches is asked. RETRY means retry; any
                // other answer, or no handler, keeps the failure.
                val interceptor = netHandlerMap.find {
                    it.codeType == CodeType.NET && it.handleCode == exception.code
                }
                // The handler also receives the original request, so it can inspect what was sent.
                // A null here means no NET handler matched.
                val isRetry = interceptor?.handle(exception.code, exception.message, exception.data, this.request())
                if (isRetry == HandleType.RETRY) {
                    // retryRequestX consults no handlers, so one awaitFlashResponseX call retries
                    // at most once, and the retry's outcome is returned as is.
                    return retryRequestX<T, F>()
                }
                DoubleResult.Fail(
                        code = exception.code,
                        message = exception.message,
                        data = exception.data as? F
                )
            }
            is IOException -> {
                // IOException and any other throwable both become Error, and the exception is kept
                // for doubleResult to classify.
                DoubleResult.Error(exception)
            }
            else -> {
                DoubleResult.Error(exception)
            }
        }
    }
}

/**
 * 克隆请求并重新发起
 */
suspend inline fun <T, reified F> Call<ResponseData<T>>.retryRequestX(): DoubleResult<T, F> {
    return try {
        // A Retrofit Call can be executed only once, so the retry runs on a fresh clone with the
        // same request.
        val call = this.clone()
        val response = call.awaitX()
        DoubleResult.Success(
                code = response.code,
                message = response.message,
                data = response.data
        )
    } catch (exception: Throwable) {
        // Failures of the retry map exactly as in awaitFlashResponseX, but with no handler lookup
        // and no further retry.
        when(exception) {
            is FlashErrorResponseX -> {
                DoubleResult.Fail(
                        code = exception.code,
                        message = exception.message,
                        data = exception.data as? F
                )
            }
            is IOException -> {
                DoubleResult.Error(exception)
            }
            else -> {
                DoubleResult.Error(exception)
            }
        }
    }
}

/**
 * Here T is the whole response body type, and F is the ResponseData subtype expected in the error
 * body.
 */
@Deprecated(message = "use singleResult() or doubleResult() instead")
suspend inline fun <reified T : Any, reified F : ResponseData<*>> Call<T>.awaitFlashResponse(): Result<T, F> {
    return try {
        // The callback-based enqueue is bridged to suspension. Cancelling the coroutine cancels
        // the HTTP call through invokeOnCancellation.
        val response = suspendCancellableCoroutine<T> { continuation ->
            continuation.invokeOnCancellation { this@awaitFlashResponse.cancel() }
            this.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // A successful status with a null body is turned into an HttpException, so
                        // it ends as Result.Error.
                        if (body != null) continuation.resume(body) else continuation.resumeWithException(HttpException(response))
                    } else {
                        // The error body can be read only once, so its text is captured here and
                        // reused by both parse attempts.
                        val jsonStr = response.errorBody()?.string()
                        try {
                            // Parsing is first tried as ResponseData<T?>, then as
                            // ResponseData<Nothing?>. If both throw, the first parse error is
                            // resumed and later becomes Result.Error.
                            continuation.resumeWithException(FlashErrorResponse(Gson().fromJson(jsonStr, object : TypeToken<ResponseData<T?>>() {}.type)))
                        } catch (t: Throwable) {
                            try {
                                continuation.resumeWithException(FlashErrorResponse(Gson().fromJson(jsonStr, object : TypeToken<ResponseData<Nothing?>>() {}.type)))
                            } catch (e: Throwable) {
                                continuation.resumeWithException(t)
                            }
                        }
                    }
                }
            })
        }

        Result.Success(response)
    } catch (throwable: FlashErrorResponse) {
        val netHandlerMap = ApplicationHolder.appConfig().specifiedCodeHandlers()
        if (netHandlerMap.isEmpty()) {
            // With no handlers configured, the failure is returned directly, and a payload that is
            // not an F gives null data.
            return Result.Fail(data = throwable.errorResponse as? F)
        }
        val data = throwable.errorResponse as? F
        // A handler is looked up only when the error payload is an F with a non-null code, and it
        // must be a NET handler with that exact code.
        val interceptor = data?.code?.let { code -> netHandlerMap.firstOrNull { it.codeType == CodeType.NET && it.handleCode == code } }
        val isRetry = if (data != null && interceptor != null) {
            interceptor.handle(data.code, data.message, data.data, this@awaitFlashResponse.request())
        } else {
            null
        }
        // Only a RETRY answer leads to a second request; any other answer, or no handler, returns
        // Fail with the original error payload.
        if (isRetry == HandleType.RETRY) {
            try {
                // The clone is needed because the original call has already been executed, and the
                // cancellation hook targets the clone.
                val call = clone()
                val response = suspendCancellableCoroutine<T> { continuation ->
                    continuation.invokeOnCancellation { call.cancel() }
                    call.enqueue(object : Callback<T> {
                        override fun onFailure(call: Call<T>, throwable: Throwable) {
                            continuation.resumeWithException(throwable)
                        }

                        // This callback repeats the first attempt's handling, so the retried call
                        // classifies a null body and error bodies in the same way.
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null) continuation.resume(body) else continuation.resumeWithException(HttpException(response))
                            } else {
                                val errorBodyString = response.errorBody()?.string()
                                try {
                                    continuation.resumeWithException(FlashErrorResponse(Gson().fromJson(errorBodyString, object : TypeToken<ResponseData<T?>>() {}.type)))
                                } catch (t: Throwable) {
                                    try {
                                        continuation.resumeWithException(FlashErrorResponse(Gson().fromJson(errorBodyString, object : TypeToken<ResponseData<Nothing?>>() {}.type)))
                                    } catch (e: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                }
                            }
                        }
                    })
                }

                Result.Success(data = response)
            } catch (throwable: FlashErrorResponse) {
                Result.Fail(data = throwable.errorResponse as F)
            } catch (throwable: IOException) {
                Result.Error(throwable)
            } catch (throwable: Throwable) {
                Result.Error(throwable)
            }
        } else {
            Result.Fail(data = throwable.errorResponse as F)
        }
    } catch (throwable: IOException) {
        // Transport failures and any other throwable from the first attempt, including
        // cancellation, become Result.Error.
        Result.Error(throwable)
    } catch (throwable: Throwable) {
        Result.Error(throwable)
    }
}

/**
 * retryRequest clones and awaits once with the same body and error parsing as awaitFlashResponse,
 * but asks no handlers.
 */
@Deprecated(message = "use retryRequestX() instead")
suspend inline fun <reified T : Any, reified F : ResponseData<*>> Call<T>.retryRequest(): Result<T, F> {
    return try {
        val call = clone()
        // Cancelling the coroutine cancels the cloned call, not the original.
        val response = suspendCancellableCoroutine<T> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) continuation.resume(body) else continuation.resumeWithException(HttpException(response))
                    } else {
                        // The error body text is captured once so that both Gson attempts parse
                        // the same string.
                        val errorBodyString = response.errorBody()?.string()
                        try {
                            continuation.resumeWithException(FlashErrorResponse(Gson().fromJson(errorBodyString, object : TypeToken<ResponseData<T?>>() {}.type)))
                        } catch (t: Throwable) {
                            try {
                                continuation.resumeWithException(FlashErrorResponse(Gson().fromJson(errorBodyString, object : TypeToken<ResponseData<Nothing?>>() {}.type)))
                            } catch (e: Throwable) {
                                continuation.resumeWithException(t)
                            }
                        }
                    }
                }
            })
        }

        Result.Success(data = response)
    } catch (throwable: FlashErrorResponse) {
        // An error body parsed into FlashErrorResponse becomes Fail, while transport and other
        // failures below become Error.
        Result.Fail(data = throwable.errorResponse as F)
    } catch (throwable: IOException) {
        Result.Error(throwable)
    } catch (throwable: Throwable) {
        Result.Error(throwable)
    }
}
