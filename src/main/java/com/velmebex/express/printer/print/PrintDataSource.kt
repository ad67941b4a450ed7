/*
 * Sends printer requests (fetching the printer list and reporting a printer) over Retrofit and
 * turns each reply into a SingleResult. Each public method picks a Retrofit instance by whether a
 * KA user is cached, awaits the call, and checks the app config's code handlers. BIZ handlers only
 * observe successful replies, while a matching NET handler for an error reply decides whether to
 * retry once, intercept or fall back. Outcomes are gathered as DoubleResult and passed to
 * toSingleResult, which maps them to Success, Fail or Error and shows toasts along the way.
 */
package com.velmebex.express.printer.print

import android.content.Context
import android.util.Log
import appholder.NativeLoader.application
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
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Retrofit
import com.velmebex.core.netx.call.awaitX

/**
 * Holds two Retrofit instances and the user cache and no other state, so each call builds its own
 * Call and does its own handler lookup.
 */
class PrintDataSource constructor(
    private val retrofit: Retrofit,
    private val authRetrofit: Retrofit,
    private val mUserCacheService: UserCacheService
) {

    /**
     * 获取打印组
     */
    suspend fun printListData(data: String): SingleResult<Any?> {
        // KA 用户使用 authRetrofit
        val retrofit = if (mUserCacheService.kaUser() != null) authRetrofit else retrofit
        // The cast only narrows the declared type; the Call is built here but does not run until
        // awaitX below.
        val call: Call<ResponseData<Any?>> =
            retrofit.create(PrintReportApi::class.java).getPrinterList(data) as Call<ResponseData<Any?>>
        // This runs outside the try, so if the application is not an ExpressApplication the
        // ClassCastException reaches the caller instead of becoming DoubleResult.Error.
        val config = (application as AppHost as ExpressApplication).getAppConfig()
        val specifiedCodeHandlers = config.specifiedCodeHandlers()
        val result: DoubleResult<Any?, Any?> = try {
            // 对该请求接口的响应进行统一处理
            val response: ResponseData<Any?> = call.awaitX()
            // Only the first handler whose codeType is BIZ and whose handleCode equals the reply's
            // code is used; with no match nothing runs.
            val handler = specifiedCodeHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // The returned HandleType is ignored here, so a BIZ handler can react but never
            // changes the result, which stays Success whatever the code.
            handler?.handle(response.code, response.message, response.data, call.request())
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // Error replies are matched by the exception's code, e.g. a NET handler with
            // handleCode 5 is chosen only when e.code is 5.
            val handler = specifiedCodeHandlers.find {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            // With no matching NET handler the error becomes a plain Fail carrying the exception's
            // own code, message and data.
            if (specifiedCodeHandlers.isNullOrEmpty() || handler == null) {
                // 未配置handleCode处理器，走默认逻辑
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // 不执行默认逻辑，走自定义handleCode处理器
                val gson = Gson()
                // 解析原始响应，抽取出data部分
                val responseData: ResponseData<Any?>? = try {
                    // Re-parses the raw reply text; a JsonParseException leaves responseData null
                    // instead of failing the request.
                    gson.fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-trips data through JSON so the handler gets generic Gson types; when
                // responseData is null, toJson yields "null" and data ends up null.
                val data: Any? = gson.fromJson(gson.toJson(responseData?.data), object : TypeToken<Any?>() {}.type)
                // Unlike the BIZ case, the NET handler's return value chooses the outcome below.
                val handleType = handler.handle(e.code, e.message, data, call.request())
                when (handleType) {
                    HandleType.RETRY -> { // 重试走，重试结果统一处理
                        try {
                            // A Retrofit Call that has already run cannot be executed again, so
                            // the retry needs a cloned Call for the same request.
                            val newCall = call.clone()
                            call.request().headers.forEach {
                                newCall.request().headers.newBuilder().add(it.first, it.second)
                            }
                            // The retry happens once and its reply skips the handlers; it still
                            // has to carry code 1 in toSingleResult to count as success.
                            val response = newCall.awaitX()
                            DoubleResult.Success(response.code, response.message, response.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // INTERCEPT keeps the Fail but sets intercepted, which later stops
                    // toSingleResult from showing the error toast.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            // IO failures such as socket timeouts or unknown hosts become Error; toSingleResult
            // picks the message by exception type.
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            // Everything else, including CancellationException from a cancelled coroutine, is also
            // wrapped as Error rather than rethrown.
            DoubleResult.Error(t)
        }
        // The call is passed along only so a cancellation can be logged with the request URL.
        return toSingleResult(result, call)
    }

    /**
     * 打印机上报
     */
    suspend fun printReport(data: PrintReportData): SingleResult<Any?> {
        // KA 用户使用 authRetrofit
        val retrofit = if (mUserCacheService.kaUser() != null) authRetrofit else retrofit
        // Same flow as printListData, but the Call comes from reportPrinter with the given
        // PrintReportData.
        val call: Call<ResponseData<Any?>> =
            retrofit.create(PrintReportApi::class.java).reportPrinter(data) as Call<ResponseData<Any?>>
        val config = (application as AppHost as ExpressApplication).getAppConfig()
        val specifiedCodeHandlers = config.specifiedCodeHandlers()
        val result: DoubleResult<Any?, Any?> = try {
            // 对该请求接口的响应进行统一处理
            val response: ResponseData<Any?> = call.awaitX()
            val handler = specifiedCodeHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }
            // As above, a matching BIZ handler is only notified and the result stays Success.
            handler?.handle(response.code, response.message, response.data, call.request())
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            val handler = specifiedCodeHandlers.find {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            if (specifiedCodeHandlers.isNullOrEmpty() || handler == null) {
                // 未配置handleCode处理器，走默认逻辑
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // 不执行默认逻辑，走自定义handleCode处理器
                val gson = Gson()
                // 解析原始响应，抽取出data部分
                val responseData: ResponseData<Any?>? = try {
                    gson.fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // A missing or unparsable raw reply gives the handler null data here too.
                val data: Any? = gson.fromJson(gson.toJson(responseData?.data), object : TypeToken<Any?>() {}.type)
                val handleType = handler.handle(e.code, e.message, data, call.request())
                when (handleType) {
                    HandleType.RETRY -> { // 重试走，重试结果统一处理
                        try {
                            val newCall = call.clone()
                            call.request().headers.forEach {
                                newCall.request().headers.newBuilder().add(it.first, it.second)
                            }
                            // Single retry; its failure is mapped directly without consulting
                            // handlers again.
                            val response = newCall.awaitX()
                            DoubleResult.Success(response.code, response.message, response.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // Intercepted failures are returned without a toast later.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            DoubleResult.Error(t)
        }
        return toSingleResult(result, call)
    }

    private fun toSingleResult(result: DoubleResult<Any?, Any?>, call: Call<*>): SingleResult<Any?> = when (result) {
        is DoubleResult.Success -> {
            // A completed request is not enough: only code 1 is Success, so e.g. a reply with code
            // 0 becomes Fail with its data kept and its message shown as a toast.
            if (result.code == 1) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                CommonHelper.showToastFromApp(1, result.message)
                SingleResult.Fail(result.code, result.message, result.data)
            }
        }
        is DoubleResult.Fail -> {
            if (!result.intercepted) {
                CommonHelper.showToastFromApp(1, result.message)
            }
            // Fail drops the data to null even when the error carried some, and copies intercepted
            // so callers can tell a handled case apart.
            SingleResult.Fail<Any?>(result.code, result.message, null).apply {
                intercepted = result.intercepted
            }
        }
        is DoubleResult.Error -> {
            // Network-type failures show the fixed unreachable-network string, cancellations are
            // only logged under the "jobcancel" tag, and anything else shows its own message.
            when (result.exception) {
                is SocketException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is TimeoutException -> {
                    val applicationContext: Context = ExpressApplication.instance.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        1
                    )
                }
                is CancellationException -> Log.e("jobcancel", "${call.request().url} ${result.exception.message}")
                else -> {
                    // An exception with a null message shows no toast at all.
                    result.exception.message?.let { CommonHelper.showToastFromApp(1, it) }
                }
            }
            // Every Error branch returns the original exception, so callers can still inspect its
            // type.
            SingleResult.Error(result.exception)
        }
    }
}
