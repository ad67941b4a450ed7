/*
 * Sends an insurance-calculation request for a given amount, turns the outcome into a result
 * object, shows the user a toast where needed, and passes the result to a callback bound to the
 * fragment. The request is enqueued and bridged into the coroutine. App-configured code handlers
 * then look at the response: business codes on success, network codes on a thrown error response.
 * A network handler may ask for one retry on a cloned call. The three-way outcome is then narrowed
 * so that only code 1 counts as success, and the result goes to AppUtils.handleSingleSuccess.
 */
package com.velmebex.express.placeorder

import android.widget.Toast
import api.createService
import appholder.AppHolder
import client.createHttpClient
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResumeCallback
import com.velmebex.express.R
import com.velmebex.express.rate.RateService
import com.velmebex.express.rate.data.InsureRequestBody
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import config.ServiceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util3.AppUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Implements a suspend function type over CoroutineScope, so an instance can be passed wherever
 * such a suspending block is expected; amount is sent in the request body and also given to the
 * final callback.
 */
internal class CalculateInsureLambda(
    private val amount: Long,
    private val fragment: BasePlaceOrderFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val serviceConfig = ServiceConfig(5)
        serviceConfig.client = createHttpClient()
        val rateService = createService(serviceConfig, RateService::class.java)
        val call = rateService.calculateInsure(InsureRequestBody(amount))
        // This cast runs before the try, so if the application is not an ExpressApplication, the
        // ClassCastException leaves invoke instead of becoming an Error result.
        val handlers = (AppHolder.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            // Suspends until the callback resumes the continuation; an error resumed into it is
            // thrown here and lands in the catch blocks below.
            val data = suspendCancellableCoroutine<ResponseData> { continuation ->
                call.enqueue(MultiResultCallback(continuation, 25))
            }
            // Only the first BIZ handler whose code matches runs, and its return value is ignored;
            // the result is Success whatever the code, and the code is only checked at the mapping
            // step.
            handlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == data.code
            }?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // A thrown error response is matched against NET handlers by its code; with no match
            // it becomes a plain Fail.
            val handler = handlers.find {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            if (handler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The handler gets the data of the raw error body, parsed again through Gson
                val errorResponse: ResponseData? = try {
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-tripping the parsed data through toJson and fromJson with TypeToken<Any>
                // gives the handler generic maps, lists or primitives; if parsing failed, the JSON
                // "null" yields null.
                val handleData: Any? =
                    Gson().fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                // The handler decides the outcome: RETRY sends the request once more, INTERCEPT
                // marks the failure so no toast is shown later, and anything else is a plain
                // failure.
                when (handler.handle(e.code, e.message, handleData, call.request())) {
                    HandleType.RETRY -> try {
                        // A call object can be executed only once, so the retry goes through a
                        // clone.
                        val retryCall = call.clone()
                        // Carry the original request headers over to the cloned call
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val retryData = suspendCancellableCoroutine<ResponseData> { continuation ->
                            retryCall.enqueue(ResumeCallback(continuation, 25))
                        }
                        // The retry's result skips the handler lookup, so a second failure cannot
                        // cause a further retry.
                        DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (t: Throwable) {
                        DoubleResult.Error(t)
                    }
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data)
                        .also { it.intercepted = true }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (t: Throwable) {
            // Every other throwable, cancellation included, becomes an Error here.
            DoubleResult.Error(t)
        }
        val singleResult = when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success; for example, a response with code 0 shows its
                // message in a toast and becomes Fail with its data kept.
                if (doubleResult.code == 1)
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                else {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        doubleResult.message,
                        Toast.LENGTH_LONG
                    )
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // Intercepted failures stay silent, and the failure's data is dropped to null.
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        doubleResult.message,
                        Toast.LENGTH_LONG
                    )
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null)
                    .also { it.intercepted = doubleResult.intercepted }
            }
            is DoubleResult.Error -> {
                // Network exceptions show the unreachable-network string, cancellation is only
                // logged with the "jobcancel" tag, and any other error shows its message if it has
                // one.
                when (val throwable = doubleResult.exception) {
                    is SocketTimeoutException,
                    is java.net.SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // The !! throws a NullPointerException if the application instance is not
                        // set.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            Toast.LENGTH_LONG
                        )
                    }
                    is CancellationException -> {
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            throwable,
                            "jobcancel"
                        )
                    }
                    else -> {
                        throwable.message?.let {
                            CommonHelper.showToast(
                                ExpressApplication.instance,
                                it,
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
        // Every path, including Fail and Error, reaches this call with a new callback holding the
        // fragment and amount.
        AppUtils.handleSingleSuccess(
            singleResult,
            CalculateInsureCallback(
                fragment,
                amount
            )
        )
    }
}
