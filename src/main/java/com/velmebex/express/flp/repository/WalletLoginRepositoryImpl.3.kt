package com.velmebex.express.flp.repository

import com.velmebex.common.CommonHelper
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResponseCallback
import com.velmebex.express.R
import com.velmebex.express.flp.api.BindLoginAuthData
import com.velmebex.express.flp.api.BindPaymentAuthBody
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import app.wallet.api.WalletFidoApi
import appholder.NativeLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Binds payment auth in two stages: the call outcome goes into a DoubleResult, then is mapped to a
 * SingleResult with toasts shown for failures.
 */
class WalletLoginRepositoryImpl(val retrofit: Retrofit ) : WalletLoginRepository {

    override suspend fun bindPaymentAuth(body: BindPaymentAuthBody): SingleResult<BindLoginAuthData> {
        val walletFidoApi = retrofit.create(WalletFidoApi::class.java)
        val call = walletFidoApi.bindPaymentAuth(body)
        val hostApplication = NativeLoader.application as AppHost
        val appConfig = (hostApplication as ExpressApplication).getAppConfig()
        val errorHandlers = appConfig.specifiedCodeHandlers()
        val gson = Gson()

        val doubleResult = try {
            // Suspends until the callback resumes the continuation with the parsed body or an
            // exception.
            val response: ResponseData<BindLoginAuthData> = suspendCancellableCoroutine { continuation ->
                call.enqueue(MultiResultCallback(continuation, 10))
            }
            // 成功响应，检查是否有错误处理器
            val matchedError = errorHandlers.find {
                // On the success path only BIZ handlers are matched. The handler's return value is
                // ignored and the result stays Success.
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            if (matchedError != null) {
                val oriResponse = call.request()
                matchedError.handle(response.code, response.message, response.data, oriResponse)
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (errorResponse: FlashErrorResponseX) {
            // Failures are matched only against NET handlers. Without a match, the error goes
            // straight to Fail.
            val matchedError = errorHandlers.find { (it.codeType == CodeType.NET) && (it.handleCode == errorResponse.code) }
            if (matchedError == null) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                // Re-parses the raw error body so the handler gets typed data. If the body has no
                // data, data ends up null.
                val jsonData: ResponseData<BindLoginAuthData>? = gson.fromJson(errorResponse.oriString, object : TypeToken<ResponseData<BindLoginAuthData>>() {}.type)
                val data = gson.fromJson<BindLoginAuthData>(gson.toJson(jsonData?.data), object : TypeToken<BindLoginAuthData>() {}.type)

                val oriResponse = call.request()
                val type = matchedError.handle(errorResponse.code, errorResponse.message, data, oriResponse)
                when (type) {
                    HandleType.RETRY -> {
                        // 重新再次请求
                        try {
                            // A Retrofit Call can only run once, so the retry runs on a clone.
                            val cloneCall = call.clone()
                            oriResponse.d.map { cloneCall.request().headers.newBuilder().add(it.first, it.second) }
                            // The retry happens at most once, and its failures are not passed
                            // through the handlers again.
                            val retryResponse: ResponseData<BindLoginAuthData> = suspendCancellableCoroutine { continuation ->
                                cloneCall.enqueue(ResponseCallback(continuation, 10))
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // intercepted suppresses the toast when the result is mapped below.
                    HandleType.INTERCEPT -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data).apply { intercepted = true }
                    HandleType.NORMAL -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                    else -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        return when (val result = doubleResult) {
            is DoubleResult.Success -> {
                // Code 0 is the only success; any other code becomes Fail with a toast.
                if (result.code == 0) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // Failure payloads are dropped, so a Fail always carries null data.
                SingleResult.Fail<BindLoginAuthData>(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                val e = result.exception
                // Network errors show a generic message. Cancellation is only logged, never
                // toasted. Other errors show a toast only when they have a message.
                when (e) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        // 协程被取消异常，记录日志
                        val oriResponse = call.request()
                        CommonHelper.logErrorDetails(StringBuilder(), oriResponse.b, ' ', e, "jobcancel")
                    }
                    else -> e.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                }
                SingleResult.Error(e)
            }
        }
    }
}
