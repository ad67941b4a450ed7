/*
 * Wraps several parcel-related endpoints of a Retrofit API, plus a reminder endpoint, as suspend
 * functions that each return a SingleResult. Each public method runs the same pipeline. It builds
 * a Call and suspends on it through a callback that resumes the coroutine. It then folds the
 * outcome into a DoubleResult: Success for any decoded body, Fail for a FlashErrorResponseX, Error
 * for any other Throwable. Finally it maps that to a SingleResult in which only code 1 counts as
 * success and other outcomes are reported through CommonHelper. Code handlers from the
 * application's config are consulted on the way: a matching BIZ handler is only notified, while a
 * matching NET handler chooses between one retry, interception or a plain failure.
 */
package com.velmebex.express.parcel

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.record.CheckCodMsg
import com.velmebex.express.R
import com.velmebex.express.parcel.data.CheckCodReturnBoy
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import handler.CodeHandler
import retrofit2.Call
import com.velmebex.express.parcel.data.ParcelDetailBody
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.enterpriseuser.record.ParcelListData
import com.velmebex.express.parcel.data.ParcelInfoListBody
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.enterpriseuser.record.PhoneDetail
import kotlinx.coroutines.CancellableContinuation
import android.content.Context
import android.util.Log
import com.velmebex.common.operation.OperationService
import com.velmebex.common.operation.ReminderBody

/**
 * Keeps no mutable state of its own: every method creates its API proxy from the injected Retrofit
 * and reads the handler list again on each call.
 */
