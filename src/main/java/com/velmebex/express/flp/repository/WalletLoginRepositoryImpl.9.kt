package com.velmebex.express.flp.repository

import android.widget.Toast
import app.wallet.api.WalletFidoApi
import com.velmebex.common.category.MultiResultCallback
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
import com.velmebex.express.flp.api.UnbindBody
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.flp.api.WalletLoginResponse
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.velmebex.creditpay.login.ResponseCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import appholder.NativeLoader
import retrofit2.Call
import retrofit2.Retrofit

// Wallet login repository: sends the request, runs the matching code handler on the reply,
// retries when a handler asks for it, and turns the outcome into a single result with a
// toast on failure.
class WalletLoginRepositoryImpl(
    val retrofit: Retrofit,
) : WalletLoginRepository {

    override suspend fun login(body: WalletLoginBody, isNeedVerify: Boolean): SingleResult<
            WalletLoginResponse?> {
        val call = retrofit.create(WalletFidoApi::class.java).login(body = body)
        val handlers = ((NativeLoader.application as AppHost) as ExpressApplication)
            .appConfig.specifiedCodeHandlers()
        val doubleResult: DoubleResult<WalletLoginResponse?, Any?> = try {

            // Every reply is first matched against the business code handlers. A reply with no
            // matching handler is passed on as a Success, whatever its code.
            call.awaitResponse().let { response ->
                val handler = handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }

                if (handler == null) {
                    DoubleResult.Success(
                        response.code,
                        response.message,
                        response.data,
                    )
                } else {
                    when (handler.handle(
                        response.code, response.message, response.data, call.request()
                    )) {
                        // The retry runs only once, and its reply replaces the first one without
                        // going through the handlers.
                        HandleType.RETRY -> {
                            retry(call)
                        }

                        // Whether the handler consumed the reply or aborted, the original reply is
                        // returned as it was.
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

            // Error responses are matched by code against the network handlers instead of the
            // business ones.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == error.code
            }

            if (handler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {

                when (handler.handle(
                    error.code, error.message, error.data, call.request()
                )) {
                    HandleType.RETRY -> {
                        retry(call)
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

        return when (doubleResult) {
            is DoubleResult.Success -> SingleResult.Success(
                doubleResult.code, doubleResult.message, doubleResult.data
            )

            is DoubleResult.Fail -> SingleResult.Fail(doubleResult.code,
                doubleResult.message, null).apply {
                // The intercepted flag is carried over so callers can tell a handled failure from
                // a plain one.
                intercepted = doubleResult.intercepted
            }

            is DoubleResult.Error -> {
                // Only connection-type errors show a toast here. Every other Error, including
                // cancellation, is returned without one.
                when (val exception = doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException,
                    -> {

                        showFormattedToast(
                            context = ExpressApplication.instance!!,
                            msgRes = R.string.network_is_unreachable,
                            formatArgs = arrayOf(1),
                            ExpressApplication.instance!!.getMainThreadHandler(),
                            Toast.LENGTH_SHORT
                        )
                    }
                }

                SingleResult.Error(doubleResult.exception)
            }
        }
    }


    override suspend fun unbind(body: UnbindBody?): SingleResult<Any?> {
        val call = retrofit.create(WalletFidoApi::class.java).unbind(body)
        val handlers = ((NativeLoader.application as AppHost) as ExpressApplication)
            .appConfig.specifiedCodeHandlers()
        val doubleResult: DoubleResult<Any?, Any?> = try {
            suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(MultiResultCallback(continuation, 13))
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
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == error.code
            }
            if (handler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // The handler gets the data parsed from the raw error body.
                val errorResponse = Gson().fromJson<ResponseData<Any?>>(
                    error.oriString,
                    object : TypeToken<ResponseData<Any?>>() {}.type
                )
                val errorData = Gson().fromJson<Any?>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<Any?>() {}.type
                )
                when (handler.handle(
                    error.code, error.message, errorData, call.request()
                )) {
                    HandleType.RETRY -> {
                        try {
                            // Unlike login, this retry catches its own failures, so a failed
                            // second attempt ends as Fail or Error instead of leaving unbind.
                            val cloned = call.clone()
                            call.request().headers.forEach {
                                cloned.request().headers.newBuilder().add(
                                    it.first, it.second
                                )
                            }
                            suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                cloned.enqueue(ResponseCallback(continuation, 13))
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

                    // Marking the failure intercepted stops the failure toast below, because the
                    // handler has already dealt with the code.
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
                CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                SingleResult.Fail(
                    doubleResult.code, doubleResult.message, doubleResult.data
                )
            }

            is DoubleResult.Fail -> {
                // Only failures a handler did not consume show a toast. The data is dropped from
                // the Fail result either way.
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code,
                    doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                when (val exception = doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException,
                    -> {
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
                            StringBuilder(), call.request().url, ' ', exception, "jobcancel"
                        )
                    }

                    else -> {
                        // An error with no message shows nothing.
                        exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    /**
     * Sends the request once more on a clone, because a Retrofit Call that has run cannot run
     * again. Any reply becomes a Success whatever its code, and the reply is not checked against
     * the handlers again. A failure is thrown to the caller.
     */
    private suspend fun <T> retry(call: Call<ResponseData<T>>): DoubleResult<T, Any?> {
        val cloned = call.clone()
        call.request().headers.forEach {
            cloned.request().headers.newBuilder().add(
                it.first, it.second
            )
        }

        return cloned.awaitResponse().let {
            DoubleResult.Success(it.code, it.message, it.data)
        }
    }
}
