package com.velmebex.common.coupon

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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

import appholder.NativeLoader

class CouponDataSource(private val retrofit: Retrofit) {

    suspend fun imgUpload(imageKey: String): SingleResult<String> {
        val call = retrofit.create(DataService::class.java).imgUpload(imageKey)
        val handlers = ((NativeLoader.application as AppHost) as ExpressApplication).config().specifiedCodeHandlers()
        // Default options of the single-result conversion
        val successCode = 1
        val toastOnFail = true
        val toastOnError = true

        val result: DoubleResult<Any?> = try {
            // Suspends until the enqueued callback fires. A non-2xx status or a null body resumes
            // with HttpException, which ends up as Error, not Fail.
            val data = suspendCancellableCoroutine<ResponseData<String>> { cont ->
                call.enqueue(object : Callback<ResponseData<String>> {
                    override fun onResponse(
                        enqueuedCall: Call<ResponseData<String>>,
                        response: Response<ResponseData<String>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            cont.resume(body)
                        } else {
                            cont.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<String>>, t: Throwable) {
                        cont.resumeWithException(t)
                    }
                })
            }
            // A business-code handler is notified, its outcome does not change the result
            if (!handlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose handleCode equals the response code is called.
                // Its return value is ignored and the result stays Success.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-reads the raw error body so the handler gets the data field as a String,
                    // the same type as the success payload. A null body yields null data.
                    val errorData = Gson().fromJson<ResponseData<Any>?>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val parsedData = Gson().fromJson<String>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<String>() {}.type
                    )
                    // The handler's verdict decides the outcome. RETRY sends one more request,
                    // INTERCEPT marks the Fail so no toast is shown, and anything else returns a
                    // plain Fail.
                    when (handler.handle(e.code, e.message, parsedData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // Retry with a clone of the call carrying the original headers
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.c(name, value)
                                }
                                val data = suspendCancellableCoroutine<ResponseData<String>> { cont ->
                                    retryCall.enqueue(object : Callback<ResponseData<String>> {
                                        override fun onResponse(
                                            enqueuedCall: Call<ResponseData<String>>,
                                            response: Response<ResponseData<String>>
                                        ) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                cont.resume(body)
                                            } else {
                                                cont.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(enqueuedCall: Call<ResponseData<String>>, t: Throwable) {
                                            cont.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // The intercepted flag suppresses the failure toast further down and is
                        // copied onto the SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // IOException and every other Throwable both become Error. No exception escapes this
            // method.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // The transport result is narrowed to business success. Only code 1 counts as success; for
        // example, a Success with code 0 is returned as Fail with a toast.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data as String?)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.appContext, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data as String?)
                }
            }
            is DoubleResult.Fail -> {
                if (toastOnFail && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, result.message, 1)
                }
                // Fail carries no data even when the error response had some.
                SingleResult.Fail<String>(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastOnError) {
                    val exception = result.exception
                    // Connection-level failures show one generic unreachable message instead of
                    // the exception text.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException
                    ) {
                        // Cancellation is only logged, because a cancelled job should not toast.
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().b, ' ', exception, "jobcancel")
                        } else {
                            // Other errors toast their message only when it is non-null.
                            exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.appContext, it, 1)
                            }
                        }
                    } else {
                        // Throws if the application context has not been set.
                        val context = ExpressApplication.appContext!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
}
