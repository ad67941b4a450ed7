package com.velmebex.express.suggestion

import appholder.AppHolder
import com.velmebex.common.CommonUtils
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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class SuggestionDataSource(private val retrofit: Retrofit) {
    suspend fun addSuggest(suggestionBody: SuggestBody): SingleResult<Any?> {
        val call = retrofit.create(SuggestionService::class.java).addSuggest(suggestionBody)
        // AppHolder.application must be an ExpressApplication, or the cast throws before any
        // request is sent.
        val specifiedCodeHandlers = ((AppHolder.application as AppHost) as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        // Expected success code and whether failures and errors are shown to the user
        val successCode = 1
        val showFailMessage = true
        val showErrorMessage = true
        val doubleResult: DoubleResult<Any?, Any?> = try {
            val responseData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(enqueuedCall: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            // A response without a body (for example a non-2xx status) becomes an
                            // HttpException, so it ends up as DoubleResult.Error, not Fail.
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                // A BIZ handler runs only for its side effects. Its HandleType is ignored, and the
                // response still becomes Success, to be judged against successCode below.
                val handler = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                if (handler != null) {
                    handler.handle(responseData.code, responseData.message, responseData.data, call.request())
                }
            }
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (errorResponse: FlashErrorResponseX) {
            // Only NET handlers are consulted for error responses. With no handlers, every error
            // response becomes a plain Fail.
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                val handler = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == errorResponse.code }
                if (handler == null) {
                    DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                } else {
                    // The error body is parsed again from oriString so the NET handler gets the
                    // data field. Round-tripping it through Gson as Any? turns it into plain maps,
                    // lists and numbers (numbers become Double). A null or blank oriString yields
                    // null data.
                    val responseData: ResponseData<Any?>? = Gson().fromJson(
                        errorResponse.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    val data: Any? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    when (handler.handle(errorResponse.code, errorResponse.message, data, call.request())) {
                        // The request is retried at most once. A retry failure is returned
                        // directly and is not passed back to the handlers.
                        HandleType.RETRY -> try {
                            // Send a copy of the request again, carrying the original headers
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(enqueuedCall: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(enqueuedCall: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        // The result is marked intercepted so the Fail branch below skips its
                        // toast while the caller still sees a failure.
                        HandleType.INTERCEPT -> {
                            val fail = DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                            fail.intercepted = true
                            fail
                        }
                        else -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // Coroutine cancellation thrown while suspended also lands here and becomes an Error
            // result instead of propagating.
            DoubleResult.Error(e)
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // A delivered response counts as success only when its code is 1. Any other code
                // is toasted and returned as Fail with its data kept.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailMessage) {
                        CommonUtils.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailMessage) {
                    if (!doubleResult.intercepted) {
                        CommonUtils.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                }
                // Unlike the non-success code path above, a Fail from an error response drops its
                // data.
                val fail = SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null)
                fail.intercepted = doubleResult.intercepted
                fail
            }
            is DoubleResult.Error -> {
                if (showErrorMessage) {
                    val exception = doubleResult.exception
                    // Connection-level failures get the generic unreachable-network toast instead
                    // of the raw exception message.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException
                    ) {
                        // Cancellation goes to appendMessage and never shows a toast. Other
                        // exceptions with a null message are not shown at all.
                        if (exception is CancellationException) {
                            CommonUtils.appendMessage(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                CommonUtils.showToast(ExpressApplication.appContext, message, 1)
                            }
                        }
                    } else {
                        val applicationContext = ExpressApplication.appContext!!.applicationContext
                        CommonUtils.showFormattedToast(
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
