package com.velmebex.express.placeorder

import android.widget.Toast
import appholder.ApplicationHolder
import codehandler.CodeHandler
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class PlaceOrderDataSource(@JvmField val retrofit2: Retrofit) {


    suspend fun labelExpressCategory(body: LabelRateBatchBody) = singleResult(
        backService = retrofit2.create(LabelExpressCategoryApi::class.java).showExpressCategory(body)
    )


    /**
     * Runs the call, then maps it to a SingleResult. Only a response whose code equals successCode
     * is a Success. The two flags decide whether failures also show a toast.
     */
    private suspend inline fun <reified T> singleResult(
        backService: Call<ResponseData<T>>,
        respCodes: List<CodeHandler> = (ApplicationHolder.application as AppHost as ExpressApplication)
            .appConfig.specifiedCodeHandlers(),
        successCode: Int = 1,
        isShowErrorCode: Boolean = true,
        isShowError: Boolean = true
    ): SingleResult<T> {

        // Business handlers see every decoded response. Network handlers only see codes carried by
        // a FlashErrorResponseX.
        val result: DoubleResult<T> = try {
            val data = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                backService.enqueue(MultiResultCallback(continuation, 29))
            }
            // A matching business-code handler is notified, the response is returned either way
            if (!respCodes.isNullOrEmpty()) {
                val handler = respCodes.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                if (handler != null) {
                    handler.handle(data.code, data.message, data.data, backService.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, an error response goes straight to Fail without parsing
            // the body again.
            if (respCodes.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = respCodes.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the data of the raw error body in the expected type for the handler
                    val responseData: ResponseData<T>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<T>>() {}.type
                    )
                    val errorData: T = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<T>() {}.type
                    )
                    // The handler's answer decides the outcome. RETRY resends the call once,
                    // INTERCEPT marks the Fail so no toast is shown, and anything else is a plain
                    // Fail.
                    when (handler.handle(e.code, e.message, errorData, backService.request())) {
                        HandleType.RETRY -> try {
                            // Send a clone of the call again, carrying over the original headers
                            val newCall = backService.clone()

                            backService.request().headers.forEach {
                                newCall.request().headers.add(it.first, it.second)
                            }

                            // The retry's outcome is not passed to the handlers again, so a second
                            // failure ends as Fail or Error with no further retry.
                            val retryData = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                                newCall.enqueue(PlaceOrderCallback(continuation, 0))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag suppresses the toast below and is copied onto the
                        // SingleResult.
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

        return when (result) {
            is DoubleResult.Success -> {
                // With the default successCode 1, code 1 becomes Success. Code 0 becomes Fail,
                // keeps its data and shows a toast.
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (isShowErrorCode) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                    }

                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Error -> {

                if (isShowError) {
                    val exception = result.exception

                    // Socket, host, connect and timeout errors all share one network toast. Other
                    // errors show a toast only when the exception has a message.
                    when (exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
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
                            // Coroutine cancellation is caught by the Throwable branch and ends
                            // here as an Error. It is only logged, never shown to the user.
                            CommonHelper.logErrorDetails(StringBuilder(), backService.request().url, ' ', exception, "jobcancel")
                        }
                        else -> {
                            exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.instance, it, Toast.LENGTH_LONG)
                            }
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
            is DoubleResult.Fail -> {
                if (isShowErrorCode && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                }
                // Data from an error response is dropped, so callers always get null data on Fail
                // from this branch.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
        }
    }

}
