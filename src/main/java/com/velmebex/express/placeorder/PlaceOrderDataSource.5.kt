package com.velmebex.express.placeorder

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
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
import retrofit2.Call
import retrofit2.Retrofit
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

class PlaceOrderDataSource(val retrofit: Retrofit, val retrofit2: Retrofit) {

    suspend fun cSubmitOrder(body: CSubmitBody): SingleResult<Any> {
        val appConfig = (NativeLoader.application as ExpressApplication).appConfig
        val codeHandlerList = appConfig.specifiedCodeHandlers()
        val showFailToast = false
        val showErrorToast = true

        // The call is kept in clone because an enqueued Retrofit Call can run only once; a retry
        // needs clone.clone(), and the request is read again after the call finishes.
        var clone: Call<ResponseData<Any>>
        val call = retrofit.create(OrderApi::class.java)
            .createAllOrders(body)
            .also { clone = it }
        val doubleResult: DoubleResult<Any> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(PlaceOrderCallback(continuation, 1))
            }
            // A matching BIZ handler is notified, but the original response is still returned
            val handlePick = codeHandlerList.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            handlePick?.handle(data.code, data.message, data.data, clone.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (throwable: Throwable) {
            if (throwable is FlashErrorResponseX) {
                // Only the first NET handler whose code matches is used, so list order decides
                // which one wins.
                val handlePick = codeHandlerList.firstOrNull { it.codeType == CodeType.NET && it.handleCode == throwable.code }
                if (handlePick == null) {
                    DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                } else {
                    // The handler gets data parsed again from the raw body, so it sees plain Gson
                    // maps and lists rather than the typed payload. A null body or null data
                    // reaches the handler as null.
                    val responseData: ResponseData<Any>? = Gson().fromJson(
                        throwable.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val handleData: Any? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    when (handlePick.handle(throwable.code, throwable.message, handleData, clone.request())) {
                        // The call is retried only once. A failure on the retry goes straight to
                        // Fail or Error and is never passed back to the handlers.
                        HandleType.RETRY -> try {
                            val retryCall = clone.clone()
                            // Carry the original request headers over to the retried call
                            for ((name, value) in clone.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                retryCall.enqueue(IndexedResponseCallback(continuation, 28))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryThrowable: Throwable) {
                            if (retryThrowable is FlashErrorResponseX) {
                                DoubleResult.Fail(retryThrowable.code, retryThrowable.message, retryThrowable.data)
                            } else {
                                DoubleResult.Error(retryThrowable)
                            }
                        }

                        HandleType.INTERCEPT -> DoubleResult.Fail(throwable.code, throwable.message, throwable.data).apply {
                            intercepted = true
                        }

                        else -> DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                    }
                }
            } else {
                DoubleResult.Error(throwable)
            }
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success. Any other code in a well-formed response becomes
                // Fail with its data kept.
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail -> {
                // Intercepted failures skip the toast because the handler has already reacted.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // Fail drops the payload and keeps only code, message and the intercepted flag.
                SingleResult.Fail<Any>(doubleResult.code, doubleResult.message, null).also {
                    it.intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                val throwable = doubleResult.exception
                if (showErrorToast) {
                    // Connection-level errors all map to one "network unreachable" message instead
                    // of the raw exception text.
                    if (throwable is SocketException || throwable is UnknownHostException || throwable is ConnectException || throwable is TimeoutException) {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    } else if (throwable is CancellationException) {
                        // Coroutine cancellation is logged, not shown, because the user did not
                        // see a failure.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    } else {
                        // An exception with no message shows nothing.
                        throwable.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(throwable)
            }
        }
    }

}
