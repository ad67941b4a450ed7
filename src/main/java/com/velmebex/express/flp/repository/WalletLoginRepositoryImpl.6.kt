package com.velmebex.express.flp.repository

import android.content.Context

import com.velmebex.core.app.AppHost
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.flp.api.PreBindAuthBody
import com.velmebex.express.flp.api.repository.WalletLoginRepository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Retrofit

import app.wallet.api.WalletFidoApi

/**
 * [WalletLoginRepository] 的 Retrofit 实现。
 */
class WalletLoginRepositoryImpl constructor(
    private val retrofit: Retrofit
) : WalletLoginRepository {

    override suspend fun preBindAuth(body: PreBindAuthBody): SingleResult<Any?> {
        val call = retrofit.create(WalletFidoApi::class.java).preBindAuth(body)
        val codeHandlers = (AppHost.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        // 成功码及失败/异常时是否弹出提示
        val successCode = 0
        val toastOnFail = true
        val toastOnError = true

        val doubleResult: DoubleResult<Any?, Any?> = try {
            // Suspends until the callback resumes the continuation; anything it resumes with an
            // exception lands in the catch blocks below.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ResponseCallback(continuation, 14))
            }
            // A matching BIZ handler only runs for its side effect; its result is ignored, and the
            // response stays Success with its own code.
            if (codeHandlers.isNotEmpty()) {
                codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // Only the first NET handler whose handleCode equals e.code is used; with no match the
            // error becomes a plain Fail.
            val netHandler = if (codeHandlers.isEmpty()) {
                null
            } else {
                codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            }
            if (netHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The raw body is parsed again and its data round-tripped through JSON, so the
                // handler gets Gson's generic types. A null parse result still gives null data.
                val responseData = Gson().fromJson<ResponseData<Any?>>(
                    e.oriString,
                    object : TypeToken<ResponseData<Any?>>() {}.type
                )
                val handlerData = Gson().fromJson<Any?>(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<Any?>() {}.type
                )
                when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                    // The retry runs once. Its failure is returned directly and never goes back
                    // through the handlers.
                    HandleType.RETRY -> try {
                        // 克隆请求并带上原请求的请求头后重试
                        val retryCall = call.clone()
                        for (header in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                            retryCall.enqueue(IndexedResponseCallback(continuation, 13))
                        }
                        DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    // The intercepted flag stops the failure toast further down.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            // Catching Throwable also catches coroutine cancellation, so a cancelled call returns
            // Error instead of rethrowing.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Only successCode counts as success. Any other code becomes Fail, and a toast is shown.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (toastOnFail && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                // Data is dropped for Fail results that come from exceptions.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastOnError) {
                    val exception = doubleResult.exception
                    // Connection-level errors show the generic unreachable message. Cancellation
                    // is only logged, and other errors show a toast only when they carry a
                    // message.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException
                    ) {
                        val applicationContext: Context = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

}
