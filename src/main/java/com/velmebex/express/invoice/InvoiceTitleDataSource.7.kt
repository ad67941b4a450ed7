package com.velmebex.express.invoice

import appholder.ApplicationHolder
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

class InvoiceTitleDataSource {
    private val getWayRetrofit: Retrofit

    suspend fun getInvoiceTitleList(currentPage: Int): SingleResult<Any> {
        val call = getWayRetrofit.create(InvoiceTitleService::class.java).getInvoiceTitleList(currentPage)
        // This runs before the try block, so a failed cast or config lookup propagates to the
        // caller instead of becoming a DoubleResult.Error.
        val app = (ApplicationHolder.application as AppHost as ExpressApplication).getAppConfig()
        val codeHandlers = app.specifiedCodeHandlers()
        val successCode = 1
        val showToast = true
        val showErrorToast = true
        // Outcomes are first gathered as a DoubleResult (server answered, server refused, or
        // transport failed) and only afterwards mapped to a SingleResult with toasts, so the
        // handler logic and the toast logic stay separate.
        val r: DoubleResult<Any, Any?> = try {
            // Bridges the enqueue callback into the coroutine; a response without a body is raised
            // as HttpException and ends up in the Throwable branch as Error.
            val data = suspendCancellableCoroutine<ResponseData<Any>> { c ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        c.resumeWithException(t)
                    }

                    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        val body = response.body()
                        if (body != null) {
                            c.resume(body)
                        } else {
                            c.resumeWithException(HttpException(response))
                        }
                    }
                })
            }
            // Business codes may be handled by a registered handler before the result is returned
            if (!codeHandlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose code matches runs, and its return value is
                // ignored: the result is still Success with the original data.
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ &&
                            it.handleCode == data.code
                }
                if (handler != null) {
                    handler.handle(data.code, data.message, data.data, call.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET &&
                            it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The NET handler gets its data re-parsed from the raw error body; the JSON
                    // round trip turns it into generic Gson values (maps, lists, doubles) rather
                    // than typed objects.
                    val response = Gson().fromJson<ResponseData<Any>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val handleData = Gson().fromJson<Any>(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // The handler decides the outcome: RETRY sends the request once more,
                    // INTERCEPT marks the failure so no toast is shown, and anything else is a
                    // plain Fail.
                    when (handler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> try {
                            // Retry with a fresh call carrying the original request headers
                            val retryCall = call.clone()
                            call.request().headers.forEach {
                                retryCall.request().headers.newBuilder().add(it.first, it.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any>> { c ->
                                retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                        c.resumeWithException(t)
                                    }

                                    override fun onResponse(
                                        call: Call<ResponseData<Any>>,
                                        response: Response<ResponseData<Any>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            c.resume(body)
                                        } else {
                                            c.resumeWithException(HttpException(response))
                                        }
                                    }
                                })
                            }
                            // The retry result is not passed through the code handlers again, so
                            // retries never chain.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (error: FlashErrorResponseX) {
                            DoubleResult.Fail(error.code, error.message, error.data)
                        } catch (error: IOException) {
                            DoubleResult.Error(error)
                        } catch (error: Throwable) {
                            DoubleResult.Error(error)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (r) {
            is DoubleResult.Success -> {
                // A response counts as success only when its code equals successCode (1); any
                // other code is shown as a toast and returned as Fail.
                if (r.code == successCode) {
                    SingleResult.Success(r.code, r.message, r.data)
                } else {
                    if (showToast) CommonHelper.showToast(
                        ExpressApplication.instance,
                        r.message,
                        1
                    )
                    SingleResult.Fail(r.code, r.message, r.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showToast && !r.intercepted) CommonHelper.showToast(
                    ExpressApplication.instance,
                    r.message,
                    1
                )
                // Fail drops the payload but keeps the intercepted flag, so callers can tell a
                // handled failure from an ordinary one.
                SingleResult.Fail(
                    r.code,
                    r.message,
                    null
                ).also { it.intercepted = r.intercepted }
            }
            is DoubleResult.Error -> {
                // Connection-type errors share one generic unreachable message, a cancelled job is
                // only logged without a toast, and other errors toast only when they carry a
                // message.
                if (showErrorToast) when {
                    r.exception is SocketException ||
                            r.exception is UnknownHostException ||
                            r.exception is ConnectException ||
                            r.exception is TimeoutException ->
                        ExpressApplication.instance!!.applicationContext
                            .let { app ->
                                CommonHelper.showFormattedToast(
                                    app,
                                    R.string.network_is_unreachable,
                                    arrayOf<Any>(1),
                                    app,
                                    1
                                )
                            }
                    r.exception is CancellationException -> CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        r.exception,
                        "jobcancel"
                    )
                    else -> r.exception.message?.let {
                        CommonHelper.showToast(
                            ExpressApplication.instance,
                            it,
                            1
                        )
                    }
                }
                SingleResult.Error(r.exception)
            }
        }
    }

}
