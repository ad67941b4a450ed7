package com.velmebex.express.invoice

import appholder.ApplicationHolder

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.common.CommonHelper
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

// Data source for invoice titles: creates an invoice over the network, maps the response
// to a SingleResult and reports failures as toasts.
class InvoiceTitleDataSource {

    /**
     * Must be assigned before homeCreateInvoice is called, or the lateinit access throws.
     */
    private lateinit var getWayRetrofit: Retrofit

    suspend fun homeCreateInvoice(body: InvoiceData): SingleResult<HomeResultInvoiceCreate> {
        // Both flags are fixed to true, so every toast branch below runs whenever it is reached.
        val needLoading = true
        val needError = true
        val call = getWayRetrofit.create(InvoiceService::class.java)
            .homeCreateInvoice(body)
        val codeHandlers = (ApplicationHolder.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val state = try {
            val data = suspendCancellableCoroutine<ResponseData<HomeResultInvoiceCreate>> { continuation ->
                call.enqueue(object : Callback<ResponseData<HomeResultInvoiceCreate>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<HomeResultInvoiceCreate>>,
                        response: Response<ResponseData<HomeResultInvoiceCreate>>
                    ) {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            // Non-2xx responses and empty bodies become HttpException, which falls
                            // through to the Throwable branch as Error.
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<HomeResultInvoiceCreate>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }

            // BIZ handlers are matched against the business code of a delivered response, and the
            // first match wins.
            val curHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            if (curHandler != null) {
                // The business handler's result does not change the outcome
                curHandler.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // NET handlers are matched on the error's code. With no match, the failure passes
            // through unchanged, without retry or interception.
            val curHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (curHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The raw body string is parsed back into a typed response so the handler receives
                // typed data. Gson returns null for a null string, and null data serializes to
                // "null", which parses back to null.
                val response = Gson().fromJson<ResponseData<HomeResultInvoiceCreate>>(
                    e.oriString,
                    object : TypeToken<ResponseData<HomeResultInvoiceCreate>>() {}.type
                )
                val responseData = Gson().fromJson<HomeResultInvoiceCreate>(
                    Gson().toJson(response?.data),
                    object : TypeToken<HomeResultInvoiceCreate>() {}.type
                )
                when (curHandler.handle(e.code, e.message, responseData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit Call can be executed only once, so the retry runs on a
                            // clone carrying the same request.
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the repeated call
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<HomeResultInvoiceCreate>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<HomeResultInvoiceCreate>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<HomeResultInvoiceCreate>>,
                                        response: Response<ResponseData<HomeResultInvoiceCreate>>
                                    ) {
                                        val responseBody = response.body()
                                        if (response.isSuccessful && responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<HomeResultInvoiceCreate>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // The retry result skips the code handlers, but its code still goes
                            // through the code-1 check below.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // Marking the failure as intercepted suppresses the error toast further down.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This branch also catches coroutine cancellation, since Kotlin's
            // CancellationException is the java.util.concurrent one. It is logged below instead of
            // being rethrown.
            DoubleResult.Error(e)
        }

        return when (state) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success. Any other code from a delivered response becomes
                // Fail, and the server message is shown as a toast.
                if (state.code == 1) {
                    SingleResult.Success(state.code, state.message, state.data)
                } else {
                    if (needError)
                        CommonHelper.showToast(ExpressApplication.instance, state.message, 1)
                    SingleResult.Fail(state.code, state.message, state.data)
                }
            }

            is DoubleResult.Fail -> {
                if (needError && !state.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, state.message, 1)
                }
                // Fail never carries the response data to the caller, even when the server sent
                // some.
                SingleResult.Fail(state.code, state.message, null).apply {
                    intercepted = state.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (needLoading) {
                    // Connectivity failures show the localized unreachable-network message instead
                    // of the raw exception text.
                    if (state.exception is SocketException || state.exception is UnknownHostException || state.exception is ConnectException || state.exception is TimeoutException) {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (state.exception is CancellationException) {
                        // Cancellation is only logged, with the request URL, and no toast is
                        // shown.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', state.exception, "jobcancel")
                    } else {
                        // Exceptions without a message produce no toast.
                        if (state.exception.message != null) {
                            CommonHelper.showToast(ExpressApplication.instance, state.exception.message.toString(), 1)
                        }
                    }
                }
                SingleResult.Error(state.exception)
            }
        }
    }

}
