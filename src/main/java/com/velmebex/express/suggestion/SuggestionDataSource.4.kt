package com.velmebex.express.suggestion

import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.common.CommonHelper
import com.velmebex.express.R

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import appholder.NativeLoader

/**
 * Runs the suggest-report-tag request and turns every outcome into a SingleResult, showing toasts
 * along the way.
 */
class SuggestionDataSource(private val retrofit: Retrofit) {

    suspend fun getSuggestReportTag(suggestType: TagType): SingleResult<Any?> {
        val call = retrofit.create(SuggestionService::class.java).getSuggestReportTag(suggestType)
        val application = NativeLoader.application
        // This cast runs before the try, so a ClassCastException reaches the caller instead of
        // becoming an Error result.
        val codeHandlers = (application as AppHost).getAppConfig().specifiedCodeHandlers()
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true

        val result: DoubleResult<Any?, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            // A response with no body counts as an error. The exception is caught
                            // by the Throwable branch and becomes DoubleResult.Error.
                            continuation.resumeWithException(IllegalStateException("Response body is null"))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A matching business-code handler is notified; the response is still returned as success.
            codeHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == data.code
            }?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, an error response is always a plain Fail.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler = codeHandlers.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error string is parsed again so the NET handler gets the server's
                    // data field. The toJson/fromJson round trip hands it over as plain JSON
                    // values (maps, lists, primitives) rather than a typed object.
                    val errorResponse = Gson().fromJson<ResponseData<Any?>?>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // The handler's return value decides what happens next: retry, intercept, or a
                    // plain Fail.
                    when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // Retry once with a cloned call carrying the original headers.
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<Any?>>,
                                        response: Response<ResponseData<Any?>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(IllegalStateException("Response body is null"))
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // Only one retry is made. Failures from the retry are mapped directly
                            // and are never passed back to the code handlers, so handling cannot
                            // loop.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(exception = retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(exception = retryError)
                        }

                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            // This flag stops the fail toast further down, so the handler alone
                            // deals with the user.
                            intercepted = true
                        }

                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(exception = e)
        } catch (e: Throwable) {
            DoubleResult.Error(exception = e)
        }

        return when (result) {
            is DoubleResult.Success -> {
                // A transport success is a real success only when the code is 1. Any other code
                // becomes a Fail and shows its message in a toast.
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Error -> {
                if (showErrorToast) {
                    when (val ee = result.exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // This throws if ExpressApplication.context is null.
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext, R.string.network_is_unreachable,
                                arrayOf<Any>(1), applicationContext, 1
                            )
                        }

                        is CancellationException -> {
                            // A cancelled request is logged and no toast is shown.
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', ee, "jobcancel")
                        }

                        else -> {
                            // Exceptions without a message show no toast.
                            ee.message?.let { CommonHelper.showToast(ExpressApplication.context, it, 1) }
                        }
                    }
                }
                SingleResult.Error(exception = result.exception)
            }

            is DoubleResult.Fail -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // The data is dropped here, so callers of a Fail receive only the code and
                // message.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
        }
    }
}
