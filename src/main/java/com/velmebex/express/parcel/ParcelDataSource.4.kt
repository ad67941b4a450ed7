package com.velmebex.express.parcel

import appholder.LocalApp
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
import com.velmebex.express.user.api.UserCacheService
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
 * Fetches one parcel's detail and turns the network outcome into a SingleResult, showing toasts as
 * a side effect.
 */
class ParcelDataSource(val retrofit: Retrofit, val userCacheService: UserCacheService) {
    suspend fun fetchParcelDetail(parcelNo: String): SingleResult<ParcelDetail> {
        val call = retrofit.create(ParcelApi::class.java).getParcelDetailV3(parcelNo)
        val handlers = (LocalApp.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Code that counts as success, and whether failures and errors are shown as toasts
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<ParcelDetail, Any?> = try {
            val response = suspendCancellableCoroutine<ResponseData<ParcelDetail>> { continuation ->
                call.enqueue(ResponseCallback(continuation, 22))
            }
            if (!handlers.isNullOrEmpty()) {
                // A matching business-code handler is notified; its result does not change the outcome
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // Without any handlers, a server error is always a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-parse the raw error body so the handler receives the typed payload
                    val responseData = Gson().fromJson<ResponseData<ParcelDetail>>(
                        e.oriString,
                        object : TypeToken<ResponseData<ParcelDetail>>() {}.type
                    )
                    // The data is round-tripped through JSON to get a typed ParcelDetail. When the
                    // error body has no data, the handler receives null.
                    val handlerData = Gson().fromJson<ParcelDetail>(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<ParcelDetail>() {}.type
                    )
                    // A RETRY reissues the request only once, and the retry's failures are
                    // returned directly without going back through the handlers, so it cannot
                    // loop.
                    when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit call can be enqueued only once, so the retry needs a
                            // fresh clone.
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retried = suspendCancellableCoroutine<ResponseData<ParcelDetail>> { continuation ->
                                retryCall.enqueue(IndexedResponseCallback(continuation, 20))
                            }
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // Marking the result as intercepted suppresses the failure toast further
                        // down, because the handler has already dealt with it.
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
        // A transport success still counts as a failure unless its code equals successCode. For
        // example, code 0 becomes a Fail with a toast.
        return when (val value = doubleResult) {
            is DoubleResult.Success -> {
                if (value.code == successCode) {
                    SingleResult.Success(value.code, value.message, value.data)
                } else {
                    if (showFailToast) CommonHelper.showToast(ExpressApplication.instance, value.message, 1)
                    SingleResult.Fail(value.code, value.message, value.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !value.intercepted) CommonHelper.showToast(ExpressApplication.instance, value.message, 1)
                // Data is not passed on for failures, but the intercepted flag is kept so callers
                // can tell the cases apart.
                SingleResult.Fail<ParcelDetail>(value.code, value.message, null).also { it.intercepted = value.intercepted }
            }
            is DoubleResult.Error -> {
                val throwable = value.exception
                if (showErrorToast) {
                    // Connectivity problems show one generic localized message instead of the
                    // exception text.
                    if (throwable is SocketException || throwable is UnknownHostException || throwable is ConnectException || throwable is TimeoutException) {
                        val context = ExpressApplication.instance!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (throwable is CancellationException) {
                        // Cancellation is only logged, never toasted, since the caller is no
                        // longer waiting for the result.
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            throwable,
                            "jobcancel"
                        )
                    } else {
                        // An exception without a message shows no toast at all.
                        throwable.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                }
                SingleResult.Error(throwable)
            }
        }
    }

}
