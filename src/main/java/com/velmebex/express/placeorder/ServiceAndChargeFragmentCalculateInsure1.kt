/*
 * Sends an insurance calculation request for the given amount, suspends until the call's callback
 * resumes, and folds the outcome into a three-way DoubleResult of Success, Fail or Error. Handlers
 * from the app config may observe a business response, or decide for a failed one whether to retry
 * it once, intercept it or let it fail. The DoubleResult is then narrowed to a SingleResult, with
 * toasts chosen per case, and passed together with calculateInsureCallback to
 * AppUtils.handleSingleSuccess.
 */
package com.velmebex.express.placeorder

import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.service.ServiceFactory
import app.util3.AppUtils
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
import com.velmebex.express.rate.RateService
import com.velmebex.express.rate.data.InsureRequestBody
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Body of the coroutine launched by ServiceAndChargeFragment.calculateInsure.
 */
internal suspend fun CoroutineScope.calculateInsure1(amount: Long, fragment: ServiceAndChargeFragment) {
    val builder = RetrofitBuilder(5)
    builder.httpClient = NetClientUtils.specifiedHttpClient()
    val call = ServiceFactory.create(builder, RateService::class.java).calculateInsure(InsureRequestBody(amount))
    // This double cast runs before the try, so if the application is not an ExpressApplication the
    // ClassCastException escapes this function instead of becoming an Error result.
    val handlers = ((NativeLoader.application as AppHost) as ExpressApplication).getAppConfig().specifiedCodeHandlers()
    // A Success whose code differs from this, for example code 0, is turned into a Fail further
    // down.
    val successCode = 1
    val showFailToast = true
    val showErrorToast = true
    val result = try {
        // Suspends until ContinuationCallback resumes the continuation; a FlashErrorResponseX it
        // resumes with lands in the catch below.
        val response: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
            call.enqueue(ContinuationCallback(continuation, 3))
        }
        val specifiedHandler = if (handlers.isNullOrEmpty()) {
            null
        } else {
            // Picks the first business handler whose handleCode equals the response code; a
            // response with code 1 and a BIZ handler with handleCode 1 runs that handler.
            handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
        }
        // The business handler's verdict does not change the result
        specifiedHandler?.handle(response.code, response.message, response.data, call.request())
        // Wraps every decoded response as Success whatever its code; the code is only checked when
        // the result is narrowed.
        DoubleResult.Success(response.code, response.message, response.data)
    } catch (error: FlashErrorResponseX) {
        if (handlers.isEmpty()) {
            DoubleResult.Fail(error.code, error.message, error.data)
        } else {
            // Only a NET handler whose handleCode equals the error code is consulted; without one
            // the error becomes a plain Fail.
            val netHandler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
            if (netHandler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // Re-parses the raw error body; malformed JSON leaves errorResponse null and so
                // errorData null.
                val errorResponse: ResponseData<Any>? = try {
                    Gson().fromJson(error.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // The JSON round trip hands the handler data as Gson's generic shapes, such as
                // maps, lists and doubles, rather than the error's own data object.
                val errorData: Any? =
                    Gson().fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                when (netHandler.handle(error.code, error.message, errorData, call.request())) {
                    HandleType.RETRY -> try {
                        // A Retrofit call can run only once, so the retry runs on a clone; its
                        // outcome is not passed back through the handlers.
                        val retryCall = call.clone()
                        // Copy the original request's headers onto the retried call
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val retryResponse: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                            retryCall.enqueue(RetryContinuationCallback(continuation, 5))
                        }
                        DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (e: IOException) {
                        DoubleResult.Error(e)
                    } catch (e: Throwable) {
                        DoubleResult.Error(e)
                    }
                    // Marking the Fail as intercepted suppresses the fail toast when the result is
                    // narrowed.
                    HandleType.INTERCEPT ->
                        DoubleResult.Fail(error.code, error.message, error.data).also { it.intercepted = true }
                    else ->
                        DoubleResult.Fail(error.code, error.message, error.data)
                }
            }
        }
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        // Catching Throwable also catches coroutine cancellation, which becomes an Error and is
        // logged below rather than toasted.
        DoubleResult.Error(e)
    }
    AppUtils.handleSingleSuccess(
        when (result) {
            is DoubleResult.Success ->
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        // A response with a non-success code shows its own message as a toast.
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            is DoubleResult.Fail -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // Failure data is dropped here; only code, message and the intercepted flag are
                // carried over.
                SingleResult.Fail<Nothing>(result.code, result.message, null).also { it.intercepted = result.intercepted }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = result.exception
                    // Connectivity errors get one fixed "network is unreachable" string instead of
                    // the exception's message.
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        // The !! throws if the application instance is null.
                        val context = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(context, R.string.network_is_unreachable, arrayOf<Any>(1), context, 1)
                    } else if (exception is CancellationException) {
                        // Cancellation is only logged with the request URL and a "jobcancel" tag,
                        // with no toast.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        // Any other error shows a toast only when its message is non-null.
                        exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }, calculateInsureCallback(fragment, amount))
}
