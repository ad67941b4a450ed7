/*
 * Turns Retrofit calls for the hide configuration, agreement consent and withdrawal, and unpaid
 * payments into SingleResult values. Each public method builds its call from CustomerMainService
 * and passes it, with the configured code handlers, a success code of 1 and two toast flags, to
 * runHandled. runHandled suspends on the enqueued call and lets the first matching BIZ or NET
 * handler act on the outcome. When a NET handler returns RETRY, it sends a clone of the call once.
 * The private handle extension then maps the resulting DoubleResult to a SingleResult, showing
 * toasts according to the flags.
 */
package com.velmebex.express.main.datasource

import com.velmebex.common.CommonHelper.logErrorDetails as logWithTag
import com.velmebex.common.CommonHelper.showFormattedToast
import android.widget.Toast
import com.velmebex.common.CommonHelper.showToast
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.main.data.UnpaidData
import com.velmebex.express.main.service.CustomerMainService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import handler.CodeHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Wraps Retrofit calls so each returns a SingleResult after code handlers and toasts have run.
 * The public hide configuration goes through retrofit, the customer's own calls through omsRetrofit.
 */
class SwitchDataSource(private val retrofit: Retrofit, private val omsRetrofit: Retrofit) {

    /**
     * Goes through the public retrofit with both toast flags false, so failures and exceptions
     * reach the caller only through the returned result.
     */
    suspend fun hideCfg() =
        runHandled(
            retrofit.create(CustomerMainService::class.java).getHideConfig(),
            ApplicationHolder.appConfig().specifiedCodeHandlers(),
            1, false, false,
            { ContinuationCallbackFirst(it) },
            { ContinuationCallbackSecond(it) })

    /**
     * showFailToast is true here, so a response code other than 1, or a failure that was not
     * intercepted, shows its message as a long toast; exceptions stay silent.
     */
    suspend fun agreeAgreement(agreementBody: AgreementBody) =
        runHandled(
            omsRetrofit.create(CustomerMainService::class.java).agreeAgreement(agreementBody),
            ApplicationHolder.appConfig().specifiedCodeHandlers(),
            1, true, false,
            { ContinuationCallbackThird(it) },
            { ContinuationCallbackFourth(it) })

    /**
     * Uses the same flags as agreeAgreement; the wrapped payload is the list of agreements.
     */
    suspend fun disAgreeAgreement(agreementBody: AgreementBody): SingleResult<List<Agreement>> =
        runHandled(
            omsRetrofit.create(CustomerMainService::class.java).disAgreeAgreement(agreementBody),
            ApplicationHolder.appConfig().specifiedCodeHandlers(),
            1, true, false,
            { ContinuationCallbackFifth(it) },
            { ContinuationCallbackSixth(it) })

    /**
     * Both toast flags are false, as in hideCfg.
     */
    suspend fun unpaid(): SingleResult<UnpaidData> =
        runHandled(
            omsRetrofit.create(CustomerMainService::class.java).getUnpaidPayment(),
            ApplicationHolder.appConfig().specifiedCodeHandlers(),
            1, false, false,
            { ContinuationCallbackSeventh(it) },
            { ContinuationCallbackEighth(it) })

