package com.velmebex.express.repository

import express.material.api.MaterialApi
import appholder.AppHolder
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
import com.velmebex.express.service.PhoneCodeBody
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
 * Sends a verification code and maps the outcome to a SingleResult, showing any toast here so
 * callers only read the result.
 */
class MaterialOrderDatasource(@JvmField val retrofit: Retrofit){
    suspend fun phoneCode(body: PhoneCodeBody): SingleResult<Any> {
        val api = retrofit.create(MaterialApi::class.java)
        val call = api.sendVerifyCode(body)
        val typed = (AppHolder.application as AppHost as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            val response = suspendCancellableCoroutine<ResponseData<Any>> { cont -> call.enqueue(ContinuationCallback(cont, 14)) }
            // Business handlers run only on a received response, keyed by its code; their return
            // value is ignored and the result stays Success.
            val code = if (typed.isEmpty()) null else typed.find { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            if (code == null) {
                DoubleResult.Success(response.code, response.message, response.data)
            } else {
                code?.handle(response.code, response.message, response.data, call.request())
                DoubleResult.Success(response.code, response.message, response.data)
            }
        } catch (e: FlashErrorResponseX) {
            if (typed.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Network handlers are matched only against the error code; with no match the
                // failure passes through unchanged.
                val netHandler = typed.find { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-parse the raw error body so the handler receives the typed payload
                    val errorResponse: ResponseData<Any>? =
                        Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
                    // Serializing the data and reading it back as Any hands the handler Gson's
                    // generic form instead of whatever type the parsed body held.
                    val handleData: Any? =
                        Gson().fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                    when (netHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // An enqueued Retrofit call cannot be enqueued again, so the retry
                                // runs on a clone.
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.c(name, value)
                                }
                                // The retry happens once, and its outcome is not passed back
                                // through the handlers.
                                val retried = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                    retryCall.enqueue(CoroutineCallback(cont, 10))
                                }
                                DoubleResult.Success(retried.code, retried.message, retried.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            // The intercepted flag stops the failure toast below, since the
                            // handler has already dealt with this code.
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        }

                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Every throwable becomes an Error result, so nothing escapes this method.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        val returned = when (result) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success; any other code in a delivered response becomes
                // Fail and shows its message.
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail<Any>(result.code, result.message, result.data)

                }
            }
            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // The failure payload is dropped here; only code, message and the intercepted flag
                // reach the caller.
                SingleResult.Fail<Any>(result.code, result.message, null).apply { intercepted = result.intercepted }
            }
            is DoubleResult.Error -> {
                // Connection-level errors show one generic unreachable message rather than the
                // exception text.
                when (val throwable = result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1,
                        )
                    }

                    is CancellationException -> {
                        // Cancellation is only logged with the request URL and shows no toast.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }

                    else -> {
                        // Other errors show a toast only when they carry a message.
                        throwable.message?.run {
                            CommonHelper.showToast(ExpressApplication.instance, this, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }

        }
        return returned
    }
}
