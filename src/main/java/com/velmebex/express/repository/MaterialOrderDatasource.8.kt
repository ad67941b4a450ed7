package com.velmebex.express.repository

import express.material.api.MaterialApi

import com.velmebex.common.CommonUtils
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.ResponseCallback2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.suspendCancellableCoroutine

import appholder.NativeLoader

import retrofit2.Retrofit

class MaterialOrderDatasource (val retrofit: Retrofit) {


    /**
     * Maps the phone check into a SingleResult, showing a toast for failures and errors.
     */
    suspend fun phoneCheck(phone: String): SingleResult<Any> {
        val api = retrofit.create(MaterialApi::class.java).checkPhone(phone)
        val handlers = NativeLoader.application.let { app ->
            (app as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        }
        // Response code that counts as success
        val successCode = 1
        // Toast the message of failed responses
        val showMessage = true
        // Toast network and other errors
        val showError = true

        val result: DoubleResult<Any> = try {
            val data: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                api.enqueue(ResponseCallback2(cont, 9))
            }
            if (handlers.isNotEmpty()) {
                // Let a business code handler see the response; the response is returned as it is
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, api.request())
            }
            // Success here only means a response arrived; its code is checked against successCode
            // below.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Errors are matched only against NET handlers; BIZ handlers apply only to
                // responses that arrived.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed again so the handler gets the server's data
                    // field; if it cannot be read, the handler gets null.
                    val errorData: ResponseData<Any>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val handlerData: Any? = Gson().fromJson(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    when (handler.handle(e.code, e.message, handlerData, api.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit call runs only once and this one has already run, so the
                            // retry goes through a fresh clone.
                            val retryCall = api.clone()
                            // Hand each header of the original request to the clone's request
                            for ((name, value) in api.request().d) {
                                retryCall.request().d.c(name, value)
                            }
                            val retryData: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                                retryCall.enqueue(ContinuationCallback(cont, 11))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // An intercepted failure is flagged so that no toast is shown for it
                        // below.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).also {
                            it.intercepted = true }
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
            is DoubleResult.Success -> if (result.code == successCode) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                if (showMessage) {
                    CommonUtils.showToast(ExpressApplication.context, result.message, 1)
                }
                // A response with an unexpected code keeps its data, but a failed call passes null
                // data.
                SingleResult.Fail(result.code, result.message, result.data)
            }
            is DoubleResult.Fail -> {
                if (showMessage && !result.intercepted) {
                    CommonUtils.showToast(ExpressApplication.context, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted }
            }
            is DoubleResult.Error -> {
                if (showError) {
                    val exception = result.exception
                    // Connection-type failures share one generic network toast instead of their
                    // own messages.
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException
                    ) {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonUtils.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        // Cancellation is logged but not shown, since the caller's coroutine is
                        // gone.
                        CommonUtils.log(StringBuilder(), api.request().b, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        // An error with no message shows no toast.
                        if (message != null) {
                            CommonUtils.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

}
