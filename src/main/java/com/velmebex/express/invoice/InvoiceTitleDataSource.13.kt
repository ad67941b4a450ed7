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

/**
 * Holds the invoice-title query flow: it runs the request, passes the response
 * through the configured code handlers and converts the outcome into a single
 * result, showing toasts where needed.
 */
class InvoiceTitleDataSource constructor(
    private val getWayRetrofit: Retrofit
) {

    suspend fun selectAll(start_date: String, end_date: String): SingleResult<Any?> {
        // Both toast switches are fixed to true, so every toast branch below is reachable.
        val showBizErrorToast = true
        val showNetErrorToast = true
        var doubleResult: DoubleResult<Any?, Any?>? = null
        val selectCall: Call<ResponseData<Any?>> = getWayRetrofit.create(InvoiceService::class.java).selectAll(
            start_date = start_date,
            end_date = end_date
        )
        // Handlers come from the application config. The application object must be an
        // ExpressApplication, or this cast throws.
        val customHandlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        doubleResult = try {
            val result = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                selectCall.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            // A non-2xx status or an empty body resumes with HttpException. That
                            // is not a FlashErrorResponseX or IOException, so it ends as
                            // DoubleResult.Error.
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Only the first BIZ handler whose handleCode equals the body code runs. Any later
            // matches are ignored.
            val handler = customHandlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == result.code
            }
            if (handler == null) {
                DoubleResult.Success(
                    code = result.code,
                    message = result.message,
                    data = result.data
                )
            } else {
                handler.handle(
                    result.code,
                    result.message,
                    result.data,
                    selectCall.request()
                )
                // The BIZ handler's return value is ignored. The outcome stays a Success with the
                // body's own code, message and data.
                DoubleResult.Success(
                    code = result.code,
                    message = result.message,
                    data = result.data
                )
            }
        } catch (e: FlashErrorResponseX) {
            // NET handlers are matched on the exception's code, not on a body code.
            val handler = customHandlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            // 未自定义错误处理，直接返回失败
            if (handler == null) {
                // With no matching NET handler, the exception's code, message and data go straight
                // into a Fail.
                DoubleResult.Fail(code = e.code, message = e.message, data = e.data)
            } else {
                val response = Gson().fromJson<ResponseData<Any?>>(
                    e.oriString,
                    object : TypeToken<ResponseData<Any?>>() {}.type
                )
                // Round-trips the parsed data through JSON so the handler gets plain Gson values.
                // If the error string parses to null, data is null.
                val data = Gson().fromJson<Any?>(
                    Gson().toJson(response?.data),
                    object : TypeToken<Any?>() {}.type
                )
                // The handler's HandleType decides the outcome. RETRY re-sends, INTERCEPT fails
                // silently, and anything else is a plain Fail.
                val type = handler.handle(e.code, e.message, data, selectCall.request())
                when (type) {
                    HandleType.RETRY -> try {
                        // A Retrofit Call runs only once, so the retry enqueues a clone. It is
                        // tried a single time, and its failures skip the handler lookup.
                        val call = selectCall.clone()
                        for ((name, value) in selectCall.request().headers) {
                            call.request().headers.newBuilder().add(name, value)
                        }
                        val bizResult = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                            call.enqueue(object : Callback<ResponseData<Any?>> {
                                override fun onResponse(
                                    call: Call<ResponseData<Any?>>,
                                    response: Response<ResponseData<Any?>>
                                ) {
                                    val body = response.body()
                                    if (response.isSuccessful && body != null) {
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
                        DoubleResult.Success(
                            code = bizResult.code,
                            message = bizResult.message,
                            data = bizResult.data
                        )
                    } catch (retryError: FlashErrorResponseX) {
                        // A retry that fails again is reported with the retry's own code and
                        // message, not the first failure's.
                        DoubleResult.Fail(code = retryError.code, message = retryError.message, data = retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }

                    // Marks the failure as intercepted, which suppresses the toast when it is
                    // mapped below.
                    HandleType.INTERCEPT -> DoubleResult.Fail(code = e.code, message = e.message, data = e.data).also {
                        it.intercepted = true
                    }

                    else -> DoubleResult.Fail(code = e.code, message = e.message, data = e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        val singleResult = when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success. A delivered body with any other code becomes a
                // Fail and shows its message as a toast.
                if (doubleResult.code == 1) {
                    val result = SingleResult.Success(
                        code = doubleResult.code,
                        message = doubleResult.message,
                        data = doubleResult.data
                    )
                    result
                } else {
                    if (showBizErrorToast) {
                        CommonHelper.showToast(
                            ExpressApplication.instance,
                            doubleResult.message,
                            1
                        )
                    }
                    val result = SingleResult.Fail<Any>(
                        code = doubleResult.code,
                        message = doubleResult.message,
                        data = doubleResult.data
                    )
                    result
                }
            }

            is DoubleResult.Fail -> {
                // The business-error toast is skipped for failures a handler intercepted.
                if (showBizErrorToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // The failure's data is dropped here, even though DoubleResult.Fail carries it.
                val result = SingleResult.Fail<Any>(
                    code = doubleResult.code,
                    message = doubleResult.message,
                    data = null
                )
                result.intercepted = doubleResult.intercepted
                result
            }

            is DoubleResult.Error -> {
                val error = (doubleResult as DoubleResult.Error).exception
                if (showNetErrorToast) {
                    // Socket, DNS, connect and timeout failures all show the same
                    // network-unreachable string instead of the exception text.
                    if (error is SocketException || error is UnknownHostException || error is ConnectException || error is TimeoutException) {
                        CommonHelper.showFormattedToast(
                            ExpressApplication.instance!!.applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf(1),
                            ExpressApplication.instance!!.applicationContext,
                            1
                        )
                    } else if (error is CancellationException) {
                        // Cancellation is logged with the request URL instead of shown to the
                        // user.
                        val sb = StringBuilder()
                        var url = selectCall.request().url
                        CommonHelper.logErrorDetails(sb, url, ' ', error, "jobcancel")
                    } else {
                        // An error with no message ends without any toast.
                        val message = error.message
                        if (message != null) {
                            CommonHelper.showToast(
                                ExpressApplication.instance,
                                message,
                                1
                            )
                        }
                    }
                }
                SingleResult.Error(exception = doubleResult.exception)
            }
        }

        return singleResult
    }
}