class ParcelDataSource(
    val retrofit: Retrofit,
    commonRetrofit: Retrofit,
    val userCacheService: UserCacheService,
) {

    /**
     * Posts param to checkCodSigneRefund and runs the pipeline. For example, a body with code 1
     * and data d returns Success(1, message, d). A body with any other code, say 7, shows its
     * message and returns Fail(7, message, d), which still carries the data.
     */
    suspend fun checkCodSigneRefund(param: CheckCodReturnBoy): SingleResult<CheckCodMsg> {
        val call = retrofit.create(ParcelApi::class.java).checkCodSigneRefund(param)
        // Read once per call, before the request, so the same list serves the BIZ check after a
        // response and the NET check after an error. The cast needs the application object to
        // implement AppHost, and because it sits outside the try, a failing cast propagates to the
        // caller.
        val specifiedCodeHandlers =
            (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()

        // The try is an expression whose every catch yields a DoubleResult, so nothing the request
        // throws escapes past this point.
        val ret: DoubleResult<CheckCodMsg, Any> = try {
            // Suspends until the enqueued call's callback resumes the continuation; a body becomes
            // iRet, and an exception it resumes with is rethrown here and handled by the catches
            // below.
            val iRet =
                suspendCancellableCoroutine<ResponseData<CheckCodMsg>> { con ->
                    call.enqueue(
                        ContinuationCallbackC0(con)
                    )
                }

            // A business-code handler is notified, the response is returned unchanged
            val t = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == iRet.code }
            if (t != null) {
                // The handler's return value is discarded, so a BIZ handler can react to a code
                // but cannot turn the response into a retry or a failure.
                t.handle(iRet.code, iRet.message, iRet.data, call.request())
            }
            // Success only means that a body was decoded; whether its code counts as success is
            // decided in the mapping further down.
            DoubleResult.Success(iRet.code, iRet.message, iRet.data)
        } catch (e: FlashErrorResponseX) {
            // Only NET handlers are matched against error codes; when none matches, the error
            // becomes a plain Fail without any body parsing.
            val t = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (t == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Re-reads the raw error body kept in oriString; JSON that Gson rejects gives null
                // instead of throwing, so a malformed body still reaches the handler.
                val response = try {
                    Gson().fromJson<ResponseData<CheckCodMsg>>(
                        e.oriString,
                        object : TypeToken<ResponseData<CheckCodMsg>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Serialising the untyped data and parsing it back yields a CheckCodMsg; when the
                // body or its data is missing, toJson writes "null" and fromJson returns null, so
                // the handler receives null data.
                val errorData = Gson().fromJson<CheckCodMsg>(
                    Gson().toJson(response?.data),
                    object : TypeToken<CheckCodMsg>() {}.type
                )
                // Unlike the BIZ case, this handler's answer selects the outcome: RETRY sends the
                // request once more, INTERCEPT marks the failure, and any other value leaves a
                // plain Fail.
                val retryType = t.handle(e.code, e.message, errorData, call.request())
                when (retryType) {
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit call can be executed only once, so the finished call is
                            // cloned to get a new call for the same request.
                            val clone = call.clone()
                            // Carry the original request headers over to the cloned call
                            for (pair in call.request().headers) {
                                clone.request().headers.newBuilder().add(pair.first, pair.second)
                            }
                            // The retry happens at most once; its own FlashErrorResponseX is not
                            // offered to any handler, so a second error ends as Fail rather than
                            // starting another round.
                            val retried = suspendCancellableCoroutine<ResponseData<CheckCodMsg>> { con ->
                                clone.enqueue(
                                    ContinuationCallbackC0(con)
                                )
                            }
                            // A retried body still passes the code-1 check below, so a retry that
                            // returns another code ends as Fail with a message shown.
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            // IOException and any other Throwable end up as the same Error; the
                            // two clauses do not change the result.
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        // Keeps the original error's code, message and data; only the intercepted
                        // flag differs from the plain failure.
                        val fail = DoubleResult.Fail(e.code, e.message, e.data)
                        fail.intercepted = true
                        fail
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // A CancellationException from a cancelled coroutine also lands here and becomes an
            // Error instead of propagating; the mapping below logs it rather than showing it.
            DoubleResult.Error(e)
        }

        // Assigned in every branch of the exhaustive when below, so it needs no initial value.
        var finalRet: SingleResult<CheckCodMsg>

        when (ret) {
            is DoubleResult.Error -> {
                // An Error carries no code; the exception object is passed through unchanged for
                // the caller to inspect.
                finalRet = SingleResult.Error(ret.exception)

                if (true) {
                    // Connectivity and timeout exceptions share one formatted string resource
                    // instead of showing their own messages.
                    when (ret.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is TimeoutException,
                        -> {
                            // The non-null assertion requires ExpressApplication.instance to be
                            // set; otherwise it throws out of the method after the request has
                            // finished.
                            val ctx = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                ctx,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                ctx,
                                1
                            )
                        }
                        is CancellationException -> {
                            // A cancelled request is only logged, with its URL and the "jobcancel"
                            // tag, and nothing is shown.
                            val sb = StringBuilder()
                            CommonHelper.logErrorDetails(
                                sb,
                                call.request().url,
                                ' ',
                                ret.exception,
                                "jobcancel"
                            )
                        }
                        else -> {
                            // Any other exception shows its message; an exception whose message is
                            // null shows nothing.
                            val message = ret.exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.instance, message, 1)
                            }
                        }
                    }
                }
            }
            is DoubleResult.Fail -> {
                // The error's data is dropped, so a caller always gets null data from a Fail built
                // in this branch.
                finalRet = SingleResult.Fail(ret.code, ret.message, null)
                // Intercepted failures skip the toast; ordinary failures show the server or error
                // message.
                if (true && !ret.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, ret.message, 1)
                }
                // Copying the flag lets callers tell a failure that a handler intercepted from an
                // ordinary one.
                finalRet.intercepted = ret.intercepted
            }
            is DoubleResult.Success -> {
                // Code 1 is the only success code. For example, code 1 gives Success, while code 7
                // shows the message and gives a Fail that keeps the returned data.
                finalRet = if (ret.code == 1) {
                    SingleResult.Success(ret.code, ret.message, ret.data)
                } else {
                    val message = ret.message
                    if (true) {
                        CommonHelper.showToast(ExpressApplication.instance, message, 1)
                    }
                    SingleResult.Fail(ret.code, ret.message, ret.data)
                }
            }
        }

        return finalRet
    }



    /**
     * 根据渠道查询代理寄件获取代寄方寄件偏好
     */
    suspend fun findChannel(body: ReceiptPreferenceBody): SingleResult<*> {
        // Same pipeline as checkCodSigneRefund, with star-projected data and the NET-handler work
        // moved out into netFailure and retryFindChannel.
        val call = retrofit.create(ParcelApi::class.java).findReceiptPreferenceByChannel(body)
        // Reads the handlers through ExpressApplication's appConfig property; the list may be
        // null, which both the safe call below and netFailure allow for.
        val codeHandlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                call.enqueue(ContinuationCallbackC0(continuation))
            }
            // A missing list and a list without a matching BIZ handler both take the null branch;
            // both branches then build the same Success.
            when (val codeHandler = codeHandlers?.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == responseData.code
            }) {
                null -> DoubleResult.Success(
                    responseData.code,
                    responseData.message,
                    responseData.data
                )
                else -> {
                    // The handler runs, but a business code still ends as a success result
                    codeHandler.handle(
                        responseData.code,
                        responseData.message,
                        responseData.data,
                        call.request()
                    )
                    DoubleResult.Success(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                }
            }
        } catch (err: FlashErrorResponseX) {
            // netFailure gets the call itself, so that a RETRY can clone it and send the same
            // request again.
            netFailure(err, codeHandlers, call)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // No flag variables gate the reactions here; messages use ExpressApplication.context.
        return when (result) {
            is DoubleResult.Success -> when (result.code) {
                // Only code 1 is success; any other code still keeps its data, but in a Fail after
                // its message is shown.
                1 -> SingleResult.Success(result.code, result.message, result.data)
                else -> {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // This if has no braces and guards only the next line; the Fail below is built for
                // intercepted and ordinary failures alike.
                if (!result.intercepted)
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                // The data is set to null, and apply copies the intercepted flag onto the new
                // result.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Connectivity and timeout exceptions get the shared network-unreachable string,
                // cancellation is only logged, and anything else shows its own message if it has
                // one.
                when (result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        // Requires ExpressApplication.context to be non-null; the assertion throws
                        // otherwise.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException -> {
                        // A cancelled request is logged with its URL under the "jobcancel" tag and
                        // shows nothing.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', result.exception, "jobcancel")
                    }
                    else -> result.exception.message?.let {
                        CommonHelper.showToast(ExpressApplication.context, it, 1)
                    }
                }
                // The Error is returned after the reaction above, whatever kind of exception it
                // holds.
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * 重试根据渠道查询代理寄件获取代寄方寄件偏好
     */
    private suspend fun retryFindChannel(
        call: Call<out ResponseData<*>>
    ): DoubleResult<*, Any> {
        // Makes exactly one more attempt with a clone of the finished call and folds its outcome
        // into a DoubleResult the same way as the first attempt; the code it returns is checked
        // later in findChannel, not here.
        return try {
            // Cloning is required because a Retrofit call that has already run cannot be executed
            // again.
            val retryCall = call.clone()
            // Carry the original request headers over to the cloned call
            for ((name, value) in call.request().headers) {
                retryCall.request().headers.newBuilder().add(name, value)
            }
            // Errors from this attempt fall into the catches below and never go back through
            // netFailure, so a second failure is not handed to a handler.
            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                retryCall.enqueue(ContinuationCallbackC0(continuation))
            }
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (err: FlashErrorResponseX) {
            DoubleResult.Fail(err.code, err.message, err.data)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
    }

    /**
     * 网络出错的回调
     */
    private suspend fun netFailure(
        err: FlashErrorResponseX,
        codeHandlers: List<CodeHandler>?,
        call: Call<out ResponseData<*>>
    ): DoubleResult<*, Any> {
        // With a null or empty handler list the error becomes a plain Fail and the raw body is not
        // parsed.
        if (codeHandlers.isNullOrEmpty()) {
            return DoubleResult.Fail(err.code, err.message, err.data)
        }
        // Only the first NET handler whose handleCode equals the error code is used; a later
        // handler registered for the same code never runs.
        return when (val codeHandler = codeHandlers.firstOrNull {
            it.codeType == CodeType.NET && it.handleCode == err.code
        }) {
            null -> {
                DoubleResult.Fail(err.code, err.message, err.data)
            }
            else -> {
                // The raw error body is read as an untyped ResponseData; JSON that Gson rejects
                // gives null instead of an exception.
                val responseData: ResponseData<Any>? = try {
                    Gson().fromJson(
                        err.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-trips the data with TypeToken<Any>, so Gson hands back its generic form,
                // for example a map for an object or a double for a number, and null when there
                // was no data.
                val data: Any? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<Any>() {}.type
                )
                // The returned HandleType decides the result; any value other than RETRY or
                // INTERCEPT is treated like no handling.
                when (codeHandler.handle(err.code, err.message, data, call.request())) {
                    HandleType.RETRY -> {
                        // The retry's result replaces the failure entirely, so a successful retry
                        // reaches findChannel as a Success and passes through its code-1 check.
                        retryFindChannel(call)
                    }
                    HandleType.INTERCEPT -> {
                        // Same code, message and data as the plain failure, only marked
                        // intercepted so that findChannel skips the toast.
                        DoubleResult.Fail(err.code, err.message, err.data).apply {
                            intercepted = true
                        }
                    }
                    else -> {
                        DoubleResult.Fail(err.code, err.message, err.data)
                    }
                }
            }
        }
    }


    //获取包裹
    suspend fun parcelDetail(body: ParcelDetailBody?): SingleResult<ParcelInfoData?> {
        // Local settings for this method: as written, the toast checks below pass whenever their
        // other conditions hold.
        val successCode = 1
        val showToast = true
        val showErrorToast = true

        // body is asserted non-null before the try, so a null body throws a NullPointerException
        // to the caller instead of becoming an Error result.
        val call = retrofit.create(ParcelApi::class.java)
            .getParcelDetail(body!!)

        // The list is searched with firstOrNull twice: for a BIZ handler after a response and for
        // a NET handler after an error.
        val specifiedCodeHandlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()

        val result = try {
            // awaitBody suspends on the same callback setup as the other methods, so exceptions
            // from the call surface here.
            val responseData = call.awaitBody()
            // Picks the first BIZ handler whose handleCode equals the body's code, or null when
            // there is none.
            val handlerSingleResult = specifiedCodeHandlers.firstOrNull {
                it.codeType == CodeType.BIZ
                        && it.handleCode == responseData.code
            }
            // Business-code handlers run, but the response is passed on unchanged
            handlerSingleResult?.handle(responseData.code, responseData.message, responseData.data, call.request())
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (error: FlashErrorResponseX) {
            // Only a NET handler for the same error code can turn the failure into a retry or an
            // intercepted failure.
            val netHandler = specifiedCodeHandlers.firstOrNull {
                it.codeType == CodeType.NET
                        && it.handleCode == error.code
            }
            if (netHandler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // Parsed as ResponseData<Any?> first; only the data part is then converted to
                // ParcelInfoData.
                val errorResponse: ResponseData<Any?>? = try {
                    Gson()
                        .fromJson(error.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // If the data cannot be mapped to ParcelInfoData, Gson throws outside the inner
                // try, and the outer Throwable clause turns that into an Error result.
                val errorData: ParcelInfoData? = Gson()
                    .fromJson(Gson().toJson(errorResponse?.data), object : TypeToken<ParcelInfoData>() {}.type)
                // The handler sees the typed data, and its return value chooses between retry,
                // interception and a plain failure.
                when (netHandler.handle(error.code, error.message, errorData, call.request())) {
                    HandleType.RETRY -> {
                        // Repeat the request on a copy that carries the original headers
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        // The retry has its own catches, so its failure reports the retry's code
                        // and message, not those of the original error.
                        try {
                            val retryData = suspendCancellableCoroutine<ResponseData<ParcelInfoData>> { continuation ->
                                retryCall.enqueue(ContinuationCallbackC0(continuation))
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

                    // also sets the flag and returns the same Fail object.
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

        // Every branch returns directly, and each one maps exactly one DoubleResult kind.
        when (result) {
            is DoubleResult.Error -> {
                val throwable = result.exception
                if (showErrorToast) {
                    // Connectivity and timeout failures share the network-unreachable resource;
                    // other exceptions go to the nested checks.
                    if (throwable is SocketException
                        || throwable is UnknownHostException
                        || throwable is ConnectException
                        || throwable is TimeoutException || throwable is SocketTimeoutException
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
                        // Cancellation is logged with the URL and the "jobcancel" tag and shows
                        // nothing.
                        if (throwable is CancellationException) {
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                throwable,
                                "jobcancel"
                            )
                        } else {
                            // Reads throwable.message; when it is null no toast is shown.
                            val localizedMessage = throwable.message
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
                // Intercepted failures are returned without a toast.
                if (showToast
                    && !result.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.Companion.instance,
                        result.message,
                        1)
                }
                // The data is dropped on failure, while the intercepted flag is copied so callers
                // can tell handled failures apart.
                return SingleResult.Fail(result.code, result.message, null).also { it.intercepted = result.intercepted }
            }
            is DoubleResult.Success -> {
                when (result.code) {
                    // successCode is 1, so only code 1 maps to Success, and any other code becomes
                    // a Fail that keeps the body's data.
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
     * Suspends until the enqueued call's callback resumes the continuation, then returns the value
     * it resumed with or throws the exception it resumed with. Cancelling the waiting coroutine
     * ends the suspension with a CancellationException.
     */
    private suspend inline fun <T> Call<T>.awaitBody(): T {
        return suspendCancellableCoroutine { continuation ->
            enqueue(ContinuationCallbackC0(continuation))
        }
    }

    /**
     * Looks up a parcel by number through getParcelDetailV3 and maps the reply like the other
     * methods; a Fail from an error carries null data.
     */
    suspend fun fetchParcelDetail(parcelNo: String): SingleResult<ParcelInfoData> {
        val call = retrofit.create(ParcelApi::class.java).getParcelDetailV3(parcelNo)
        // Handlers come from ExpressApplication's appConfig; an empty list skips both the BIZ
        // notification and, in the error branch, the re-parsing of the body.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Code that counts as success, and whether failures and errors are shown as toasts
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<ParcelInfoData, Any> = try {
            // Suspends until the callback resumes; an exception it resumes with is thrown here and
            // caught below.
            val response = suspendCancellableCoroutine<ResponseData<ParcelInfoData>> { continuation ->
                call.enqueue(ContinuationCallbackC0(continuation))
            }
            if (!handlers.isNullOrEmpty()) {
                // A matching business-code handler is notified; its result does not change the outcome
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers the FlashErrorResponseX becomes a plain Fail; otherwise only a NET
            // handler for the same code can change it.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-parse the raw error body so the handler receives the typed payload
                    val responseData = try {
                        Gson().fromJson<ResponseData<ParcelInfoData>>(
                            e.oriString,
                            object : TypeToken<ResponseData<ParcelInfoData>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The data is round-tripped through JSON to get a typed ParcelInfoData. When the
                    // error body has no data, the handler receives null.
                    val handlerData = Gson().fromJson<ParcelInfoData>(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<ParcelInfoData>() {}.type
                    )
                    // For example, a NET handler registered for error code 5 that returns RETRY
                    // makes this request go out twice in total, while INTERCEPT yields Fail(5,
                    // ...) with the intercepted flag set.
                    when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // A clone is needed because the original call has already been
                            // executed.
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            // Errors from the retry are caught by the inner clauses, so they never
                            // reach the outer IOException and Throwable catches.
                            val retried = suspendCancellableCoroutine<ResponseData<ParcelInfoData>> { continuation ->
                                retryCall.enqueue(ContinuationCallbackC0(continuation))
                            }
                            DoubleResult.Success(retried.code, retried.message, retried.data)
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
        // Binding the subject to value keeps it smart-cast inside each branch.
        return when (val value = doubleResult) {
            is DoubleResult.Success -> {
                // Only successCode, which is 1, yields Success.
                if (value.code == successCode) {
                    SingleResult.Success(value.code, value.message, value.data)
                } else {
                    // A body with another code shows its message and keeps its data in the Fail.
                    if (showFailToast) CommonHelper.showToast(ExpressApplication.instance, value.message, 1)
                    SingleResult.Fail(value.code, value.message, value.data)
                }
            }
            is DoubleResult.Fail -> {
                // An intercepted failure returns without a toast; either way the Fail carries null
                // data and the copied flag.
                if (showFailToast && !value.intercepted) CommonHelper.showToast(ExpressApplication.instance, value.message, 1)
                SingleResult.Fail<ParcelInfoData>(value.code, value.message, null).also { it.intercepted = value.intercepted }
            }
            is DoubleResult.Error -> {
                val throwable = value.exception
                if (showErrorToast) {
                    // SocketTimeoutException comes from socket operations and TimeoutException
                    // from java.util.concurrent; both get the same network-unreachable message.
                    if (throwable is SocketException || throwable is UnknownHostException || throwable is ConnectException || throwable is TimeoutException || throwable is SocketTimeoutException) {
                        // Requires ExpressApplication.instance to be set; the assertion throws
                        // otherwise.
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
                        // Cancellation is only logged with the request URL and the "jobcancel"
                        // tag.
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            throwable,
                            "jobcancel"
                        )
                    } else {
                        // Other exceptions show their message, and nothing when it is null.
                        throwable.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                }
                SingleResult.Error(throwable)
            }
        }
    }


    /*
     * Requests the parcel info list, lets the specified code handlers deal with
     * coded responses and errors, and maps the outcome to a SingleResult.
     */
    suspend fun fetchParcelInfoList(body: ParcelInfoListBody): SingleResult<ParcelListData> {
        // The API proxy is created on every call; nothing is cached between requests.
        val api = retrofit.create(ParcelApi::class.java)
        val call = api.getParcelInfoList(body)
        // Read through AppHost's appConfig; isNullOrEmpty and isEmpty guard the two handler
        // searches below.
        val mSpecifiedCodeHandlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        // The DoubleResult from the try expression is bound to result and mapped at once by this
        // when, so the whole method is a single return.
        return when (val result = try {
            val responseData = suspendCancellableCoroutine<ResponseData<ParcelListData>> { continuation ->
                call.enqueue(object : Callback<ResponseData<ParcelListData>> {
                    // Uses an inline callback: a 2xx response with a body resumes with that body,
                    // and anything else, including a 2xx response with an empty body, resumes with
                    // Retrofit's HttpException.
                    override fun onResponse(
                        call: Call<ResponseData<ParcelListData>>,
                        response: Response<ResponseData<ParcelListData>>
                    ) {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            // HttpException is not an IOException, so the Throwable clause turns
                            // it into an Error. For example, a 404 reply ends in the else branch
                            // further down and shows a message such as "HTTP 404 Not Found".
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<ParcelListData>>, t: Throwable) {
                        // Transport failures are rethrown unchanged at the suspension point; an
                        // UnknownHostException, for example, reaches the IOException clause.
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A handler registered for this business code gets to see the response first
            if (!mSpecifiedCodeHandlers.isNullOrEmpty()) {
                // Only the first BIZ handler for the body's code is notified, and its return value
                // is ignored.
                mSpecifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(responseData.code, responseData.message, responseData.data, call.request())
            }
            com.velmebex.core.netx.DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers the error is a plain Fail and the body is not re-parsed.
            if (mSpecifiedCodeHandlers.isEmpty()) {
                com.velmebex.core.netx.DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = mSpecifiedCodeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Malformed JSON in oriString yields null, so the handler still runs and gets
                    // null data.
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<Any>>(
                            e.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // With TypeToken<Any>, Gson yields maps, lists, strings, doubles or booleans;
                    // missing data stays null.
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type
                    )
                    // The handler's answer picks retry, interception or a plain failure.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // Send the request again with the original headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            // The retry repeats the inline callback logic, so a retry that gets a
                            // non-2xx status also ends as an Error rather than a Fail.
                            val retryData = suspendCancellableCoroutine<ResponseData<ParcelListData>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<ParcelListData>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<ParcelListData>>,
                                        response: Response<ResponseData<ParcelListData>>
                                    ) {
                                        val responseBody = response.body()
                                        if (response.isSuccessful && responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<ParcelListData>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // Marks the original failure intercepted so that the toast below is
                        // skipped.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            this.intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            com.velmebex.core.netx.DoubleResult.Error(e)
        } catch (e: Throwable) {
            com.velmebex.core.netx.DoubleResult.Error(e)
        }) {
            is com.velmebex.core.netx.DoubleResult.Success -> {
                // 1 is the success code
                if (result.code == 1) {
                    com.velmebex.core.netx.SingleResult.Success(result.code, result.message, result.data)
                } else {
                    // Other codes show the server message and return a Fail that keeps the body's
                    // data.
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    com.velmebex.core.netx.SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is com.velmebex.core.netx.DoubleResult.Fail -> {
                // Only failures not intercepted by a NET handler are shown.
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // The data is null on failure; the flag is carried over for the caller.
                com.velmebex.core.netx.SingleResult.Fail<ParcelListData>(result.code, result.message, null).apply {
                    this.intercepted = result.intercepted
                }
            }
            is com.velmebex.core.netx.DoubleResult.Error -> com.velmebex.core.netx.SingleResult.Error(result.exception).apply {
                // Runs inside apply on the Error that is being returned, so the reaction happens
                // before the caller gets the result and does not change it.
                when (val exception = result.exception) {
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // Requires ExpressApplication.context to be set; the assertion throws
                        // otherwise.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        val JOB_CANCELLED = "jobcancel"
                        // Logs the cancelled request's URL with the exception and shows nothing.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, JOB_CANCELLED)
                    }
                    else -> {
                        // Any other exception shows its message if it has one.
                        exception.message?.run { CommonHelper.showToast(ExpressApplication.context, this, 1) }
                    }
                }
            }
        }
    }

    // Parcel search request: it calls the parcel API, runs the matching code handlers on the reply
    // and turns the outcome into a single result.

    /**
     * post请求:parcelSearch
     *
     * @param body
     *
     * @return 原明细数据
     */
    suspend fun parcelSearch(body: ParcelSearchBody): SingleResult<Any?> {
        // 弹出错误提示
        val toast = true
        // 打印请求错误详情
        val showLog = true
        // searchParcels takes the body; the data stays untyped (Any) throughout, including what
        // the NET handler receives.
        val call = retrofit.create(ParcelApi::class.java).searchParcels(body)
        // The double cast needs the application to be an ExpressApplication that also implements
        // AppHost.
        val handlers = ((NativeLoader.application as ExpressApplication) as AppHost).getAppConfig().specifiedCodeHandlers()
        val singleResult = try {
            // Suspends until the callback resumes; an exception it resumes with is thrown here and
            // handled by the catches.
            val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                call.enqueue(ContinuationCallbackC0(cont))
            }
            // Handlers are searched only when the list is non-empty.
            if (handlers.isNotEmpty()) {
                // business codes go to the first handler registered for them
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers the error becomes a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The first NET handler for the same code, if any, decides what happens to the
                // error.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw body is re-parsed; a JsonParseException gives null.
                    val response = try {
                        Gson().fromJson<ResponseData<Any>?>(
                            e.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The data round-trips through JSON to its generic Gson form, or null.
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(response?.data), object : TypeToken<Any>() {}.type
                    )
                    // RETRY re-sends once, INTERCEPT marks the failure, and anything else is a
                    // plain Fail.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // send the request again with the original headers
                            val retryCall = call.clone()
                            call.request().headers.forEach { (name, value) ->
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            // A failure of the retry is caught by the inner clauses and reported
                            // on its own.
                            val retryData = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                retryCall.enqueue(ContinuationCallbackC0(cont))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // also returns the same Fail after setting the flag.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).also {
                            it.intercepted = true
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
        // Maps the DoubleResult; toast gates the failure messages for both Success with another
        // code and Fail.
        return when (singleResult) {
            is DoubleResult.Success<*> -> {
                // Code 1 returns Success with the data; any other code shows its message if toast
                // is set and returns a Fail that keeps the data.
                if (singleResult.code == 1) SingleResult.Success(
                    singleResult.code, singleResult.message, singleResult.data
                )
                else {
                    if (toast) {
                        CommonHelper.showToast(ExpressApplication.context, singleResult.message, 1)
                    }
                    SingleResult.Fail(singleResult.code, singleResult.message, singleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // Both the toast flag and a clear intercepted flag are needed for the message to
                // show.
                if (toast && !singleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, singleResult.message, 1)
                }
                // The explicit type argument is needed because the null data gives nothing to
                // infer from.
                SingleResult.Fail<Any>(singleResult.code, singleResult.message, null).also {
                    it.intercepted = singleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                // showLog gates the whole Error reaction, the toasts as well as the cancellation
                // log; with it false the Error is returned silently.
                if (showLog) {
                    when (val exception = singleResult.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // This assumes ExpressApplication.context is set; if it is null, this line
                            // throws.
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(), call.request().url, ' ', exception, "jobcancel"
                        )
                        else -> exception.message?.let { CommonHelper.showToast(ExpressApplication.context, it, 1) }
                    }
                }
                // The exception is passed on unchanged.
                SingleResult.Error(singleResult.exception)
            }
        }
    }


    /**
     * Fetches details for a phone value using ContinuationCallback, defined at the end of this
     * file, so any non-2xx or empty reply becomes an HttpException and ends as an Error.
     */
    suspend fun phoneDetail(phone: String): SingleResult<PhoneDetail> {
        val parcelApi = retrofit.create(ParcelApi::class.java)
        val call = parcelApi.getPhoneDetail(phone)
        // The chained casts require the application to be both an AppHost and an
        // ExpressApplication.
        val specifiedCodeHandlers = (NativeLoader.application as AppHost as ExpressApplication)
            .getAppConfig()
            .specifiedCodeHandlers()

        val doubleResult: DoubleResult<PhoneDetail, Any> = try {
            // Suspends until ContinuationCallback resumes with the body or an exception.
            val data = suspendCancellableCoroutine<ResponseData<PhoneDetail>> { continuation ->
                call.enqueue(ContinuationCallback(continuation))
            }
            // A business-code handler is notified, but the response is passed on as it is
            specifiedCodeHandlers
                .find { specifiedCodeHandler: CodeHandler ->
                    specifiedCodeHandler.codeType == CodeType.BIZ &&
                            specifiedCodeHandler.handleCode == data.code
                }
                ?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (error: FlashErrorResponseX) {
            // find behaves like firstOrNull: the first NET handler whose code matches is taken.
            val specifiedCodeHandler = specifiedCodeHandlers
                .find { specifiedCodeHandler: CodeHandler ->
                    specifiedCodeHandler.codeType == CodeType.NET &&
                            specifiedCodeHandler.handleCode == error.code
                }

            if (specifiedCodeHandler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // Malformed JSON in the error body yields null instead of an exception.
                val errorData = try {
                    Gson().fromJson<ResponseData<PhoneDetail>>(
                        error.oriString,
                        object : TypeToken<ResponseData<PhoneDetail>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Converts the untyped data to PhoneDetail; missing data gives null, and data that
                // cannot be mapped throws into the outer Throwable clause.
                val handlerData = Gson().fromJson<PhoneDetail>(
                    Gson().toJson(errorData?.data),
                    object : TypeToken<PhoneDetail>() {}.type
                )

                // The handler's answer selects the outcome.
                when (
                    specifiedCodeHandler.handle(
                        error.code,
                        error.message,
                        handlerData,
                        call.request()
                    )
                ) {
                    // The request is sent once more on a clone, since the executed call cannot run
                    // again.
                    HandleType.RETRY -> try {
                        val retryCall = call.clone()
                        // Carry the headers of the original request over to the retried one
                        for (header in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        // A retry that fails with an HTTP status also becomes an Error through
                        // ContinuationCallback.
                        val data = suspendCancellableCoroutine<ResponseData<PhoneDetail>> { continuation ->
                            retryCall.enqueue(ContinuationCallback(continuation))
                        }
                        // The retried body still goes through the code-1 check below.
                        DoubleResult.Success(data.code, data.message, data.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (exception: IOException) {
                        DoubleResult.Error(exception)
                    } catch (exception: Throwable) {
                        DoubleResult.Error(exception)
                    }

                    // Same error values as the plain failure, only flagged as intercepted.
                    HandleType.INTERCEPT -> {
                        val fail = DoubleResult.Fail(error.code, error.message, error.data)
                        fail.intercepted = true
                        fail
                    }

                    else -> DoubleResult.Fail(error.code, error.message, error.data)
                }
            }
        } catch (exception: IOException) {
            DoubleResult.Error(exception)
        } catch (exception: Throwable) {
            DoubleResult.Error(exception)
        }

        // Only code 1 is success; every other outcome shows a message unless it is intercepted or
        // a cancellation.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    // A body with another code shows its message and keeps its data in the Fail.
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail -> {
                // A Fail marked intercepted by an INTERCEPT handler is returned without a toast.
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // The data is null on failure; the explicit type argument is needed because null
                // gives nothing to infer from.
                val single = SingleResult.Fail<PhoneDetail>(doubleResult.code, doubleResult.message, null)
                single.intercepted = doubleResult.intercepted
                single
            }

            is DoubleResult.Error -> {
                val exception = doubleResult.exception
                // Network and timeout errors share one resource, cancellation is logged, and
                // anything else shows its message.
                when (exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        // Requires ExpressApplication.instance to be set; the assertion throws
                        // otherwise.
                        val context = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            context,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            context,
                            1
                        )
                    }

                    is CancellationException -> {
                        // Logs the cancelled request's URL under "jobcancel" and shows nothing.
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel"
                        )
                    }

                    else -> exception.message?.let { message ->
                        CommonHelper.showToast(ExpressApplication.instance, message, 1)
                    }
                }

                // The exception is returned unchanged after the reaction.
                SingleResult.Error(exception)
            }
        }
    }

    //提醒/暂存
    suspend fun reminder(body: ReminderBody): SingleResult<Any?> {
        //true 为员工 其余为顾客
        val isCommonUser: Boolean = userCacheService.commonUser() != null
        // OperationService, not ParcelApi, is created from the same Retrofit instance.
        val service = retrofit.create(OperationService::class.java)
        // A non-null commonUser picks the reminder endpoint, and otherwise kaReminder is used;
        // both take the same body.
        val call =
            if (isCommonUser) service.reminder(body) else service.kaReminder(body)
        // Handlers come from ExpressApplication through getAppConfig.
        val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()

        val doubleResult: DoubleResult<Any?, Any?> = try {
            // Suspends until the callback resumes with the decoded body or an exception.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ContinuationCallbackC0(continuation))
            }
            // The BIZ handler search runs only when the list is non-empty.
            if (!handlers.isNullOrEmpty()) {
                // a business code handler may react to the response, the response itself is still returned
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                if (handler != null) {
                    handler.handle(data.code, data.message, data.data, call.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers the error is a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail<Any?>(e.code, e.message, e.data)
            } else {
                // The first NET handler for the same code, if any, decides the outcome.
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                } else {
                    // Malformed JSON in oriString gives null rather than an exception.
                    val errorData: ResponseData<Any?>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips the data to its generic Gson form; missing data stays null.
                    val handlerData: Any? = Gson().fromJson(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // RETRY re-sends once, INTERCEPT flags the failure, and anything else is a
                    // plain Fail.
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> {
                            // send the request again with a cloned call
                            try {
                                // Cloned because the original call has already been executed.
                                val retryCall = call.clone()
                                for (pair in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(pair.first, pair.second)
                                }
                                // A failure of the retry is caught by the inner clauses, so no
                                // handler sees it.
                                val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    retryCall.enqueue(ContinuationCallbackC0(continuation))
                                }
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail<Any?>(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        // Flags the original failure so that the message is not shown.
                        HandleType.INTERCEPT -> DoubleResult.Fail<Any?>(e.code, e.message, e.data).apply {
                            intercepted = true
                        }

                        else -> DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // This mapping reports through showToastFromApp, which takes no context, and reads the
        // application from NativeLoader for the network message.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == 1) {
                    // The return exits the method directly, so the lines below in this branch run
                    // only for codes other than 1.
                    return SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                }

                if (true) {
                    // A body with another code shows its message and keeps its data in the Fail.
                    CommonHelper.showToastFromApp(1, doubleResult.message)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }
            is DoubleResult.Fail -> {
                if (true) {
                    // Only failures not intercepted by a NET handler are shown.
                    if (!doubleResult.intercepted) {
                        CommonHelper.showToastFromApp(1, doubleResult.message)
                    }
                }

                // The data is null on failure; the flag is carried over for the caller.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                when (doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException
                    -> {
                        // The context is taken from NativeLoader.application rather than from
                        // ExpressApplication.
                        val applicationContext: Context = NativeLoader.application.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }

                    is CancellationException -> {
                        // Cancellation goes to Log.e with the URL and the exception message, not
                        // through CommonHelper.logErrorDetails.
                        Log.e("jobcancel", "${call.request().url} ${doubleResult.exception.message}")
                    }

                    else -> doubleResult.exception.message?.let { message ->
                        CommonHelper.showToastFromApp(1, message)
                    }
                }

                // The exception is returned unchanged.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }


    /**
     * let on this gives an expression body whose value is the final when, so the return type is
     * inferred from its branches rather than declared.
     */
    suspend fun saveNote(body: ReceiptPreferenceBody) = let {
        val retrofitCall = retrofit.create(ParcelApi::class.java)
            .saveNote(body)
        // The cast requires the application to implement AppHost.
        val codeHandlers =
            (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val showFailToast = true
        val showErrorToast = true
        val successCode = 1
        val doubleResult = try {
            // Suspends until the callback resumes with the decoded body or an exception.
            val resp = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                retrofitCall.enqueue(ContinuationCallbackC0(continuation))
            }
            // find returns the first BIZ handler for the body's code, or null.
            val codeHandler = codeHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == resp.code
            }
            if (codeHandler != null) {
                // RETRY and every other answer produce the same Success, so a BIZ handler's answer
                // never leads to a retry here.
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
            // filter collects every NET handler for the code, but only the first one is called
            // below, so the effect matches firstOrNull.
            val codeHandler = codeHandlers.filter {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            when {
                // No matching handler gives a plain Fail.
                codeHandler.isEmpty() -> {
                    DoubleResult.Fail(e.code, e.message, e.data)
                }
                else -> {
                    // the handler receives the error body's data re-parsed from the raw response
                    val errorResponse = try {
                        // Malformed JSON gives null rather than an exception.
                        Gson().fromJson<ResponseData<Any>>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips the data to its generic Gson form; missing data stays null.
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // Only this first matching handler is asked, and its answer selects the
                    // outcome.
                    val handlerRet =
                        codeHandler.first().handle(e.code, e.message, errorData, retrofitCall.request())
                    when (handlerRet) {
                        HandleType.RETRY -> {
                            try {
                                // A clone is needed because the original call has already been
                                // executed.
                                val cloneCall = retrofitCall.clone()
                                // carry the original request's headers over to the cloned request
                                for ((name, value) in retrofitCall.request().headers) {
                                    cloneCall.request().headers.newBuilder().add(name, value)
                                }
                                // A failure of the retry is caught by the inner clauses below.
                                val retryResp = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                    cloneCall.enqueue(ContinuationCallbackC0(continuation))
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
                        // Same error values as the plain failure, with the intercepted flag set.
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
        // This when is the last expression inside let and therefore the method's return value.
        when (doubleResult) {
            is DoubleResult.Success ->
                if (doubleResult.code == successCode) {
                    // Only successCode, which is 1, yields Success.
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(
                            ExpressApplication.getInstance(),
                            doubleResult.message,
                            1
                        )
                    }
                    // A body with another code shows its message and keeps its data in the Fail.
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            is DoubleResult.Fail -> {
                // The toast needs both showFailToast and a failure that was not intercepted.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.getInstance(),
                        doubleResult.message,
                        1
                    )
                }
                // The data is null on failure; the flag is carried over.
                SingleResult.Fail<Any>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                // With showErrorToast false the Error would be returned without any reaction.
                if (showErrorToast) {
                    when (doubleResult.exception) {
                        is SocketException, is UnknownHostException,
                        is SocketTimeoutException,
                        is ConnectException, is TimeoutException -> {
                            // Requires ExpressApplication.getInstance() to return a value; the
                            // assertion throws otherwise.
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
                            // Cancellation is logged with the URL and the "jobcancel" tag and
                            // shows nothing.
                            CommonHelper.logErrorDetails(StringBuilder(),
                                retrofitCall.request().url,
                                ' ',
                                doubleResult.exception, "jobcancel")
                        }
                        else -> doubleResult.exception.message?.let {
                            // Other exceptions show their message, and nothing when it is null.
                            CommonHelper.showToast(
                                ExpressApplication.getInstance(),
                                it,
                                1
                            )
                        }
                    }
                }
                // The exception is passed on unchanged.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}


/**
 * Resumes the waiting coroutine with the body of the response, or with the failure of the call.
 */
private class ContinuationCallback<T>(
    private val continuation: CancellableContinuation<T>
) : Callback<T> {

    /**
     * Runs when Retrofit gets a response: a 2xx status with a non-null body resumes with that
     * body, and anything else resumes with an exception. For example, a 204 reply has a null body
     * and so ends like a 500.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            continuation.resume(body)
        } else {
            // HttpException keeps the Response, so the caller can still read the status code and
            // error body from it.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // The Throwable that Retrofit reports, such as an UnknownHostException, is passed on
        // unchanged and rethrown where the coroutine suspended.
        continuation.resumeWithException(t)
    }
}
