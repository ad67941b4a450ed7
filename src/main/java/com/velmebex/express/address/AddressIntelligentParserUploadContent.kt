/*
 * Uploads a text payload and a success flag to a log service, then reports the outcome to the
 * user. The call's callback is awaited by suspending the coroutine. The outcome becomes a
 * DoubleResult of success, fail or error, and handlers from the app config may react to it first.
 * A NET handler can ask for one retry of a cloned call. The DoubleResult is then mapped to a
 * SingleResult, with toasts shown along the way.
 */
package com.velmebex.express.address

import appholder.NativeLoader
import app.util4.AppUrlHelper
import com.velmebex.express.callcenter.ContinuationCallback
import app.binding.RetrofitBuilder
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.printer.log.LogReqData
import com.velmebex.express.printer.log.LogService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.converter.gson.GsonConverterFactory
import app.net.util.NetClientUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun uploadContent(string: String, isSusscess: Boolean) {
    // The "getway" host is preferred; if that lookup yields null, the common host URL is used
    // instead.
    val createHost = AppUrlHelper.getHostUrl("getway", true)
    val service = CommonHelper.createApi(
            RetrofitBuilder(5)
                .apply {
                    client = NetClientUtils.getHttpClient()
                    addConverterFactory(GsonConverterFactory.create())
                }, createHost ?: AppUrlHelper.getCommonHostUrl(), LogService::class.java)
    // This one call object also supplies the request for handlers, the clone for a retry and the
    // URL for the cancellation log.
    val call = service.resolveUpload(LogReqData(string, isSusscess))
    val app = (NativeLoader.application as ExpressApplication)
    // Handlers are matched by codeType and handleCode; find takes the first match, so later
    // duplicates are never consulted.
    val codeHandlers = app.appConfig.specifiedCodeHandlers()
    val res = try {
        // Failures of the enqueued call reach the catch blocks below, sorted by exception type.
        val body: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
            call.enqueue(ContinuationCallback(continuation))
        }

        // The BIZ handler's return value is ignored, so any body becomes Success here; a body code
        // of 0 is only treated as failure further down.
        codeHandlers.find {
            it.codeType == CodeType.BIZ && it.handleCode == body.code
        }?.handle(body.code, body.message, body.data, call.request())

        DoubleResult.Success(body.code, body.message, body.data)
    } catch (e: FlashErrorResponseX) {
        // Only NET handlers are consulted; with no match the failure passes through unchanged.
        val handler = codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == e.code }
        if (handler == null) {
            DoubleResult.Fail(e.code, e.message, e.data)
        } else {
            val responseData =
                try {
                    // The raw error text is parsed again to recover its data; malformed JSON gives
                    // null, and then reqData is null too.
                    Gson().fromJson<ResponseData<Any>>((e.oriString), object : TypeToken<ResponseData<Any>>() {}.type)
                } catch (ex: JsonParseException) {
                    null
                }
            // The JSON round trip hands the handler generic Gson values instead of the parsed
            // object.
            val reqData = Gson().fromJson<Any>(Gson().toJson(responseData?.data), object : TypeToken<Any>() {}.type)
            val handleType = handler.handle(
                    e.code,
                    e.message,
                    reqData,
                    call.request()
            )
            when (handleType) {
                // A retry happens at most once, and its own failure is not passed back to the
                // handlers.
                HandleType.RETRY -> try {
                    val newCall = call.clone()
                    // Carry the original request's headers over to the retried call
                    call.request().headers.forEach {
                        newCall.request().headers.newBuilder().add(it.first, it.second)
                    }
                    val suspending: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                        newCall.enqueue(ContinuationCallback(continuation))
                    }

                    DoubleResult.Success(suspending.code, suspending.message, suspending.data)
                } catch (e: FlashErrorResponseX) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }
                // The intercepted flag suppresses the failure toast later on.
                HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                else -> DoubleResult.Fail(e.code, e.message, e.data)
            }
        }
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        DoubleResult.Error(e)
    }
    when (res) {
        is DoubleResult.Success -> {
            // Only code 1 counts as success; for example, code 0 shows its message and becomes a
            // Fail that keeps its data.
            if (res.code == 1) {
                SingleResult.Success(res.code, res.message, res.data)
            } else {
                CommonHelper.showToast(ExpressApplication.instance, res.message, 1)
                SingleResult.Fail(res.code, res.message, res.data)
            }
        }
        is DoubleResult.Fail -> {
            if (!res.intercepted) {
                CommonHelper.showToast(ExpressApplication.instance, res.message, 1)
            }
            // The intercepted flag is carried over, but the data is dropped.
            SingleResult.Fail(res.code, res.message, null).apply { intercepted = res.intercepted }
        }
        is DoubleResult.Error -> {
            // Connection and timeout errors share one fixed "unreachable" message; other errors
            // show their own message, and only when it is non-null.
            when (res.exception) {
                is SocketTimeoutException,
                is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                    // This throws if the application instance is null.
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
                    // A cancelled job is only logged, with the request URL and a "jobcancel" tag,
                    // and no toast is shown.
                    CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        res.exception,
                        "jobcancel"
                    )
                }
                else -> {
                    res.exception.message?.also {
                        CommonHelper.showToast(ExpressApplication.instance, it, 1)
                    }
                }
            }
            SingleResult.Error(res.exception)
        }
    }
}
