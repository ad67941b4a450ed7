package com.velmebex.express.flp.repository

import appcontext.AppContext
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
import com.velmebex.express.flp.api.FidoLoginBody
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import app.wallet.api.WalletFidoApi
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class WalletLoginRepositoryImpl(
    @JvmField val retrofit: Retrofit,
) : WalletLoginRepository {

    override suspend fun fidoLogin(body: FidoLoginBody): SingleResult<LoginResponse> {
        // Only business code 0 counts as success.
        val successCode = 0
        val toastFail = true
        val toastError = true
        val call = retrofit.create(WalletFidoApi::class.java).fidoLogin(body)
        val handlers = (AppContext.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val data = suspendCancellableCoroutine<ResponseData<LoginResponse>> { continuation ->
                call.enqueue(ResponseCallback(continuation, 13))
            }
            // A BIZ handler's return value is ignored. The response is still reported as Success
            // with its own code.
            if (handlers.isNotEmpty()) {
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                handler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers registered, every server error maps straight to Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw body is parsed again because the exception carries only the untyped
                    // data. Missing body or data leaves handlerData null.
                    val responseData: ResponseData<LoginResponse>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<LoginResponse>>() {}.type
                    )
                    // Round-tripping data through JSON converts the generic map Gson produced into
                    // a typed LoginResponse for the handler.
                    val handlerData: LoginResponse? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<LoginResponse>() {}.type
                    )
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call runs only once, so the retry needs a clone. Its
                                // outcome replaces the original failure, and a second failure is
                                // not passed to the handlers again.
                                val retryCall = call.clone()
                                // Carry the original request's headers over to the cloned call.
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val retried = suspendCancellableCoroutine<ResponseData<LoginResponse>> { continuation ->
                                    retryCall.enqueue(IndexedResponseCallback(continuation, 12))
                                }
                                DoubleResult.Success(retried.code, retried.message, retried.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // The intercepted flag tells the mapping below to skip the failure toast,
                        // because the handler has already dealt with it.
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

        // A transport Success is only a SingleResult.Success when code equals successCode. Any
        // other business code becomes Fail and shows a toast.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (toastFail) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (toastFail && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                // Fail results never carry response data, even when the server sent some.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastError) {
                    val exception = doubleResult.exception
                    // Socket, DNS, connect and timeout errors all show the same
                    // unreachable-network toast. Other exceptions show their own message, or
                    // nothing when the message is null.
                    if (exception !is SocketException && exception !is UnknownHostException &&
                        exception !is ConnectException && exception !is TimeoutException
                    ) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.context, it, 1)
                            }
                        }
                    } else {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
