package com.velmebex.express.invoice

import app.AppGlobals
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
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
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

class InvoiceTitleDataSource {
    private val getWayRetrofit: Retrofit =
        ApiSetHelper().createRetrofitNoUtil64(limit = true, ignoreAuthenticator = false)

    /**
     * 编辑发票抬头
     */
    suspend fun editInvoiceRise(body: InvoiceRiseDetailBody): SingleResult<String> {
        val service = getWayRetrofit.create(InvoiceTitleService::class.java)
        val call = service.editInvoiceRise(body)
        val codeHandlerList =
            ((AppGlobals.application as AppHost) as ExpressApplication).appConfig.specifiedCodeHandlers()
        val successCode = 1
        // With these flags, business failures stay silent and only Error results may show a toast.
        val showFailToast = false
        val showErrorToast = true
        val result = try {
            // Suspends until Retrofit answers; whatever onFailure or a missing body throws lands
            // in the catch blocks below.
            val response = suspendCancellableCoroutine<ResponseData<String>> { continuation ->
                call.enqueue(object : Callback<ResponseData<String>> {
                    override fun onResponse(
                        call: Call<ResponseData<String>>,
                        response: Response<ResponseData<String>>
                    ) {
                        val responseBody = response.body()
                        // Retrofit gives no body for non-2xx responses, so those and empty 2xx
                        // bodies both surface as HttpException and end as Error.
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<String>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            //业务码处理器只做通知，结果仍按原响应返回
            if (!codeHandlerList.isNullOrEmpty()) {
                // Only the first matching BIZ handler runs, even when several share the same code.
                codeHandlerList.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // Only NET handlers are consulted for transport-level error codes; with no match the
            // error stays a plain Fail and the raw body is never parsed.
            val codeHandler =
                codeHandlerList.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (codeHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                //从原始报文中重新解析出data交给处理器
                val errorResponse = Gson().fromJson<ResponseData<String>>(
                    e.oriString,
                    object : TypeToken<ResponseData<String>>() {}.type
                )
                // Round-trips data through Gson so the handler always receives it as a String; a
                // missing data field reaches the handler as null.
                val errorData = Gson().fromJson<String>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<String>() {}.type
                )
                // The handler's verdict decides the outcome: INTERCEPT fails with the intercepted
                // flag set, RETRY sends the request once more, and any other verdict returns the
                // plain failure.
                when (codeHandler.handle(e.code, e.message, errorData, call.request())) {
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    }
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit call can be executed only once, so the retry runs on a
                            // clone; its result is returned as is and never goes back through the
                            // code handlers, so one request is retried at most once.
                            val retryCall = call.clone()
                                .apply {
                                    call.request().headers.forEach {
                                        request().headers.add(it.first, it.second)
                                    }
                                }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<String>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<String>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<String>>,
                                        response: Response<ResponseData<String>>
                                    ) {
                                        val responseBody = response.body()
                                        if (responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<String>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    else -> {
                        DoubleResult.Fail(e.code, e.message, e.data)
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
                // Only code 1 counts as success; any other business code becomes a Fail even
                // though the request itself completed.
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // Intercepted failures are never toasted, whatever the flag says.
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // Fail results from an error response reach the caller without data, unlike a
                // Success with a non-success code, which keeps its data.
                SingleResult.Fail(result.code, result.message, null).apply {
                    this.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Network-level exceptions show a generic unreachable message, cancellation is
                // only logged, and other errors are toasted only when they carry a message.
                if (showErrorToast) {
                    val e = result.exception
                    if (e is SocketException ||
                        e is UnknownHostException ||
                        e is ConnectException ||
                        e is TimeoutException
                    ) {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (e is CancellationException) {
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            e,
                            "jobcancel"
                        )
                    } else {
                        e.message?.let { message ->
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
}
