/*
 * Wraps each material, order and phone endpoint of MaterialApi in a suspend function that returns
 * a SingleResult. Every function works in two phases. First it enqueues a Retrofit call, suspends
 * until the callback resumes it, and sorts the outcome into DoubleResult.Success, Fail or Error,
 * consulting the application's code handlers along the way. Then it maps that DoubleResult onto
 * SingleResult, showing toasts or logging as it goes. A handler matched to an error code can ask
 * for one retry on a cloned call, or mark the failure as intercepted so that no toast is shown.
 * The Retrofit instance is the only state the functions share.
 */
package com.velmebex.express.repository

import android.widget.Toast
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.AppHost
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.ResponseCallback2
import com.velmebex.common.CommonHelper
import express.material.api.MaterialApi
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import com.velmebex.express.placeorder.ResponseCallback
import com.velmebex.express.placeorder.CoroutineCallback
import appholder.NativeLoader
import com.velmebex.common.inquire.ResponseCallback as ContinuationCallback2
import com.velmebex.common.inquire.ResponseCallback as ResultCallbackOne
import com.velmebex.express.service.MaterialOrderBody
import com.velmebex.express.service.DetailOrderData
import com.velmebex.express.service.CancelSunOrderBody
import handler.CodeHandler
import com.velmebex.express.service.PhoneAddBody
import com.velmebex.express.service.PhoneCodeBody
import android.content.Context
import retrofit2.Callback

/**
 * Holds only the Retrofit instance. Each function builds its own MaterialApi proxy and Call, so
 * calls share no mutable state here. Each function also reads the code handler list from the
 * application at call time, so a change to that configuration applies to the next request. The
 * application object is cast to AppHost or ExpressApplication before any try block, so a missing
 * or differently typed application throws to the caller instead of becoming a SingleResult.Error.
 */
class MaterialOrderDatasource(@JvmField val retrofit: Retrofit) {
    /**
     * Builds a fresh MaterialApi from the given Retrofit instance on each call rather than keeping
     * one.
     */
    // Fetches one order's detail, lets the configured code handlers react to business and
    // network codes (retrying once when asked to), and converts the outcome into a SingleResult.
    suspend fun detail(orderId: String?): SingleResult<List<DetailOrderData>?> {
        // The Call is created here but not sent; enqueue sends it. Its request() is read again
        // later: to give handlers the request, to clone it for a retry and to log the URL on
        // cancellation. The same Call object is therefore used throughout the function.
        val call: Call<ResponseData<List<DetailOrderData>?>> = retrofit.create(MaterialApi::class.java).getOrderDetail(orderId)
        // Runs outside the try block. If ExpressApplication.instance is null or is not an AppHost,
        // the cast throws straight out of detail instead of producing SingleResult.Error.
        val app = ExpressApplication.instance as AppHost
        // Read fresh on every call. Handlers are picked with firstOrNull, so when two handlers
        // share a code type and a code, only the one that comes first in the list is ever used.
        val handlers = app.getAppConfig().specifiedCodeHandlers()

        val result: DoubleResult<List<DetailOrderData>?, Any?> =
            try {
                // Suspends the coroutine until the callback resumes the continuation. If the
                // callback resumes with an exception, suspendCancellableCoroutine rethrows it
                // here, and the catch blocks below sort it. If the coroutine is cancelled while
                // suspended, a CancellationException is thrown instead; the Throwable catch turns
                // it into an Error.
                val resp = suspendCancellableCoroutine<ResponseData<List<DetailOrderData>?>> { continuation ->
                    call.enqueue(ResponseCallback2<Any?>(continuation, 6).typed())
                }
                // Business-code handlers see every successfully received response whose code
                // matches exactly, code 1 included. The value handle returns is ignored, so a BIZ
                // handler can neither retry nor intercept. For example, code 5 with a matching
                // handler still becomes DoubleResult.Success(5, ...), and later a toast plus
                // SingleResult.Fail.
                if (!handlers.isNullOrEmpty()) {
                    handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == resp.code }
                        ?.handle(resp.code, resp.message, resp.data, call.request())
                }
                // merge to the result, no matter success or not
                DoubleResult.Success(resp.code, resp.message, resp.data)
            } catch (e: FlashErrorResponseX) {
                // Only NET handlers are matched against the error code. With no match, the failure
                // goes straight to Fail and handle is never called, so the error body is never
                // parsed.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    // as? with a generic List type checks only that data is a List, not its
                    // element type. Any value that is not a List, null included, gives null data.
                    DoubleResult.Fail(e.code, e.message, data = e.data as? List<DetailOrderData>?)
                } else {
                    // re-parse the raw error body so the handler receives the typed payload
                    val errorResponse: ResponseData<List<DetailOrderData>?>? = try {
                        // The raw error body is parsed again with the typed TypeToken. For a null
                        // oriString, Gson returns null. A malformed body throws JsonParseException
                        // (JsonSyntaxException is a subclass), which also becomes null here, so
                        // the handler then receives null data.
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<List<DetailOrderData>?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips the payload through JSON to get a typed List<DetailOrderData>?. A missing
                    // body or data serializes to "null", which Gson parses back to null.
                    val errorData: List<DetailOrderData>? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<List<DetailOrderData>?>() {}.type
                    )
                    // The handler's verdict decides the outcome. RETRY sends the request once
                    // more. INTERCEPT marks the failure as intercepted. Any other value, NORMAL
                    // included, yields a plain Fail. Both Fail paths carry the exception's own
                    // data, not the re-parsed errorData.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can be executed only once, so the retry runs on
                                // clone(), a new Call for the same request.
                                val retryCall = call.clone()
                                // carry the original request's headers over to the cloned call
                                for (header in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(header.first, header.second)
                                }
                                // The retry is awaited with a different callback class than the
                                // first attempt, and its outcome is final. A second
                                // FlashErrorResponseX is not offered to the handlers again, so one
                                // call to detail makes at most one retry. A successful retry is
                                // not shown to any BIZ handler either.
                                val retryResp = suspendCancellableCoroutine<ResponseData<List<DetailOrderData>?>> { continuation ->
                                    retryCall.enqueue(ContinuationCallback<Any?>(continuation, 8).typed())
                                }
                                DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                            } catch (retryError: FlashErrorResponseX) {
                                // A failed retry yields a Fail without the intercepted flag, so
                                // the second phase toasts it even though the handler itself asked
                                // for the retry.
                                DoubleResult.Fail(retryError.code, retryError.message, data = retryError.data as? List<DetailOrderData>?)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            // intercepted suppresses the Fail toast in the second phase and is
                            // copied onto the returned SingleResult.Fail, so the caller can tell
                            // that a handler has taken over this failure.
                            DoubleResult.Fail(e.code, e.message, data = e.data as? List<DetailOrderData>?).apply {
                                intercepted = true
                            }
                        }

