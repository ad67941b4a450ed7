package com.velmebex.express.suggestion

import appholder.ApplicationHolder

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

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import netresult.SingleCallResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

// Requests the suggestion tags, lets the configured code handlers react to the outcome
// and turns it into a single result.
class SuggestionDataSource(private val retrofit: Retrofit) {

    suspend fun getSuggestTag(suggestType: TagType): SingleCallResult<Any?> {
        val call = retrofit.create(SuggestionService::class.java).getSuggestTag(suggestType)
        val handlers = ((ApplicationHolder.application as AppHost) as ExpressApplication).appConfig
            .specifiedCodeHandlers()
        // These values are fixed, so every toast branch below always runs.
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true

        val doubleResult = try {
            // A response with no body, such as an error status, resumes with HttpException. That
            // exception reaches the generic Error branches.
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A business-code handler may react to the response; the outcome stays a success.
            val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            handler?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (failed: FlashErrorResponseX) {
            // The first NET handler whose code matches is used. With no match, the failure is
            // passed through unchanged.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == failed.code }
            if (handler == null) {
                DoubleResult.Fail(failed.code, failed.message, failed.data)
            } else {
                // The raw error body is parsed again so the handler gets the data in Gson's
                // generic form. If oriString is null, both parses give null and the handler
                // receives null data.
                val errorResponse: ResponseData<Any>? = Gson().fromJson(
                    failed.oriString,
                    object : TypeToken<ResponseData<Any>>() {}.type
                )
                val handlerData: Any? = Gson().fromJson(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<Any>() {}.type
                )
                // The handler's verdict decides the outcome. RETRY sends the request once more,
                // INTERCEPT fails without a toast, and any other value is a plain Fail.
                when (handler.handle(failed.code, failed.message, handlerData, call.request())) {
                    HandleType.RETRY -> try {
                        // Repeat the request on a clone carrying the original headers.
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val retried = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                            retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                override fun onResponse(
                                    call: Call<ResponseData<Any>>,
                                    response: Response<ResponseData<Any>>
                                ) {
                                    val body = response.body()
                                    if (body != null) {
                                        continuation.resume(body)
                                    } else {
                                        continuation.resumeWithException(HttpException(response))
                                    }
                                }

                                override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        DoubleResult.Success(retried.code, retried.message, retried.data)
                    } catch (retryFailed: FlashErrorResponseX) {
                        DoubleResult.Fail(retryFailed.code, retryFailed.message, retryFailed.data)
                    } catch (e: IOException) {
                        DoubleResult.Error(e)
                    } catch (throwable: Throwable) {
                        DoubleResult.Error(throwable)
                    }
                    // The intercepted flag suppresses the fail toast further down.
                    HandleType.INTERCEPT -> DoubleResult.Fail(failed.code, failed.message, failed.data)
                        .apply { intercepted = true }
                    else -> DoubleResult.Fail(failed.code, failed.message, failed.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (throwable: Throwable) {
            DoubleResult.Error(throwable)
        }

        // A Success whose code is not 1, for example 0, still becomes a Fail. Its message is shown
        // as a toast and its data is kept.
        return when (doubleResult) {
            is DoubleResult.Success<*> -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail<*> -> {
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                // The payload of a failure is dropped, and only its code and message reach the
                // caller.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null)
                    .apply { intercepted = doubleResult.intercepted }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Connectivity errors show a fixed resource message. A cancellation is only
                    // logged, and other errors show a toast only when they carry a message.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException
                    ) {
                        // This throws if appContext is null.
                        val applicationContext = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
