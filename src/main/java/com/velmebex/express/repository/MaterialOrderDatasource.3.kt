package com.velmebex.express.repository

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.ResponseCallback
import com.velmebex.express.placeorder.CoroutineCallback
import express.material.api.MaterialApi
import com.velmebex.common.CommonHelper
import appholder.NativeLoader

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Retrofit

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.suspendCancellableCoroutine

class MaterialOrderDatasource(val retrofit: Retrofit) {

    /**
     * Runs the material-list request and turns the outcome into a SingleResult, showing a toast
     * for most failures along the way.
     */
    suspend fun materialList(): SingleResult<*> {
        val materialApi = retrofit.create(MaterialApi::class.java)
        val call = materialApi.getMaterialList(1, "100")
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val netResult = try {
            val resp = suspendCancellableCoroutine<ResponseData> {
                call.enqueue(ResponseCallback(it, 11))
            }
            // Only the first BUSINESS handler whose code equals the response code runs; a null or
            // empty list skips handling.
            val handler = handlers.takeIf { it.isNullOrEmpty().not() }
                ?.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == resp.code }
            // A business-code handler only gets notified; the response is still a success
            handler?.handle(resp.code, resp.message, resp.data, call.request())
            DoubleResult.Success(resp.code, resp.message, resp.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, a failed response becomes a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-parses the raw error body so the handler gets its data field; the second
                    // Gson pass turns that field into plain Gson types, and a missing field stays
                    // null.
                    val errorResponse = Gson().fromJson<ResponseData>(
                        e.oriString,
                        object : TypeToken<ResponseData>() {}.type
                    )
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // Only RETRY issues another request, and only once; the retry's outcome is
                    // returned as is, without consulting any handler again.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can be executed only once, so the retry needs a
                                // fresh copy.
                                val callRetry = call.clone()
                                // Carry the original request's headers over to the retried call
                                for ((name, value) in call.request().headers) {
                                    callRetry.request().headers.c(name, value)
                                }
                                val retryResp = suspendCancellableCoroutine<ResponseData> { continuation ->
                                    callRetry.enqueue(CoroutineCallback(
                                        continuation,
                                        7
                                    ))
                                }
                                DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error<Any?>(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error<Any?>(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            // The intercepted flag suppresses the failure toast below and is
                            // copied onto the returned SingleResult.
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        }
                        else ->
                            DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error<Any?>(e)
        } catch (e: Throwable) {
            DoubleResult.Error<Any?>(e)
        }
        return when (netResult) {
            is DoubleResult.Success -> {
                // 1 is the success code
                if (netResult.code == 1) {
                    // Any other code arrives as a transport-level success but is reported as Fail
                    // with a toast.
                    SingleResult.Success(netResult.code, netResult.message, netResult.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, netResult.message, 1)
                    SingleResult.Fail(netResult.code, netResult.message, netResult.data)
                }
            }

            is DoubleResult.Fail -> {
                if (!netResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, netResult.message, 1)
                }
                // A Fail result drops the error data and keeps only the code, the message and the
                // intercepted flag.
                SingleResult.Fail<Any?>(netResult.code, netResult.message, null).apply {
                    intercepted = netResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                // Network-level exceptions show one generic message, a cancellation is only
                // logged, and anything else shows its own message when it has one.
                when (netResult.exception) {
                    is SocketException, is UnknownHostException,
                    is ConnectException, is TimeoutException -> {
                        val context = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(context, R.string.network_is_unreachable, arrayOf(1), context, 1)

                    }

                    is CancellationException -> CommonHelper.logErrorDetails(
                        StringBuilder(), call.request().url, ' ', netResult.exception, "jobcancel"
                    )

                    else -> {
                        netResult.exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }

                    }
                }
                SingleResult.Error<Any?>(netResult.exception)
            }
        }

    }
}
