/*
 * Sends one category-limit request through CategoryLimitApi and turns the outcome into a
 * SingleResult for the caller. The call is bridged into the coroutine with
 * suspendCancellableCoroutine and IndexedResponseCallback. The outcome is first sorted into a
 * DoubleResult: Success for any parsed response, Fail for a FlashErrorResponseX, and Error for any
 * other throwable. Code handlers from the application's appConfig are consulted along the way, and
 * a NET handler can ask for one retry or mark the failure as intercepted. A second stage then maps
 * the DoubleResult to a SingleResult, checks the success code and decides which toast, if any, to
 * show.
 */
package com.velmebex.common.category

import android.content.Context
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
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit

/**
 * categoryLimit creates its API service from the retrofit property.
 */
class CategoryLimitDataSource(unusedRetrofit: Retrofit, val retrofit: Retrofit) {
    // The form the Dagger component and CategoryLimitDataSource_Factory build, with the one Retrofit they provide.
    constructor(retrofit: Retrofit) : this(retrofit, retrofit)


    /**
     * Failures are returned, not thrown: every throwable raised inside the try, including
     * coroutine cancellation, ends up as a SingleResult.Error.
     */
    suspend fun categoryLimit(params: CategoryLimitBody): SingleResult<CategoryLimit> {
        // Expected success code and whether failures and errors are shown as toasts
        val successCode = 1
        val toastOnFail = false
        val toastOnError = true
        // A new service proxy is created on every invocation.
        val httpService = retrofit.create(CategoryLimitApi::class.java)
        val call = httpService.validateArticleSpec(params)
        // This cast runs before the try, so a non-ExpressApplication would throw
        // ClassCastException to the caller instead of becoming an Error.
        val handles: List<CodeHandler> =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result: DoubleResult<CategoryLimit, Any?> = try {
            val response: ResponseData<CategoryLimit> =
                suspendCancellableCoroutine { continuation ->
                    call.enqueue(IndexedResponseCallback(continuation, 0))
                }
            // Only BIZ handlers match here, and only the first one whose handleCode equals
            // response.code; with handlers [NET 401, BIZ 401], a response code of 401 picks the
            // BIZ one.
            val handler: CodeHandler? = handles.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            if (handler != null) {
                // The handler's result does not change the outcome of a business code
                handler.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            // Any non-code-1 response still counts as Success at this stage; the code is checked
            // in the second stage.
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, the failure passes straight through.
            if (handles.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler: CodeHandler? = handles.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the raw error body to hand the typed payload to the handler
                    val errorResponse: ResponseData<CategoryLimit>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<CategoryLimit>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val errorData: CategoryLimit? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<CategoryLimit>() {}.type
                    )
                    // The handler's HandleType chooses between retrying, intercepting and a plain
                    // failure.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can run only once, so the retry needs a fresh
                                // identical call from clone.
                                val retryCall = call.clone()
                                // Carry the original request headers over to the retried call
                                for (header in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(header.first, header.second)
                                }
                                // Only one retry happens, and its failure becomes Fail or Error
                                // directly without consulting the handlers again.
                                val retryResponse: ResponseData<CategoryLimit> =
                                    suspendCancellableCoroutine { continuation ->
                                        retryCall.enqueue(IndexedResponseCallback(continuation, 0))
                                    }
                                DoubleResult.Success(
                                    retryResponse.code,
                                    retryResponse.message,
                                    retryResponse.data
                                )
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (throwable: Throwable) {
                                DoubleResult.Error(throwable)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            // The intercepted flag suppresses the failure toast below and is
                            // passed on to the caller.
                            DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }

                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Network and I/O failures become Error so that the second stage can choose a toast.
            DoubleResult.Error(e)
        } catch (throwable: Throwable) {
            DoubleResult.Error(throwable)
        }

        // Second stage: every DoubleResult variant maps to the same-named SingleResult variant,
        // except a Success whose code is not 1.
        return when (result) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success; for example, a response with code 0 becomes
                // SingleResult.Fail but still carries its data.
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    // Because toastOnFail is false, neither failure branch shows a toast.
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.getInstance(), result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (toastOnFail && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.getInstance(), result.message, 1)
                }
                // The failure payload is dropped here; only code, message and intercepted reach
                // the caller.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // The first matching case wins: connectivity and timeout errors get the formatted
                // network toast, and cancellation is only logged.
                if (toastOnError) {
                    when (result.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is java.net.ConnectException,
                        is TimeoutException,
                        is java.net.SocketTimeoutException -> {
                            val applicationContext: Context =
                                ExpressApplication.getInstance()!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }

                        is CancellationException -> {
                            // Cancellation is logged with the request URL rather than shown to the
                            // user.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                result.exception,
                                "jobcancel"
                            )
                        }

                        else -> {
                            // An exception with a null message shows no toast.
                            result.exception.message?.let {
                                CommonHelper.showToast(
                                    ExpressApplication.getInstance(),
                                    it,
                                    1
                                )
                            }
                        }
                    }
                }
                // The exception is returned unchanged whether or not a toast was shown.
                SingleResult.Error(result.exception)
            }
        }
    }
}
