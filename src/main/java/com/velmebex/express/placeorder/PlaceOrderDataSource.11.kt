package com.velmebex.express.placeorder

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
import kotlinx.coroutines.suspendCancellableCoroutine
import appholder.NativeLoader
import retrofit2.Retrofit

class PlaceOrderDataSource(val retrofit2: Retrofit) {
    @Suppress("UNCHECKED_CAST")
    suspend fun relation(): SingleResult<out Any?> {
        val call = retrofit2.create(OrderApi::class.java).fetchExpressCategoryRelation()
        val handlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        var result = try {
            val response = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ResponseDataCallback(continuation, 4))
            }
            // Business-code handlers are notified, the response is still reported as a success
            if (!handlers.isNullOrEmpty()) {
                // Only the first matching handler runs. Its verdict is ignored here, so the
                // response's outcome is unchanged.
                handlers.firstOrNull { handler ->
                    handler.codeType == CodeType.BIZ && handler.handleCode == response.code
                }?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // Without handlers, a network error code is passed on unchanged.
            if (handlers.isNullOrEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                handlers.firstOrNull { handler ->
                    handler.codeType == CodeType.NET && handler.handleCode == e.code
                }?.let { handler ->
                    val errorResponse = Gson().fromJson<ResponseData<Any?>?>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    // Round-trips the error payload through JSON, so the handler receives generic
                    // Gson values. A missing body or missing data becomes null.
                    val errorData = Gson().fromJson<Any?>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // The handler's verdict picks the outcome. INTERCEPT marks the failure so no
                    // toast is shown later, RETRY replays the request once, and any other verdict
                    // gives a plain failure.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        HandleType.RETRY -> try {
                            // A Retrofit call can be enqueued only once, so the retry runs on a
                            // clone.
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the retried call
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(RetryCallback(continuation, 1))
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                } ?: DoubleResult.Fail(e.code, e.message, e.data)
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> if (result.code == 1) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                SingleResult.Fail(result.code, result.message, result.data)
            }
            is DoubleResult.Fail -> SingleResult.Fail(result.code, result.message, null).apply {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                intercepted = result.intercepted
            }
            is DoubleResult.Error -> SingleResult.Error(result.exception).apply {
                // Connectivity errors show a fixed "unreachable" message instead of the exception
                // text.
                if (result.exception is SocketException
                    || result.exception is UnknownHostException
                    || result.exception is ConnectException
                    || result.exception is TimeoutException) {
                    val applicationContext = ExpressApplication.context!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        1
                    )
                } else {
                    // A cancelled job is logged, not shown to the user.
                    if (result.exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', result.exception, "jobcancel")
                    } else {
                        // An error without a message shows nothing.
                        result.exception.message?.let { message ->
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
            }
        }
    }
}
