/*
 * Fetches SwitchCfgData once through Retrofit and caches the pending result as a shared Deferred.
 * init starts a GlobalScope coroutine that gets Retrofit from Hilt and sends the call through
 * FirstSwitchCallback. The configured code handlers can react, and reCallAsync may resend once.
 * The outcome is folded into a DoubleResult, then a SingleResult, then nullable data. getValue
 * starts the fetch when needed and awaits it, and clear forgets the cached Deferred so a later
 * call fetches again.
 */
package com.velmebex.express.main.service

import android.util.Log
import android.widget.Toast

import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.main.api.SwitchCfgData

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Retrofit
import com.velmebex.express.R

object SwitchManager {

    /**
     * Lets this object, which Hilt does not inject, read the singleton Retrofit through
     * EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ByAutoRetrofitProviderEntryPoint {
        val autoRetrofit: Retrofit
    }

    @Volatile
    private var result: Deferred<SwitchCfgData?>? = null

    /**
     * Synchronized so two callers that both see null cannot start two fetches; any later call
     * reuses the existing Deferred, even a running one.
     */
    @Synchronized
    fun init() {
        if (result != null) {
            return
        }

        result = GlobalScope.async {
            // The entry-point lookup, service creation and handler lookup sit outside the try
            // below, so if they throw, the Deferred fails and getValue rethrows instead of
            // returning null.
            val entryPoint = EntryPointAccessors.fromApplication(
                ExpressApplication.instance(),
                ByAutoRetrofitProviderEntryPoint::class.java
            )
            val retrofit = entryPoint.autoRetrofit
            val call = retrofit.create(SwitchService::class.java).hideCfg()

            val toastFail = false
            val toastError = false
            // Only a reply whose code equals successCode yields data; e.g. an HTTP-successful
            // reply with code 1 returns its data, while one with code 2 becomes a Fail and ends as
            // null.
            val successCode = 1
            val netHandlerMap = ApplicationHolder.appConfig().specifiedCodeHandlers()

            val doubleResult: DoubleResult<SwitchCfgData?, Any?> = try {
                val responseData =
                    suspendCancellableCoroutine<ResponseData<SwitchCfgData?>> { cont ->
                        call.enqueue(FirstSwitchCallback(cont))
                    }

                // A business handler is only notified; its answer does not change the result
                for (handler in netHandlerMap) {
                    // Only the first matching BIZ handler runs; if it throws, the catches below
                    // turn that into a Fail or an Error.
                    if (handler.codeType == CodeType.BIZ && handler.handleCode == responseData.code) {
                        handler.handle(
                            responseData.code,
                            responseData.message,
                            responseData.data,
                            call.request()
                        )
                        break
                    }
                }
                DoubleResult.Success(
                    responseData.code,
                    responseData.message,
                    responseData.data
                )
            } catch (e: FlashErrorResponseX) {
                // The error reply stays a Fail unless the first NET handler with the same code
                // answers RETRY, in which case one resend replaces it. For example, code 7 with a
                // RETRY handler for 7, and a resend returning code 1, ends as data. A throw from
                // the handler here escapes the sibling catches and fails the Deferred.
                var innerResult: DoubleResult<SwitchCfgData?, Any?> =
                    DoubleResult.Fail(e.code, e.message, e.data) as DoubleResult<SwitchCfgData?, Any?>
                for (handler in netHandlerMap) {
                    if (handler.codeType == CodeType.NET && handler.handleCode == e.code) {
                        if (handler.handle(e.code, e.message, e.data, call.request()) == HandleType.RETRY) {
                            innerResult = reCallAsync(call)
                        }
                        break
                    }
                }
                innerResult
            } catch (e: IOException) {
                // Any other failure, such as a dropped connection or a Gson parse error, is kept
                // as Error with its exception.
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            val dbRes: SingleResult<SwitchCfgData?> = when (doubleResult) {
                is DoubleResult.Success -> {
                    if (doubleResult.code == successCode) {
                        SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                    } else {
                        if (toastFail) {
                            Toast.makeText(
                                ExpressApplication.instance().applicationContext,
                                doubleResult.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (toastFail) {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            doubleResult.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Unlike the Success path, a Fail from an error reply drops its data here.
                    SingleResult.Fail(doubleResult.code, doubleResult.message, null)
                }
                is DoubleResult.Error -> {
                    if (toastError) {
                        val exception = doubleResult.exception
                        if (exception !is SocketException && exception !is UnknownHostException
                            && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                        ) {
                            if (exception is CancellationException) {
                                Log.e("jobcancel", "${call.request().url} ${exception.message}")
                            } else {
                                exception.message?.let {
                                    Toast.makeText(
                                        ExpressApplication.instance().applicationContext,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            val context = ExpressApplication.instance().applicationContext
                            Toast.makeText(
                                context,
                                context.getString(R.string.network_is_unreachable, 1),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    SingleResult.Error(doubleResult.exception)
                }
            }

            // Fail and Error both reach callers as null, so getValue cannot tell a failed fetch
            // from a successful reply whose data is null.
            when (dbRes) {
                is SingleResult.Success -> dbRes.data
                else -> null
            }
        }
    }

    /**
     * Resends through clone, because a Retrofit Call that has been enqueued cannot be enqueued
     * again. The result is classified like the first attempt, but no handler sees it, so a second
     * RETRY cannot start another resend.
     */
    private suspend fun reCallAsync(call: Call<ResponseData<SwitchCfgData?>>): DoubleResult<SwitchCfgData?, Any?> {
        return try {
            val reCall = call.clone()
            val responseData =
                suspendCancellableCoroutine<ResponseData<SwitchCfgData?>> { cont ->
                    reCall.enqueue(RetrySwitchCallback(cont))
                }
            DoubleResult.Success(
                responseData.code,
                responseData.message,
                responseData.data
            )
        } catch (e: FlashErrorResponseX) {
            DoubleResult.Fail(e.code, e.message, e.data) as DoubleResult<SwitchCfgData?, Any?>
        } catch (e: IOException) {
            DoubleResult.Error(e) as DoubleResult<SwitchCfgData?, Any?>
        } catch (e: Throwable) {
            DoubleResult.Error(e) as DoubleResult<SwitchCfgData?, Any?>
        }
    }

    /**
     * Concurrent callers share one Deferred and so get the same result.
     */
    suspend fun getValue(): SwitchCfgData? {
        if (result == null) init()
        return result?.await()
    }

    /**
     * Only drops the reference: a running fetch is not cancelled, and callers already awaiting it
     * still receive its value.
     */
    fun clear() {
        result = null
    }
}
