package com.velmebex.express.invoice

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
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

class InvoiceTitleDataSource {

    private val getWayRetrofit: Retrofit  = ExpressRetrofit.getWayRetrofit

    /**
     * 获取发票列表
     */
    suspend fun homeGetList(
        start_date: String,
        end_date: String,
        currentPage: Int,
        hasInvoiced: Int
    ): SingleResult<Any?> {
        @Suppress("UNCHECKED_CAST")
        val call = getWayRetrofit.create(InvoiceService::class.java).homeGetList(
            start_date,
            end_date,
            currentPage,
            hasInvoiced
        ) as Call<ResponseData<Any?>>
        val handlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

        // Code that counts as success, and whether failures and errors are toasted
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true

        val result = try {
            // Bridges the callback to the coroutine. A response with a null body becomes an
            // HttpException, and a transport failure is rethrown here, so each outcome lands in
            // one of the catch blocks below.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Let a registered business-code handler see the response before it is returned
            if (!handlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose code matches runs. Its return value is ignored,
                // and the response is still returned as Success.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler =
                    handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the payload of the error body for the network-code handler
                    val errorResponse: ResponseData<Any?>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    // Round-trips the payload through JSON so the handler gets Gson's generic
                    // form: objects as maps, lists as lists and numbers as Double. A null payload
                    // stays null.
                    val errorData: Any? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // Repeat the request with the headers of the original request
                                val newCall = call.clone()
                                // Copies each pair from the original request into the clone's
                                // request before it is sent.
                                for (pair in call.request().headers) {
                                    newCall.request().headers.newBuilder().add(pair.first, pair.second)
                                }
                                val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    newCall.enqueue(object : Callback<ResponseData<Any?>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<Any?>>,
                                            response: Response<ResponseData<Any?>>
                                        ) {
                                            val body = response.body()
                                            if (body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // The intercepted flag suppresses the fail toast further down, because the
                        // handler has already dealt with the failure.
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

        // A response that arrived but whose code is not successCode is reported as Fail. For
        // example, a body with code 0 gives a toast with its message and SingleResult.Fail.
        val response = when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) SingleResult.Success(
                    result.code,
                    result.message,
                    result.data
                )
                else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast) {
                    if (!result.intercepted) CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // A Fail result never carries the error payload, only the code and message.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Connection-type failures show one generic network message. Cancellation is
                    // only recorded, with no toast. Any other exception is toasted only when it
                    // has a message.
                    when (val exception = result.exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel"
                        )
                        else -> exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
        return response
    }
}
