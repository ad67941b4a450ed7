/*
 * Runs three credit pay requests (latest payment, login and logout) as suspend functions that
 * await a Retrofit call and reduce the reply to a SingleResult. Each function gets a Retrofit
 * instance from the Hilt singleton graph through an entry point, enqueues the call and suspends
 * until IndexedResponseCallback resumes it. A delivered reply first notifies a matching BIZ
 * handler and becomes DoubleResult.Success. A FlashErrorResponseX goes to a matching NET handler,
 * whose HandleType can trigger one retry or mark the failure intercepted, and any other throwable
 * becomes DoubleResult.Error. A second step compares the code with the function's own success code
 * to choose SingleResult.Success, Fail or Error, then passes the outcome to an action; no state is
 * kept between calls.
 */
package com.velmebex.creditpay.login

import android.content.Context
import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.result.payment.PaymentService
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util3.AppUtils
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.result.payment.data.LatestPayData
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Credit pay requests for the latest payment, login and logout. Each response is passed
 * through the app's specified code handlers and reduced to a [SingleResult].
 */
object FcpLogin {

    /**
     * An object can't take constructor injection, so EntryPointAccessors.fromApplication resolves
     * this interface from the SingletonComponent; fcpLogin and fcpLogout read fcpRetrofit from it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ByFcpRetrofitProviderEntryPoint {
        val fcpRetrofit: Retrofit
    }

    /**
     * creditLatestPay resolves this entry point the same way and builds its PaymentService from
     * feaRetrofit.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ByFeaRetrofitProviderEntryPoint {
        val feaRetrofit: Retrofit
    }

    /**
     * Passes the result, typed as LatestPayData, to AppUtils.handleSingleSuccess with a
     * CreditLatestPayAction built from context, and returns nothing, so callers see the outcome
     * only through that action. The Retrofit lookup, service creation and config read run before
     * the try, so a failure in any of them throws to the caller instead of becoming
     * DoubleResult.Error.
     */
    suspend fun creditLatestPay(context: Context) {
        // The !! throws NullPointerException when no ExpressApplication instance is set; the elvis
        // throw covers only a null applicationContext.
        val applicationContext = ExpressApplication.instance!!.applicationContext
            ?: throw IllegalStateException()
        val retrofit = EntryPointAccessors.fromApplication(
            applicationContext, ByFeaRetrofitProviderEntryPoint::class.java
        ).feaRetrofit
        val creditPayService = retrofit.create(PaymentService::class.java)

        // Creating the Call doesn't send it; enqueue below does, and call.request() is reused for
        // handlers and for the cancellation log.
        val call = creditPayService.creditLatestPay()

        // Code counted as success and whether failures / errors are shown as toasts
        val successCode = 1
        // With both flags false, the toast branches in the mapping below are skipped and only the
        // SingleResult is produced.
        val showFailToast = false
        val showErrorToast = false

        val app = NativeLoader.application as ExpressApplication
        // The handler list is read on each call and searched at most twice: by BIZ code on a
        // delivered reply, then by NET code on a FlashErrorResponseX.
        val specifiedCodeHandlers = app.getAppConfig().specifiedCodeHandlers()
        val res: DoubleResult<Any?, Any?> = try {
            // Suspends until IndexedResponseCallback resumes the continuation: a delivered reply
            // comes back as ResponseData, and a failure resumes by throwing, which the catches
            // below sort by type.
            val deferred: ResponseData<*> = suspendCancellableCoroutine { continuation ->
                call.enqueue(IndexedResponseCallback(continuation, 2))
            }
            // When several BIZ handlers share a code, the first match wins; a null or empty list
            // skips the search.
            val firstCodeHandler = if (specifiedCodeHandlers.isNullOrEmpty()) {
                null
            } else {
                specifiedCodeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == deferred.code
                }
            }
            // A business handler is only notified; the response still counts as delivered
            firstCodeHandler?.handle(deferred.code, deferred.message, deferred.data, call.request())
            // Success here only means a reply arrived; its code can be anything. Example: a reply
            // with code 0 becomes DoubleResult.Success here but SingleResult.Fail in the mapping
            // below, because successCode is 1.
            DoubleResult.Success(deferred.code, deferred.message, deferred.data)
        } catch (errorResponse: FlashErrorResponseX) {
            // With no handlers at all, the error becomes Fail with its own code, message and data.
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                // Only a NET handler whose handleCode equals the error code applies; BIZ handlers
                // are never consulted for error replies.
                val netCodeHandler = specifiedCodeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == errorResponse.code
                }
                if (netCodeHandler == null) {
                    DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                } else {
                    // The raw body text is parsed again as ResponseData so the handler can get its
                    // data field; a malformed body throws JsonParseException (Gson's
                    // JsonSyntaxException is a subclass) and leaves errorData null.
                    val errorData = try {
                        Gson().fromJson<ResponseData<Any>?>(
                            errorResponse.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-tripping data through JSON with type Any turns it into Gson's generic
                    // form: objects become maps, arrays become lists and numbers become Double.
                    // Example: data {"id":7} reaches the handler as a map from id to 7.0, while a
                    // null errorData serialises to the text null and parses back to null.
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data), object : TypeToken<Any>() {}.type
                    )
                    // The HandleType returned here picks the branch; the handler also gets the
                    // code, message and request of the failed call.
                    val handleType = netCodeHandler.handle(
                        errorResponse.code, errorResponse.message, handlerData, call.request()
                    )
                    when (handleType) {
                        // RETRY re-sends only once: the retry's outcome is never passed to a
                        // handler, so a second failure ends as Fail or Error with no further
                        // attempt.
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can be sent only once, so clone gives a fresh
                                // Call with the same request to enqueue.
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val retried: ResponseData<*> = suspendCancellableCoroutine { continuation ->
                                    retryCall.enqueue(IndexedResponseCallback(continuation, 1))
                                }
                                // As on the first attempt, a retried reply counts as Success
                                // whatever its code, and successCode decides later.
                                DoubleResult.Success(retried.code, retried.message, retried.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (ignored: IOException) {
                                DoubleResult.Error(ignored)
                            } catch (anything: Throwable) {
                                DoubleResult.Error(anything)
                            }
                        }
                        // INTERCEPT keeps the error's values but sets intercepted, which blocks
                        // the fail toast below and is copied onto the SingleResult.Fail.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                                .apply { intercepted = true }
                        }
                        // NORMAL and every other handle type give the same Fail as having no handler,
                        // with intercepted left false.
                        HandleType.NORMAL -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                        }
                        else -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                        }
                    }
                }
            }
        } catch (ignored: IOException) {
            // An IOException or any other Throwable from the first attempt becomes Error instead
            // of propagating; this includes coroutine cancellation, since kotlinx's
            // CancellationException is java.util.concurrent.CancellationException on the JVM.
            DoubleResult.Error(ignored)
        } catch (anything: Throwable) {
            DoubleResult.Error(anything)
        }

        // Only a delivered reply whose code equals successCode becomes Success; a delivered reply
        // with another code becomes Fail and keeps its data, a failure reply becomes Fail without
        // data, and Error keeps its exception.
        val single: SingleResult<Any?> = when (res) {
            is DoubleResult.Success -> {
                if (res.code == successCode) {
                    SingleResult.Success(res.code, res.message, res.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.instance, res.message, 1)
                    }
                    SingleResult.Fail(res.code, res.message, res.data)
                }
            }
            is DoubleResult.Fail -> {
                val failCase = res
                // An intercepted failure gets no toast even when showFailToast is true.
                if (showFailToast && !failCase.intercepted) {
                    val msg = failCase.message
                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                }
                // Data is set to null here, so consumers of a failure reply get only the code, the
                // message and the intercepted flag.
                SingleResult.Fail<Any?>(failCase.code, failCase.message, null)
                    .apply { intercepted = failCase.intercepted }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val ex = res.exception
                    // Socket, DNS, connect and timeout exceptions show the network_is_unreachable
                    // string resource; a CancellationException is only logged with the request
                    // URL; any other exception shows its message when it has one.
                    if (ex is SocketException || ex is UnknownHostException ||
                        ex is ConnectException || ex is TimeoutException || ex is SocketTimeoutException
                    ) {
                        val appCtx = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            appCtx,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            appCtx,
                            1
                        )
                    } else if (ex is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', ex, "jobcancel")
                    } else {
                        ex.message?.let { msg ->
                            CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                        }
                    }
                }
                SingleResult.Error(res.exception)
            }
        }
        // Generics are erased, so this unchecked cast runs no check; data that isn't LatestPayData
        // fails only where it is read as one. handleSingleSuccess gets every outcome, not only
        // Success.
        @Suppress("UNCHECKED_CAST")
        AppUtils.handleSingleSuccess(single as SingleResult<LatestPayData>, CreditLatestPayAction(context))
    }

    /**
     * Sends the login body through CreditLoginApi on the fcp Retrofit with the same two-stage
     * mapping as creditLatestPay but with successCode 0, hands the result to
     * CreditLoginSuccessAction and returns true only for SingleResult.Success. Example: a reply
     * with code 0 returns true, while code 1, any failure reply or any exception returns false.
     */
    suspend fun fcpLogin(body: OpenLoginBody): Boolean {
        // As in creditLatestPay, a missing application instance throws NullPointerException here,
        // outside the try, so it reaches the caller.
        val appCtx = ExpressApplication.instance!!.applicationContext
            ?: throw IllegalStateException()
        val retrofit = EntryPointAccessors.fromApplication(
            appCtx, ByFcpRetrofitProviderEntryPoint::class.java
        ).fcpRetrofit
        val creditLoginApi = retrofit.create(CreditLoginApi::class.java)

        val call = creditLoginApi.login(body)

        // Code counted as success and whether failures / errors are shown as toasts
        val successCode = 0
        val showFailToast = false
        val showErrorToast = false

        val app = NativeLoader.application as ExpressApplication
        val specifiedCodeHandlers = app.getAppConfig().specifiedCodeHandlers()
        // The try builds the same DoubleResult as in creditLatestPay; only the API call and
        // callback arguments differ.
        val res: DoubleResult<Any?, Any?> = try {
            val deferred: ResponseData<*> = suspendCancellableCoroutine { continuation ->
                call.enqueue(IndexedResponseCallback(continuation, 0))
            }
            val firstCodeHandler = if (specifiedCodeHandlers.isNullOrEmpty()) {
                null
            } else {
                specifiedCodeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == deferred.code
                }
            }
            // A business handler is only notified; the response still counts as delivered
            firstCodeHandler?.handle(deferred.code, deferred.message, deferred.data, call.request())
            // A delivered login reply is Success here whatever its code; code 0 is checked in the
            // mapping below.
            DoubleResult.Success(deferred.code, deferred.message, deferred.data)
        } catch (errorResponse: FlashErrorResponseX) {
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                val netCodeHandler = specifiedCodeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == errorResponse.code
                }
                // With no NET handler for this code, the failure reply becomes Fail and no retry
                // happens.
                if (netCodeHandler == null) {
                    DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                } else {
                    val errorData = try {
                        Gson().fromJson<ResponseData<Any>?>(
                            errorResponse.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data), object : TypeToken<Any>() {}.type
                    )
                    val handleType = netCodeHandler.handle(
                        errorResponse.code, errorResponse.message, handlerData, call.request()
                    )
                    when (handleType) {
                        // A retry is the only path that sends the login request twice; the clone
                        // carries the same body.
                        HandleType.RETRY -> {
                            try {
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val retried: ResponseData<*> = suspendCancellableCoroutine { continuation ->
                                    retryCall.enqueue(IndexedResponseCallback(continuation, 2))
                                }
                                DoubleResult.Success(retried.code, retried.message, retried.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (ignored: IOException) {
                                DoubleResult.Error(ignored)
                            } catch (anything: Throwable) {
                                DoubleResult.Error(anything)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            // An intercepted login failure still makes fcpLogin return false; the
                            // flag reaches only the Fail passed to CreditLoginSuccessAction.
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                                .apply { intercepted = true }
                        }
                        HandleType.NORMAL -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                        }
                        else -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                        }
                    }
                }
            }
        } catch (ignored: IOException) {
            DoubleResult.Error(ignored)
        } catch (anything: Throwable) {
            DoubleResult.Error(anything)
        }

        // For login, code 0 is Success and every other delivered code is Fail with its data kept.
        val single: SingleResult<Any?> = when (res) {
            is DoubleResult.Success -> {
                if (res.code == successCode) {
                    SingleResult.Success(res.code, res.message, res.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.instance, res.message, 1)
                    }
                    SingleResult.Fail(res.code, res.message, res.data)
                }
            }
            is DoubleResult.Fail -> {
                val failCase = res
                if (showFailToast && !failCase.intercepted) {
                    val msg = failCase.message
                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                }
                // As in creditLatestPay, a failure reply's data is not carried into the
                // SingleResult.
                SingleResult.Fail<Any?>(failCase.code, failCase.message, null)
                    .apply { intercepted = failCase.intercepted }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val ex = res.exception
                    if (ex is SocketException || ex is UnknownHostException ||
                        ex is ConnectException || ex is TimeoutException || ex is SocketTimeoutException
                    ) {
                        val appCtx2 = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            appCtx2,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            appCtx2,
                            1
                        )
                    } else if (ex is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', ex, "jobcancel")
                    } else {
                        ex.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(res.exception)
            }
        }
        // CreditLoginSuccessAction is passed as is, not built per call, and it also receives Fail
        // and Error; the Boolean returned below is a separate check.
        @Suppress("UNCHECKED_CAST")
        AppUtils.handleSingleSuccess(single as SingleResult<OpenLogin>, CreditLoginSuccessAction)
        return single is SingleResult.Success
    }

    /**
     * Calls CreditLoginApi.logout on the fcp Retrofit with the same flow and successCode 0, but
     * doesn't call handleSingleSuccess; the mapped result is used only for the returned Boolean,
     * which is true only when the reply carried code 0.
     */
    suspend fun fcpLogout(): Boolean {
        val appCtx = ExpressApplication.instance!!.applicationContext
            ?: throw IllegalStateException()
        val retrofit = EntryPointAccessors.fromApplication(
            appCtx, ByFcpRetrofitProviderEntryPoint::class.java
        ).fcpRetrofit
        val creditLoginApi = retrofit.create(CreditLoginApi::class.java)

        // Logout sends no body; the call holds only the request built by CreditLoginApi.
        val call = creditLoginApi.logout()

        // Code counted as success and whether failures / errors are shown as toasts
        val successCode = 0
        val showFailToast = false
        val showErrorToast = false

        val app = NativeLoader.application as ExpressApplication
        val specifiedCodeHandlers = app.getAppConfig().specifiedCodeHandlers()
        val res: DoubleResult<Any?, Any?> = try {
            val deferred: ResponseData<*> = suspendCancellableCoroutine { continuation ->
                call.enqueue(IndexedResponseCallback(continuation, 3))
            }
            val firstCodeHandler = if (specifiedCodeHandlers.isNullOrEmpty()) {
                null
            } else {
                specifiedCodeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == deferred.code
                }
            }
            // A business handler is only notified; the response still counts as delivered
            firstCodeHandler?.handle(deferred.code, deferred.message, deferred.data, call.request())
            // A delivered logout reply is Success here whatever its code; only code 0 becomes
            // SingleResult.Success below.
            DoubleResult.Success(deferred.code, deferred.message, deferred.data)
        } catch (errorResponse: FlashErrorResponseX) {
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                val netCodeHandler = specifiedCodeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == errorResponse.code
                }
                if (netCodeHandler == null) {
                    DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                } else {
                    val errorData = try {
                        Gson().fromJson<ResponseData<Any>?>(
                            errorResponse.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data), object : TypeToken<Any>() {}.type
                    )
                    val handleType = netCodeHandler.handle(
                        errorResponse.code, errorResponse.message, handlerData, call.request()
                    )
                    when (handleType) {
                        // A retried logout repeats the same request through the cloned call, once
                        // at most.
                        HandleType.RETRY -> {
                            try {
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val retried: ResponseData<*> = suspendCancellableCoroutine { continuation ->
                                    retryCall.enqueue(IndexedResponseCallback(continuation, 2))
                                }
                                DoubleResult.Success(retried.code, retried.message, retried.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (ignored: IOException) {
                                DoubleResult.Error(ignored)
                            } catch (anything: Throwable) {
                                DoubleResult.Error(anything)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                                .apply { intercepted = true }
                        }
                        HandleType.NORMAL -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                        }
                        else -> {
                            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                        }
                    }
                }
            }
        } catch (ignored: IOException) {
            DoubleResult.Error(ignored)
        } catch (anything: Throwable) {
            DoubleResult.Error(anything)
        }

        // No action receives this result; it decides only the return value.
        val single: SingleResult<Any?> = when (res) {
            is DoubleResult.Success -> {
                if (res.code == successCode) {
                    SingleResult.Success(res.code, res.message, res.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.instance, res.message, 1)
                    }
                    SingleResult.Fail(res.code, res.message, res.data)
                }
            }
            is DoubleResult.Fail -> {
                val failCase = res
                if (showFailToast && !failCase.intercepted) {
                    val msg = failCase.message
                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                }
                SingleResult.Fail<Any?>(failCase.code, failCase.message, null)
                    .apply { intercepted = failCase.intercepted }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val ex = res.exception
                    if (ex is SocketException || ex is UnknownHostException ||
                        ex is ConnectException || ex is TimeoutException || ex is SocketTimeoutException
                    ) {
                        val appCtx2 = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            appCtx2,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            appCtx2,
                            1
                        )
                    } else if (ex is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', ex, "jobcancel")
                    } else {
                        ex.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(res.exception)
            }
        }
        // The action runs after the result is mapped, whatever the outcome, and only when it isn't
        // null; an exception thrown before the try skips it, and if it throws, the return is not
        // reached.
        val finishCallback: (() -> Unit)? = CreditLogoutAction
        finishCallback?.invoke()
        return single is SingleResult.Success
    }
}
