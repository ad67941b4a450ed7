package com.velmebex.express.repository

import android.widget.Toast
import express.material.api.MaterialApi
import com.velmebex.core.app.AppHost
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import appholder.NativeLoader
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.ContinuationCallback2
import com.velmebex.express.placeorder.ResultCallbackOne
import com.velmebex.express.service.MaterialOrderBody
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

class MaterialOrderDatasource(val retrofit: Retrofit) {

    /**
     * Each access builds a new proxy through retrofit.create, so every call to order creates its
     * own MaterialApi instance.
     */
    private val materialApi: MaterialApi
        get() = retrofit.create(MaterialApi::class.java)

    /**
     * A server reply only becomes SingleResult.Success when its code equals successCode. Any other
     * code, a failure or an error, is reported as Fail or Error, with a toast as set by the flags
     * below.
     */
    suspend fun order(body: MaterialOrderBody): SingleResult<Any?> {
        val call = materialApi.createOrder(body)
        val handlers =
            (AppHost.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // code that counts as success, and whether failures and errors get a toast
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val result: DoubleResult<Any?> = try {
            val resp = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ContinuationCallback2(continuation, 7))
            }
            if (!handlers.isNullOrEmpty()) {
                val hit = handlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == resp.code
                }
                // the handler's verdict on a business code is not acted on
                hit?.handle(resp.code, resp.message, resp.data, call.request())
            }
            DoubleResult.Success(resp.code, resp.message, resp.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val hit = handlers.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (hit != null) {
                    // decode the raw error body and hand its data to the handler
                    val response = Gson().fromJson<ResponseData<Any?>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    // Re-serialising data and parsing it as Any? hands the handler Gson's generic
                    // form (maps, lists, doubles) instead of whatever type e.data holds.
                    val data = Gson().fromJson<Any?>(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    val handleType = hit.handle(e.code, e.message, data, call.request())
                    when (handleType) {
                        HandleType.RETRY -> {
                            try {
                                // The clone gets each (name, value) pair of the original request's
                                // d before it is sent again.
                                val newCall = call.clone()
                                for ((name, value) in call.request().d) {
                                    newCall.request().d.c(name, value)
                                }
                                val retryResp =
                                    suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                        newCall.enqueue(ResultCallbackOne(continuation, 9))
                                    }
                                // A retried reply is wrapped as Success whatever its code. A
                                // non-success code is still turned into Fail with a toast at the
                                // mapping step.
                                DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            // The intercepted flag suppresses the failure toast below and is
                            // carried on to the SingleResult the caller receives.
                            DoubleResult.Fail(e.code, e.message, e.data).also {
                                it.intercepted = true
                            }
                        }

                        HandleType.CONTINUE -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }

                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                } else {
                    DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // This maps the three-way DoubleResult onto SingleResult and shows toasts here, so callers
        // do not need to show their own.
        return when (result) {
            is DoubleResult.Success<Any?> -> {
                if (result.code == successCode) {
                    SingleResult.Success(
                        result.code,
                        result.message,
                        result.data
                    )
                } else {
                    if (showFailToast) {
                        CommonHelper.showToastFromApp(
                            NativeLoader.application,
                            result.message,
                            Toast.LENGTH_LONG
                        )
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail<Any?> -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToastFromApp(
                        NativeLoader.application,
                        result.message,
                        Toast.LENGTH_LONG
                    )
                }
                // Fail drops the response data. A Success reply with a non-success code keeps it.
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error<Any?> -> {
                if (showErrorToast) {
                    // Connection-level exceptions show a fixed "network unreachable" message
                    // instead of the exception text.
                    when (result.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is TimeoutException -> {
                            val applicationContext = NativeLoader.application!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                Toast.LENGTH_LONG
                            )
                        }

                        is CancellationException -> {
                            // Cancellation is logged under the tag "jobcancel" and shows no toast.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().b,
                                ' ',
                                result.exception,
                                "jobcancel"
                            )
                        }

                        else -> {
                            // Any other exception shows a toast only when it has a message. An
                            // exception with no message is returned with no toast.
                            result.exception.message?.let {
                                CommonHelper.showToastFromApp(
                                    NativeLoader.application,
                                    it,
                                    Toast.LENGTH_LONG
                                )
                            }
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
}
