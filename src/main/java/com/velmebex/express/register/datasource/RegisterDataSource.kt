/*
 * Runs three user API calls (registering, sending an SMS code and calling fetchSwitchConfig)
 * through one shared flow. Each enqueues a Retrofit call, suspends until the callback resumes it,
 * offers the outcome to the application's specified code handlers and folds it into a DoubleResult
 * of Success, Fail or Error. A FlashErrorResponseX whose code matches a NET handler may be retried
 * once on a cloned call, or marked intercepted, depending on the HandleType the handler returns.
 * Each method then maps the DoubleResult to a SingleResult in which only code 1 counts as success.
 * register and sendSmsCode show toasts for failures and errors, while hideCfg shows none.
 */
package com.velmebex.express.register.datasource

import android.text.TextUtils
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
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.CoroutineCallback
import com.velmebex.express.placeorder.ResponseCallback
import com.velmebex.express.placeorder.ResponseCallback2
import com.velmebex.express.register.data.RegisSendSmsCodeBody
import com.velmebex.express.register.data.RegisterRequestBody
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import user.api.UserApi
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * register builds its UserApi from retrofit, and sendSmsCode and hideCfg build theirs from
 * retrofitCfg. No other state is kept, so each method reads the handler list again from the
 * application config on every call.
 */
