package com.velmebex.express.repository

import express.material.api.MaterialApi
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
import com.velmebex.express.placeorder.ContinuationCallback2
import com.velmebex.express.placeorder.ResultCallbackOne
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Fetches the material order list and turns every outcome into a SingleResult, showing a toast for
 * failures unless a handler intercepted them.
 */
class MaterialOrderDatasource(val retrofit: Retrofit) {
    suspend fun orderListV3(
        paramValue: String, paramType: Int, billerFlag: Int,
    ): SingleResult<Any?> {
        val api = retrofit.create(MaterialApi::class.java)
        val call = api.getOrderList(paramValue, paramType, billerFlag, "10")
        val specifiedCodeHandlers =
            (NativeLoader.application as AppHost).getAppConfig()
                .specifiedCodeHandlers()
        // Every failure ends up here as Fail or Error rather than being thrown, so the mapping
        // below sees all outcomes.
        val doubleResult = try {
            val response: ResponseData<Any?> = suspendCancellableCoroutine { continuation ->
                call.enqueue(ResultCallbackOne(continuation, 8))
            }
            // Only the first configured handler for this business code is used.
            val responseHandler = specifiedCodeHandlers?.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // A business-code handler is only notified; the response is returned as it came
            if (responseHandler != null) {
                responseHandler.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            val responseHandler = specifiedCodeHandlers?.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            if (responseHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The handler gets the data parsed from the raw error body
                val errorResponse: ResponseData<Any?>? =
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                // Round-tripping through Gson turns the data into plain maps, lists and numbers.
                // If the body does not parse, errorData is null.
                val errorData: Any? =
                    Gson().fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                when (responseHandler.handle(e.code, e.message, errorData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit call can be executed only once, so the retry runs on a
                            // clone.
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the retried call
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.c(name, value)
                            }
                            // The retry result goes to no handler, so a failing retry is never
                            // retried again.
                            val result: ResponseData<Any?> = suspendCancellableCoroutine { continuation ->
                                retryCall.enqueue(ContinuationCallback2(continuation, 10))
                            }
                            DoubleResult.Success(result.code, result.message, result.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryIoError: IOException) {
                            DoubleResult.Error(retryIoError)
                        } catch (retryThrowable: Throwable) {
                            DoubleResult.Error(retryThrowable)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        // Marked intercepted so that no toast is shown for it below.
                        DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    }
                    else -> {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            DoubleResult.Error(t)
        }
        // A successful HTTP exchange still counts as a failure unless its code is 1. Such a
        // response is toasted and returned as Fail with its data kept.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // 1 is the success code
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        doubleResult.message,
                        1
                    )
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        doubleResult.message,
                        1
                    )
                }
                // Unlike the non-1 Success case, a Fail result drops its data.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null)
                    .apply { this.intercepted = doubleResult.intercepted }
            }
            is DoubleResult.Error -> {
                // Coroutine cancellation reaches this branch through the Throwable catch. It is
                // logged and not toasted.
                when (doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        // Throws if the application instance is not set.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().b, ' ', doubleResult.exception, "jobcancel")
                    }
                    else -> {
                        // An exception without a message is returned with no toast.
                        doubleResult.exception.message?.let { message ->
                            CommonHelper.showToast(
                                ExpressApplication.instance,
                                message,
                                1
                            )
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
