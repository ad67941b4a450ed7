package com.velmebex.express.repository

import express.material.api.MaterialApi
import handler.CodeHandler
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.CoroutineCallback
import com.velmebex.express.placeorder.ResponseCallback
import com.velmebex.express.service.PhoneAddBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import holder.AppHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class MaterialOrderDatasource constructor(
        private val retrofit: Retrofit,
) {

    // Sends the request, routes response codes through the registered handlers,
    // and maps the outcome to a single result.
    suspend fun phoneAdd(body: PhoneAddBody): SingleResult<Any?> {
        val call = retrofit.create(MaterialApi::class.java).addPhone(body)
        val handlers: List<CodeHandler> =
            (AppHolder.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // code that counts as success, and whether failures and errors are shown as toasts
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        // FlashErrorResponseX becomes Fail. Every other throwable, including IOException, becomes
        // Error.
        val doubleResult: DoubleResult<Any?> = try {
            val data = suspendCancellableCoroutine<Any?> { continuation ->
                call.enqueue(ResponseCallback(continuation, 13))
            } as ResponseData<*>
            if (handlers.isNotEmpty()) {
                // a business code with a registered handler is passed to it before the data is returned
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }?.let { handler ->
                    handler.handle(data.code, data.message, data.data, call.request())
                }
            }
            // Whatever the BIZ handler returns is ignored. Any delivered response becomes Success
            // here, even one with a non-success code.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers, or no handler for this code, the error becomes a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // the raw error body is read again so the handler gets the typed data
                    val errorData = Gson().fromJson<ResponseData<Any?>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    // The data is round-tripped through JSON as Any?, so the handler receives
                    // plain Gson structures such as maps, lists, strings and numbers. A missing
                    // body or data field reaches it as null.
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // Only a handler registered for this code as NET is consulted, and what it
                    // returns decides the outcome. A failure of the retry is never passed to
                    // handlers again, so at most one extra request is made.
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // the request is sent again on a copy of the call with the same headers
                            val retryCall = call.clone()
                            for (header in call.request().d) {
                                retryCall.request().d.c(header.first as String, header.second as String)
                            }
                            val data = suspendCancellableCoroutine<Any?> { continuation ->
                                retryCall.enqueue(CoroutineCallback(continuation, 9))
                            } as ResponseData<*>
                            DoubleResult.Success(data.code, data.message, data.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag suppresses the failure toast below and is copied
                        // onto the returned SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // A delivered response counts as success only when its code equals successCode.
                // Any other code is toasted and returned as Fail.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                // Data is dropped here, unlike a delivered response with a non-success code, which
                // keeps its data.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Socket, unknown-host, connect and timeout errors show a fixed
                    // unreachable-network message instead of the exception text.
                    if (exception !is SocketException && exception !is UnknownHostException
                            && exception !is ConnectException && exception !is TimeoutException) {
                        // A cancelled job is only logged, never shown to the user.
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().b, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            // An exception without a message shows no toast.
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.context, message, 1)
                            }
                        }
                    } else {
                        val context = ExpressApplication.context!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

}