    /**
     * Inline and reified so that TypeToken<ResponseData<T>> and TypeToken<T> keep the real T at
     * runtime for the Gson parsing below. The callback factories are crossinline because they are
     * invoked inside suspendCancellableCoroutine blocks.
     */
    private suspend inline fun <reified T> runHandled(call: Call<ResponseData<T>>,
                                                      handles: List<CodeHandler>,
                                                      successCode: Int,
                                                      showFailToast: Boolean,
                                                      showErrorToast: Boolean,
                                                      crossinline firstCallback: (CancellableContinuation<Any?>) -> Callback<Any?>,
                                                      crossinline retryCallback: (CancellableContinuation<Any?>) -> Callback<Any?>): SingleResult<T> {

        val result: DoubleResult<T, Any?> = try {
            // The call is cast to Call<Any?> to fit the callback type, and the resumed value is
            // cast back to ResponseData<T>. The catch blocks expect a failed call to surface as an
            // exception thrown from this suspension.
            val response = suspendCancellableCoroutine<Any?> {
                (call as Call<Any?>).enqueue(firstCallback(it))
            } as ResponseData<T>
            // business codes are passed to a matching handler; the response is returned as success either way
            if (handles.isNotEmpty()) {
                // firstOrNull means only the earliest handler with a matching BIZ code runs; later
                // handlers with the same code are ignored.
                val handler = handles.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }
                // Runs only for its side effects: whatever the handler returns, the response
                // becomes Success below.
                handler?.handle(response.code, response.message, response.data, call.request())
            }
            // Success here only means a response arrived; handle compares its code with
            // successCode, so code 5 with successCode 1 still ends as SingleResult.Fail.
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (error: FlashErrorResponseX) {
            // network-level error codes may be handled, intercepted or retried by a matching handler
            if (handles.isEmpty()) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                val handler = handles.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == error.code
                }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // oriString is parsed back into ResponseData<T> so the handler gets typed
                    // data. Malformed JSON yields null instead of aborting the error path.
                    val errorData: ResponseData<T>? = try {
                        Gson().fromJson(error.oriString,
                            object : TypeToken<ResponseData<T>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips the payload through JSON to get a T. If errorData is null,
                    // toJson gives "null", which fromJson turns into a null handlerData.
                    val handlerData: T? = Gson().fromJson(Gson().toJson(errorData?.data),
                        object : TypeToken<T>() {}.type)
                    when (handler.handle(error.code, error.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit Call can be enqueued only once, so the retry needs a
                            // clone.
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            // There is only one retry. A failure of the cloned call becomes Fail
                            // or Error directly and is not offered to the handlers again.
                            val retried = suspendCancellableCoroutine<Any?> {
                                (retryCall as Call<Any?>).enqueue(retryCallback(it))
                            } as ResponseData<T>
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        // The intercepted flag carries over to the SingleResult and suppresses the
                        // fail toast in handle.
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // On the JVM, coroutine cancellation is a java.util.concurrent.CancellationException,
            // so a cancelled caller also ends here as an Error.
            DoubleResult.Error(e)
        }
        // Every branch above yields a DoubleResult, so toasts and the success-code check happen in
        // one place.
        return result.handle(call, successCode, showFailToast, showErrorToast)
    }

    private fun <T> DoubleResult<T, Any?>.handle(call: Call<*>,
                                           successCode: Int,
                                           showFailToast: Boolean,
                                           showErrorToast: Boolean): SingleResult<T> {
        return when (this) {
            is DoubleResult.Success -> {
                // With successCode 1, code 1 gives Success and code 0 gives Fail. Either way the
                // response data is kept.
                if (code == successCode) {
                    SingleResult.Success(code, message, data)
                } else {
                    if (showFailToast) showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG) // 是否显示信息
                    SingleResult.Fail(code, message, data)
                }
            }
            is DoubleResult.Fail -> {
                // A failure that a handler intercepted never toasts, even when showFailToast is
                // true.
                if (showFailToast && !this.intercepted) {
                    showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
                }
                // Unlike a Success with another code, a transport failure drops its data and
                // passes null.
                SingleResult.Fail<T>(code, message, null).apply {
                    this.intercepted = this@handle.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Connection and timeout exceptions show the fixed network_is_unreachable
                    // string. Cancellations are only logged with the request URL and the
                    // "jobcancel" tag. Other exceptions toast their message when it is non-null.
                    when (val exception = this.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            showFormattedToast(applicationContext,
                                R.string.network_is_unreachable, arrayOf<Any>(1),
                                applicationContext, 1)
                        }
                        is CancellationException -> {
                            logWithTag(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        }
                        else -> {
                            exception.message?.let { showToast(ExpressApplication.instance, it, Toast.LENGTH_LONG) }
                        }
                    }
                }

                // The exception is returned whether or not a toast was shown, so callers can still
                // branch on its type.
                SingleResult.Error(exception)
            }

        }
    }
}
