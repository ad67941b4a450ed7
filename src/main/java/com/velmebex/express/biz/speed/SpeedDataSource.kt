/*
 * Runs the speed SLA requests as coroutine calls and turns each reply into a SingleResult whose
 * success code is 1. isEnable and promotionDoc use secondaryRetrofit when kaUser() returns
 * non-null and primaryRetrofit otherwise, while slaInfoArea always uses tertiaryRetrofit. Each
 * call is awaited through suspendCall and its business code is shown to the configured code
 * handlers. A FlashErrorResponseX goes through handleErrorResponse, which can retry once through
 * retryCall. The resulting DoubleResult is mapped to SingleResult, with toasts for messages and
 * errors in toSingleResult, and with a separate inline mapping in slaInfoArea.
 */
package com.velmebex.express.biz.speed

import android.util.Log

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
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The three-argument constructor passes userRetrofit as both primary and tertiary, so in that form
 * slaInfoArea and non-KA calls go through the same Retrofit instance.
 */
class SpeedDataSource(
    private val primaryRetrofit: Retrofit,
    private val secondaryRetrofit: Retrofit,
    private val tertiaryRetrofit: Retrofit,
    private val mUserCacheService: UserCacheService,
) {
    /** The injected form: the SLA area is asked on the user API. */
    constructor(userRetrofit: Retrofit, kaRetrofit: Retrofit, mUserCacheService: UserCacheService) :
        this(userRetrofit, kaRetrofit, userRetrofit, mUserCacheService)

    /**
     * Sends the area body to verifySpeedSla; for example, a reply with code 1 becomes
     * SingleResult.Success, while code 0 becomes Fail and shows its message as a toast.
     */
    suspend fun isEnable(body: SpeedSLAInfoAreaBody): SingleResult<Any?> {
        val call = if (mUserCacheService.kaUser()!= null) {
            secondaryRetrofit.create(SpeedSlaApi::class.java).verifySpeedSla(body)
        } else {
            primaryRetrofit.create(SpeedSlaApi::class.java).verifySpeedSla(body)
        }

        // The handler list is read from the app config on every call and is shared with
        // handleErrorResponse, so a config change applies to the next request.
        val specifiedCodeHandlers = (NativeLoader.application as AppHost)
            .getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            // Suspends until the enqueued call answers; a thrown FlashErrorResponseX goes to the
            // handler path, and any other throwable becomes DoubleResult.Error.
            val responseData = call.suspendCall()
            // Only the first handler with codeType BIZ and the same code is called, and its
            // HandleType result is ignored, so it cannot retry or intercept a received reply.
            if (specifiedCodeHandlers.isNotEmpty()) {
                // a matching business handler is only notified; the response still counts as received
                specifiedCodeHandlers
                    .firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(
                        responseData.code,
                        responseData.message,
                        responseData.data,
                        call.request()
                    )
            }
            DoubleResult.Success(
                responseData.code,
                responseData.message,
                responseData.data
            )
        } catch (e: FlashErrorResponseX) {
            handleErrorResponse(call, specifiedCodeHandlers, e)
        } catch (e: IOException) {
            // IOException gets the same mapping as the general Throwable branch below.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return doubleResult.toSingleResult(call)
    }

    /**
     * Same flow as isEnable, but with no request body, and the reply is mapped and toasted by
     * toSingleResult.
     */
    suspend fun promotionDoc(): SingleResult<Any?> {
        val call = if (mUserCacheService.kaUser()!= null) {
            secondaryRetrofit.create(SpeedSlaApi::class.java).getServicePromotion()
        } else {
            primaryRetrofit.create(SpeedSlaApi::class.java).getServicePromotion()
        }
        val specifiedCodeHandlers = (NativeLoader.application as AppHost)
            .getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val responseData = call.suspendCall()
            if (specifiedCodeHandlers.isNotEmpty()) {
                specifiedCodeHandlers
                    .firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(
                        responseData.code,
                        responseData.message,
                        responseData.data,
                        call.request()
                    )
            }
            DoubleResult.Success(
                responseData.code,
                responseData.message,
                responseData.data
            )
        } catch (e: FlashErrorResponseX) {
            handleErrorResponse(call, specifiedCodeHandlers, e)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return doubleResult.toSingleResult(call)
    }

    /**
     * Ignores the KA check and always asks tertiaryRetrofit.
     */
    suspend fun slaInfoArea(body: SpeedSLAInfoAreaBody): SingleResult<Any?> {
        val call = tertiaryRetrofit.create(SpeedSlaApi::class.java).querySlaInfoArea(body)
        val specifiedCodeHandlers = (NativeLoader.application as AppHost)
            .getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val responseData = call.suspendCall()
            if (specifiedCodeHandlers.isNotEmpty()) {
                specifiedCodeHandlers
                    .firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(
                        responseData.code,
                        responseData.message,
                        responseData.data,
                        call.request()
                    )
            }
            DoubleResult.Success(
                responseData.code,
                responseData.message,
                responseData.data
            )
        } catch (e: FlashErrorResponseX) {
            handleErrorResponse(call, specifiedCodeHandlers, e)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // messages are not toasted here, only connection errors are reported
        return when (doubleResult) {
            is DoubleResult.Success -> if (doubleResult.code == 1) {
                SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
            } else {
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }
            is DoubleResult.Fail -> SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null)
                .also { it.intercepted = doubleResult.intercepted }
            is DoubleResult.Error -> {
                val exception = doubleResult.exception
                // Connection-type failures show the network_is_unreachable string, formatted with
                // the single argument 1.
                if (exception is SocketException || exception is UnknownHostException ||
                    exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                ) {
                    // Uses ExpressApplication.context, asserted non-null, whereas toSingleResult
                    // uses ExpressApplication.instance.
                    val applicationContext = ExpressApplication.context!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        1
                    )
                } else if (exception is CancellationException) {
                    // On the JVM, coroutine cancellation is a
                    // java.util.concurrent.CancellationException, so a cancelled job is only
                    // logged under the jobcancel tag and never toasted.
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                } else {
                    // Any other failure is toasted with its message, and a null message shows
                    // nothing.
                    exception.message?.let {
                        CommonHelper.showToast(ExpressApplication.context, it, 1)
                    }
                }
                SingleResult.Error(exception)
            }
        }
    }

    /**
     * Bridges Retrofit's callback API to a suspend function; cancelling the coroutine cancels the
     * underlying HTTP call through invokeOnCancellation.
     */
    private suspend fun <T> Call<T>.suspendCall(): T = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { this@suspendCall.cancel() }
        enqueue(object : Callback<T> {
            // Every HTTP response resumes with response.body(), whatever its status; Retrofit
            // gives a null body for non-2xx responses.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                @Suppress("UNCHECKED_CAST")
                continuation.resume(response.body() as T)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    // lets a network code handler decide whether a failed call is retried, intercepted or failed
    private suspend fun <T : ResponseData<*>> handleErrorResponse(
        call: Call<T>,
        handlers: List<CodeHandler>,
        error: FlashErrorResponseX
    ): DoubleResult<*, *> {
        // With no handlers configured, the error maps straight to a plain Fail that keeps its
        // code, message and data.
        if (handlers.isEmpty()) {
            return DoubleResult.Fail(error.code, error.message, error.data)
        }
        // Only a NET handler whose handleCode equals the error code is used; with none, the result
        // is a plain Fail.
        val handler = handlers
            .firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
            ?: return DoubleResult.Fail(error.code, error.message, error.data)
        // Re-parses the raw error text; malformed JSON gives null, and the data below then becomes
        // null too, because Gson writes null as the text "null".
        val errorBody: ResponseData<Any?>? = try {
            Gson().fromJson(error.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
        } catch (parseError: JsonParseException) {
            null
        }
        // Round-tripping through Gson turns the typed data into generic Gson values (maps, lists,
        // doubles) before the handler sees it.
        val data: Any? =
            Gson().fromJson(Gson().toJson(errorBody?.data), object : TypeToken<Any?>() {}.type)
        // RETRY makes exactly one more attempt; INTERCEPT marks the Fail so that toSingleResult
        // skips its toast; any other value gives a plain Fail.
        return when (handler.handle(error.code, error.message, data, call.request())) {
            HandleType.RETRY -> retryCall(call)
            HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data)
                .also { it.intercepted = true }
            else -> DoubleResult.Fail(error.code, error.message, error.data)
        }
    }

    private suspend fun <T : ResponseData<*>> retryCall(call: Call<T>): DoubleResult<*, *> = try {
        // A Retrofit Call can be executed only once, so the retry runs on a clone that carries the
        // same request.
        val retry = call.clone()
        // copies the original request headers onto the cloned request
        for (header in call.request().headers) {
            retry.request().headers.newBuilder().add(header.first, header.second)
        }
        // A second FlashErrorResponseX is not passed back to the handlers, which caps retries at
        // one for each original call.
        val responseData = retry.suspendCall()
        DoubleResult.Success(responseData.code, responseData.message, responseData.data)
    } catch (e: FlashErrorResponseX) {
        DoubleResult.Fail(e.code, e.message, e.data)
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        DoubleResult.Error(e)
    }

    // 1 is the success code; messages and connection errors are shown to the user
    private fun DoubleResult<*, *>.toSingleResult(call: Call<*>): SingleResult<Any?> = when (this) {
        is DoubleResult.Success -> if (code == 1) {
            // Only code 1 counts as success; any other code from a received reply toasts its
            // message and keeps its data in the Fail.
            SingleResult.Success(code, message, data)
        } else {
            CommonHelper.showToastFromApp(1, message)
            SingleResult.Fail(code, message, data)
        }
        is DoubleResult.Fail -> {
            // Intercepted failures stay silent because the handler has already dealt with them;
            // the Fail drops data in either case.
            if (!intercepted) {
                CommonHelper.showToastFromApp(1, message)
            }
            SingleResult.Fail<Any?>(code, message, null).also { it.intercepted = intercepted }
        }
        is DoubleResult.Error -> {
            val exception = exception
            if (exception is SocketException || exception is UnknownHostException ||
                exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
            ) {
                // Takes the context from ExpressApplication.instance rather than the nullable
                // ExpressApplication.context used in slaInfoArea.
                val applicationContext = ExpressApplication.instance.applicationContext
                CommonHelper.showFormattedToast(
                    applicationContext,
                    R.string.network_is_unreachable,
                    arrayOf<Any>(1),
                    applicationContext,
                    1
                )
            } else if (exception is CancellationException) {
                // Cancellation is only written to the log, with the request URL and the exception
                // message.
                Log.e("jobcancel", "${call.request().url} ${exception.message}")
            } else {
                exception.message?.let { CommonHelper.showToastFromApp(1, it) }
            }
            SingleResult.Error(exception)
        }
    }
}
