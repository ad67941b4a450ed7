package com.velmebex.express.repository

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
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.ResponseCallback2
import com.velmebex.express.service.CancelSunOrderBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import express.material.api.MaterialApi
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class MaterialOrderDatasource(
    private val retrofit: Retrofit
) {
    /**
     * Sends the sign confirmation and returns Success only when the body code equals successCode;
     * every other outcome becomes Fail or Error after the matching toast or log.
     */
    suspend fun signConfirm(cancelSunOrderBody: CancelSunOrderBody): SingleResult<Any> {
        val showToast = true
        val successCode = 1
        val showErrorToast = true
        val flashApi = retrofit.create(MaterialApi::class.java)
        val call = flashApi.confirmSign(cancelSunOrderBody)
        val specifiedCodeHandlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val result1 = try {
            val originalResponse = suspendCancellableCoroutine { cont ->
                call.enqueue(ResponseCallback2(cont, 11))
            } as ResponseData<Any>
            // Business-code handlers run only for their side effects here; their result is ignored
            // and the response still goes on to the successCode check.
            val any = specifiedCodeHandlers.find { item -> item.codeType == CodeType.BIZ && item.getHandleCode() == originalResponse.code }
            any?.handle(originalResponse.code, originalResponse.message, originalResponse.data, call.request())
            // Success at this stage means only that a body arrived, so a body with code 0 still
            // lands here and is turned into Fail further down.
            DoubleResult.Success(originalResponse.code, originalResponse.message, originalResponse.data)
        } catch (flashResponseX: FlashErrorResponseX) {
            val find = specifiedCodeHandlers.find { item -> item.codeType == CodeType.NET && item.getHandleCode() == flashResponseX.code }
            if (find == null) {
                DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data)
            } else {
                // The data part of the raw error body is parsed, written back to JSON and parsed
                // again as Any, so the handler gets a plain map or list; an absent data field
                // gives null.
                val typeElement = object : TypeToken<ResponseData<Any>>() {}.type
                val fromJson: ResponseData<Any>? = Gson().fromJson(flashResponseX.oriString, typeElement)
                val toJson = Gson().toJson(fromJson?.data)
                val typeElement1 = object : TypeToken<Any>() {}.type
                val fromJson2: Any? = Gson().fromJson(toJson, typeElement1)
                when (find.handle(flashResponseX.code, flashResponseX.message, fromJson2, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit Call runs only once, so the retry uses a copy.
                            val clone = call.clone()
                            // Carry the original request's headers over to the retried call
                            for (pair in call.request().headers) {
                                clone.request().headers.c(pair.first, pair.second)
                            }
                            // There is only one retry: a failure here goes straight to Fail or
                            // Error without consulting the handlers again, and a success skips the
                            // business-code handlers.
                            val originalResponse2 = suspendCancellableCoroutine { cont ->
                                clone.enqueue(ContinuationCallback(cont, 13))
                            } as ResponseData<Any>
                            DoubleResult.Success(originalResponse2.code, originalResponse2.message, originalResponse2.data)
                        } catch (retryResponseX: FlashErrorResponseX) {
                            DoubleResult.Fail(retryResponseX.code, retryResponseX.message, retryResponseX.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (th: Throwable) {
                            DoubleResult.Error(th)
                        }
                    }
                    // intercepted stops the toast below and is copied onto the returned Fail.
                    HandleType.IGNORE -> DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data).apply {
                        this.intercepted = true
                    }
                    HandleType.PASS -> DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data)
                    else -> DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (th: Throwable) {
            DoubleResult.Error(th)
        }
        return when (result1) {
            is DoubleResult.Success -> {
                if (result1.code == successCode) {
                    SingleResult.Success(result1.code, result1.message, result1.data)
                } else {
                    // A body code other than successCode shows its message, and the Fail keeps the
                    // body data.
                    if (showToast) {
                        CommonHelper.showToast(ExpressApplication.instance, result1.message, 1)
                    }
                    SingleResult.Fail(result1.code, result1.message, result1.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showToast) {
                    if (!result1.intercepted) {
                        CommonHelper.showToast(ExpressApplication.instance, result1.message, 1)
                    }
                }
                // Data is dropped on Fail, unlike the non-success body case above.
                SingleResult.Fail(result1.code, result1.message, null).apply {
                    this.intercepted = result1.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = result1.exception
                    if (exception is SocketException || exception is UnknownHostException || exception is ConnectException || exception is TimeoutException) {
                        val applicationContext = ExpressApplication.instance!!.getApplicationContext()
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.instance, message, 1)
                        }
                    }
                }
                SingleResult.Error(result1.exception)
            }
        }
    }

}
