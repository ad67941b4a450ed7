package com.velmebex.common.coupon

import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import appholder.NativeLoader
import handler.CodeHandler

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

class CouponDataSource(private val omsRetrofit: Retrofit) {

    suspend fun getCommonOssKey(file_name: String): SingleResult<String?> {
        val c = omsRetrofit.create(DataService::class.java).getCommonOssKey(file_name)
        // This lies outside the try, so a failed cast is thrown to the caller instead of becoming
        // an Error.
        val handlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val a: DoubleResult<String?> = try {
            c.awaitResponse().let { res ->
                // 业务错误拦截
                handlers.find { it.handleCode == res.code && it.codeType == CodeType.BIZ }
                    ?.handle(res.code, res.message, res.data, c.request())
                // A matching BIZ handler runs only for its side effects. Its return value is
                // ignored, and the result stays Success whatever the code.
                DoubleResult.Success(res.code, res.message, res.data)
            }
        } catch (e: FlashErrorResponseX) {
            handleFailure(c, handlers, e)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This also catches coroutine cancellation, whose exception is a
            // java.util.concurrent.CancellationException, so a cancelled job ends up as Error and
            // is only logged further down.
            DoubleResult.Error(e)
        }

        return toSingleResult(c, a)
    }

    // Suspends until the enqueued call delivers its body or fails.
    private suspend fun Call<ResponseData<String?>>.awaitResponse(): ResponseData<String?> =
        suspendCancellableCoroutine { continuation ->
            enqueue(object : Callback<ResponseData<String?>> {
                override fun onResponse(
                    call: Call<ResponseData<String?>>,
                    response: Response<ResponseData<String?>>,
                ) {
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        // A missing body, as Retrofit gives for non-2xx replies, becomes an
                        // HttpException. It lands in the generic catch and yields Error.
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData<String?>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }

    private suspend fun handleFailure(
        c: Call<ResponseData<String?>>,
        codeHandlers: List<CodeHandler>,
        e: FlashErrorResponseX,
    ): DoubleResult<String?> = when {
        // With no handlers registered, the raw reply is never parsed.
        codeHandlers.isEmpty() -> DoubleResult.Fail(e.code, e.message, e.data)
        // 网络错误拦截
        else -> codeHandlers.find { it.handleCode == e.code && it.codeType == CodeType.NET }
            ?.let {
                // The raw reply is parsed again so the handler gets the data field instead of
                // e.data.
                val response: ResponseData<String?>? = Gson().fromJson(
                    e.oriString,
                    object : TypeToken<ResponseData<String?>>() {}.type
                )
                // The data is converted to JSON and back to coerce it to String?. A null data
                // field gives null.
                val realData: String? = Gson().fromJson(
                    Gson().toJson(response?.data),
                    object : TypeToken<String?>() {}.type
                )
                when (it.handle(e.code, e.message, realData, c.request())) {
                    // The retry's outcome replaces the failure. Handlers are not consulted again,
                    // so at most one retry happens per request.
                    HandleType.RETRY ->
                        retry(c)
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(e.code, e.message, e.data).apply {
                            // Setting intercepted suppresses the failure toast in toSingleResult.
                            intercepted = true
                        }
                    }
                    else ->
                        DoubleResult.Fail(e.code, e.message, e.data)
                }
            } ?: DoubleResult.Fail(e.code, e.message, e.data)
    }

    // Sends a copy of the call, carrying over the original request headers.
    private suspend fun retry(c: Call<ResponseData<String?>>): DoubleResult<String?> = try {
        // A Retrofit Call can run only once, so the retry needs a fresh clone.
        val newCall = c.clone()
        for ((name, value) in c.request().headers) {
            newCall.request().headers.c(name, value)
        }
        newCall.awaitResponse().let { res ->
            DoubleResult.Success(res.code, res.message, res.data)
        }
    } catch (e: FlashErrorResponseX) {
        DoubleResult.Fail(e.code, e.message, e.data)
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        DoubleResult.Error(e)
    }

    private fun toSingleResult(
        call: Call<ResponseData<String?>>,
        a: DoubleResult<String?>,
    ): SingleResult<String?> {
        val c: SingleResult<String?> = when (a) {
            is DoubleResult.Success -> when (a.code) {
                // Only code 1 counts as success. Any other code on a delivered reply becomes Fail
                // and shows its message.
                1 -> {
                    SingleResult.Success(a.code, a.message, a.data)
                }
                else -> {
                    CommonHelper.showToast(ExpressApplication.context, a.message, 1)
                    SingleResult.Fail(a.code, a.message, a.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!a.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, a.message, 1)
                }

                // Fail never carries data to the caller.
                val mm: SingleResult.Fail<String?> = SingleResult.Fail(a.code, a.message, null)
                mm.apply {
                    // 有业务拦截错误
                    intercepted = a.intercepted
                }
            }
            is DoubleResult.Error -> {
                when (a.exception) {
                    is SocketException, is UnknownHostException, is ConnectException,
                    is TimeoutException -> {
                        // This throws if the application context is not yet set.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showStringResToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException -> {
                        // A cancelled call is logged with its URL and shows no toast.
                        StringBuilder().let {
                            CommonHelper.logErrorDetails(
                                it,
                                call.request().url,
                                ' ',
                                a.exception,
                                "jobcancel"
                            )
                        }
                    }
                    else -> a.exception.message?.let {
                        // An exception without a message shows nothing.
                        CommonHelper.showToast(ExpressApplication.context, it, 1)
                    }
                }

                SingleResult.Error(a.exception)
            }
        }
        return c
    }
}
