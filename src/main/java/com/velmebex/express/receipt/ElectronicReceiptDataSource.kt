/*
 * Fetches the electronic receipt list through a Retrofit ReceiptApi call and turns the outcome
 * into a SingleResult. The work has two stages: the call is suspended on and its outcome,
 * including a caught FlashErrorResponseX or other throwable, becomes a DoubleResult; that
 * DoubleResult is then mapped to a SingleResult, with toasts for failures and errors. In between,
 * code handlers from the app config are consulted: a BIZ handler observes a successful response,
 * and a NET handler may ask for a retry or mark a failure as intercepted.
 */
package com.velmebex.express.receipt

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.CoroutineCallback
import com.velmebex.express.placeorder.ResponseCallback
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Keeps only the Retrofit instance; each call creates a fresh ReceiptApi proxy from it.
 */
class ElectronicReceiptDataSource(private val retrofit: Retrofit) {

    /**
     * 电子回单列表
     */
    suspend fun getReceiptList(
        waybillNos: String,
        receiptTypes: String,
        imageFormats: Int
    ): SingleResult<Any?> {
        // Only a Success whose code equals 1 becomes SingleResult.Success; the three flags are
        // local constants, so every toast branch below is enabled.
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val call = retrofit.create(ReceiptApi::class.java).getReceiptList(waybillNos, receiptTypes, imageFormats)
        // This cast and lookup run before the try, so a failure here reaches the caller instead of
        // becoming DoubleResult.Error.
        val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(CoroutineCallback(continuation, 8))
            }
            // Only the first handler that is BIZ-typed and matches the response code runs, and
            // only when the list is non-null and non-empty.
            if (!handlers.isNullOrEmpty()) {
                // 业务码处理器的结果不影响返回值
                val bizHandler = handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                if (bizHandler != null) {
                    bizHandler.handle(data.code, data.message, data.data, call.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only the first NET handler matching the error code decides; with no match the
                // error stays a plain Fail.
                val netHandler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-parses the raw body kept on the exception, and malformed JSON gives null,
                    // so the handler then receives null data rather than an exception.
                    val response: ResponseData<Any?>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips the data through Gson into a generic value, so an object such as
                    // {"id":5} reaches the handler as a map whose id is 5.0, and a null response
                    // yields null.
                    val handlerData: Any? = Gson().fromJson(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // 复制原请求头后重发请求
                            val newCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(name, value)
                            }
                            // The retry's outcome is final: no handler is consulted again, and its
                            // failures are mapped by the catch clauses just below.
                            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                newCall.enqueue(ResponseCallback(continuation, 4))
                            }
                            DoubleResult.Success(data.code, data.message, data.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag later suppresses the failure toast.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Coroutine cancellation also lands in the Throwable clause as Error, and it is logged
            // later rather than toasted.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // A Success with code 0, for example, becomes a Fail and toasts its message.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // The Fail path drops the payload: data is always null in the returned result.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        // This branch requires ExpressApplication.context to be non-null, or the
                        // assertion throws.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (exception is CancellationException) {
                        // Cancellation is only logged with the request URL and a tag; no toast is
                        // shown.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        // An exception without a message produces no toast.
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                // The original exception is returned whether or not a toast was shown.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
