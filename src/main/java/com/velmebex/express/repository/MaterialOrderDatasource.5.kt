package com.velmebex.express.repository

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
import com.velmebex.express.service.CancelSunOrderBody
import express.material.api.MaterialApi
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

class MaterialOrderDatasource(private val retrofit: Retrofit) {

    suspend fun orderCancel(
        cancelSunOrderBody: CancelSunOrderBody
    ): SingleResult<Any> {
        // Fail results never show a toast because this is false. Only Error results below can show
        // one.
        val showToast = false
        val showErrorToast = true

        val call = retrofit.create(MaterialApi::class.java)
            .cancelOrder(cancelSunOrderBody)
        // The cast sits outside the try, so if the application is not an AppHost the exception
        // reaches the caller instead of becoming an Error result.
        val handlers = ((NativeLoader.application as AppHost).appConfig
            .specifiedCodeHandlers())

        val result = try {
            val response = suspendCancellableCoroutine<ResponseData> { coroutine ->
                call.enqueue(ContinuationCallback(coroutine, 12))
            }

            // An empty handler list gives null here, so no business handler runs.
            val responseHandler = handlers.takeIf { it.isNotEmpty() }?.find { handler ->
                handler.codeType == CodeType.BIZ && handler.handleCode == response.code
            }
            // A business-code handler is notified, but the response is still reported as received
            if (responseHandler != null) {
                // The handler's HandleType is ignored on this path. Only network-code failures can
                // trigger a retry or an intercept.
                responseHandler.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(
                response.code,
                response.message,
                response.data
            )
        } catch (e: FlashErrorResponseX) {
            // With no handlers at all, every error response is reported as a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(
                    e.code,
                    e.message,
                    e.data
                )
            } else {
                val errorHandler = handlers.find { handler ->
                    handler.codeType == CodeType.NET && handler.handleCode == e.code
                }
                if (errorHandler == null) {
                    DoubleResult.Fail(
                        e.code,
                        e.message,
                        e.data
                    )
                } else {
                    // Re-parses the raw error body so the handler gets the body's data field, not
                    // e.data. A null body or missing data gives null. A parse failure here is not
                    // caught by the catch clauses below and leaves this function.
                    val errorResponse = Gson().fromJson<ResponseData>(
                        e.oriString,
                        object : TypeToken<ResponseData>() {}.type
                    )
                    // Round-tripping through Gson as Any turns the data into Gson's generic form,
                    // such as maps, lists and doubles, whatever its original type.
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    when (errorHandler.handle(
                        e.code,
                        e.message,
                        errorData,
                        call.request()
                    )) {
                        // Retries only once. A failure of the retried call goes straight to Fail
                        // or Error and is never passed to a handler again.
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can run only once, so the retry needs a clone.
                                val clonedCall = call.clone()
                                // Carry the original request's headers over to the retried call
                                for ((name, value) in call.request().headers) {
                                    clonedCall.request().headers.c(name, value)
                                }
                                val retryResponse = suspendCancellableCoroutine<ResponseData> { coroutine ->
                                    clonedCall.enqueue(CoroutineCallback(coroutine, 8))
                                }
                                DoubleResult.Success(
                                    retryResponse.code,
                                    retryResponse.message,
                                    retryResponse.data
                                )
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(
                                    retryError.code,
                                    retryError.message,
                                    retryError.data
                                )
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        // Marks the failure as intercepted, so the Fail branch below skips its
                        // toast and passes the flag on.
                        HandleType.INTERCEPT -> DoubleResult.Fail(
                            e.code,
                            e.message,
                            e.data
                        ).also { fail ->
                            fail.intercepted = true
                        }

                        else -> DoubleResult.Fail(
                            e.code,
                            e.message,
                            e.data
                        )
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }.let { doubleResult ->
            when (doubleResult) {
                is DoubleResult.Success -> {
                    // Only business code 1 counts as success. A delivered response with code 0 or
                    // 2 still becomes SingleResult.Fail with its message and data.
                    if (doubleResult.code == 1) {
                        SingleResult.Success(
                            doubleResult.code,
                            doubleResult.message,
                            doubleResult.data
                        )
                    } else {
                        if (showToast) {
                            CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                        }
                        SingleResult.Fail(
                            doubleResult.code,
                            doubleResult.message,
                            doubleResult.data
                        )
                    }
                }

                is DoubleResult.Fail -> {
                    if (showToast && !doubleResult.intercepted) {
                        CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    }
                    // Fail results always drop the response data, and only code, message and
                    // intercepted reach the caller.
                    SingleResult.Fail<Any>(
                        doubleResult.code,
                        doubleResult.message,
                        null
                    ).also { result ->
                        result.intercepted = doubleResult.intercepted
                    }
                }

                is DoubleResult.Error -> {
                    if (showErrorToast) {
                        // Connection-type failures show the generic unreachable message.
                        // Cancellation is only logged. Any other error shows its own message, or
                        // nothing if that message is null.
                        when (doubleResult.exception) {
                            is SocketException, is UnknownHostException,
                            is ConnectException, is TimeoutException -> {
                                val applicationContext = ExpressApplication.instance!!.applicationContext
                                CommonHelper.showFormattedToast(
                                    applicationContext,
                                    R.string.network_is_unreachable,
                                    arrayOf<Any>(1),
                                    applicationContext,
                                    1
                                )
                            }

                            is CancellationException -> {
                                CommonHelper.logErrorDetails(
                                    StringBuilder(),
                                    call.request().url,
                                    ' ',
                                    doubleResult.exception,
                                    "jobcancel"
                                )
                            }

                            else -> {
                                doubleResult.exception.message?.let { msg ->
                                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                                }
                            }
                        }
                    }
                    SingleResult.Error(doubleResult.exception)
                }
            }
        }
        return result
    }

}
