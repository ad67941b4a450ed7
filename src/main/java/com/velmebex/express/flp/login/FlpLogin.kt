/*
 * Sends wallet login, logout and unbind requests through a Retrofit service obtained from a Hilt
 * entry point, and reduces each reply to a Boolean. Each public call builds its request and passes
 * it to execute along with the app's configured code handlers. It then converts that result with
 * toSingle and tests for SingleResult.Success. execute suspends on the enqueued call, lets a
 * matching handler inspect business or network codes, and may resend the request once. toSingle
 * treats only code 0 as success and, when showError is set, toasts or logs the other outcomes.
 */
package com.velmebex.express.flp.login

import android.os.Build
import app.wallet.api.WalletFidoApi
import appholder.NativeLoader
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
import com.velmebex.express.R
import com.velmebex.express.flp.api.PasswordPaymentInfo
import com.velmebex.express.flp.api.UnbindBody
import com.velmebex.express.flp.api.WalletLoginBody
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util3.AppUtils.handleSingleSuccess
import dagger.hilt.android.EntryPointAccessors
import retrofit2.Call
import retrofit2.Callback

object FlpLogin {

    /**
     * Returns true only when the server answers with code 0. A non-zero code, a network failure or
     * any exception yields false, and toSingle has already shown a message because showError is
     * true.
     */
    suspend fun login(body: WalletLoginBody): Boolean {
        // The !! throws if the application instance is absent, so these calls require the
        // application to exist already.
        val context =
            ExpressApplication.instance!!.applicationContext ?: throw IllegalStateException()
        val component =
            EntryPointAccessors.fromApplication(context, FlpLoginCallback::class.java)
        val call = component.createFlpRetrofit().create(WalletFidoApi::class.java).walletLogin(body)
        val result = execute(
            call,
            (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers(),
        ).toSingle(call, true)

        handleSingleSuccess(result) { _, _, _ -> }
        return result is SingleResult.Success
    }

    suspend fun loginOut(): Boolean {
        val context =
            ExpressApplication.instance!!.applicationContext ?: throw IllegalStateException()
        val component =
            EntryPointAccessors.fromApplication(context, FlpLoginCallback::class.java)
        val call = component.createFlpRetrofit().create(WalletFidoApi::class.java).walletLogout()
        val result = execute(
            call,
            (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers(),
        ).toSingle(call, true)

        val loginOutAction: (() -> Unit)? = { }
        loginOutAction?.invoke()
        return result is SingleResult.Success
    }

    suspend fun unbind(
        businessType: Int,
        accessData: PasswordPaymentInfo,
    ): Boolean {
        val context =
            ExpressApplication.instance!!.applicationContext ?: throw IllegalStateException()
        val component =
            EntryPointAccessors.fromApplication(context, FlpLoginCallback::class.java)
        // Each unbind gets a fresh 32-character request id: a random UUID's 36-character string
        // with its four hyphens removed.
        val body = UnbindBody(
            Build.MODEL,
            businessType,
            UUID.randomUUID().toString().replace("-", ""),
            accessData,
        )
        val call = component.createFlpRetrofit().create(WalletFidoApi::class.java).unbind(body)
        val result = execute(
            call,
            (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers(),
        ).toSingle(call, true)

        return result is SingleResult.Success
    }

    /**
     * Bridges Retrofit's callback API into a coroutine: the call is enqueued and the coroutine
     * resumes when MultiResultCallback completes the continuation.
     */
    private suspend fun <T> Call<ResponseData<T>>.await(): ResponseData<T> =
        suspendCancellableCoroutine { continuation ->
            enqueue(MultiResultCallback(continuation, 8) as Callback<ResponseData<T>>)
        }

    /**
     * Inlining with reified T lets the Gson TypeTokens below capture the concrete data type at
     * each call site.
     */
    private suspend inline fun <reified T> execute(
        call: Call<ResponseData<T>>,
        codeHandlers: List<CodeHandler>,
    ): DoubleResult<T, Any?> {
        try {
            val response = call.await()
            if (codeHandlers.isNotEmpty()) {
                // On a reply that arrives, only BIZ handlers are matched, by the reply's code; the
                // first match wins.
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }
                // The handler's verdict does not change the outcome of a business code
                handler?.handle(response.code, response.message, response.data, call.request())
            }
            // Any reply that arrives becomes Success here, even with a non-zero code; toSingle
            // later separates code 0 from other codes.
            return DoubleResult.Success(response.code, response.message, response.data)
        } catch (error: FlashErrorResponseX) {
            // With no handlers configured, a FlashErrorResponseX maps straight to Fail with its
            // own code, message and data.
            if (codeHandlers.isEmpty()) {
                return DoubleResult.Fail(error.code, error.message, error.data)
            }
            val handler = codeHandlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == error.code
            } ?: return DoubleResult.Fail(error.code, error.message, error.data)

            // The error's raw string is parsed back into a ResponseData so the handler receives
            // the data as T. Malformed JSON gives null here, and the round trip below then turns
            // the serialized null back into a null errorData.
            val errorResponse = try {
                Gson().fromJson<ResponseData<T>>(
                    error.oriString,
                    object : TypeToken<ResponseData<T>>() {}.type,
                )
            } catch (parseError: JsonParseException) {
                null
            }
            val errorData = Gson().fromJson<T>(
                Gson().toJson(errorResponse?.data),
                object : TypeToken<T>() {}.type,
            )
            // The handler's verdict decides the result. RETRY resends the request once. INTERCEPT
            // fails with intercepted set, so toSingle skips the toast. Any other verdict is a
            // plain Fail.
            return when (handler.handle(error.code, error.message, errorData, call.request())) {
                HandleType.RETRY -> try {
                    // A Retrofit Call can run only once, so the request is resent through a clone.
                    // Failures of the retry are mapped directly and are not passed to the handlers
                    // again.
                    val retryCall = call.clone()
                    // Carry the original request's headers over to the retried call
                    for ((name, value) in call.request().headers) {
                        retryCall.request().headers.newBuilder().add(name, value)
                    }
                    val retryResponse = retryCall.await()
                    DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                } catch (retryError: FlashErrorResponseX) {
                    DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                } catch (retryError: IOException) {
                    DoubleResult.Error(retryError)
                } catch (retryError: Throwable) {
                    DoubleResult.Error(retryError)
                }

                HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).apply {
                    intercepted = true
                }

                else -> DoubleResult.Fail(error.code, error.message, error.data)
            }
        } catch (error: IOException) {
            // IOException and every other Throwable, including cancellation while awaiting, become
            // Error and reach toSingle's exception branch.
            return DoubleResult.Error(error)
        } catch (error: Throwable) {
            return DoubleResult.Error(error)
        }
    }

