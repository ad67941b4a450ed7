/*
 * Wraps three call-center endpoints as suspend functions that each return a SingleResult. Every
 * method follows one pipeline. It suspends until the Retrofit callback resumes, then records the
 * raw outcome as a DoubleResult. On a FlashErrorResponseX it asks the application's configured
 * code handlers whether to retry once with a cloned call, mark the failure as intercepted, or fail
 * plainly. The DoubleResult is then mapped to a SingleResult by comparing the response code with a
 * per-method success code, optionally showing a toast. The methods differ only in the Retrofit
 * instance, success code, toast flags and callback type, and share no mutable state.
 */
package com.velmebex.express.callcenter

import android.util.Log
import android.widget.Toast
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.callcenter.data.CallCenterBody
import com.velmebex.express.callcenter.data.CallCenterResponseData
import appholder.NativeLoader
import handler.CodeHandler
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds three Retrofit instances and nothing else, so calls are independent. callCenterFlag uses
 * retrofit, callCenterPh uses retrofitPh and getRedirect uses retrofitAi.
 */
class CallCenterDataSource(
    private val retrofit: Retrofit,
    private val retrofitAi: Retrofit,
    private val retrofitPh: Retrofit,
) {
    /** The injected form: the AI service message is asked on the user API, the redirect on the desk. */
    constructor(retrofit: Retrofit, deskRetrofit: Retrofit) : this(retrofit, deskRetrofit, retrofit)

    /**
     * Asks the main API whether to identify customer service, treating code 1 as success and never
     * toasting. For example, a body with code 1 returns SingleResult.Success. A body with code 0
     * returns SingleResult.Fail that still carries the body's data.
     */
    suspend fun callCenterFlag(): SingleResult<Any?> {
        val call = retrofit.create(CallCenterService::class.java).identifyCustomerService()
        // Handlers are read from the application config on each call, not cached. This cast and
        // lookup sit outside the try, so any exception here escapes the function instead of
        // becoming an Error result.
        val handleCodes =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // response code counted as success, and whether failures and errors are toasted
        val successCode = 1
        val showFailToast = false
        val showErrorToast = false
        val result = try {
            // The coroutine stays suspended until the callback resumes it. Failures surface as
            // exceptions, and the catch blocks below sort them.
            val response: ResponseData<*> = suspendCancellableCoroutine {
                call.enqueue(IndexedResponseCallback(it, 8))
            }
            // find returns the first matching BIZ handler, so if several share a code only the
            // first one runs.
            val responseCodeHandler = handleCodes.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // a business code handler is notified, its verdict does not change the result
            responseCodeHandler?.handle(
                response.code, response.message, response.data, call.request()
            )
            // Success here only means a body arrived. Whether its code counts as business success
            // is decided later, against successCode.
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (ex: FlashErrorResponseX) {
            // Only NET-type handlers keyed on the error's code are consulted. With no match the
            // error becomes a plain Fail without any reparsing.
            val errorCodeHandler = handleCodes.find {
                it.codeType == CodeType.NET && it.handleCode == ex.code
            }
            if (errorCodeHandler == null) {
                DoubleResult.Fail(ex.code, ex.message, ex.data)
            } else {
                // Reparses the raw error body to recover its data field. Malformed JSON yields
                // null rather than throwing.
                val errorResponse: ResponseData<Any>? = try {
                    Gson().fromJson(
                        ex.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-trips the data through JSON into a generic Gson tree of maps, lists and
                // doubles, so an object like {"n":3} reaches the handler with 3.0. A null response
                // serialises to "null" and comes back as null.
                val errorData: Any? = Gson().fromJson(
                    Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type
                )
                // The handler's verdict picks the outcome. RETRY resends once, INTERCEPT flags the
                // failure, and any other verdict gives a plain Fail.
                when (errorCodeHandler.handle(ex.code, ex.message, errorData, call.request())) {
                    HandleType.RETRY -> try {
                        // A Retrofit call can only be executed once, so the retry needs a clone
                        // carrying the same request.
                        val clone = call.clone()
                        call.request().headers.forEach {
                            clone.request().headers.newBuilder().add(it.first, it.second)
                        }
                        // The retry is a single attempt. Its failure is not passed to the handlers
                        // again but maps straight to Fail or Error.
                        val retryResponse: ResponseData<*> = suspendCancellableCoroutine {
                            clone.enqueue(MultiResultCallback(it, 7) as Callback<ResponseData<Boolean>>)
                        }
                        DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                    } catch (retryEx: FlashErrorResponseX) {
                        DoubleResult.Fail(retryEx.code, retryEx.message, retryEx.data)
                    } catch (retryEx: IOException) {
                        DoubleResult.Error(retryEx)
                    } catch (retryEx: Throwable) {
                        DoubleResult.Error(retryEx)
                    }
                    // The intercepted flag travels into the SingleResult so callers can tell a
                    // handled failure from an ordinary one.
                    HandleType.INTERCEPT -> DoubleResult.Fail(ex.code, ex.message, ex.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(ex.code, ex.message, ex.data)
                }
            }
        } catch (ex: IOException) {
            // Because Throwable is caught as well, a cancellation while suspended is returned as
            // an Error rather than rethrown. The Error branch below then logs it instead of
            // toasting.
            DoubleResult.Error(ex)
        } catch (ex: Throwable) {
            DoubleResult.Error(ex)
        }
        // Collapses the three-way result. A Success whose code is not successCode becomes Fail
        // with its data kept, a DoubleResult.Fail becomes Fail with null data, and an Error keeps
        // its exception.
        return when (result) {
            is DoubleResult.Success -> if (result.code == successCode) {
                SingleResult.Success(
                    result.code,
                    result.message,
                    result.data
                )
            } else {
                if (showFailToast) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, result.data)
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // Data from a transport failure is dropped here, unlike the business-failure
                // branch above, which keeps it.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Connection-type exceptions share one formatted network message. A
                    // cancellation is logged with the request URL under "jobcancel". Any other
                    // exception toasts its message only when the message is non-null.
                    when (result.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(), call.request().url, ' ', result.exception, "jobcancel"
                        )
                        else -> result.exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Fetches the AI service message over retrofitPh using the same pipeline. It uses
     * ResponseCallback for both the first attempt and the retry, treats code 1 as success, and
     * never toasts.
     */
    suspend fun callCenterPh(): SingleResult<Any?> {
        val call = retrofitPh.create(CallCenterService::class.java).getAiServiceMessage()
        // As in callCenterFlag, this lookup runs before the try, so its exceptions propagate to
        // the caller.
        val handleCodes = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // response code counted as success, and whether failures and errors are toasted
        val successCode = 1
        val showFailToast = false
        val showErrorToast = false
        val result = try {
            val response: ResponseData<*> = suspendCancellableCoroutine {
                call.enqueue(ResponseCallback<Any?>(it, 9) as Callback<ResponseData<Any?>>)
            }
            // A BIZ handler is only notified. Even if it acts, the body still flows on to the
            // successCode check.
            val responseCodeHandler = handleCodes.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // a business code handler is notified, its verdict does not change the result
            responseCodeHandler?.handle(
                response.code, response.message, response.data, call.request()
            )
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (ex: FlashErrorResponseX) {
            // With no NET handler for this code, the error skips reparsing and becomes a plain
            // Fail.
            val errorCodeHandler = handleCodes.find {
                it.codeType == CodeType.NET && it.handleCode == ex.code
            }
            if (errorCodeHandler == null) {
                DoubleResult.Fail(ex.code, ex.message, ex.data)
            } else {
                val errorResponse: ResponseData<Any>? = try {
                    Gson().fromJson(
                        ex.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // When the raw body could not be parsed, errorResponse is null and the handler
                // receives null data.
                val errorData: Any? = Gson().fromJson(
                    Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type
                )
                when (errorCodeHandler.handle(ex.code, ex.message, errorData, call.request())) {
                    HandleType.RETRY -> try {
                        // The clone lets the same request be sent a second time after the handler
                        // asks for a retry.
                        val clone = call.clone()
                        call.request().headers.forEach {
                            clone.request().headers.newBuilder().add(it.first, it.second)
                        }
                        val retryResponse: ResponseData<*> = suspendCancellableCoroutine {
                            clone.enqueue(ResponseCallback<Any?>(it, 9) as Callback<ResponseData<Any?>>)
                        }
                        DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                    } catch (retryEx: FlashErrorResponseX) {
                        DoubleResult.Fail(retryEx.code, retryEx.message, retryEx.data)
                    } catch (retryEx: IOException) {
                        DoubleResult.Error(retryEx)
                    } catch (retryEx: Throwable) {
                        DoubleResult.Error(retryEx)
                    }
                    // An intercepted failure keeps its code and message, and the flag is copied
                    // onto the returned SingleResult.Fail.
                    HandleType.INTERCEPT -> DoubleResult.Fail(ex.code, ex.message, ex.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(ex.code, ex.message, ex.data)
                }
            }
        } catch (ex: IOException) {
            DoubleResult.Error(ex)
        } catch (ex: Throwable) {
            DoubleResult.Error(ex)
        }
        // Code 1 maps to Success. Any other body code maps to Fail with data, and transport
        // failures map to Fail with null data.
        return when (result) {
            is DoubleResult.Success -> if (result.code == successCode) {
                SingleResult.Success(
                    result.code,
                    result.message,
                    result.data
                )
            } else {
                if (showFailToast) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, result.data)
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // showErrorToast is false here, so errors, including cancellations, are returned
                // without any toast or log.
                if (showErrorToast) {
                    when (result.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(), call.request().url, ' ', result.exception, "jobcancel"
                        )
                        else -> result.exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Posts a CallCenterBody over retrofitAi to ask for a redirect. Unlike the two methods above,
     * it treats code 0 as success and toasts both failures and errors. For example, a body with
     * code 0 returns Success, while code 1 toasts the body's message and returns Fail with its
     * data.
     */
    suspend fun getRedirect(param: CallCenterBody): SingleResult<Any?> {
        // The call is typed for CallCenterResponseData<Int>, so both enqueues cast
        // ResponseCallback to that callback type.
        val call: Call<CallCenterResponseData<Int>> = retrofitAi.create(CallCenterService::class.java).getRedirect(param)
        val handleCodes = (NativeLoader.application as ExpressApplication).appConfig
            .specifiedCodeHandlers()
        // response code counted as success, and whether failures and errors are toasted
        val successCode = 0
        val showFailToast = true
        val showErrorToast = true
        val result = try {
            val response: ResponseData<*> = suspendCancellableCoroutine {
                call.enqueue(ResponseCallback<Any?>(it, 8) as Callback<CallCenterResponseData<Int>>)
            }
            // The BIZ handler lookup matches on the body's code even when that code equals
            // successCode 0.
            val responseCodeHandler: CodeHandler? = handleCodes.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // a business code handler is notified, its verdict does not change the result
            responseCodeHandler?.handle(
                response.code, response.message, response.data, call.request()
            )
            DoubleResult.Success<Any?>(response.code, response.message, response.data)
        } catch (ex: FlashErrorResponseX) {
            // An explicit CodeHandler type is used here, but the lookup is the same as in the
            // other methods: the first NET handler whose code equals the error's code.
            val errorCodeHandler: CodeHandler? = handleCodes.find {
                it.codeType == CodeType.NET && it.handleCode == ex.code
            }
            if (errorCodeHandler == null) {
                DoubleResult.Fail(ex.code, ex.message, ex.data)
            } else {
                val errorResponse: ResponseData<Any>? = try {
                    Gson().fromJson(
                        ex.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                val errorData: Any? = Gson().fromJson(
                    Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type
                )
                // The verdict is stored before branching. The handler therefore runs exactly once
                // per failure, whatever it returns.
                val handleResult: HandleType =
                    errorCodeHandler.handle(ex.code, ex.message, errorData, call.request())
                when (handleResult) {
                    HandleType.RETRY -> try {
                        // The retry reuses the original request through a clone, since the failed
                        // call cannot be enqueued again.
                        val clone = call.clone()
                        call.request().headers.forEach {
                            clone.request().headers.newBuilder().add(it.first, it.second)
                        }
                        val retryResponse: ResponseData<*> = suspendCancellableCoroutine {
                            clone.enqueue(ResponseCallback<Any?>(it, 8) as Callback<CallCenterResponseData<Int>>)
                        }
                        // A successful retry is still checked against successCode 0 below, so a
                        // retried body with another code ends as a toasted Fail.
                        DoubleResult.Success<Any?>(
                            retryResponse.code,
                            retryResponse.message,
                            retryResponse.data
                        )
                    } catch (retryEx: FlashErrorResponseX) {
                        DoubleResult.Fail(retryEx.code, retryEx.message, retryEx.data)
                    } catch (retryEx: IOException) {
                        DoubleResult.Error(retryEx)
                    } catch (retryEx: Throwable) {
                        DoubleResult.Error(retryEx)
                    }
                    // Marking the result as intercepted suppresses the failure toast further down.
                    HandleType.INTERCEPT -> DoubleResult.Fail(ex.code, ex.message, ex.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(ex.code, ex.message, ex.data)
                }
            }
        } catch (ex: IOException) {
            DoubleResult.Error(ex)
        } catch (ex: Throwable) {
            DoubleResult.Error(ex)
        }
        return when (result) {
            is DoubleResult.Success -> if (result.code == successCode) {
                SingleResult.Success(
                    result.code,
                    result.message,
                    result.data
                )
            } else {
                // A non-zero body code toasts the server's message even if a BIZ handler was
                // already notified about it.
                if (showFailToast) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, result.data)
            }
            is DoubleResult.Fail -> {
                // The intercepted mark is consulted here, so an intercepted failure is not toasted.
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // The returned Fail copies the intercepted mark, so callers can tell an
                // intercepted failure from a plain one.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Here network errors use a plain long Toast built from the string resource, and
                // cancellations go straight to Log.e under "jobcancel" rather than through
                // CommonHelper.
                if (showErrorToast) {
                    when (result.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(R.string.network_is_unreachable),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        is CancellationException -> Log.e("jobcancel", result.exception.message.toString())
                        else -> result.exception.message?.let {
                            // Exceptions with a null message produce no toast, yet are still
                            // returned as Error.
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // Every error path ends in SingleResult.Error carrying the original exception,
                // whether or not a toast was shown.
                SingleResult.Error(result.exception)
            }
        }
    }

}