class RegisterDataSource(
    private val retrofit: Retrofit,
    cfgRetrofit: Retrofit,
    private val retrofitCfg: Retrofit
) {

    /**
     * Failures of the request itself are caught and returned as Error or Fail results rather than
     * thrown. Toasts for user-visible failures are shown from inside this method, so callers only
     * need to read the returned SingleResult.
     */
    suspend fun register(
        smsCode: String,
        mobile: String,
        refereeMobile: String?,
        refereeStaffId: String?,
        password: String?
    ): SingleResult<Any?> {
        // A null or empty referee staff id is sent as null. A non-numeric one is returned as an
        // Error result here, before the request is built.
        val staffId = if (!TextUtils.isEmpty(refereeStaffId) && refereeStaffId != null) {
            try {
                // toLong accepts an optional sign and decimal digits within Long range: "123"
                // gives 123, while "12a" or "99999999999999999999" throw NumberFormatException.
                refereeStaffId.toLong()
            } catch (e: NumberFormatException) {
                // Returning here leaves register before any call is created, so no request is sent
                // and no toast is shown.
                return SingleResult.Error(e)
            }
        } else {
            null
        }
        // Creating the call does not send it; enqueue below does. The same call object is later
        // cloned for a retry, passed to handlers as call.request() and used for the cancellation
        // log URL.
        val call = retrofit.create(UserApi::class.java)
            .registerUser(RegisterRequestBody(smsCode, mobile, refereeMobile, staffId, password))
        // The double cast runs outside the try, so it is not turned into an Error result. The list
        // it returns is searched on both the response path and the FlashErrorResponseX path.
        val specifiedHandlers =
            ((NativeLoader.application as AppHost) as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            // Suspends until the continuation given to the callback is resumed. A resumed value
            // becomes responseData, and a resumed exception is thrown here and lands in the catch
            // clauses below.
            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                call.enqueue(ResponseCallback2(continuation, 5))
            }
            // Only the first BIZ handler whose handleCode equals the response code runs, and its
            // return value is not used, so the result is Success whatever it returns. With no
            // matching handler nothing runs.
            specifiedHandlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == responseData.code
            }?.handle(
                responseData.code,
                responseData.message,
                responseData.data,
                call.request()
            )
            // Success here only means a response arrived; whether the caller gets
            // SingleResult.Success is decided by the code check in the when below.
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers at all, the exception maps straight to Fail, skipping the handler
            // lookup and the body parsing.
            if (specifiedHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only NET handlers are matched on this path, against the exception's code; a BIZ
                // handler with the same code is not considered here.
                val handler = specifiedHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val oriString = e.oriString
                    // A body Gson cannot parse yields null instead of failing the call, so the
                    // handler still runs, with null data.
                    val fromJson = try {
                        Gson().fromJson<ResponseData<Any?>>(oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips data through JSON as Any, so the handler receives Gson's generic
                    // form, with objects as maps and numbers as Double. Null data, including data
                    // from a failed parse, serializes to "null" and parses back to null.
                    val fromJson2 =
                        Gson().fromJson<Any>(
                            Gson().toJson(fromJson?.data),
                            object : TypeToken<Any>() {}.type
                        )
                    val handle =
                        handler.handle(e.code, e.message, fromJson2, call.request())
                    if (handle == HandleType.RETRY) {
                        try {
                            // clone gives a fresh call for the same request, because a Retrofit
                            // call that has already been enqueued cannot be enqueued again.
                            val newCall = call.clone()
                            // carry the original request headers over to the cloned call
                            for ((k, v) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(k, v)
                            }
                            // The retry resumes through CoroutineCallback, and its response skips
                            // the BIZ handler lookup done for the first response.
                            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                                newCall.enqueue(CoroutineCallback(continuation, 7))
                            }
                            DoubleResult.Success(
                                responseData.code,
                                responseData.message,
                                responseData.data
                            )
                        } catch (e1: FlashErrorResponseX) {
                            // Exceptions thrown inside a catch block are not caught by the sibling
                            // clauses below, so the retry needs its own clauses to end as Fail or
                            // Error rather than escaping register. A failed retry is not offered
                            // to the handlers again, so at most one retry happens.
                            DoubleResult.Fail(e1.code, e1.message, e1.data)
                        } catch (e2: IOException) {
                            DoubleResult.Error(e2)
                        } catch (e3: Throwable) {
                            DoubleResult.Error(e3)
                        }
                    } else if (handle == HandleType.INTERCEPT) {
                        // INTERCEPT keeps the original failure but sets intercepted, which
                        // suppresses the failure toast below and is copied onto the returned
                        // SingleResult.
                        DoubleResult.Fail(e.code, e.message, e.data).apply {
                            this.intercepted =
                                true
                        }
                    } else {
                        // Any other HandleType gives a plain Fail, the same as when no handler
                        // matched.
                        DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Any other exception from the first request or from a BIZ handler ends as Error; the
            // IOException and Throwable clauses build the same result.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // Only code 1 is success. For example, a response with code 0 and message "x"
                // toasts "x" and returns Fail, keeping its data.
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        result.message,
                        1
                    )
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // Intercepted failures are returned without a toast; all others toast their
                // message.
                if (!result.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        result.message,
                        1
                    )
                }
                // The data of the failure is dropped; only code, message and the intercepted flag
                // reach the caller.
                SingleResult.Fail(result.code, result.message, null).apply {
                    this.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                val exception = result.exception
                // Connection, host lookup and timeout failures show the network_is_unreachable
                // string rather than the exception's own message.
                if (exception is SocketException || exception is UnknownHostException || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException) {
                    val applicationContext = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        1
                    )
                } else if (exception is CancellationException) {
                    // On the JVM, kotlinx coroutine cancellation throws
                    // java.util.concurrent.CancellationException. A cancelled caller therefore
                    // lands here and is logged with the request URL and the "jobcancel" tag,
                    // without a toast.
                    CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        exception,
                        "jobcancel"
                    )
                } else {
                    // Other errors toast their message only when it is non-null, so an exception
                    // with no message shows nothing.
                    exception.message?.let {
                        CommonHelper.showToast(
                            ExpressApplication.instance,
                            it,
                            1
                        )
                    }
                }
                // Every Error branch returns the exception itself, so callers can still check its
                // type after the toast or log.
                SingleResult.Error(exception)
            }
        }
    }

    /**
     * Follows the same request, handler and mapping flow as register, but builds the call from
     * retrofitCfg and checks nothing in the body before sending.
     */
    suspend fun sendSmsCode(regisSendSmsCodeBody: RegisSendSmsCodeBody): SingleResult<Any?> {
        val call = retrofitCfg.create(UserApi::class.java).sendSmsCode(regisSendSmsCodeBody)
        val handlers =
            ((NativeLoader.application as AppHost) as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            // The first response resumes through ContinuationCallback here, where register used
            // ResponseCallback2; the handling after it is the same.
            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                call.enqueue(ContinuationCallback(continuation, 10))
            }
            handlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == responseData.code
            }?.handle(
                responseData.code,
                responseData.message,
                responseData.data,
                call.request()
            )
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // As in register, only a NET handler matching the exception's code can trigger a
                // retry or an interception.
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val oriString = e.oriString
                    val fromJson = try {
                        Gson().fromJson<ResponseData<Any?>>(oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val fromJson2 =
                        Gson().fromJson<Any>(
                            Gson().toJson(fromJson?.data),
                            object : TypeToken<Any>() {}.type
                        )
                    val handle =
                        handler.handle(e.code, e.message, fromJson2, call.request())
                    if (handle == HandleType.RETRY) {
                        try {
                            // Here the retry resumes through ResponseCallback. A failed retry maps
                            // to Fail or Error without consulting the handlers again.
                            val newCall = call.clone()
                            // carry the original request headers over to the cloned call
                            for ((k, v) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(k, v)
                            }
                            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                                newCall.enqueue(ResponseCallback(continuation, 6))
                            }
                            DoubleResult.Success(
                                responseData.code,
                                responseData.message,
                                responseData.data
                            )
                        } catch (e1: FlashErrorResponseX) {
                            DoubleResult.Fail(e1.code, e1.message, e1.data)
                        } catch (e2: IOException) {
                            DoubleResult.Error(e2)
                        } catch (e3: Throwable) {
                            DoubleResult.Error(e3)
                        }
                    } else if (handle == HandleType.INTERCEPT) {
                        // The flag set here is what lets the mapping below skip the toast for this
                        // failure.
                        DoubleResult.Fail(e.code, e.message, e.data).apply {
                            this.intercepted =
                                true
                        }
                    } else {
                        DoubleResult.Fail(e.code, e.message, e.data)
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
                // Same outcome rules as register: code 1 is Success, and any other code toasts its
                // message and returns Fail with data.
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        result.message,
                        1
                    )
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        result.message,
                        1
                    )
                }
                SingleResult.Fail(result.code, result.message, null).apply {
                    this.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                val exception = result.exception
                // Network failures here toast the same network_is_unreachable string as register
                // does.
                if (exception is SocketException || exception is UnknownHostException || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException) {
                    val applicationContext = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        1
                    )
                } else if (exception is CancellationException) {
                    CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        exception,
                        "jobcancel"
                    )
                } else {
                    exception.message?.let {
                        CommonHelper.showToast(
                            ExpressApplication.instance,
                            it,
                            1
                        )
                    }
                }
                SingleResult.Error(exception)
            }
        }
    }

    /**
     * Uses the same request and handler flow as the other two methods, but maps the outcome
     * without any toast or log, so failures reach the caller only through the returned
     * SingleResult.
     */
    suspend fun hideCfg(): SingleResult<Any?> {
        val call = retrofitCfg.create(UserApi::class.java).fetchSwitchConfig()
        val handlers =
            ((NativeLoader.application as AppHost) as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            // The first response resumes through ContinuationCallback; the retry below uses
            // ResponseCallback.
            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                call.enqueue(ContinuationCallback(continuation, 9))
            }
            handlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == responseData.code
            }?.handle(
                responseData.code,
                responseData.message,
                responseData.data,
                call.request()
            )
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val oriString = e.oriString
                    val fromJson = try {
                        Gson().fromJson<ResponseData<Any?>>(oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val fromJson2 =
                        Gson().fromJson<Any>(
                            Gson().toJson(fromJson?.data),
                            object : TypeToken<Any>() {}.type
                        )
                    val handle =
                        handler.handle(e.code, e.message, fromJson2, call.request())
                    // A RETRY from the NET handler still gets one more attempt, even though no
                    // outcome is shown to the user.
                    if (handle == HandleType.RETRY) {
                        try {
                            val newCall = call.clone()
                            // carry the original request headers over to the cloned call
                            for ((k, v) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(k, v)
                            }
                            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                                newCall.enqueue(ResponseCallback(continuation, 5))
                            }
                            DoubleResult.Success(
                                responseData.code,
                                responseData.message,
                                responseData.data
                            )
                        } catch (e1: FlashErrorResponseX) {
                            DoubleResult.Fail(e1.code, e1.message, e1.data)
                        } catch (e2: IOException) {
                            DoubleResult.Error(e2)
                        } catch (e3: Throwable) {
                            DoubleResult.Error(e3)
                        }
                    } else if (handle == HandleType.INTERCEPT) {
                        DoubleResult.Fail(e.code, e.message, e.data).apply {
                            this.intercepted =
                                true
                        }
                    } else {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Error results, including coroutine cancellation, are passed through as they are, with no
        // toast and no logging.
        return when (result) {
            is DoubleResult.Success -> {
                // Code 1 is success; any other code returns Fail with its data and, unlike the
                // other two methods, no toast.
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> SingleResult.Fail(result.code, result.message, null).apply {
                // Copied so a caller can tell a handler-intercepted failure from a plain one; the
                // data of the failure is dropped, as in the other methods.
                this.intercepted = result.intercepted
            }
            is DoubleResult.Error -> SingleResult.Error(result.exception)
        }
    }
}
