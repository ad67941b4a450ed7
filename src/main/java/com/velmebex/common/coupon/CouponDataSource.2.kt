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

@Suppress("UNCHECKED_CAST")
class CouponDataSource(private val omsRetrofit: Retrofit) {

    /**
     * Maps the call into a SingleResult. Only business code 1 counts as success, and every
     * non-success outcome except an intercepted failure or a cancellation shows a toast.
     */
    suspend fun couponBalance(): SingleResult<CouponBalanceResponse> {
        val showToast = true
        val call = omsRetrofit.create(DataService::class.java).couponBalance()
        // This cast chain runs outside the try, so an application object of another type throws
        // here instead of becoming an Error result.
        val codeHandlers =
            (NativeLoader.application as AppHost as ExpressApplication)
                .appConfig
                .specifiedCodeHandlers()
        val doubleResult = try {
            val response = call.awaitData()
            // Business-code handlers get a look at the response; their result is not used
            if (codeHandlers.isNotEmpty()) {
                // Only the first BIZ handler whose code matches is run, and its return value does
                // not change the result.
                codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }?.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(
                code = response.code,
                message = response.message,
                data = response.data
            )
        } catch (exception: FlashErrorResponseX) {
            // NET handlers are matched against the failure's code. With no match, the failure
            // passes through unchanged.
            val netHandler = codeHandlers.firstOrNull {
                it.handleCode == exception.code && it.codeType == CodeType.NET
            }
            if (netHandler == null) {
                DoubleResult.Fail(exception.code, exception.message, exception.data)
            } else {
                // The raw error body is parsed again so the handler gets typed data. Gson returns
                // null for null input, and null data serialises to "null", so bizData can be null.
                val biz = Gson().fromJson<ResponseData<CouponBalanceResponse>>(
                    exception.oriString,
                    object : TypeToken<ResponseData<CouponBalanceResponse>>() {}.type
                )
                val bizData = Gson().fromJson<CouponBalanceResponse>(
                    Gson().toJson(biz?.data),
                    object : TypeToken<CouponBalanceResponse>() {}.type
                )
                when (netHandler.handle(exception.code, exception.message, bizData, call.request())) {
                    // Marking it intercepted stops the Fail branch below from showing a toast.
                    HandleType.DO_NOTHING -> DoubleResult.Fail(
                        code = exception.code,
                        message = exception.message,
                        data = exception.data
                    ).apply { intercepted = true }

                    // The request is retried exactly once. A retry failure is returned as is and
                    // does not go back through the handlers.
                    HandleType.RETRY -> try {
                        val newCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            newCall.request().headers.c(name, value)
                        }
                        // A successful retry skips the BIZ handlers and still has to pass the
                        // code-1 check below.
                        newCall.awaitData().run {
                            DoubleResult.Success(code, message, data)
                        }
                    } catch (retryException: FlashErrorResponseX) {
                        DoubleResult.Fail(retryException.code, retryException.message, retryException.data)
                    } catch (retryException: IOException) {
                        DoubleResult.Error<CouponBalanceResponse>(retryException)
                    } catch (e: Throwable) {
                        DoubleResult.Error<CouponBalanceResponse>(e)
                    }

                    else -> {
                        var data = exception.data
                        DoubleResult.Fail(exception.code, exception.message, data)
                    }
                }
            }
        } catch (exception: IOException) {
            DoubleResult.Error<CouponBalanceResponse>(exception)
        } catch (e: Throwable) {
            DoubleResult.Error<CouponBalanceResponse>(e)
        }

        return when (doubleResult) {
            is DoubleResult.Success<CouponBalanceResponse> -> {
                // A response that parsed well but has any code other than 1 becomes a Fail that
                // keeps its data. For example, code 0 gives a Fail with a toast.
                if (doubleResult.code == 1) {
                    SingleResult.Success(
                        doubleResult.code,
                        doubleResult.message,
                        doubleResult.data
                    )
                } else {
                    if (showToast) {
                        CommonHelper.showToast(
                            ExpressApplication.appContext,
                            doubleResult.message,
                            1
                        )
                    }
                    SingleResult.Fail(
                        doubleResult.code,
                        doubleResult.message,
                        doubleResult.data
                    )
                }
            }

            is DoubleResult.Fail<CouponBalanceResponse> -> {
                if (showToast && doubleResult.intercepted.not()) {
                    CommonHelper.showToast(
                        ExpressApplication.appContext,
                        doubleResult.message,
                        1
                    )
                }
                // Unlike the non-1 success case above, this Fail drops the data and keeps only
                // code, message and the intercepted flag.
                SingleResult.Fail<CouponBalanceResponse>(
                    doubleResult.code,
                    doubleResult.message,
                    null
                ).apply {
                    intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error<CouponBalanceResponse> -> {
                if (showToast) {
                    when (val exception = doubleResult.exception) {
                        // 网络断开、网络不可用、域名解析错误
                        is SocketException, is UnknownHostException -> {
                            // The !! throws if appContext is null while a network error is being
                            // reported.
                            val context = ExpressApplication.appContext!!
                            val applicationContext = context.applicationContext
                            CommonHelper.showStringResToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        // 连接超时、读取超时
                        is ConnectException, is TimeoutException -> {
                            val context = ExpressApplication.appContext!!
                            val applicationContext = context.applicationContext
                            CommonHelper.showStringResToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        // 协程cancel
                        is CancellationException -> {
                            // Coroutine cancellation is caught by the Throwable branch above. It
                            // is returned as an Error and logged without a toast, instead of being
                            // rethrown.
                            CommonHelper.logCancellation(
                                StringBuilder(),
                                call.request().b,
                                ' ',
                                exception,
                                "jobcancel"
                            )
                        }
                        else -> exception.message?.let {
                            CommonHelper.showToast(
                                ExpressApplication.appContext,
                                it,
                                1
                            )
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    // Enqueues the call and suspends until its callback delivers the body or a failure
    private suspend fun <T> Call<ResponseData<T>>.awaitData(): ResponseData<T> =
        suspendCancellableCoroutine { continuation ->
            enqueue(object : Callback<ResponseData<T>> {
                override fun onResponse(
                    call: Call<ResponseData<T>>,
                    response: Response<ResponseData<T>>
                ) {
                    // Retrofit leaves the body null for non-2xx responses, so these arrive as
                    // HttpException and take the Error path.
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                    // Transport failures such as timeouts or unreachable hosts resume here and
                    // become Error results.
                    continuation.resumeWithException(t)
                }
            })
        }

}
