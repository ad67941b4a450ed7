/*
 * Wraps the wallet endpoints of a Retrofit-built WalletFidoApi as suspend calls that return a
 * SingleResult. Each method builds its call and suspends until the reply arrives. It then checks
 * the application's code handlers: BIZ handlers match reply codes, and NET handlers match a thrown
 * FlashErrorResponseX. Each outcome is first collected as a DoubleResult of Success, Fail or
 * Error. That value is then mapped to a SingleResult, and toasts or logs are shown along the way.
 * Only the injected Retrofit is shared, and the handler list is read again on every call.
 */
package com.velmebex.express.flp.repository

import com.velmebex.express.flp.api.repository.WalletLoginRepository
import android.widget.Toast
import com.velmebex.common.CommonHelper.logErrorDetails
import com.velmebex.common.CommonHelper.showFormattedToast
import com.velmebex.common.CommonHelper.showToast
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.flp.api.BindLoginAuthBody
import appholder.NativeLoader
import app.wallet.api.WalletFidoApi
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import com.velmebex.core.netx.extensions.ResponseCallback
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.express.flp.api.BindLoginAuthData
import com.velmebex.express.flp.api.BindPaymentAuthBody
import com.velmebex.express.flp.api.FidoLoginBody
import com.velmebex.express.flp.api.WalletLogin
import com.velmebex.express.flp.api.WalletLoginBody
import javax.inject.Inject
import android.content.Context
import com.velmebex.express.flp.api.PreBindAuthBody
import com.velmebex.express.flp.api.PreLoginBody
import com.velmebex.express.flp.api.PreLoginData
import com.velmebex.express.flp.api.PreBindAuthData
import retrofit2.await
import com.velmebex.express.flp.api.PrePaymentBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.velmebex.express.flp.api.UnbindBody

/**
 * Holds only the injected Retrofit instance; each method creates its WalletFidoApi from it per
 * call, so nothing is kept between requests.
 */
class WalletLoginRepositoryImpl @Inject constructor(val retrofit: Retrofit) : WalletLoginRepository {

