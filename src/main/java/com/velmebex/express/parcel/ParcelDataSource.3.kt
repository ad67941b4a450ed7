package com.velmebex.express.parcel

import appholder.AppHolder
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
import com.velmebex.express.parcel.data.ParcelDetailBody
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class ParcelDataSource(
    private val retrofit: Retrofit,
    private val userCacheService: UserCacheService
) {

    //获取包裹
    suspend fun parcelDetail(body: ParcelDetailBody?): SingleResult<ParcelInfoData?> {
        val successCode = 1
        val showToast = true
        val showErrorToast = true

        val call = retrofit.create(ParcelApi::class.java)
            .getParcelDetail(body)

        val specifiedCodeHandlers = (AppHolder.application as AppHost).appConfig.specifiedCodeHandlers()

        // Every outcome is first folded into one DoubleResult so that toasts and the mapping to
        // SingleResult happen in one place.
        val result = try {
            val responseData = call.awaitBody()
            // Only the first handler registered for this business code runs.
            val handlerSingleResult = specifiedCodeHandlers.firstOrNull {
                it.getCodeType() == CodeType.BIZ
                        && it.getHandleCode() == responseData.code
            }
            // Business-code handlers run, but the response is passed on unchanged
            handlerSingleResult?.handle(responseData.code, responseData.message, responseData.data, call.request())
            // Any parsed response counts as Success here, even one whose code is not successCode;
            // that check happens below.
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (error: FlashErrorResponseX) {
            val netHandler = specifiedCodeHandlers.firstOrNull {
                it.getCodeType() == CodeType.NET
                        && it.getHandleCode() == error.code
            }
            // Without a NET handler for this code, the failure is returned as is and the error
            // body is never parsed.
            if (netHandler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // The error body is parsed generically, then its data is round-tripped through
                // JSON so the handler receives a ParcelInfoData; a missing body or data gives
                // null.
                val errorResponse: ResponseData<Any?>? = Gson()
                    .fromJson(error.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                val errorData: ParcelInfoData? = Gson()
                    .fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<ParcelInfoData>() {}.type)
                // The handler's verdict decides the outcome: RETRY repeats the request, INTERCEPT
                // marks the failure so no toast is shown, and anything else is a plain failure.
                when (netHandler.handle(error.code, error.message, errorData, call.request())) {
                    HandleType.RETRY -> {
                        // Repeat the request on a copy that carries the original headers
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        try {
                            // The retry runs only once, and a second failure goes straight to the
                            // result without reaching the handlers again.
                            val retryData = suspendCancellableCoroutine<ResponseData<ParcelInfoData>> { continuation ->
                                retryCall.enqueue(ResponseCallback(continuation, 19))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }

                    // The intercepted flag suppresses the failure toast below and is copied onto
                    // the returned SingleResult.
                    HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data)
                        .also { it.intercepted = true }

                    else -> DoubleResult.Fail(error.code, error.message, error.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        when (result) {
            is DoubleResult.Error -> {
                val throwable = result.exception
                if (showErrorToast) {
                    // Connection-level errors show the fixed unreachable-network message instead
                    // of the exception text.
                    if (throwable is SocketException
                        || throwable is UnknownHostException
                        || throwable is ConnectException
                        || throwable is TimeoutException
                    ) {
                        val application = ExpressApplication.Companion.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            application,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            application,
                            1
                        )
                    } else {
                        // A cancelled request is only logged and is never shown to the user.
                        if (throwable is CancellationException) {
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                throwable,
                                "jobcancel"
                            )
                        } else {
                            val localizedMessage = throwable.message
                            // An exception without a message produces no toast.
                            if (localizedMessage != null) {
                                CommonHelper.showToast(
                                    ExpressApplication.Companion.instance,
                                    localizedMessage,
                                    1
                                )
                            }
                        }
                    }
                }
                return SingleResult.Error(exception = throwable)
            }
            is DoubleResult.Fail -> {
                if (showToast
                    && !result.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.Companion.instance,
                        result.message,
                        1)
                }
                return SingleResult.Fail(result.code, result.message, null).also { it.isIntercepted = result.intercepted }
            }
            is DoubleResult.Success -> {
                // A response whose code is not successCode becomes Fail but keeps its data, unlike
                // the Fail branch above, which passes null.
                when (result.code) {
                    successCode -> {
                        // 成功处理
                        return SingleResult.Success(result.code, result.message, result.data)
                    }
                    else -> {
                        if (showToast) {
                            CommonHelper.showToast(
                                ExpressApplication.Companion.instance,
                                result.message,
                                1)
                        }
                        return SingleResult.Fail(result.code, result.message, result.data)
                    }
                }
            }
        }
    }

    /**
     * Turns the callback-based enqueue into a suspend call, so errors arrive as exceptions that
     * parcelDetail catches.
     */
    private suspend inline fun <T> Call<T>.awaitBody(): T {
        return suspendCancellableCoroutine { continuation ->
            enqueue(MultiResultCallback(continuation, 19))
        }
    }
}
