package com.velmebex.express.flp.repository

import com.velmebex.common.CommonHelper
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResponseCallback
import com.velmebex.express.R
import com.velmebex.express.flp.api.PreLoginBody
import com.velmebex.express.flp.api.PreLoginData
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import global.AppGlobals
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import app.wallet.api.WalletFidoApi
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

// Handles the pre-login request: sends the call, routes coded responses through the
// configured handlers and maps the outcome to a single result.
class WalletLoginRepositoryImpl(private val retrofit: Retrofit) : WalletLoginRepository {

    override suspend fun preLogin(body: PreLoginBody): SingleResult<PreLoginData> {
        val call = retrofit.create(WalletFidoApi::class.java).preLogin(body)
        //App
        val app = AppGlobals.application as ExpressApplication
        val specifiedCodeHandlers = app.getAppConfig().specifiedCodeHandlers()
        //获取结果：outcome赋值，try与catch返回相同的类型
        val outcome: DoubleResult<PreLoginData, Any?> = try {
            val data: ResponseData<PreLoginData> = suspendCancellableCoroutine { continuation ->
                call.enqueue(MultiResultCallback(continuation))
            }
            //code处理
            specifiedCodeHandlers.firstOrNull {
                // BIZ handlers only run on a decoded body, and their return value is ignored, so
                // the result is still Success.
                it.codeType == CodeType.BIZ && it.handleCode == data.code
            }?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            val handler = specifiedCodeHandlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            if (handler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Re-parse the raw error body so the handler receives the typed data
                val errorResponse: ResponseData<PreLoginData>? = Gson().fromJson(
                    e.oriString,
                    object : TypeToken<ResponseData<PreLoginData>>() {}.type
                )
                // Serialising the parsed data back to JSON and reading it as PreLoginData gives
                // the handler typed data; if the error body has no data, this yields null.
                val handlerData: PreLoginData? = Gson().fromJson(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<PreLoginData>() {}.type
                )
                // The handler's return decides the outcome: RETRY sends the request again,
                // INTERCEPT marks the failure as already handled so no toast is shown, and
                // anything else is a plain failure.
                when (handler.handle(e.code, e.message, handlerData, call.request())) {
                    HandleType.RETRY -> try {
                        //重新获取数据，而逻辑的执行依然在此次请求
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        // The retry's response does not go through the BIZ handlers, and any retry
                        // failure stays inside this branch.
                        val refreshData: ResponseData<PreLoginData> = suspendCancellableCoroutine { continuation ->
                            retryCall.enqueue(ResponseCallback(continuation))
                        }
                        DoubleResult.Success(refreshData.code, refreshData.message, refreshData.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        //当前的请求已被拦截处理
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        //处理结果与处理Toast
        return when (outcome) {
            is DoubleResult.Success -> {
                // Only code 0 counts as success; any other code in a decoded body becomes a Fail
                // and its message is toasted.
                if (outcome.code == 0) {
                    SingleResult.Success(outcome.code, outcome.message, outcome.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.appContext, outcome.message, 1)
                    SingleResult.Fail(outcome.code, outcome.message, outcome.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!outcome.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, outcome.message, 1)
                }
                // Failure data is dropped, but the intercepted flag is kept so callers can tell a
                // handled failure from an ordinary one.
                SingleResult.Fail(outcome.code, outcome.message, null).apply {
                    intercepted = outcome.intercepted
                }
            }
            is DoubleResult.Error -> {
                when (val exception = outcome.exception) {
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val applicationContext = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                    is CancellationException -> {
                        // Cancellation is only logged, never shown to the user.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    }
                    else -> {
                        // Other errors are toasted only when they carry a message.
                        exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.appContext, it, 1)
                        }
                    }
                }
                SingleResult.Error(outcome.exception)
            }
        }
    }
}
