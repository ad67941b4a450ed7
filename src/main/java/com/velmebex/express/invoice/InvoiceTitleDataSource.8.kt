package com.velmebex.express.invoice

import appholder.NativeLoader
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
import com.velmebex.express.invoice.dataclass.RespData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs the invoice list request and turns the outcome into a SingleResult, showing toasts on the
 * way unless a handler intercepted the failure.
 */
class InvoiceTitleDataSource {
    private val getWayRetrofit: Retrofit

    suspend fun getList(start_date: String, end_date: String, currentPage: Int, hasInvoiced: Int): SingleResult<Data<RespData>> {
        val call = getWayRetrofit.create(InvoiceService::class.java).getList(start_date, end_date, currentPage, hasInvoiced)
        val codeHandlers = (NativeLoader.application as AppHost as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Code counted as success, and whether failures and errors are shown to the user
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<Data<RespData>, Any?> = try {
            // Suspends until the callback fires. A response without a body resumes with
            // HttpException, which is not a FlashErrorResponseX, so it ends up as
            // DoubleResult.Error.
            val data = suspendCancellableCoroutine<ResponseData<Data<RespData>>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Data<RespData>>> {
                    override fun onResponse(
                        enqueuedCall: Call<ResponseData<Data<RespData>>>,
                        response: Response<ResponseData<Data<RespData>>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<Data<RespData>>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A handler registered for this business code sees the response; its answer is not used
            if (!codeHandlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose code matches runs, and it runs for any body
                // code, including the success code.
                val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                codeHandler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // NET handlers are matched against the error's code. Without a match, the error
                // becomes a plain Fail.
                val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (codeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The handler gets the error body's data re-read as the expected type
                    val ret2 = Gson().fromJson<ResponseData<Any>>(e.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
                    // The JSON round trip turns the untyped data, such as Gson maps, into
                    // Data<RespData>. Null data serialises to "null" and comes back as null.
                    val retData = Gson().fromJson<Data<RespData>>(Gson().toJson(ret2?.data), object : TypeToken<Data<RespData>>() {}.type)
                    when (codeHandler.handle(e.code, e.message, retData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit call can be executed only once, so the retry enqueues a
                            // clone.
                            val copyCall = call.clone()
                            for (header in call.request().headers) {
                                copyCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            val rWrapper = suspendCancellableCoroutine<ResponseData<Data<RespData>>> { continuation ->
                                copyCall.enqueue(object : Callback<ResponseData<Data<RespData>>> {
                                    override fun onResponse(
                                        enqueuedCall: Call<ResponseData<Data<RespData>>>,
                                        response: Response<ResponseData<Data<RespData>>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(enqueuedCall: Call<ResponseData<Data<RespData>>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // The retry counts as Success whatever its code. The successCode check
                            // below decides whether it becomes a Fail.
                            DoubleResult.Success(rWrapper.code, rWrapper.message, rWrapper.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag suppresses the fail toast later and is passed on to
                        // the SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e2: IOException) {
            DoubleResult.Error(e2)
        } catch (th: Throwable) {
            DoubleResult.Error(th)
        }
        // A Success whose code is not successCode becomes a Fail that keeps its data. A
        // DoubleResult.Fail becomes a Fail with null data.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // An intercepted failure has been left to its handler, so no toast is shown.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Connection-level failures show the generic unreachable-network text instead
                    // of the exception message.
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException
                    ) {
                        // Throws if the application context has not been set.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        // An exception without a message gives no toast.
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
