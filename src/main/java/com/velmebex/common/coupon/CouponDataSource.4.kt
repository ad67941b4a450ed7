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
import retrofit2.Response
import retrofit2.Retrofit

import appholder.NativeLoader

/**
 * Fetches OSS keys through Retrofit and turns each outcome into a SingleResult, showing the user a
 * toast where one is due.
 */
class CouponDataSource(private val retrofit: Retrofit) {

    /**
     * Works in two stages. The network call and code handlers first produce a DoubleResult, which
     * is then mapped to a SingleResult with user feedback. Only body code 1 counts as success.
     */
    suspend fun getOssKey(file_name: String): SingleResult<String> {
        val call = retrofit.create(DataService::class.java).getOssKey(file_name)
        val codeHandlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val result = try {
            // Turns the enqueue callback into a suspension. Exactly one resume or
            // resumeWithException runs per callback.
            val response = suspendCancellableCoroutine<ResponseData<String>> { continuation ->
                call.enqueue(object : Callback<ResponseData<String>> {
                    override fun onResponse(
                        call: Call<ResponseData<String>>,
                        response: Response<ResponseData<String>>
                    ) {
                        val body = response.body()
                        // An HTTP success with a null body is also raised as FlashErrorResponseX,
                        // so it goes through the NET handler path too.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(
                                FlashErrorResponseX(
                                    response.code(),
                                    response.message(),
                                    null,
                                    response.errorBody()?.string()
                                )
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<String>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // BIZ handlers match on the code inside the body, NET handlers on the HTTP code. Only
            // the first match in list order is used.
            val bizHandler =
                codeHandlers
                    .firstOrNull {
                        it.codeType == CodeType.BIZ
                                && it.handleCode == response.code
                    }
            // A BIZ handler is only notified; the response is still treated as a success
            if (bizHandler != null) {
                bizHandler.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, an HTTP error fails at once and no JSON parsing is
            // attempted.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler =
                    codeHandlers
                        .firstOrNull {
                            it.codeType == CodeType.NET
                                    && it.handleCode == e.code
                        }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the payload of the raw error body for the handler
                    val errorResponse: ResponseData<String>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<String>>() {}.type
                    )
                    // Round-trips data through Gson to get a String. When oriString is null,
                    // errorResponse is null, toJson gives "null", and errorData ends up null.
                    val errorData: String? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<String>() {}.type
                    )
                    // The handler's verdict decides the outcome. RETRY sends one more request,
                    // DISCARD fails silently, and anything else fails with a toast.
                    when (netHandler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can run only once, so the retry needs a clone.
                                val retryCall = call.clone()
                                // Carry the headers of the original request over to the cloned one
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.c(name, value)
                                }
                                val retryResponse = suspendCancellableCoroutine<ResponseData<String>> { continuation ->
                                    retryCall.enqueue(object : Callback<ResponseData<String>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<String>>,
                                            response: Response<ResponseData<String>>
                                        ) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(
                                                    FlashErrorResponseX(
                                                        response.code(),
                                                        response.message(),
                                                        null,
                                                        response.errorBody()?.string()
                                                    )
                                                )
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<String>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                // A retry result goes straight to Success or Fail. No BIZ or NET
                                // handler sees it, so there is never a second retry.
                                DoubleResult.Success(
                                    retryResponse.code,
                                    retryResponse.message,
                                    retryResponse.data
                                )
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.DISCARD -> DoubleResult.Fail(e.code, e.message, e.data)
                            .apply {
                                // Setting intercepted suppresses the failure toast when the result
                                // is mapped below.
                                this.intercepted = true
                            }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // A coroutine CancellationException also lands here as a Throwable. It is returned as
            // Error and logged below instead of propagating.
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // An HTTP-successful body whose code is not 1 still shows its message and becomes
                // Fail, but keeps its data.
                if (result.code == 1) SingleResult.Success(
                    result.code,
                    result.message,
                    result.data
                )
                else {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // Fail drops data, unlike the non-1 Success branch above.
                SingleResult.Fail(result.code, result.message, null)
                    .apply {
                        this.intercepted = result.intercepted
                    }
            }
            is DoubleResult.Error -> {
                val e = result.exception
                // Connectivity-type failures show the formatted network_is_unreachable text with
                // argument 1, not the exception message.
                if (e is SocketException ||
                    e is UnknownHostException ||
                    e is ConnectException ||
                    e is TimeoutException
                ) {
                    // Throws if the application context is not set.
                    val context = ExpressApplication.context!!
                    val applicationContext = context.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1
                    )
                } else if (e is CancellationException) {
                    // Cancellation is only logged, under the "jobcancel" tag, and the user sees no
                    // toast.
                    CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        e,
                        "jobcancel"
                    )
                } else {
                    // Any other error shows a toast only when it carries a message.
                    e.message?.let {
                        CommonHelper.showToast(ExpressApplication.context, it, 1)
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
}