    /**
     * Sends bindLoginAuth in two stages. The first stage turns the reply or thrown error into a
     * DoubleResult and gives matching code handlers a chance to act. The second stage maps that
     * DoubleResult to a SingleResult and shows user feedback. A RETRY verdict from a NET handler
     * resends the request once.
     */
    override suspend fun bindLoginAuth(body: BindLoginAuthBody): SingleResult<BindLoginAuthData> {
        val api = retrofit.create(WalletFidoApi::class.java)
        val call = api.bindLoginAuth(body)
        // The cast to ExpressApplication runs before the try, so a ClassCastException here reaches
        // the caller instead of becoming an Error result.
        val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val r = try {
            // Suspends until ResponseCallback, which receives the continuation, resumes it; a
            // value becomes res, and a thrown exception is sorted by the catches below.
            val res = suspendCancellableCoroutine<ResponseData<BindLoginAuthData>> { cont ->
                call.enqueue(ResponseCallback(cont))
            }
            // Only the first handler whose type is BIZ and whose code equals the reply's code
            // runs. Its HandleType is discarded, so for example a reply with code 401 and a BIZ
            // handler for 401 still ends as Success(401, ...).
            handlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == res.code
            }?.run {
                this.handle(res.code, res.message, res.data, call.request())
            }
            DoubleResult.Success(res.code, res.message, res.data)
        } catch (responseX: FlashErrorResponseX) {
            // A FlashErrorResponseX is matched against NET handlers by its code; with no match,
            // the elvis at the end of this block yields a plain Fail carrying the error's own
            // data.
            handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == responseX.code
            }?.run {
                // The error body is parsed again so the handler receives the typed payload
                val response: ResponseData<BindLoginAuthData>? = try {
                    // Malformed JSON throws JsonParseException, of which JsonSyntaxException is a
                    // subtype, and leaves response null; Gson also returns null for a null
                    // oriString.
                    Gson().fromJson(
                        responseX.oriString,
                        object : TypeToken<ResponseData<BindLoginAuthData>>() {}.type,
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-tripping through JSON into Any hands the handler Gson's generic values,
                // such as maps, lists, strings, doubles and booleans. For example, data {"n":1}
                // arrives as a map with n = 1.0. With response null, toJson gives "null" and data
                // is null.
                val data: Any? = Gson().fromJson(
                    Gson().toJson(response?.data),
                    object : TypeToken<Any>() {}.type,
                )
                // The verdict picks the result. The else branch takes every verdict other than
                // RETRY and NORMAL, such as INTERCEPT, and marks the Fail intercepted so that the
                // failure toast below is skipped.
                when (this.handle(responseX.code, responseX.message, data, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit Call can be executed only once, so the second attempt
                            // uses a clone, which repeats the same request.
                            val retryCall = call.clone()
                            call.request().headers.forEach { (name, value) ->
                                retryCall.request().newBuilder().addHeader(name, value)
                            }
                            // The retry gets no handler pass. Its reply becomes Success whatever
                            // its code, and its errors map straight to Fail or Error without
                            // reaching a handler again.
                            val retryRes = suspendCancellableCoroutine<ResponseData<BindLoginAuthData>> { cont ->
                                retryCall.enqueue(ResponseCallback(cont))
                            }
                            DoubleResult.Success(retryRes.code, retryRes.message, retryRes.data)
                        } catch (retryX: FlashErrorResponseX) {
                            DoubleResult.Fail(retryX.code, retryX.message, retryX.data)
                        } catch (error: IOException) {
                            DoubleResult.Error(error)
                        } catch (error: Throwable) {
                            DoubleResult.Error(error)
                        }
                    }

                    HandleType.NORMAL -> {
                        // NORMAL yields a Fail that is not intercepted, so the mapping below still
                        // toasts its message.
                        DoubleResult.Fail(responseX.code, responseX.message, responseX.data)
                    }

                    else -> {
                        DoubleResult.Fail(responseX.code, responseX.message, responseX.data).apply {
                            this.intercepted = true
                        }
                    }
                }
            } ?: DoubleResult.Fail(responseX.code, responseX.message, responseX.data)

        } catch (error: IOException) {
            // FlashErrorResponseX is caught first, so it becomes Fail even if it shares a
            // supertype with these catches. All remaining exceptions become Error, including
            // coroutine cancellation, whose JVM class is
            // java.util.concurrent.CancellationException.
            DoubleResult.Error(error)
        } catch (error: Throwable) {
            DoubleResult.Error(error)
        }
        // Maps the three DoubleResult cases to SingleResult. This is the only place where toasts
        // and logs are produced.
        when (r) {
            is DoubleResult.Success -> {
                // Code 0 is the only success. Any other business code, such as 1001, turns a
                // transport success into a Fail that keeps its data and toasts the server's
                // message.
                return if (r.code == 0) {
                    SingleResult.Success(r.code, r.message, r.data)
                } else {
                    if (true) {
                        showToast(ExpressApplication.getInstance(), r.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(r.code, r.message, r.data)
                }
            }

            is DoubleResult.Fail -> {
                // The toast is skipped only for an intercepted Fail. The returned Fail drops the
                // data to null and copies the intercepted flag for the caller.
                if (true && !r.intercepted) {
                    showToast(ExpressApplication.getInstance(), r.message, Toast.LENGTH_LONG)
                }
                return SingleResult.Fail(r.code, r.message, null).apply {
                    this.intercepted = r.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (true) {
                    // Connection-level exceptions show the localized network_is_unreachable string
                    // instead of the exception text.
                    when (r.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is TimeoutException,
                        -> { //网络超时
                            // The !! throws NullPointerException when no instance is set, and
                            // because this runs outside the try, that exception reaches the
                            // caller.
                            val context = ExpressApplication.getInstance()!!.applicationContext
                            showFormattedToast(
                                context,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                context,
                                Toast.LENGTH_LONG,
                            )
                        }

                        is CancellationException -> logErrorDetails(StringBuilder(), call.request().url, ' ', r.exception, "jobcancel")
                        else -> r.exception.message?.run {
                            // Any other exception toasts its own message; nothing is shown when
                            // the message is null.
                            showToast(ExpressApplication.getInstance(), this, Toast.LENGTH_LONG)
                        }
                    }
                }
                // Every Error branch returns the original exception, so callers can still tell a
                // network failure from a cancellation.
                return SingleResult.Error(r.exception)
            }
        }
    }

    companion object {
        const val TAG = "WalletLoginRepositoryImpl"
    }

    /**
     * Sends bindPaymentAuth with the same two-stage handling as bindLoginAuth. One Gson instance
     * is reused for every parse, and the NET handler receives typed BindLoginAuthData.
     */
    override suspend fun bindPaymentAuth(body: BindPaymentAuthBody): SingleResult<BindLoginAuthData> {
        val walletFidoApi = retrofit.create(WalletFidoApi::class.java)
        val call = walletFidoApi.bindPaymentAuth(body)
        // The application is cast to AppHost and then to ExpressApplication before the try, so a
        // failing cast reaches the caller.
        val hostApplication = NativeLoader.application as AppHost
        val appConfig = (hostApplication as ExpressApplication).getAppConfig()
        val errorHandlers = appConfig.specifiedCodeHandlers()
        val gson = Gson()

        val doubleResult = try {
            val response: ResponseData<BindLoginAuthData> = suspendCancellableCoroutine { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            // 成功响应，检查是否有错误处理器
            val matchedError = errorHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // A matching BIZ handler runs only for its side effects; its HandleType is ignored and
            // the reply still becomes Success.
            if (matchedError != null) {
                val oriResponse = call.request()
                matchedError.handle(response.code, response.message, response.data, oriResponse)
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (errorResponse: FlashErrorResponseX) {
            // NET handlers are matched by the error's code; with no match, the error's own data
            // goes into a plain Fail without parsing the body.
            val matchedError = errorHandlers.find { (it.codeType == CodeType.NET) && (it.handleCode == errorResponse.code) }
            if (matchedError == null) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                // A malformed error body leaves jsonData null instead of failing the request.
                val jsonData: ResponseData<BindLoginAuthData>? = try {
                    gson.fromJson(errorResponse.oriString, object : TypeToken<ResponseData<BindLoginAuthData>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Turning jsonData.data into JSON and back yields a fresh BindLoginAuthData. It
                // yields null when jsonData or its data is null, because toJson(null) gives
                // "null".
                val data = gson.fromJson<BindLoginAuthData>(gson.toJson(jsonData?.data), object : TypeToken<BindLoginAuthData>() {}.type)

                val oriResponse = call.request()
                // The handler receives the original request together with the rebuilt data, and
                // its verdict decides the result.
                val type = matchedError.handle(errorResponse.code, errorResponse.message, data, oriResponse)
                when (type) {
                    HandleType.RETRY -> {
                        // 重新再次请求
                        try {
                            // The clone is needed because the original call has already been
                            // executed and cannot be enqueued again.
                            val cloneCall = call.clone()
                            oriResponse.headers.map { cloneCall.request().newBuilder().addHeader(it.first, it.second) }
                            // The retried reply is accepted as Success without a handler pass. A
                            // non-zero code in it still becomes Fail in the mapping below.
                            val retryResponse: ResponseData<BindLoginAuthData> = suspendCancellableCoroutine { continuation ->
                                cloneCall.enqueue(ResponseCallback(continuation))
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // Only INTERCEPT sets the flag, and that flag is what suppresses the failure
                    // toast in the mapping below.
                    HandleType.INTERCEPT -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data).apply { intercepted = true }
                    HandleType.NORMAL -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                    else -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // The duration 1 passed to the toast helpers equals Toast.LENGTH_LONG, the length
        // bindLoginAuth names explicitly.
        return when (val result = doubleResult) {
            is DoubleResult.Success -> {
                // Only code 0 is success; for example, a reply with code 2 becomes a Fail that
                // still holds its data and shows a toast.
                if (result.code == 0) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                // The toast is skipped when a handler intercepted the error; otherwise the
                // server's message is shown.
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // Fail data is always null here, while the intercepted flag travels on so callers
                // can tell a handled error apart.
                SingleResult.Fail<BindLoginAuthData>(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                // Network types get the unreachable string, cancellation is only logged, and any
                // other exception toasts its message when it has one.
                val e = result.exception
                when (e) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        // The !! throws outside the try when instance is null, so the caller
                        // receives a NullPointerException.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        // 协程被取消异常，记录日志
                        val oriResponse = call.request()
                        // Logs the request URL and the exception under the tag "jobcancel"; no
                        // toast is shown for a cancelled job.
                        CommonHelper.logErrorDetails(StringBuilder(), oriResponse.url, ' ', e, "jobcancel")
                    }
                    else -> e.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                }
                // The exception is passed on unchanged whichever branch handled the feedback.
                SingleResult.Error(e)
            }
        }
    }

    /**
     * Sends fidoLogin and returns WalletLogin, following the same handler and toast rules as the
     * other overrides. The NET handler receives typed WalletLogin data rebuilt from the error
     * body.
     */
    override suspend fun fidoLogin(body: FidoLoginBody): SingleResult<WalletLogin> {
        // The success code and the two toast switches are fixed locals, so every failure and error
        // path here is allowed to toast.
        val successCode = 0
        val toastFail = true
        val toastError = true
        val call = retrofit.create(WalletFidoApi::class.java).fidoLogin(body)
        val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val data = suspendCancellableCoroutine<ResponseData<WalletLogin>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            // The isNotEmpty guard only skips the search, since firstOrNull on an empty list would
            // give null anyway; the handler's verdict is discarded.
            if (handlers.isNotEmpty()) {
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                handler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers at all, the error becomes a plain Fail and its body is never
            // parsed.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // An unparsable body gives null instead of an exception, and the handler still
                    // runs.
                    val responseData: ResponseData<WalletLogin>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<WalletLogin>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Rebuilds a WalletLogin from the parsed data. The handler gets null when the
                    // body was missing, malformed or carried no data.
                    val handlerData: WalletLogin? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<WalletLogin>() {}.type
                    )
                    // The verdict decides the result, and only INTERCEPT marks the Fail so that no
                    // toast is shown.
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // The retry runs on a clone because a Retrofit Call cannot be
                                // executed twice.
                                val retryCall = call.clone()
                                // Carry the original request's headers over to the cloned call.
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().newBuilder().addHeader(name, value)
                                }
                                // Retry errors are caught in this inner try, so they never reach
                                // the outer catches or a second handler lookup.
                                val retried = suspendCancellableCoroutine<ResponseData<WalletLogin>> { continuation ->
                                    retryCall.enqueue(ResponseCallback(continuation))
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

        // Maps the result using the fixed success code and toast switches declared at the top.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (toastFail) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (toastFail && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastError) {
                    val exception = doubleResult.exception
                    // The negated checks send non-network exceptions to the cancellation log or
                    // the message toast. The five network types go to the else branch, which shows
                    // the unreachable string.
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
                        // The !! throws NullPointerException when context is null; since this runs
                        // after the try, the exception reaches the caller.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                }
                // The original exception is returned whether or not a toast was shown.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    /**
     * Sends the walletLogin request with the same handler and toast rules as fidoLogin. Here the
     * reply passes through apply and let chains, and the handler receives data rebuilt as
     * WalletLogin.
     */
    override suspend fun openLogin(body: WalletLoginBody): SingleResult<WalletLogin> {
        val call = retrofit.create(WalletFidoApi::class.java).walletLogin(body)
        val handles = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val result = try {
            // apply lets the BIZ handler see the reply and returns the same reply unchanged, and
            // let then wraps it into Success whatever the handler answered.
            suspendCancellableCoroutine<ResponseData<WalletLogin>> {
                call.enqueue(ResponseCallback(it))
            }.apply {
                if (!handles.isNullOrEmpty()) {
                    handles.find {
                        it.codeType == CodeType.BIZ && it.handleCode == this.code
                    }?.handle(this.code, this.message, this.data, call.request())
                }
            }.let {
                DoubleResult.Success(it.code, it.message, it.data)
            }
        } catch (ex: FlashErrorResponseX) {
            // An empty handler list short-circuits to a plain Fail without looking at the error
            // body.
            if (handles.isEmpty()) {
                DoubleResult.Fail(ex.code, ex.message, ex.data)
            } else {
                val handler = handles.find {
                    it.codeType == CodeType.NET && it.handleCode == ex.code
                }
                if (handler == null) {
                    DoubleResult.Fail(ex.code, ex.message, ex.data)
                } else {
                    // The raw error body is parsed again so the handler receives the typed payload
                    val response = try {
                        // The explicit nullable type argument lets response be null when parsing
                        // fails or the body is null.
                        Gson().fromJson<ResponseData<WalletLogin>?>(
                            ex.oriString,
                            object : TypeToken<ResponseData<WalletLogin>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Rebuilds WalletLogin from the parsed data; with nothing parsed, the handler
                    // gets null.
                    val data = Gson().fromJson<WalletLogin?>(
                        Gson().toJson(response?.data),
                        object : TypeToken<WalletLogin>() {}.type
                    )
                    // RETRY resends the request, INTERCEPT yields an intercepted Fail, and every
                    // other verdict yields a plain Fail.
                    when (handler.handle(ex.code, ex.message, data, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // The clone repeats the original request as a new, unexecuted
                                // Call.
                                val retryCall = call.clone()
                                // Copy the headers of the original request onto the cloned call
                                for (pair in call.request().headers) {
                                    retryCall.request().newBuilder().addHeader(pair.first, pair.second)
                                }
                                // The retried reply is wrapped directly as Success; its errors
                                // become Fail or Error through the inner catches.
                                suspendCancellableCoroutine<ResponseData<WalletLogin>> {
                                    retryCall.enqueue(ResponseCallback(it))
                                }.let {
                                    DoubleResult.Success(it.code, it.message, it.data)
                                }
                            } catch (retryEx: FlashErrorResponseX) {
                                DoubleResult.Fail(retryEx.code, retryEx.message, retryEx.data)
                            } catch (retryEx: IOException) {
                                DoubleResult.Error(retryEx)
                            } catch (retryTh: Throwable) {
                                DoubleResult.Error(retryTh)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(ex.code, ex.message, ex.data).apply {
                                this.intercepted = true
                            }
                        }
                        else -> DoubleResult.Fail(ex.code, ex.message, ex.data)
                    }
                }
            }
        } catch (ex: IOException) {
            DoubleResult.Error(ex)
        } catch (th: Throwable) {
            DoubleResult.Error(th)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // Only code 0 is success; any other code keeps its data but turns into Fail with a
                // toast of the server's message.
                if (result.code == 0) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // The toast is shown unless a handler intercepted the error.
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail<WalletLogin>(
                    result.code,
                    result.message,
                    null
                ).apply {
                    this.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // with makes the exception the receiver, so in the else branch message means the
                // exception's message.
                with(result.exception) {
                    when (this) {
                        is SocketException, is UnknownHostException,
                        is SocketTimeoutException,
                        is ConnectException, is TimeoutException -> {
                            // The !! throws when instance is null, and that exception escapes the
                            // method because this runs after the try.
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
                            // Cancellation is logged with the request URL and the tag "jobcancel"
                            // instead of being shown to the user.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                this,
                                "jobcancel"
                            )
                        }
                        else -> message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // The original exception is returned after the feedback above.
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Sends preBindAuth with the same handler and toast rules. Its NET handler receives generic
     * data rather than a PreBindAuthData.
     */
    override suspend fun preBindAuth(body: PreBindAuthBody): SingleResult<PreBindAuthData> {
        val call = retrofit.create(WalletFidoApi::class.java).preBindAuth(body)
        val codeHandlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        // 成功码及失败/异常时是否弹出提示
        val successCode = 0
        val toastOnFail = true
        val toastOnError = true

        // The explicit DoubleResult type lets the value of the try and of each catch unify into
        // one type.
        val doubleResult: DoubleResult<PreBindAuthData, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<PreBindAuthData>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            // The BIZ handler runs only for its side effects; the reply becomes Success whatever
            // it returns.
            if (codeHandlers.isNotEmpty()) {
                codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // netHandler is null both when the list is empty and when nothing matches, so a single
            // null check covers both cases.
            val netHandler = if (codeHandlers.isEmpty()) {
                null
            } else {
                codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            }
            if (netHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // A body Gson cannot parse leaves responseData null rather than failing the
                // request.
                val responseData = try {
                    Gson().fromJson<ResponseData<PreBindAuthData>>(
                        e.oriString,
                        object : TypeToken<ResponseData<PreBindAuthData>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The typed data is turned back into Any? through JSON, so the handler gets Gson's
                // maps, lists, strings, doubles or booleans; a null responseData gives null.
                val handlerData = Gson().fromJson<Any?>(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<Any?>() {}.type
                )
                // The verdict decides the outcome; only INTERCEPT sets the flag that suppresses
                // the toast later.
                when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                    // The try is itself the RETRY branch's value, so each of its catches supplies
                    // that branch's result.
                    HandleType.RETRY -> try {
                        // 克隆请求并带上原请求的请求头后重试
                        val retryCall = call.clone()
                        for (header in call.request().headers) {
                            retryCall.request().newBuilder().addHeader(header.first, header.second)
                        }
                        val retryData = suspendCancellableCoroutine<ResponseData<PreBindAuthData>> { continuation ->
                            retryCall.enqueue(ResponseCallback(continuation))
                        }
                        // A retried reply with a non-zero code is still Success here and becomes
                        // Fail only in the mapping below.
                        DoubleResult.Success(retryData.code, retryData.message, retryData.data)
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
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        return when (doubleResult) {
            is DoubleResult.Success -> {
                // Code 0 is success; any other code becomes a Fail that keeps its data and, with
                // toastOnFail fixed to true, always toasts.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // An intercepted Fail skips the toast; every Fail is returned with null data.
                if (toastOnFail && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Exceptions are checked in order: network types first, then cancellation, then
                // any other exception with a non-null message.
                if (toastOnError) {
                    val exception = doubleResult.exception
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        // The !! throws NullPointerException when appContext is null, outside the
                        // try.
                        val applicationContext: Context = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    /**
     * Sends preLogin and returns PreLoginData, following the same handler and toast rules. Because
     * firstOrNull already yields null on an empty list, this method has no separate empty-list
     * checks.
     */
    override suspend fun preLogin(body: PreLoginBody): SingleResult<PreLoginData> {
        val call = retrofit.create(WalletFidoApi::class.java).preLogin(body)
        //App
        val app = NativeLoader.application as ExpressApplication
        // Handlers are read before the request, so a failing cast reaches the caller before any
        // network work.
        val specifiedCodeHandlers = app.getAppConfig().specifiedCodeHandlers()
        //获取结果：outcome赋值，try与catch返回相同的类型
        val outcome: DoubleResult<PreLoginData, Any?> = try {
            val data: ResponseData<PreLoginData> = suspendCancellableCoroutine { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            //code处理
            specifiedCodeHandlers.firstOrNull {
                // Only the first handler with both the BIZ type and the reply's code runs, and its
                // verdict does not change the Success built next.
                it.codeType == CodeType.BIZ && it.handleCode == data.code
            }?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An empty list and a list without a NET match both give a null handler, which leads
            // to a plain Fail.
            val handler = specifiedCodeHandlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            if (handler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Re-parse the raw error body so the handler receives the typed data
                val errorResponse: ResponseData<PreLoginData>? = try {
                    // A JsonParseException from a malformed body is swallowed and leaves
                    // errorResponse null.
                    Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<PreLoginData>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // A typed PreLoginData is rebuilt for the handler, or null when nothing could be
                // parsed.
                val handlerData: PreLoginData? = Gson().fromJson(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<PreLoginData>() {}.type
                )
                // RETRY resends, INTERCEPT yields a flagged Fail, and any other verdict yields a
                // plain Fail.
                when (handler.handle(e.code, e.message, handlerData, call.request())) {
                    HandleType.RETRY -> try {
                        //重新获取数据，而逻辑的执行依然在此次请求
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().newBuilder().addHeader(name, value)
                        }
                        // The retried reply is taken as it is; a non-zero code in it is turned
                        // into Fail by the mapping below.
                        val refreshData: ResponseData<PreLoginData> = suspendCancellableCoroutine { continuation ->
                            retryCall.enqueue(ResponseCallback(continuation))
                        }
                        DoubleResult.Success(refreshData.code, refreshData.message, refreshData.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        //当前的请求已被拦截处理
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        //处理结果与处理Toast
        return when (outcome) {
            is DoubleResult.Success -> {
                // For example, a retried reply with code 5 ends here as a Fail with a toast, and
                // only code 0 becomes Success.
                if (outcome.code == 0) {
                    SingleResult.Success(outcome.code, outcome.message, outcome.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.appContext, outcome.message, 1)
                    SingleResult.Fail(outcome.code, outcome.message, outcome.data)
                }
            }
            is DoubleResult.Fail -> {
                // No toast is shown when a handler intercepted the error; either way, the data is
                // dropped.
                if (!outcome.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, outcome.message, 1)
                }
                SingleResult.Fail(outcome.code, outcome.message, null).apply {
                    intercepted = outcome.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Binding the exception in the when subject smart-casts it for the logging call.
                when (val exception = outcome.exception) {
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // The !! throws when appContext is null, and the exception leaves the
                        // method.
                        val applicationContext = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                    is CancellationException -> {
                        // Cancellation is only logged, with the request URL and the tag
                        // "jobcancel".
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    }
                    else -> {
                        // Other exceptions toast their message only when one exists.
                        exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.appContext, it, 1)
                        }
                    }
                }
                SingleResult.Error(outcome.exception)
            }
        }
    }

    /**
     * Sends prePayment and returns PreLoginData. It waits with an inline Retrofit Callback instead
     * of ResponseCallback and otherwise follows the same handler and toast rules.
     */
    override suspend fun prePayment(
        body: PrePaymentBody,
    ): SingleResult<PreLoginData> {
        val api = retrofit.create(WalletFidoApi::class.java)
        val call = api.prePayment(body)
        val config = (NativeLoader.application as ExpressApplication).appConfig
        val specifiedCodeHandlers = config.specifiedCodeHandlers()
        // Business code counted as success, and whether failures and errors are shown as toasts
        val successCode = 0
        val toastFail = true
        val toastError = true
        val doubleResult: DoubleResult<PreLoginData, Any?> = try {
            // Suspends until the callback resumes the continuation once, either with the body or
            // with an exception.
            val response: ResponseData<PreLoginData> = suspendCancellableCoroutine { continuation ->
                call.enqueue(object : Callback<ResponseData<PreLoginData>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<PreLoginData>>,
                        response: Response<ResponseData<PreLoginData>>,
                    ) {
                        // Retrofit gives a null body for any non-2xx status, whose content sits in
                        // errorBody. Such a reply resumes with NullPointerException, which the
                        // Throwable catch turns into Error. For example, an HTTP 500 ends as Error
                        // and toasts "Response body is null".
                        val responseBody = response.body()
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(NullPointerException("Response body is null"))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<PreLoginData>>, t: Throwable) {
                        // Transport failures and body conversion errors arrive here and are
                        // rethrown at the suspension point.
                        continuation.resumeWithException(t)
                    }
                })
            }
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                val codeHandler = specifiedCodeHandlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }
                // The handler runs, but its verdict does not change a business response
                codeHandler?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(
                response.code,
                response.message,
                response.data
            )
        } catch (error: FlashErrorResponseX) {
            // An empty handler list goes straight to a plain Fail.
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                val codeHandler = specifiedCodeHandlers.find {
                    it.codeType == CodeType.NET && it.handleCode == error.code
                }
                if (codeHandler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // A malformed error body gives a null errorResponse instead of an exception.
                    val errorResponse: ResponseData<PreLoginData>? = try {
                        Gson().fromJson(
                            error.oriString,
                            object : TypeToken<ResponseData<PreLoginData>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The round trip through JSON hands the handler Gson's generic values rather
                    // than a PreLoginData; a null errorResponse gives null.
                    val errorData: Any? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // Only the handler's verdict on a NET code can alter the result: RETRY sends
                    // the request once more, INTERCEPT ends with an intercepted Fail, and any other
                    // verdict gives a plain Fail.
                    val handleType = codeHandler.handle(error.code, error.message, errorData, call.request())
                    when (handleType) {
                        HandleType.RETRY -> try {
                            // Send the request again with the original request's headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(name, value)
                            }
                            // The retry uses the same kind of inline callback, so a retry answered
                            // with a non-2xx status also ends as Error.
                            val retryResponse: ResponseData<PreLoginData> = suspendCancellableCoroutine { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<PreLoginData>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<PreLoginData>>,
                                        response: Response<ResponseData<PreLoginData>>,
                                    ) {
                                        val responseBody = response.body()
                                        if (responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(
                                                NullPointerException("Response body is null")
                                            )
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<PreLoginData>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // The retry reply is accepted as Success and checked for code 0 only
                            // in the mapping below.
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).also {
                            it.intercepted = true
                        }
                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 0 is success; any other business code becomes a Fail that keeps its
                // data and toasts the message.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (toastFail) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // The toast is skipped for an intercepted Fail, and the returned Fail never
                // carries data.
                if (toastFail && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).also {
                    it.intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Network types show the unreachable string, cancellation is logged, and other
                // exceptions toast a non-null message.
                if (toastError) {
                    val exception = doubleResult.exception
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        // The !! throws when context is null, outside the try.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                // The original exception is returned to the caller.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    /**
     * Logs in with walletLogin and differs from the overrides in four ways. It waits with
     * Retrofit's await, applies the BIZ handler's verdict, hands NET handlers error.data without
     * re-parsing, and returns any reply as Success without a code check.
     */
    suspend fun login(body: WalletLoginBody, isNeedVerify: Boolean): SingleResult<
            WalletLogin?> {
        // The call is built here and executed once by await; retries use clones made in retry.
        val call = retrofit.create(WalletFidoApi::class.java).walletLogin(body = body)
        // Both casts run before the try, so a wrong application type throws to the caller.
        val handlers = ((NativeLoader.application as AppHost) as ExpressApplication)
            .appConfig.specifiedCodeHandlers()
        val doubleResult: DoubleResult<WalletLogin?, Any?> = try {

            // Retrofit's await suspends until the call completes and resumes with the body, or
            // throws, for instance HttpException on a non-2xx status; whatever it throws is sorted
            // by the catches below.
            call.await().let { response ->
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }

                // With no matching BIZ handler, the reply becomes Success whatever its code.
                if (handler == null) {
                    DoubleResult.Success(
                        response.code,
                        response.message,
                        response.data,
                    )
                } else {
                    // Here a BIZ verdict counts: RETRY resends through retry, while INTERCEPT and
                    // NORMAL keep the reply as Success. This when needs no else, so these three
                    // values are every HandleType.
                    when (handler.handle(
                        response.code, response.message, response.data, call.request()
                    )) {
                        HandleType.RETRY -> {
                            // This retry has no inner try, so a FlashErrorResponseX from it falls
                            // to the outer catch. There it is matched against NET handlers by its
                            // own code, and other exceptions become Error.
                            retry(call)
                        }

                        HandleType.INTERCEPT, HandleType.NORMAL -> {
                            DoubleResult.Success(
                                response.code,
                                response.message,
                                response.data,
                            )
                        }
                    }
                }
            }


        } catch (error: FlashErrorResponseX) {

            // NET handlers are matched by the error code; with no match, the error becomes a plain
            // Fail.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == error.code
            }

            if (handler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {

                // The handler gets error.data as it is, without the re-parse from oriString that
                // the other methods do.
                when (handler.handle(
                    error.code, error.message, error.data, call.request()
                )) {
                    HandleType.RETRY -> {
                        try {
                            // A failed retry is mapped here, while a successful one is returned as
                            // Success with whatever code it carries.
                            retry(call)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (t: Throwable) {
                            DoubleResult.Error(t)
                        }
                    }

                    // Neither INTERCEPT nor NORMAL sets intercepted here, so login's Fail results
                    // always carry it unset.
                    HandleType.INTERCEPT, HandleType.NORMAL -> {
                        DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            DoubleResult.Error(t)
        }

        // No code check happens here, so a Success with code 7 is returned as
        // SingleResult.Success, and failures show no toast.
        return when (doubleResult) {
            is DoubleResult.Success -> SingleResult.Success(
                doubleResult.code, doubleResult.message, doubleResult.data
            )

            is DoubleResult.Fail -> SingleResult.Fail(doubleResult.code,
                doubleResult.message, null).apply {
                intercepted = doubleResult.intercepted
            }

            is DoubleResult.Error -> {
                // Only the network types get feedback, and for a short time; cancellation and
                // other exceptions are returned without a toast or log.
                when (val exception = doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException,
                    -> {

                        // The !! throws NullPointerException when instance is null, and since this
                        // runs after the try, the exception reaches the caller.
                        showFormattedToast(
                            ExpressApplication.instance!!,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            ExpressApplication.instance!!,
                            Toast.LENGTH_SHORT
                        )
                    }
                }

                // The original exception is returned in every Error case.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }


    /**
     * Sends unbind with data typed as Any and follows the same handler and toast rules as
     * bindLoginAuth.
     */
    override suspend fun unbind(body: UnbindBody): SingleResult<Any> {
        val call = retrofit.create(WalletFidoApi::class.java).unbind(body)
        // Handlers are read before the request, so a failing cast throws before any network work.
        val handlers = ((NativeLoader.application as AppHost) as ExpressApplication)
            .appConfig.specifiedCodeHandlers()
        val doubleResult: DoubleResult<Any, Any?> = try {
            // let wraps the awaited reply into Success after the BIZ handler has seen it.
            suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }.let { response ->
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }

                // A business code handler runs, but its answer leaves the reply a success.
                handler?.handle(
                    response.code, response.message, response.data, call.request()
                )
                DoubleResult.Success(
                    response.code,
                    response.message,
                    response.data,
                )
            }
        } catch (error: FlashErrorResponseX) {
            // NET handlers are matched by the error code; with no match, the error becomes a plain
            // Fail.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == error.code
            }
            if (handler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // The handler gets the data parsed from the raw error body.
                val errorResponse = try {
                    // Parses into ResponseData<Any?>, so the data already comes back as Gson's
                    // generic values, and a malformed body gives null.
                    Gson().fromJson<ResponseData<Any?>>(
                        error.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The round trip leaves generic values as they are and turns a null errorResponse
                // into null.
                val errorData = Gson().fromJson<Any?>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<Any?>() {}.type
                )
                // RETRY resends, INTERCEPT yields a flagged Fail, and NORMAL or any other verdict
                // yields a plain Fail.
                when (handler.handle(
                    error.code, error.message, errorData, call.request()
                )) {
                    HandleType.RETRY -> {
                        try {
                            // The clone is a fresh, unexecuted copy of the original request.
                            val cloned = call.clone()
                            call.request().headers.forEach {
                                cloned.request().newBuilder().addHeader(
                                    it.first, it.second
                                )
                            }
                            // The retried reply becomes Success whatever its code; the mapping
                            // below then checks for code 0.
                            suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                cloned.enqueue(ResponseCallback(continuation))
                            }.let {
                                DoubleResult.Success(it.code, it.message, it.data)
                            }
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (t: Throwable) {
                            DoubleResult.Error(t)
                        }
                    }

                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(error.code, error.message, error.data).apply {
                            intercepted = true
                        }
                    }

                    HandleType.NORMAL -> {
                        DoubleResult.Fail(error.code, error.message, error.data)
                    }

                    else -> {
                        DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }

        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            DoubleResult.Error(t)
        }
        return when (doubleResult) {
            // Only a reply with code 0 counts as a success.
            is DoubleResult.Success -> if (doubleResult.code == 0) {
                SingleResult.Success(
                    doubleResult.code, doubleResult.message, doubleResult.data
                )
            } else {
                // A non-zero code, such as 3, toasts the server's message and becomes a Fail that
                // keeps its data.
                CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                SingleResult.Fail(
                    doubleResult.code, doubleResult.message, doubleResult.data
                )
            }

            is DoubleResult.Fail -> {
                // Only an unintercepted Fail toasts, and the returned Fail always has null data.
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code,
                    doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                // Network types show the unreachable string, cancellation is logged, and other
                // exceptions toast a non-null message.
                when (val exception = doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException,
                    -> {
                        // The !! throws when instance is null, after the try, so the exception
                        // leaves the method.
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
                        // Logs the request URL and the exception under the tag "jobcancel" instead
                        // of showing a toast.
                        CommonHelper.logErrorDetails(
                            StringBuilder(), call.request().url, ' ', exception, "jobcancel"
                        )
                    }

                    else -> {
                        exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // The original exception is returned to the caller.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    /**
     * Sends a clone of call once and wraps whatever reply arrives as Success, with no code check
     * and no handler pass. Exceptions from the suspended wait are not caught here, so callers must
     * map them.
     */
    private suspend fun <T> retry(call: Call<ResponseData<T>>): DoubleResult<T, Any?> {
        // Cloning is required because the call passed in has already been executed by await.
        val cloned = call.clone()
        call.request().headers.forEach {
            cloned.request().newBuilder().addHeader(
                it.first, it.second
            )
        }

        // Suspends until ResponseCallback resumes the continuation, then turns the reply's code,
        // message and data into Success.
        return suspendCancellableCoroutine<ResponseData<T>> { cloned.enqueue(ResponseCallback(it)) }.let {
            DoubleResult.Success(it.code, it.message, it.data)
        }
    }
}
