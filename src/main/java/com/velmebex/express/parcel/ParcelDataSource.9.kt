package com.velmebex.express.parcel

import appholder.NativeLoader
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.common.CommonHelper
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.common.category.IndexedResponseCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends one saveNote request, runs any configured code handlers, and reduces every outcome to a
 * SingleResult, showing a toast where needed.
 */
class ParcelDataSource(private val retrofit: Retrofit, private val userCacheService: UserCacheService) {

    suspend fun saveNote(body: ReceiptPreferenceBody) = let {
        val retrofitCall = retrofit.create(ParcelApi::class.java)
            .saveNote(body)
        val codeHandlers =
            (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val showFailToast = true
        val showErrorToast = true
        val successCode = 1
        // DoubleResult holds the raw outcome. Success means a response body was parsed, whatever
        // its code. Fail means the server returned an error response (FlashErrorResponseX). Error
        // covers any other throwable.
        val doubleResult = try {
            val resp = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                retrofitCall.enqueue(ResponseCallback(continuation, 25))
            }
            // BIZ handlers are matched against the code in the parsed body. Whatever the handler
            // returns, the body is passed on as Success, and the successCode check below decides
            // the final result.
            val codeHandler = codeHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == resp.code
            }
            if (codeHandler != null) {
                val handlerRet =
                    codeHandler.handle(resp.code, resp.message, resp.data, retrofitCall.request())
                when (handlerRet) {
                    HandleType.RETRY -> DoubleResult.Success(resp.code, resp.message, resp.data)
                    else -> {
                        DoubleResult.Success(resp.code, resp.message, resp.data)
                    }
                }
            } else DoubleResult.Success(resp.code, resp.message, resp.data)
        } catch (e: FlashErrorResponseX) {
            // NET handlers are matched against the error code. When several match, only the first
            // one is run.
            val codeHandler = codeHandlers.filter {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            when {
                codeHandler.isEmpty() -> {
                    DoubleResult.Fail(e.code, e.message, e.data)
                }
                else -> {
                    // the handler receives the error body's data re-parsed from the raw response
                    val errorResponse = Gson().fromJson<ResponseData<Any>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    // Round-trips the data through JSON so the handler gets a plain Gson tree
                    // rather than a typed object. If the raw body had no data, toJson gives "null"
                    // and this yields null.
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    val handlerRet =
                        codeHandler.first().handle(e.code, e.message, errorData, retrofitCall.request())
                    when (handlerRet) {
                        // The call is retried only once, using a clone. A failure on the retry
                        // goes straight into the result without consulting the handlers again.
                        HandleType.RETRY -> {
                            try {
                                val cloneCall = retrofitCall.clone()
                                // carry the original request's headers over to the cloned request
                                for ((name, value) in retrofitCall.request().headers) {
                                    cloneCall.request().headers.newBuilder().add(name, value)
                                }
                                val retryResp = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                    cloneCall.enqueue(IndexedResponseCallback(continuation, 23))
                                }
                                DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryThrowable: Throwable) {
                                DoubleResult.Error(retryThrowable)
                            }
                        }
                        // An intercepted failure is flagged so that no toast is shown for it
                        // below.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }
                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            DoubleResult.Error(t)
        }
        // Only code 1 counts as success. Any other parsed code shows the server message as a toast
        // and becomes Fail, keeping its data.
        when (doubleResult) {
            is DoubleResult.Success ->
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(
                            ExpressApplication.getInstance(),
                            doubleResult.message,
                            1
                        )
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            is DoubleResult.Fail -> {
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.getInstance(),
                        doubleResult.message,
                        1
                    )
                }
                // The data is dropped here, but the intercepted flag carries through to the
                // caller.
                SingleResult.Fail<Any>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Connectivity exceptions show a fixed unreachable-network message.
                    // Cancellation is only logged under "jobcancel". Other exceptions show their
                    // message as a toast, or nothing if the message is null.
                    when (doubleResult.exception) {
                        is SocketException, is UnknownHostException,
                        is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.getInstance()!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(StringBuilder(),
                                retrofitCall.request().url,
                                ' ',
                                doubleResult.exception, "jobcancel")
                        }
                        else -> doubleResult.exception.message?.let {
                            CommonHelper.showToast(
                                ExpressApplication.getInstance(),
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

}
