package com.velmebex.express.repository

import appholder.ApplicationHolder
import codehandler.HandleTypeMap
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
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.CoroutineCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import express.material.api.MaterialApi
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

// The phone list request, its retries and the
// conversion of the outcome into a single result.
class MaterialOrderDatasource(@JvmField val retrofit: Retrofit) {

    suspend fun phoneList(): SingleResult<Any> {
        val call = retrofit.create(MaterialApi::class.java).getPhoneList()
        val codeHandlers: List<HandleTypeMap> =
            ((ApplicationHolder.application as AppHost) as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Only this business code counts as success.
        val successCode = 1
        val showToast = true
        val showError = true

        val result: DoubleResult<Any> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                call.enqueue(ContinuationCallback(cont, 15))
            }
            // A BIZ handler runs for its side effects only; the response still becomes a Success
            // here.
            if (!codeHandlers.isNullOrEmpty()) {
                // Business codes may be handled by a registered handler; the outcome stays a success
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                if (handler != null) {
                    handler.handle(data.code, data.message, data.data, call.request())
                }
            }
            DoubleResult.Success<Any>(data.code, data.message, data.data)
        } catch (err: FlashErrorResponseX) {
            // With no handlers registered, every server error becomes a plain Fail.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail<Any>(err.code, err.message, err.data)
            } else {
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == err.code
                }
                if (handler == null) {
                    DoubleResult.Fail<Any>(err.code, err.message, err.data)
                } else {
                    // The raw body is parsed again so the handler receives the payload; the
                    // null-safe access covers a null parse, and the payload is round-tripped
                    // through JSON into a plain Any.
                    val response: ResponseData<Any>? = Gson().fromJson(
                        err.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val parsed: Any? = Gson().fromJson(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // RETRY re-sends the request, INTERCEPT fails quietly, and any other answer is
                    // an ordinary Fail.
                    when (handler.handle(err.code, err.message, parsed, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can run only once, so the retry uses a clone.
                                // The retry happens a single time, and its failure goes to no
                                // handler.
                                val newCall = call.clone()
                                for (header in call.request().headers) {
                                    newCall.request().headers.c(header.first, header.second)
                                }
                                val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                    newCall.enqueue(CoroutineCallback(cont, 11))
                                }
                                DoubleResult.Success<Any>(data.code, data.message, data.data)
                            } catch (retryErr: FlashErrorResponseX) {
                                DoubleResult.Fail<Any>(retryErr.code, retryErr.message, retryErr.data)
                            } catch (e: IOException) {
                                DoubleResult.Error<Any>(e)
                            } catch (e: Throwable) {
                                DoubleResult.Error<Any>(e)
                            }
                        }
                        // The intercepted flag stops the failure toast further down and is copied
                        // onto the returned Fail.
                        HandleType.INTERCEPT -> DoubleResult.Fail<Any>(err.code, err.message, err.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail<Any>(err.code, err.message, err.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error<Any>(e)
        } catch (e: Throwable) {
            DoubleResult.Error<Any>(e)
        }

        // A Success with any code other than successCode still reaches the caller as a Fail, with
        // a toast.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success<Any>(result.code, result.message, result.data)
                } else {
                    if (showToast) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail<Any>(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showToast) {
                    if (!result.intercepted) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                }
                // Fail results drop the response data.
                SingleResult.Fail<Any>(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showError) {
                    val exception = result.exception
                    // Socket, host, connect and timeout errors show one generic unreachable
                    // message instead of the exception text.
                    if (exception !is SocketException && exception !is UnknownHostException &&
                        exception !is ConnectException && exception !is TimeoutException
                    ) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().b, ' ', exception, "jobcancel")
                        } else {
                            // An exception without a message shows no toast.
                            exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.context, it, 1)
                            }
                        }
                    } else {
                        // The force-unwrap throws if the application context is not set.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error<Any>(result.exception)
            }
        }
    }
}
