package com.velmebex.express.repository

import android.content.Context
import express.material.api.MaterialApi
import app.AppState
import com.velmebex.common.CommonHelper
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
import com.velmebex.express.service.PhoneAddBody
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
 * Runs MaterialApi calls and turns them into SingleResult values. It applies the configured code
 * handlers and shows toasts for failures.
 */
class MaterialOrderDatasource constructor(private val retrofit: Retrofit) {
    /**
     * 电话删除
     */
    suspend fun phoneDelete(body: PhoneAddBody): SingleResult<Any> {
        val call = retrofit.create(MaterialApi::class.java).deletePhone(body)
        val handlers = (AppState.application as ExpressApplication).config().specifiedCodeHandlers()
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val result = try {
            val data: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                call.enqueue(ResultCallbackOne(continuation, 10))
            }
            if (!handlers.isNullOrEmpty()) {
                // A business-code handler only gets notified; the response is still a success
                val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                if (handler != null) {
                    val handleType = handler?.handle(data.code, data.message, data.data, call.request())
                        ?: HandleType.RETRY
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only NET-type handlers match error codes, and the first one matching wins.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val errorData = Gson().fromJson<ResponseData<Any>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    // Round-trips the parsed data through Gson so the handler gets a generic JSON
                    // value. A null oriString or missing data gives null here.
                    val handlerData = Gson().fromJson<Any>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    val handleType = handler?.handle(e.code, e.message, handlerData, call.request())
                    when (handleType) {
                        HandleType.RETRY -> {
                            // Repeat the request with a copy of the call that carries the original headers
                            try {
                                // A Retrofit Call can run only once, so the retry needs a clone.
                                // The retry runs once, and its outcome is not passed back to any
                                // handler.
                                val newCall = call.clone()
                                call.request().headers.forEach {
                                    newCall.request().headers.c(it.first, it.second)
                                }
                                val data: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                                    newCall.enqueue(ContinuationCallback2(continuation, 12))
                                }
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryFail: FlashErrorResponseX) {
                                DoubleResult.Fail(retryFail.code, retryFail.message, retryFail.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // The intercepted flag suppresses the failure toast below and is copied
                        // onto the SingleResult for the caller.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }
                        HandleType.CONTINUE -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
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
                // Only code 1 counts as success. Any other code from a delivered response becomes
                // a Fail that keeps its data and toasts its message.
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast) {
                    if (!result.intercepted) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                }
                // Failures from the error path drop their data and pass only code and message.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = result.exception
                    // Connectivity and timeout errors get one generic string resource instead of
                    // their own message. Other errors are toasted only when they carry a message.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException
                    ) {
                        // The coroutine library's CancellationException is this same type, so a
                        // cancelled caller ends up here as an Error; it is only logged under
                        // "jobcancel", never toasted.
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().b, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.context, message, 1)
                            }
                        }
                    } else {
                        val applicationContext: Context = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

}
