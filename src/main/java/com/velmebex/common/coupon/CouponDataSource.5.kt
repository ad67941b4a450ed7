package com.velmebex.common.coupon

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
import globals.application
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

class CouponDataSource(private val omsRetrofit: Retrofit) {

    /**
     * Uploads by image key and maps the reply to a SingleResult, showing toasts for failures and
     * errors and applying the app's configured code handlers.
     */
    suspend  fun imgCommonUpload(imageKey:String): SingleResult<Any?> {
        val call = omsRetrofit.create(DataService::class.java).imgCommonUpload(imageKey)
        val extend = (application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Expected business success code, and whether failures and errors are shown as toasts
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        // A non-2xx status or an empty body resumes with an HttpException, so it
                        // ends up in one of the catch blocks below.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A business code handler only gets notified; the response still counts as delivered
            val handler = extend.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            // The handler's return value is ignored for BIZ codes.
            handler?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (error: FlashErrorResponseX) {
            // With no handlers configured, a FlashErrorResponseX maps straight to Fail.
            if (extend.isEmpty()) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                val handler = extend.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // The error's original body is parsed again so the handler gets its data as a
                    // generic JSON tree, turned into untyped Maps and Lists by a Gson round trip.
                    val response = Gson().fromJson<ResponseData<Any?>>(
                        error.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // The handler's verdict decides the outcome: RETRY sends the request again
                    // once, INTERCEPT marks the Fail as intercepted, anything else is a plain
                    // Fail.
                    when (handler.handle(error.code, error.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // Repeat the request with the headers of the original one
                            val newCall = call.clone()
                            for ((name, value) in call.request().d) {
                                newCall.request().d.c(name, value)
                            }
                            val retried = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                newCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<Any?>>,
                                        response: Response<ResponseData<Any?>>
                                    ) {
                                        val body = response.body()
                                        if (response.isSuccessful && body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // The retry's outcome is final; its errors are not passed to the
                            // handlers again.
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Two-level outcome: a transport success is only a Success if its business code equals
        // successCode (1); any other code becomes a Fail and its message is shown as a toast.
        return when (doubleResult) {
            is DoubleResult.Success -> if (doubleResult.code == successCode) {
                SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
            } else {
                if (showFailToast) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }
            is DoubleResult.Fail -> {
                // An intercepted Fail was already handled by its NET handler, so no toast is shown
                // for it.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                // Fail results never carry the payload onward; data is dropped to null here.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Connectivity-type exceptions all get one generic string toast instead of
                    // their raw messages.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException
                    ) {
                        // A cancelled request is only logged under "jobcancel" and never shown to
                        // the user.
                        if (exception is CancellationException) {
                            CommonHelper.appendAndLog(StringBuilder(), call.request().b, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            // Exceptions without a message produce no toast at all.
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                            }
                        }
                    } else {
                        val context = ExpressApplication.appContext!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showStringToast(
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
