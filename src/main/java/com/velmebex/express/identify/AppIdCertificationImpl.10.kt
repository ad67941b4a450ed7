package com.velmebex.express.identify

import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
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
import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.data.UpdateApproveBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import factory.ServiceFactory
import holder.AppHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 认证接口
 */
class AppIdCertificationImpl : CertificationCallback {
    /**
     * Returns true only when the server answers with code 1. Every failure path shows a toast
     * here, unless a handler intercepted the failure or the call was cancelled, so callers need
     * only the Boolean.
     */
    override suspend fun updateApprove(body: UpdateApproveBody): Boolean {
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.getHttpClient()
        val service = ServiceFactory.create(builder, IdentifyService::class.java)
        val call = service.updateApprove(body)
        val codeHandlers = (AppHolder.application as AppHost).appConfig.specifiedCodeHandlers()
        val responseData = try {
            // Suspends until the enqueued callback fires. A response with no body resumes with a
            // NullPointerException, which the final Throwable catch turns into an Error whose
            // message is toasted.
            val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        currentCall: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(NullPointerException("Response body is null"))
                        }
                    }

                    override fun onFailure(currentCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A BIZ handler whose code matches runs only for its side effects. Its return value is
            // ignored, and the reply still counts as Success, with code 1 deciding the outcome
            // later.
            codeHandlers?.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }?.handle(response.code, response.message, response.data, call.request())
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (ex: FlashErrorResponseX) {
            // NET handlers are matched on the error code from the failed call. Without a match,
            // the error becomes a plain Fail.
            val handler = codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == ex.code }
            if (handler != null) {
                // The raw error body is parsed back into a ResponseData, which may be null. Its
                // data is then round-tripped through JSON into an untyped value, so the handler
                // gets generic maps and lists rather than a concrete type.
                val resp: ResponseData<Any>? = Gson().fromJson<ResponseData<Any>>(
                    ex.oriString,
                    object : TypeToken<ResponseData<Any>>() {}.type
                )
                val item = Gson().fromJson<Any>(
                    Gson().toJson(resp?.data),
                    object : TypeToken<Any>() {}.type
                )
                val type = handler.handle(ex.code, ex.message, item, call.request())
                when (type) {
                    HandleType.RETRY -> {
                        // Retry once with a cloned call carrying the original request headers
                        try {
                            // A Retrofit Call can be executed only once, so the retry needs a
                            // fresh clone.
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                    override fun onResponse(
                                        currentCall: Call<ResponseData<Any>>,
                                        response: Response<ResponseData<Any>>
                                    ) {
                                        val responseBody = response.body()
                                        if (responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(NullPointerException("Response body is null"))
                                        }
                                    }

                                    override fun onFailure(currentCall: Call<ResponseData<Any>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // Only one retry is made, and its reply skips the BIZ handlers that
                            // the first attempt went through.
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryEx: FlashErrorResponseX) {
                            DoubleResult.Fail(retryEx.code, retryEx.message, retryEx.data)
                        } catch (ioEx: IOException) {
                            DoubleResult.Error(ioEx)
                        } catch (retryEx: Throwable) {
                            DoubleResult.Error(retryEx)
                        }
                    }

                    HandleType.INTERCEPT -> {
                        // The intercepted flag stops the failure toast below and is carried onto
                        // the SingleResult.
                        DoubleResult.Fail(ex.code, ex.message, ex.data).also {
                            it.intercepted = true
                        }
                    }

                    else -> {
                        DoubleResult.Fail(ex.code, ex.message, ex.data)
                    }
                }
            } else
                DoubleResult.Fail(ex.code, ex.message, ex.data)
        } catch (ioEx: IOException) {
            DoubleResult.Error(ioEx)
        } catch (ex: Throwable) {
            DoubleResult.Error(ex)
        }
        val result = when (responseData) {
            is DoubleResult.Fail -> {
                if (!responseData.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, responseData.message, 1)
                }
                // The payload of a failed call is dropped.
                SingleResult.Fail(
                    responseData.code,
                    responseData.message,
                    null,
                ).also { it.intercepted = responseData.intercepted }
            }

            is DoubleResult.Success ->
                if (responseData.code == 1) SingleResult.Success(
                    responseData.code,
                    responseData.message,
                    responseData.data
                ) else {
                    // A reply that arrived but carries a code other than 1 is still a failure and
                    // gets the server message as a toast.
                    CommonHelper.showToast(ExpressApplication.instance, responseData.message, 1)
                    SingleResult.Fail(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                }

            is DoubleResult.Error -> {
                val context = ExpressApplication.instance
                // Connectivity errors get a generic network toast. A cancelled job is only logged,
                // with no toast.
                when (val exception = responseData.exception) {
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // Throws if the application instance is null.
                        val applicationContext = context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException -> CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    else -> {
                        // Nothing is shown when the exception has no message.
                        exception.message?.let {
                            CommonHelper.showToast(context, it, 1)
                        }
                    }
                }
                SingleResult.Error(responseData.exception)
            }
        }
        // Success is built only for code 1, so the code check repeats that rule.
        return result is SingleResult.Success && result.code == 1
    }
}
