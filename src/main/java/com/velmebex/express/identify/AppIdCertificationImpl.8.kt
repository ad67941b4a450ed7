package com.velmebex.express.identify

import app.binding.RetrofitBuilder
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
import com.velmebex.identity.data.ApproveInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import factory.ServiceFactory
import global.application
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.util.NetClientUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AppIdCertificationImpl : CertificationCallback {

    override suspend fun searchApprove(): ApproveInfo? {
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.getHttpClient()
        val call = ServiceFactory.create(builder, IdentifyService::class.java).searchApprove()
        // This requires the global application to be an ExpressApplication; any other type throws
        // ClassCastException before the request is made.
        val handlers = (application as ExpressApplication).appConfig.specifiedCodeHandlers()
        var doubleResult = try {
            // The enqueue callback is bridged into a suspend call. A non-2xx status or a null body
            // becomes an HttpException, which lands in the Throwable branch below, not in the
            // FlashErrorResponseX branch.
            val response = suspendCancellableCoroutine<ResponseData<ApproveInfo>> { continuation ->
                call.enqueue(object : Callback<ResponseData<ApproveInfo>> {
                    override fun onResponse(
                            call: Call<ResponseData<ApproveInfo>>,
                            response: Response<ResponseData<ApproveInfo>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<ApproveInfo>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A business-code handler only gets notified; the response is still a success
            if (!handlers.isNullOrEmpty()) {
                // Only the first handler matching the business code is called. Its return value is
                // ignored, so it can never turn this into a retry or a failure.
                val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                handler?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success<ApproveInfo>(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail<ApproveInfo>(e.code, e.message, e.data)
            } else {
                // Network-error handlers are matched on the code of the thrown error. With no
                // match, the error becomes a plain Fail.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail<ApproveInfo>(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed again so the handler gets typed ApproveInfo
                    // data. If the parse yields null, Gson writes "null" and reads it back as
                    // null, so the handler then receives null data.
                    val errorResponse = Gson().fromJson<ResponseData<ApproveInfo>>(
                            e.oriString,
                            object : TypeToken<ResponseData<ApproveInfo>>() {}.type
                    )
                    val errorData = Gson().fromJson<ApproveInfo>(
                            Gson().toJson(errorResponse?.data),
                            object : TypeToken<ApproveInfo>() {}.type
                    )
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit call can be enqueued only once, so the retry runs on
                                // a clone. It is attempted once, and a failed retry does not go
                                // back through the handlers.
                                val retryCall = call.clone()
                                // Carry the original request's headers over to the retried call
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name as String, value as String)
                                }
                                val retryResponse = suspendCancellableCoroutine<ResponseData<ApproveInfo>> { continuation ->
                                    retryCall.enqueue(object : Callback<ResponseData<ApproveInfo>> {
                                        override fun onResponse(
                                                call: Call<ResponseData<ApproveInfo>>,
                                                response: Response<ResponseData<ApproveInfo>>
                                        ) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<ApproveInfo>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success<ApproveInfo>(retryResponse.code, retryResponse.message, retryResponse.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail<ApproveInfo>(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error<ApproveInfo>(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error<ApproveInfo>(retryError)
                            }
                        }
                        // Marking the result as intercepted stops the toast for this failure
                        // further down.
                        HandleType.INTERCEPT -> DoubleResult.Fail<ApproveInfo>(e.code, e.message, e.data).apply { intercepted = true }
                        else -> DoubleResult.Fail<ApproveInfo>(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error<ApproveInfo>(e)
        } catch (e: Throwable) {
            DoubleResult.Error<ApproveInfo>(e)
        }
        var result =
                when (doubleResult) {
                    is DoubleResult.Success -> {
                        // Code 1 is the only code treated as success. Any other code in a
                        // well-formed response toasts its message and becomes a Fail.
                        when (doubleResult.code) {
                            1 -> SingleResult.Success<ApproveInfo>(doubleResult.code, doubleResult.message, doubleResult.data)
                            else -> {
                                CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                                SingleResult.Fail<ApproveInfo>(doubleResult.code, doubleResult.message, doubleResult.data)
                            }
                        }
                    }
                    is DoubleResult.Fail -> {
                        if (!doubleResult.intercepted) {
                            CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                        }
                        // Failure data is dropped here, so callers never see the error payload.
                        SingleResult.Fail<ApproveInfo>(
                                doubleResult.code,
                                doubleResult.message,
                                null
                        ).apply { intercepted = doubleResult.intercepted }
                    }
                    is DoubleResult.Error -> {
                        // Socket, unknown-host, connect and timeout errors all show the same
                        // unreachable-network toast.
                        when (doubleResult.exception) {
                            is SocketException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is UnknownHostException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is ConnectException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is TimeoutException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is CancellationException -> CommonHelper.logErrorDetails(
                                    StringBuilder(), call.request().url, ' ', doubleResult.exception, "jobcancel"
                            )
                            else -> {
                                // An exception without a message fails silently.
                                doubleResult.exception.message?.let {
                                    CommonHelper.showToast(ExpressApplication.instance, it, 1)
                                }
                            }
                        }
                        SingleResult.Error<ApproveInfo>(doubleResult.exception)
                    }
                }

        // Data is returned only for a success with code 1. Every failure, error, intercept or
        // cancellation yields null.
        return if (result is SingleResult.Success) {
            when (result.code) {
                1 -> result.data
                else -> null
            }
        } else null
    }
}