                        else -> {
                            DoubleResult.Fail(e.code, e.message, data = e.data as? List<DetailOrderData>?)
                        }
                    }
                }
            } catch (e: IOException) {
                // IOException and any other Throwable are treated alike; both end in
                // DoubleResult.Error, which the second phase sorts by exception class.
                DoubleResult.Error(e)
            } catch (cause: Throwable) {
                // This also catches the CancellationException thrown when the coroutine is
                // cancelled while waiting, so cancellation comes back as a result rather than
                // propagating.
                DoubleResult.Error(cause)
            }

        // Second phase: maps the DoubleResult onto SingleResult, and only code 1 counts as
        // success. For example, Success(1, "ok", list) returns SingleResult.Success. Success(0,
        // "busy", list) shows "busy" as a toast and returns SingleResult.Fail(0, "busy", list)
        // with its data kept.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code != 1) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail(result.code, result.message, data = result.data)
                } else {
                    SingleResult.Success(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                // Unlike the code-not-1 path above, this Fail passes null data, so a caller never
                // receives the error payload from this path. Intercepted failures skip the toast
                // but still return Fail.
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                val exception = result.exception
                // Connection-level failures show one fixed network-unreachable string resource
                // instead of the exception's own message. ConnectException is a subclass of
                // SocketException; SocketTimeoutException is not. TimeoutException from
                // java.util.concurrent is not an IOException at all, so it can arrive only through
                // the Throwable catch.
                if (exception is SocketException
                    || exception is UnknownHostException
                    || exception is ConnectException
                    || exception is TimeoutException || exception is SocketTimeoutException
                ) {
                    // The !! throws NullPointerException if the application instance is null. This
                    // runs outside any try, so the exception escapes detail.
                    val applicationContext = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        Toast.LENGTH_LONG
                    )
                }
                else if (exception is CancellationException) {
                    // The imported CancellationException is the java.util.concurrent class, which
                    // coroutine cancellation also uses on the JVM. A cancelled coroutine therefore
                    // lands here and is logged with the request URL instead of being toasted.
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                }
                else {
                    // Any other exception is toasted only if it has a message. An exception thrown
                    // with a null message ends with no toast, only the returned
                    // SingleResult.Error.
                    exception.message?.let {
                        CommonHelper.showToast(ExpressApplication.instance, it, 1)
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Same two-phase flow as detail, but the payload stays untyped, and the endpoint is always
     * called with the fixed arguments 1 and "100". Because the return type is SingleResult<*>,
     * callers must cast the data themselves.
     */
    suspend fun materialList(): SingleResult<*> {
        val materialApi = retrofit.create(MaterialApi::class.java)
        val call = materialApi.getMaterialList(1, "100")
        // The application is cast to ExpressApplication outside the try, so a null or differently
        // typed application throws to the caller.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val netResult = try {
            val resp = suspendCancellableCoroutine<ResponseData<Any?>> {
                // The continuation is cast to CancellableContinuation<Any?> before being wrapped.
                // Type arguments are erased at runtime, so this cast cannot fail here; a resumed
                // value of the wrong type would only fail where it is used as ResponseData, inside
                // the try.
                call.enqueue(ResponseCallback(it as CancellableContinuation<Any?>, 11).typed())
            }
            // takeIf turns an empty list into null, so with nothing registered the lookup and the
            // handler call are skipped entirely.
            val handler = handlers.takeIf { it.isNullOrEmpty().not() }
                ?.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == resp.code }
            // A business-code handler only gets notified; the response is still a success
            handler?.handle(resp.code, resp.message, resp.data, call.request())
            DoubleResult.Success(resp.code, resp.message, resp.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers registered, no NET lookup and no body parsing is attempted.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val errorResponse = try {
                        // With ResponseData<*>, Gson reads the data field into its default shapes:
                        // JSON objects become maps, arrays become lists and numbers become Double.
                        // For example, {"n":2} gives a map holding 2.0. The round trip through
                        // TypeToken<Any> below keeps those shapes.
                        Gson().fromJson<ResponseData<*>>(
                            e.oriString,
                            object : TypeToken<ResponseData<*>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // Same three outcomes as detail: RETRY once on a clone, INTERCEPT flags the
                    // Fail, and any other verdict gives a plain Fail holding the exception's data.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // clone() gives a fresh Call, because the original one has already
                                // been executed.
                                val callRetry = call.clone()
                                // Carry the original request's headers over to the retried call
                                for ((name, value) in call.request().headers) {
                                    callRetry.request().headers.newBuilder().add(name, value)
                                }
                                val retryResp = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    callRetry.enqueue(CoroutineCallback<Any?>(
                                        continuation,
                                        7
                                    ).typed())
                                }
                                // Unlike the first response, the retried response is not passed to
                                // any BIZ handler.
                                DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        }
                        else ->
                            DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // A Success whose code is not 1 is still a failure for the caller: it is toasted and
        // returned as SingleResult.Fail with its data kept.
        return when (netResult) {
            is DoubleResult.Success -> {
                // 1 is the success code
                if (netResult.code == 1) {
                    SingleResult.Success(netResult.code, netResult.message, netResult.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, netResult.message, 1)
                    SingleResult.Fail(netResult.code, netResult.message, netResult.data)
                }
            }

            is DoubleResult.Fail -> {
                if (!netResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, netResult.message, 1)
                }
                SingleResult.Fail<Any?>(netResult.code, netResult.message, null).apply {
                    intercepted = netResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                // Same exception sorting as detail, written as a when over the exception's class;
                // the first matching branch wins.
                when (netResult.exception) {
                    is SocketException, is UnknownHostException,
                    is SocketTimeoutException,
                    is ConnectException, is TimeoutException -> {
                        val context = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(context, R.string.network_is_unreachable, arrayOf(1), context, 1)

                    }

                    is CancellationException -> CommonHelper.logErrorDetails(
                        StringBuilder(), call.request().url, ' ', netResult.exception, "jobcancel"
                    )

                    else -> {
                        netResult.exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }

                    }
                }
                SingleResult.Error(netResult.exception)
            }
        }

    }

    /**
     * A getter, not a stored field: every read calls retrofit.create again and returns a new
     * proxy. Only order reads it.
     */
    private val materialApi: MaterialApi
        get() = retrofit.create(MaterialApi::class.java)

    suspend fun order(body: MaterialOrderBody): SingleResult<Any?> {
        val call = materialApi.createOrder(body)
        val handlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // code that counts as success, and whether failures and errors get a toast
        val successCode = 1
        // These are local vals fixed at true, so every toast branch they guard runs. They are read
        // only in the second phase.
        val showFailToast = true
        val showErrorToast = true
        val result: DoubleResult<Any?, Any?> = try {
            val resp = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ContinuationCallback2<Any?>(continuation, 7).typed())
            }
            if (!handlers.isNullOrEmpty()) {
                // find is firstOrNull under another name, so the first registered BIZ handler for
                // the code wins.
                val hit = handlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == resp.code
                }
                // the handler's verdict on a business code is not acted on
                hit?.handle(resp.code, resp.message, resp.data, call.request())
            }
            DoubleResult.Success(resp.code, resp.message, resp.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list goes straight to Fail, without searching or parsing.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val hit = handlers.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (hit != null) {
                    // decode the raw error body and hand its data to the handler
                    val response = try {
                        // Parsed as ResponseData<Any?>. A body that is valid JSON but has no data
                        // field gives null data; a body that cannot be parsed gives a null
                        // response. Both reach the handler as null.
                        Gson().fromJson<ResponseData<Any?>>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val data = Gson().fromJson<Any?>(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // The verdict is stored only so it can be switched on. NORMAL and the else
                    // branch build the same plain Fail.
                    val handleType = hit.handle(e.code, e.message, data, call.request())
                    when (handleType) {
                        HandleType.RETRY -> {
                            try {
                                val newCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    newCall.request().headers.newBuilder().add(name, value)
                                }
                                // The retry uses ResultCallbackOne, which is the common.inquire
                                // ResponseCallback class; ContinuationCallback2 is an alias for
                                // that same class. The constructor argument differs from the first
                                // attempt's.
                                val retryResp =
                                    suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                        newCall.enqueue(ResultCallbackOne<Any?>(continuation, 9).typed())
                                    }
                                DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).also {
                                it.intercepted = true
                            }
                        }

                        HandleType.NORMAL -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }

                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                } else {
                    DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Toasts in this function use NativeLoader.application and Toast.LENGTH_LONG, while most
        // other functions pass ExpressApplication.instance and the literal 1. Toast.LENGTH_LONG
        // has the value 1, so the duration is the same.
        return when (result) {
            is DoubleResult.Success<Any?> -> {
                if (result.code == successCode) {
                    SingleResult.Success(
                        result.code,
                        result.message,
                        result.data
                    )
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(
                            NativeLoader.application,
                            result.message,
                            Toast.LENGTH_LONG
                        )
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail<Any?> -> {
                // showFailToast is always true here, so only intercepted decides whether the
                // message is shown.
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(
                        NativeLoader.application,
                        result.message,
                        Toast.LENGTH_LONG
                    )
                }
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (showErrorToast) {
                    when (result.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is TimeoutException -> {
                            // The !! on NativeLoader.application throws if it is null. This runs
                            // outside the try, so the exception leaves order.
                            val applicationContext = NativeLoader.application!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                Toast.LENGTH_LONG
                            )
                        }

                        is CancellationException -> {
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                result.exception,
                                "jobcancel"
                            )
                        }

                        else -> {
                            result.exception.message?.let {
                                CommonHelper.showToast(
                                    NativeLoader.application,
                                    it,
                                    Toast.LENGTH_LONG
                                )
                            }
                        }
                    }
                }
                // Error is returned whichever toast branch ran, and it keeps the original
                // exception, so the caller can inspect its class too.
                SingleResult.Error(result.exception)
            }
        }
    }

    suspend fun orderCancel(
        cancelSunOrderBody: CancelSunOrderBody
    ): SingleResult<Any?> {
        // showToast is false. Failures reported by the server, both non-1 codes and
        // FlashErrorResponseX, are therefore returned without any toast, and the caller has to
        // present them. showErrorToast is true, so network and other exceptions are still toasted.
        val showToast = false
        val showErrorToast = true

        val call = retrofit.create(MaterialApi::class.java)
            .cancelOrder(cancelSunOrderBody)
        val handlers = ((NativeLoader.application as AppHost).appConfig
            .specifiedCodeHandlers())

        // The whole try expression is piped through let, so result already holds the final
        // SingleResult and is simply returned. Unlike the other functions, no DoubleResult
        // variable is kept.
        val result = try {
            val response = suspendCancellableCoroutine<ResponseData<Any?>> { coroutine ->
                call.enqueue(ContinuationCallback<Any?>(coroutine, 12).typed())
            }

            // takeIf makes an empty list behave the same as having no matching handler.
            val responseHandler = handlers.takeIf { it.isNotEmpty() }?.find { handler ->
                handler.codeType == CodeType.BIZ && handler.handleCode == response.code
            }
            // A business-code handler is notified, but the response is still reported as received
            if (responseHandler != null) {
                responseHandler.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(
                response.code,
                response.message,
                response.data
            )
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(
                    e.code,
                    e.message,
                    e.data
                )
            } else {
                val errorHandler = handlers.find { handler ->
                    handler.codeType == CodeType.NET && handler.handleCode == e.code
                }
                if (errorHandler == null) {
                    DoubleResult.Fail(
                        e.code,
                        e.message,
                        e.data
                    )
                } else {
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<*>>(
                            e.oriString,
                            object : TypeToken<ResponseData<*>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    when (errorHandler.handle(
                        e.code,
                        e.message,
                        errorData,
                        call.request()
                    )) {
                        HandleType.RETRY -> {
                            try {
                                val clonedCall = call.clone()
                                // Carry the original request's headers over to the retried call
                                for ((name, value) in call.request().headers) {
                                    clonedCall.request().headers.newBuilder().add(name, value)
                                }
                                val retryResponse = suspendCancellableCoroutine<ResponseData<Any?>> { coroutine ->
                                    clonedCall.enqueue(CoroutineCallback<Any?>(coroutine, 8).typed())
                                }
                                DoubleResult.Success(
                                    retryResponse.code,
                                    retryResponse.message,
                                    retryResponse.data
                                )
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(
                                    retryError.code,
                                    retryError.message,
                                    retryError.data
                                )
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> DoubleResult.Fail(
                            e.code,
                            e.message,
                            e.data
                        ).also { fail ->
                            fail.intercepted = true
                        }

                        else -> DoubleResult.Fail(
                            e.code,
                            e.message,
                            e.data
                        )
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }.let { doubleResult ->
            when (doubleResult) {
                is DoubleResult.Success -> {
                    // With showToast false, a response with code 2, for example, returns
                    // SingleResult.Fail(2, message, data) silently.
                    if (doubleResult.code == 1) {
                        SingleResult.Success(
                            doubleResult.code,
                            doubleResult.message,
                            doubleResult.data
                        )
                    } else {
                        if (showToast) {
                            CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                        }
                        SingleResult.Fail(
                            doubleResult.code,
                            doubleResult.message,
                            doubleResult.data
                        )
                    }
                }

                is DoubleResult.Fail -> {
                    if (showToast && !doubleResult.intercepted) {
                        CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    }
                    SingleResult.Fail<Any>(
                        doubleResult.code,
                        doubleResult.message,
                        null
                    ).also { result ->
                        result.intercepted = doubleResult.intercepted
                    }
                }

                is DoubleResult.Error -> {
                    // This is the only branch in orderCancel that can show a toast.
                    if (showErrorToast) {
                        when (doubleResult.exception) {
                            is SocketException, is UnknownHostException,
                            is SocketTimeoutException,
                            is ConnectException, is TimeoutException -> {
                                val applicationContext = ExpressApplication.instance!!.applicationContext
                                CommonHelper.showFormattedToast(
                                    applicationContext,
                                    R.string.network_is_unreachable,
                                    arrayOf<Any>(1),
                                    applicationContext,
                                    1
                                )
                            }

                            is CancellationException -> {
                                CommonHelper.logErrorDetails(
                                    StringBuilder(),
                                    call.request().url,
                                    ' ',
                                    doubleResult.exception,
                                    "jobcancel"
                                )
                            }

                            else -> {
                                doubleResult.exception.message?.let { msg ->
                                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                                }
                            }
                        }
                    }
                    SingleResult.Error(doubleResult.exception)
                }
            }
        }
        return result
    }

    /**
     * Passes paramValue, paramType and billerFlag through unchanged, with a fixed fourth argument
     * "10".
     */
    suspend fun orderListV3(
        paramValue: String?, paramType: Int, billerFlag: Int,
    ): SingleResult<Any?> {
        val api = retrofit.create(MaterialApi::class.java)
        val call = api.getOrderList(paramValue, paramType, billerFlag, "10")
        // The safe calls below treat a null handler list like an empty one. There is no separate
        // isEmpty check, because firstOrNull on an empty list also returns null, so the no-handler
        // path is taken.
        val specifiedCodeHandlers =
            (NativeLoader.application as AppHost).getAppConfig()
                .specifiedCodeHandlers()
        val doubleResult = try {
            val response: ResponseData<Any?> = suspendCancellableCoroutine { continuation ->
                call.enqueue(ResultCallbackOne<Any?>(continuation, 8).typed())
            }
            val responseHandler = specifiedCodeHandlers?.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // A business-code handler is only notified; the response is returned as it came
            if (responseHandler != null) {
                responseHandler.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            val responseHandler = specifiedCodeHandlers?.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            if (responseHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The handler gets the data parsed from the raw error body
                val errorResponse: ResponseData<Any?>? = try {
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                val errorData: Any? =
                    Gson().fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                when (responseHandler.handle(e.code, e.message, errorData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the retried call
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            // The retry is awaited with ContinuationCallback2 rather than the
                            // first attempt's ResultCallbackOne. Both are aliases of the same
                            // imported class and differ here only in the constructor argument.
                            val result: ResponseData<Any?> = suspendCancellableCoroutine { continuation ->
                                retryCall.enqueue(ContinuationCallback2<Any?>(continuation, 10).typed())
                            }
                            DoubleResult.Success(result.code, result.message, result.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryIoError: IOException) {
                            DoubleResult.Error(retryIoError)
                        } catch (retryThrowable: Throwable) {
                            DoubleResult.Error(retryThrowable)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    }
                    else -> {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            DoubleResult.Error(t)
        }
        // For example, a FlashErrorResponseX with code 3 and no handler becomes Fail(3, ...). It
        // is toasted and returned as SingleResult.Fail(3, message, null).
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // 1 is the success code
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        doubleResult.message,
                        1
                    )
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        doubleResult.message,
                        1
                    )
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null)
                    .apply { this.intercepted = doubleResult.intercepted }
            }
            is DoubleResult.Error -> {
                when (doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', doubleResult.exception, "jobcancel")
                    }
                    else -> {
                        doubleResult.exception.message?.let { message ->
                            CommonHelper.showToast(
                                ExpressApplication.instance,
                                message,
                                1
                            )
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    // Sends the request, routes response codes through the registered handlers,
    // and maps the outcome to a single result.
    suspend fun phoneAdd(body: PhoneAddBody): SingleResult<Any?> {
        val call = retrofit.create(MaterialApi::class.java).addPhone(body)
        // Declared as List<CodeHandler>, so isEmpty and isNotEmpty are called on it directly.
        val handlers: List<CodeHandler> =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // code that counts as success, and whether failures and errors are shown as toasts
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<Any?, Any?> = try {
            // Suspends as Any? and then casts to ResponseData<*>. If the callback resumes with
            // anything else, the cast throws ClassCastException inside the try, and it becomes an
            // Error like any other exception.
            val data = suspendCancellableCoroutine<Any?> { continuation ->
                call.enqueue(ResponseCallback(continuation, 13).typed())
            } as ResponseData<*>
            if (handlers.isNotEmpty()) {
                // a business code with a registered handler is passed to it before the data is returned
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }?.let { handler ->
                    handler.handle(data.code, data.message, data.data, call.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // the raw error body is read again so the handler gets the typed data
                    val errorData = try {
                        Gson().fromJson<ResponseData<Any?>>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // the request is sent again on a copy of the call with the same headers
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first as String, header.second as String)
                            }
                            // Uses the same Any?-then-cast pattern as the first attempt, with the
                            // CoroutineCallback class. As in the other functions, the retried
                            // response skips the BIZ handlers.
                            val data = suspendCancellableCoroutine<Any?> { continuation ->
                                retryCall.enqueue(CoroutineCallback<Any?>(continuation, 9).typed())
                            } as ResponseData<*>
                            DoubleResult.Success(data.code, data.message, data.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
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
        // Toasts in this function take ExpressApplication.context rather than
        // ExpressApplication.instance.
        return when (doubleResult) {
            is DoubleResult.Success -> {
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
                    // The test is inverted compared with detail: exceptions that are not network
                    // failures are handled first, and the network toast sits in the else branch.
                    // Each exception class still maps to the same outcome.
                    if (exception !is SocketException && exception !is UnknownHostException
                            && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.context, message, 1)
                            }
                        }
                    } else {
                        // context!! throws NullPointerException when no application context is
                        // set, and the exception escapes phoneAdd.
                        val context = ExpressApplication.context!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    suspend fun phoneCheck(phone: String): SingleResult<Any> {
        // api holds the Call returned by checkPhone, not the MaterialApi. Its request() and
        // clone() are used below.
        val api = retrofit.create(MaterialApi::class.java).checkPhone(phone)
        // let only passes the application into the cast; the value kept is the handler list.
        val handlers = NativeLoader.application.let { app ->
            (app as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        }
        // Response code that counts as success
        val successCode = 1
        // Toast the message of failed responses
        val showMessage = true
        // Toast network and other errors
        val showError = true

        val result: DoubleResult<Any, Any?> = try {
            // The phone number goes into the request unchanged, and the response is typed
            // ResponseData<Any>.
            val data: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                api.enqueue(ResponseCallback2<Any?>(cont, 9).typed())
            }
            if (handlers.isNotEmpty()) {
                // Let a business code handler see the response; the response is returned as it is
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, api.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val errorData: ResponseData<Any>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handlerData: Any? = Gson().fromJson(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // api.request() is the original request, handed to the handler together with
                    // the code, message and re-parsed data.
                    when (handler.handle(e.code, e.message, handlerData, api.request())) {
                        HandleType.RETRY -> try {
                            val retryCall = api.clone()
                            // Hand each header of the original request to the clone's request
                            for ((name, value) in api.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                                retryCall.enqueue(ContinuationCallback<Any?>(cont, 11).typed())
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).also {
                            it.intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Same mapping as the other functions. showMessage and showError are both true, so every
        // failure that is not intercepted, and every error, is toasted or logged.
        return when (result) {
            is DoubleResult.Success -> if (result.code == successCode) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                if (showMessage) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, result.data)
            }
            is DoubleResult.Fail -> {
                if (showMessage && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted }
            }
            is DoubleResult.Error -> {
                if (showError) {
                    val exception = result.exception
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), api.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    suspend fun phoneCode(body: PhoneCodeBody): SingleResult<Any> {
        val api = retrofit.create(MaterialApi::class.java)
        val call = api.sendVerifyCode(body)
        // The application is cast to AppHost and then to ExpressApplication. Both casts must
        // succeed, or the function throws before the try.
        val typed = (NativeLoader.application as AppHost as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            val response = suspendCancellableCoroutine<ResponseData<Any>> { cont -> call.enqueue(ContinuationCallback<Any?>(cont, 14).typed()) }
            // typed holds the handler list, and code holds the matched BIZ handler. It is null
            // when the list is empty or nothing matches.
            val code = if (typed.isEmpty()) null else typed.find { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            // Both branches return the same Success. The only difference is the handler call's
            // side effect, and its return value is discarded.
            if (code == null) {
                DoubleResult.Success(response.code, response.message, response.data)
            } else {
                code?.handle(response.code, response.message, response.data, call.request())
                DoubleResult.Success(response.code, response.message, response.data)
            }
        } catch (e: FlashErrorResponseX) {
            if (typed.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler = typed.find { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-parse the raw error body so the handler receives the typed payload
                    val errorResponse: ResponseData<Any>? = try {
                        Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handleData: Any? =
                        Gson().fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                    // netHandler is non-null here, so its verdict always decides the outcome of
                    // the error.
                    when (netHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val retried = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                    retryCall.enqueue(CoroutineCallback<Any?>(cont, 10).typed())
                                }
                                DoubleResult.Success(retried.code, retried.message, retried.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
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
        // The mapped result is stored in returned and then returned. No flags exist in this
        // function, so failures and errors are always toasted unless intercepted.
        val returned = when (result) {
            is DoubleResult.Success -> {
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail<Any>(result.code, result.message, result.data)

                }
            }
            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail<Any>(result.code, result.message, null).apply { intercepted = result.intercepted }
            }
            is DoubleResult.Error -> {
                // when binds the exception to throwable, so each branch can use it without reading
                // result again.
                when (val throwable = result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1,
                        )
                    }

                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }

                    else -> {
                        throwable.message?.run {
                            CommonHelper.showToast(ExpressApplication.instance, this, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }

        }
        return returned
    }

    /**
     * 电话删除
     */
    suspend fun phoneDelete(body: PhoneAddBody): SingleResult<Any> {
        // Sends a PhoneAddBody to deletePhone; the same body type serves both adding and deleting.
        val call = retrofit.create(MaterialApi::class.java).deletePhone(body)
        val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val result = try {
            val data: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                call.enqueue(ResultCallbackOne<Any?>(continuation, 10).typed())
            }
            if (!handlers.isNullOrEmpty()) {
                // A business-code handler only gets notified; the response is still a success
                val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                if (handler != null) {
                    val handleType = handler?.handle(data.code, data.message, data.data, call.request())
                        ?: HandleType.RETRY
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The first NET handler whose handleCode equals the error code is chosen. Without
                // one, the failure becomes a plain Fail.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val errorData = try {
                        Gson().fromJson<ResponseData<Any>>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handlerData = Gson().fromJson<Any>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    val handleType = handler?.handle(e.code, e.message, handlerData, call.request())
                    // handleType comes from a handler already known to be non-null. NORMAL and the
                    // else branch build the same plain Fail.
                    when (handleType) {
                        HandleType.RETRY -> {
                            // Repeat the request with a copy of the call that carries the original headers
                            try {
                                val newCall = call.clone()
                                call.request().headers.forEach {
                                    newCall.request().headers.newBuilder().add(it.first, it.second)
                                }
                                val data: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                                    newCall.enqueue(ContinuationCallback2<Any?>(continuation, 12).typed())
                                }
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryFail: FlashErrorResponseX) {
                                DoubleResult.Fail(retryFail.code, retryFail.message, retryFail.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }
                        HandleType.NORMAL -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // The nested ifs behave like the && used in other functions: showFailToast is
                // true, so only intercepted matters.
                if (showFailToast) {
                    if (!result.intercepted) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                }
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = result.exception
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.context, message, 1)
                            }
                        }
                    } else {
                        val applicationContext: Context = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    // The phone list request, its retries and the
    // conversion of the outcome into a single result.
    suspend fun phoneList(): SingleResult<Any> {
        val call = retrofit.create(MaterialApi::class.java).getPhoneList()
        // The application is cast through AppHost to ExpressApplication, and the handler list is
        // typed List<CodeHandler>.
        val codeHandlers: List<CodeHandler> =
            ((NativeLoader.application as AppHost) as ExpressApplication).appConfig.specifiedCodeHandlers()
        val successCode = 1
        val showToast = true
        val showError = true

        val result: DoubleResult<Any, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                call.enqueue(ContinuationCallback<Any?>(cont, 15).typed())
            }
            // The list is non-null, so isNullOrEmpty here behaves like isEmpty.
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
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail<Any>(err.code, err.message, err.data)
            } else {
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == err.code
                }
                if (handler == null) {
                    DoubleResult.Fail<Any>(err.code, err.message, err.data)
                } else {
                    val response: ResponseData<Any>? = try {
                        Gson().fromJson(
                            err.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val parsed: Any? = Gson().fromJson(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // Same three verdicts as elsewhere: RETRY once on a clone, INTERCEPT flags the
                    // Fail, and any other value gives a plain Fail.
                    when (handler.handle(err.code, err.message, parsed, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                val newCall = call.clone()
                                for (header in call.request().headers) {
                                    newCall.request().headers.newBuilder().add(header.first, header.second)
                                }
                                // The retry uses CoroutineCallback. A second failure here is final
                                // and is not routed back to the handlers.
                                val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                    newCall.enqueue(CoroutineCallback<Any?>(cont, 11).typed())
                                }
                                DoubleResult.Success<Any>(data.code, data.message, data.data)
                            } catch (retryErr: FlashErrorResponseX) {
                                DoubleResult.Fail<Any>(retryErr.code, retryErr.message, retryErr.data)
                            } catch (e: IOException) {
                                DoubleResult.Error(e)
                            } catch (e: Throwable) {
                                DoubleResult.Error(e)
                            }
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail<Any>(err.code, err.message, err.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail<Any>(err.code, err.message, err.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Code 1 is the only success. Any other code in a Success is toasted, because showToast is
        // true, and returned as SingleResult.Fail with its data.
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
                SingleResult.Fail<Any>(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showError) {
                    val exception = result.exception
                    if (exception !is SocketException && exception !is UnknownHostException &&
                        exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.context, it, 1)
                            }
                        }
                    } else {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Sends CancelSunOrderBody to confirmSign. The local flags are all true, so failures and
     * errors are toasted just as in phoneList.
     */
    suspend fun signConfirm(cancelSunOrderBody: CancelSunOrderBody): SingleResult<Any> {
        val showToast = true
        val successCode = 1
        val showErrorToast = true
        val flashApi = retrofit.create(MaterialApi::class.java)
        val call = flashApi.confirmSign(cancelSunOrderBody)
        val specifiedCodeHandlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val result1 = try {
            val originalResponse = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                call.enqueue(ResponseCallback2<Any?>(cont, 11).typed())
            } as ResponseData<Any>
            // There is no emptiness check: find on an empty list returns null, so the handler call
            // is skipped the same way.
            val any = specifiedCodeHandlers.find { item -> item.codeType == CodeType.BIZ && item.handleCode == originalResponse.code }
            any?.handle(originalResponse.code, originalResponse.message, originalResponse.data, call.request())
            DoubleResult.Success(originalResponse.code, originalResponse.message, originalResponse.data)
        } catch (flashResponseX: FlashErrorResponseX) {
            // The NET lookup works the same way; a null result sends the error to a plain Fail
            // without parsing its body.
            val find = specifiedCodeHandlers.find { item -> item.codeType == CodeType.NET && item.handleCode == flashResponseX.code }
            if (find == null) {
                DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data)
            } else {
                // The steps are spelled out one by one: parse the body as ResponseData<Any>,
                // serialise its data back to JSON, then read that JSON as Any for the handler.
                val typeElement = object : TypeToken<ResponseData<Any>>() {}.type
                val fromJson: ResponseData<Any>? = try {
                    Gson().fromJson(flashResponseX.oriString, typeElement)
                } catch (parseError: JsonParseException) {
                    null
                }
                val toJson = Gson().toJson(fromJson?.data)
                val typeElement1 = object : TypeToken<Any>() {}.type
                val fromJson2: Any? = Gson().fromJson(toJson, typeElement1)
                // find is non-null here, so the handler's verdict chooses between retry, intercept
                // and a plain Fail.
                when (find.handle(flashResponseX.code, flashResponseX.message, fromJson2, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            val clone = call.clone()
                            // Carry the original request's headers over to the retried call
                            for (pair in call.request().headers) {
                                clone.request().headers.newBuilder().add(pair.first, pair.second)
                            }
                            val originalResponse2 = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                clone.enqueue(ContinuationCallback<Any?>(cont, 13).typed())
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
                    HandleType.INTERCEPT -> DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data).apply {
                        this.intercepted = true
                    }
                    HandleType.NORMAL -> DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data)
                    else -> DoubleResult.Fail(flashResponseX.code, flashResponseX.message, flashResponseX.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (th: Throwable) {
            DoubleResult.Error(th)
        }
        // result1 is mapped as in the other functions. Only intercepted failures skip the toast,
        // and only Fail drops the data.
        return when (result1) {
            is DoubleResult.Success -> {
                if (result1.code == successCode) {
                    SingleResult.Success(result1.code, result1.message, result1.data)
                } else {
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
                SingleResult.Fail(result1.code, result1.message, null).apply {
                    this.intercepted = result1.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = result1.exception
                    // Every one of these network exception classes shows the same
                    // unreachable-network string resource, not the exception message.
                    if (exception is SocketException || exception is UnknownHostException || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException) {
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

/** The app's index-switched Retrofit callbacks are raw Java types: each serves the call it is given. */
@Suppress("UNCHECKED_CAST")
private fun <T> Callback<*>.typed(): Callback<T> = this as Callback<T>
