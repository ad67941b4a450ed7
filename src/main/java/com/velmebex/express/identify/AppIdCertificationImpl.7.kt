package com.velmebex.express.identify

import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.data.UploadBody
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

import app.binding.RetrofitBuilder

import appholder.NativeLoader

import app.util4.AppUrlHelper

import app.net.util.NetClientUtils

import retrofit2.converter.gson.GsonConverterFactory

class AppIdCertificationImpl : CertificationCallback {

    override suspend fun requestUploadImage(
        filename: String?,
        imagePath: String?
    ): UploadBody? {
        // A null filename returns null without sending any request.
        filename ?: return null

        // A null gateway host falls back to the common host URL.
        val host = AppUrlHelper.getHostUrl("getway", true)
        val call = (CommonHelper.createApi(
            RetrofitBuilder(5).also {
                it.client = NetClientUtils.getHttpClient()
                it.addConverterFactory(GsonConverterFactory.create())
            },
            host ?: AppUrlHelper.commonHostUrl,
            IdentifyService::class.java
        ) as IdentifyService).upLoadPhoto(filename)

        // This assumes the application is an ExpressApplication. Any other type throws
        // ClassCastException here.
        val codeHandlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

        val doubleResult = try {
            val body = call.awaitResult()

            // a matching business code handler is run, but the result stays a success
            if (!codeHandlers.isNullOrEmpty()) {
                codeHandlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == body.code
                }?.handle(body.code, body.message, body.data, call.request()) ?: HandleType.RETRY
            }

            DoubleResult.Success(body.code, body.message, body.data)
        } catch (exception: FlashErrorResponseX) {
            // With no handlers registered, a failed response goes straight to Fail.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(exception.code, exception.message, exception.data)
            } else {
                val codeHandler = codeHandlers.find {
                    it.codeType == CodeType.NET && it.handleCode == exception.code
                }

                if (codeHandler == null) {
                    DoubleResult.Fail(exception.code, exception.message, exception.data)
                } else {
                    // The raw error text is parsed as a response envelope. Its data is then
                    // serialized and parsed again to get an UploadBody. Missing data becomes
                    // "null" and then a null UploadBody.
                    val response = Gson().fromJson<ResponseData<UploadBody>>(
                        exception.oriString,
                        object : TypeToken<ResponseData<UploadBody>>() {}.type
                    )
                    val data = Gson().fromJson<UploadBody>(
                        Gson().toJson(response?.data),
                        object : TypeToken<UploadBody>() {}.type
                    )
                    // RETRY resends the call once. A failure of that retry is not passed to the
                    // handlers again.
                    when (codeHandler.handle(exception.code, exception.message, data, call.request())) {
                        HandleType.RETRY -> try {
                            // send a copy of the call again, carrying the original headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryBody = retryCall.awaitResult()
                            DoubleResult.Success(retryBody.code, retryBody.message, retryBody.data)
                        } catch (retryException: FlashErrorResponseX) {
                            DoubleResult.Fail(retryException.code, retryException.message, retryException.data)
                        } catch (retryException: IOException) {
                            DoubleResult.Error(retryException)
                        } catch (retryThrowable: Throwable) {
                            DoubleResult.Error(retryThrowable)
                        }

                        // INTERCEPT still fails, but is marked intercepted so no toast is shown for
                        // it below.
                        HandleType.INTERCEPT -> DoubleResult.Fail(
                            exception.code,
                            exception.message,
                            exception.data
                        ).apply {
                            intercepted = true
                        }

                        else -> DoubleResult.Fail(exception.code, exception.message, exception.data)
                    }
                }
            }
        } catch (exception: IOException) {
            DoubleResult.Error(exception)
        } catch (throwable: Throwable) {
            // This also catches coroutine cancellation. It is a
            // java.util.concurrent.CancellationException and is only logged below.
            DoubleResult.Error(throwable)
        }

        val singleResult = when (doubleResult) {
            is DoubleResult.Success<*> -> {
                // A response that arrived normally can still carry a business code other than 1.
                // It is shown to the user and treated as a failure.
                if (doubleResult.code == 1) {
                    SingleResult.Success(
                        doubleResult.code,
                        doubleResult.message,
                        doubleResult.data
                    )
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail<*> -> {
                // The intercepted flag is copied onto the SingleResult, so callers can also tell
                // it was handled.
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                SingleResult.Fail<UploadBody>(
                    doubleResult.code,
                    doubleResult.message,
                    null
                ).apply {
                    intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                when (val throwable = doubleResult.exception) {
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val applicationContext =
                            ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }

                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }

                    else -> {
                        // Other errors are toasted only when they carry a message.
                        throwable.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }

        // Only a success with code 1 yields a body. Every failure, error or other code returns
        // null after any toast above.
        return if (singleResult is SingleResult.Success<*> && singleResult.code == 1) {
            singleResult.data as UploadBody?
        } else null
    }
}

/**
 * Retrofit gives a null body for non-2xx or empty responses. Those resume with HttpException, and
 * transport failures resume with their own throwable.
 */
private suspend fun Call<ResponseData<UploadBody>>.awaitResult(): ResponseData<UploadBody> =
    suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<ResponseData<UploadBody>> {
            override fun onResponse(
                call: Call<ResponseData<UploadBody>>,
                response: Response<ResponseData<UploadBody>>
            ) {
                val body = response.body()
                if (body != null) {
                    continuation.resume(body)
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<ResponseData<UploadBody>>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
