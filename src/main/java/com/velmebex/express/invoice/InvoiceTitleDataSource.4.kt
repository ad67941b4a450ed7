package com.velmebex.express.invoice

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
import appholder.NativeLoader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class InvoiceTitleDataSource(private val getWayRetrofit: Retrofit) {

    suspend fun defaultInvoiceRiseDetail(): SingleResult<Any?> {
        val call = getWayRetrofit.create(InvoiceTitleService::class.java).defaultInvoiceRiseDetail()
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<Any?, Any?> = try {
            val responseData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            // A response without a body is treated as an I/O error and reaches the
                            // Error branch with the message "empty body".
                            continuation.resumeWithException(IOException("empty body"))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A BIZ handler runs on a parsed body whose code matches. Its result is ignored, and
            // the response still continues as Success.
            if (!handlers.isNullOrEmpty()) {
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(responseData.code, responseData.message, responseData.data, call.request())
            }
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers, the failure is returned unchanged.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only the first NET handler whose handleCode equals the error code is used.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // re-parse the raw error body so the handler gets the typed payload
                    val errorData = Gson().fromJson<ResponseData<Any?>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    // Round-tripping through JSON turns the data into Gson's generic tree of maps,
                    // lists, strings, booleans and doubles. If the raw body is empty, errorData is
                    // null and payload is null.
                    val payload = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    when (handler.handle(e.code, e.message, payload, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can be executed only once, so the retry must run
                                // on a clone of the original call.
                                val cloneCall = call.clone()
                                // Each pair from the original request's `d` is passed to `c` on
                                // the clone's request, so the retried request carries the same
                                // entries.
                                for (pair in call.request().headers) {
                                    cloneCall.request().headers.newBuilder().add(pair.first, pair.second)
                                }
                                // The retry is made only once. Its failure becomes Fail or Error
                                // directly and is not offered to the handlers again.
                                val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    cloneCall.enqueue(object : Callback<ResponseData<Any?>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<Any?>>,
                                            response: Response<ResponseData<Any?>>
                                        ) {
                                            val body = response.body()
                                            if (body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(IOException("empty body"))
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
                        HandleType.INTERCEPT -> {
                            // Marking the result as intercepted suppresses the failure toast
                            // further down.
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // Coroutine cancellation is also caught here. It ends in the Error branch, where it is
            // only logged.
            DoubleResult.Error(e)
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success. Any other code from a parsed body becomes Fail
                // and shows its message.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast) {
                    if (!doubleResult.intercepted) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                }
                // Fail results never carry data downstream, but the intercepted flag is kept.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Socket, unknown-host, connect and timeout errors share one generic "network
                    // unreachable" toast. Other errors show their own message, if there is one.
                    if (exception !is SocketException && exception !is UnknownHostException &&
                        exception !is ConnectException && exception !is TimeoutException
                    ) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                            }
                        }
                    } else {
                        // This throws if appContext is null.
                        val context = ExpressApplication.appContext!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