    /**
     * Maps the three-way DoubleResult to SingleResult, where success also requires code 0. For
     * example, Success with code 0 stays Success, while Success with code 1001 becomes Fail and
     * its message is toasted if showError is true.
     */
    private fun <T> DoubleResult<T, Any?>.toSingle(call: Call<*>, showError: Boolean): SingleResult<T> {
        return when (this) {
            is DoubleResult.Success -> {
                if (code == 0) {
                    SingleResult.Success(code, message, data)
                } else {
                    if (showError) {
                        CommonHelper.showToast(ExpressApplication.instance, message, 1)
                    }
                    SingleResult.Fail(code, message, data)
                }
            }

            is DoubleResult.Fail -> {
                if (showError && !intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, message, 1)
                }
                // The error data is dropped, but the intercepted flag is copied so callers can
                // still recognise an intercepted failure.
                SingleResult.Fail(code, message, null).apply {
                    intercepted = this@toSingle.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (showError) {
                    // Socket, DNS, connection and timeout failures get a fixed network-unreachable
                    // toast. Cancellation is only logged, never toasted. Any other error is
                    // toasted with its message if it has one.
                    when (val err = this.exception) {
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
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', err, "jobcancel")
                        }
                        else -> {
                            err.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                        }
                    }
                }
                SingleResult.Error(exception)
            }
        }
    }
}
