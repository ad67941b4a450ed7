/*
 * Calls the upcountry endpoint through Retrofit and reduces every outcome to a SingleResult,
 * possibly showing a toast. isUpcountry suspends on UpcountryCallback and passes any
 * FlashErrorResponseX to handleFlashError. That method consults the app's NET code handlers and
 * may call retry with a cloned call. The resulting DoubleResult is then mapped to SingleResult.
 * The handler list is read from the application config on every call.
 */
package com.velmebex.common.upcountry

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
import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import appholder.NativeLoader
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit

class UpcountryDataSource @Inject constructor(
    @FlashGetWayRetrofit
    private val retrofit: Retrofit
) {

    /**
     * 判断货物是否为偏远件
     */
    suspend fun isUpcountry(body: UpcountryReqData): SingleResult<UpcountryData> {
        retrofit
            .create(UpcountryService::class.java)
            .isUpcountry(body)
            .let { call ->
                val handlers =
                    ((NativeLoader.application as AppHost) as ExpressApplication).getAppConfig().specifiedCodeHandlers()

                val result = try {
                    suspendCancellableCoroutine<ResponseData<UpcountryData>> { cont ->
                        call.enqueue(UpcountryCallback(cont))
                    }.apply {
                        // A BIZ handler whose handleCode equals the body's code runs only for its
                        // side effect; its return value is ignored and the body still becomes a
                        // Success.
                        handlers?.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == code }
                            ?.handle(code, message, data, call.request())
                    }.let {
                        DoubleResult.Success(it.code, it.message, it.data)
                    }
                } catch (e: FlashErrorResponseX) {
                    // Only FlashErrorResponseX, from a non-2xx reply, reaches the handlers.
                    // Transport failures, HttpException, parse errors and coroutine cancellation
                    // (java.util.concurrent.CancellationException on the JVM) all become Error.
                    handleFlashError(call, e, handlers)
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }

                return when (result) {
                    is DoubleResult.Success -> {
                        // A 2xx reply is a business success only with code 1; for example, code 0
                        // toasts the server's message and returns Fail with the body's data kept.
                        if (result.code == 1) {
                            SingleResult.Success(result.code, result.message, result.data)
                        } else {
                            CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                            SingleResult.Fail(result.code, result.message, result.data)
                        }
                    }
                    is DoubleResult.Fail -> {
                        // intercepted is true only when a NET handler returned INTERCEPT, which
                        // suppresses this toast; data is dropped from the Fail.
                        if (!result.intercepted) {
                            CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                        }
                        SingleResult.Fail<UpcountryData>(result.code, result.message, null).apply {
                            this.intercepted = result.intercepted
                        }
                    }
                    is DoubleResult.Error -> {
                        // Network-level exceptions show network_is_unreachable, cancellation is
                        // only logged with the request URL, and any other exception toasts its own
                        // message when it has one.
                        result.exception.apply {
                            when (this) {
                                is SocketException,
                                is SocketTimeoutException,
                                is UnknownHostException,
                                is ConnectException,
                                is TimeoutException -> {
                                    val applicationContext = ExpressApplication.instance!!.applicationContext
                                    CommonHelper.showFormattedToast(
                                        applicationContext,
                                        R.string.network_is_unreachable,
                                        arrayOf<Any>(1),
                                        applicationContext,
                                        1
                                    )
                                }
                                is CancellationException -> CommonHelper.logErrorDetails(
                                    StringBuilder(),
                                    call.request().url,
                                    ' ',
                                    this,
                                    "jobcancel"
                                )
                                else -> this.message?.run {
                                    CommonHelper.showToast(
                                        ExpressApplication.instance,
                                        this,
                                        1
                                    )
                                }
                            }
                        }
                        SingleResult.Error(result.exception)
                    }
                }
            }
    }

    private suspend fun handleFlashError(
        call: Call<ResponseData<UpcountryData>>,
        e: FlashErrorResponseX,
        handlers: List<CodeHandler>?
    ): DoubleResult<UpcountryData, Any?> {
        if (handlers.isNullOrEmpty()) return DoubleResult.Fail(e.code, e.message, e.data)

        handlers
            .firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            ?.let {
                val type = object : TypeToken<ResponseData<Any?>>() {}.type
                val dto: ResponseData<Any?>? = try {
                    // oriString holds the raw error body from UpcountryCallback; malformed JSON
                    // yields a null dto, so the handler gets null data instead of an exception.
                    Gson().fromJson(e.oriString, type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-tripping through toJson and fromJson as Any gives the handler Gson's
                // generic form of data, such as maps and lists; a null dto becomes the JSON null
                // and yields null.
                val data = Gson().fromJson<Any>(Gson().toJson(dto?.data), object : TypeToken<Any>() {}.type)
                when (it.handle(e.code, e.message, data, call.request())) {
                    // retry runs at most once per isUpcountry call, because a FlashErrorResponseX
                    // from the retry becomes Fail without going back through the handlers.
                    HandleType.RETRY -> return retry(call)
                    // Marking the Fail as intercepted tells isUpcountry to skip its toast.
                    HandleType.INTERCEPT -> return DoubleResult.Fail<Any?>(
                        e.code,
                        e.message,
                        e.data
                    ).apply { this.intercepted = true }
                    else -> Unit
                }
            }

        // Reached when no NET handler matches the code, or the matching one returns neither RETRY
        // nor INTERCEPT.
        return DoubleResult.Fail(e.code, e.message, e.data)
    }

    private suspend fun retry(call: Call<ResponseData<UpcountryData>>): DoubleResult<UpcountryData, Any?> {
        return try {
            // A Retrofit Call can run only once, so the retry enqueues a clone of the original
            // call with UpcountryRetryCallback.
            suspendCancellableCoroutine<ResponseData<UpcountryData>> { cont ->
                call.clone().apply {
                    call.request().headers.forEach {
                        request().headers.newBuilder().add(it.first, it.second)
                    }
                }.enqueue(UpcountryRetryCallback(cont))
            }.let {
                // A successful retry skips the BIZ handler check, but isUpcountry still applies
                // the code-1 rule to it.
                DoubleResult.Success(it.code, it.message, it.data)
            }
        } catch (e: FlashErrorResponseX) {
            DoubleResult.Fail(e.code, e.message, e.data)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
    }
}
