/*
 * Fetches SMS and image verification codes through Retrofit and turns each reply into a
 * SingleResult. Each public call builds a Call from VerifyCodeService and passes it to request.
 * request suspends on enqueue, lets a configured CodeHandler see business codes, and maps
 * exceptions to DoubleResult. A FlashErrorResponseX goes to handleFlashError, where a NET
 * handler's HandleType can cause one retry or mark the result intercepted. toSingleResult then
 * treats only code 1 as success and shows toasts for failures and errors, except for intercepted
 * fails and coroutine cancellation.
 */
package com.velmebex.express.verifycode.datasource

import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.login.data.ImageRequestBody
import com.velmebex.express.login.data.SmsRequestBody
import com.velmebex.express.placeorder.ContinuationCallback
import com.velmebex.express.placeorder.ResponseCallback2
import com.velmebex.express.verifycode.api.ImageCodeData
import com.velmebex.express.verifycode.api.SmsCodeData
import com.velmebex.express.verifycode.service.VerifyCodeService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Holds only the Retrofit instance; a new VerifyCodeService proxy is created on every request.
 */
class VerifyCodeDataSource(private val retrofit: Retrofit) {

    /**
     * 和服务器确定了规则，这个内部返回的Result算在本地的，code为1才是真正的成功，
     * 其他几个状态码都归类于[SingleResult.Fail]
     *
     * 错误码返回之后，可以通过hook在[ExpressApplication]中进行统一处理
     *
     * 网络错误及其他异常都归类于[DoubleResult.Error]，统一进行指定的toast显示，并交给外部处理
     */

    suspend fun getSmsCode(
        mobile: String,
        countryCode: String,
        type: String
    ): SingleResult<SmsCodeData> =
        request(this.retrofit.create(VerifyCodeService::class.java)
            .getSmsCode(SmsRequestBody(mobile, countryCode, type)))

    /**
     * Takes the same request path as getSmsCode, with only the mobile number in the body.
     */
    suspend fun getImageCode(mobile: String): SingleResult<ImageCodeData> =
        request(this.retrofit.create(VerifyCodeService::class.java).getImageCode(ImageRequestBody(mobile)))

    // The call is created by the caller, so the error branches and toSingleResult can read its
    // request.
    private suspend fun <T> request(call: Call<ResponseData<T>>): SingleResult<T> {
        // Read once per request so that the business-code check and handleFlashError use the same
        // handler list.
        val codeHandlers = ApplicationHolder.appConfig().specifiedCodeHandlers()

        val doubleResult: DoubleResult<T, Any?> = try {
            // The coroutine suspends until the callback resumes it; a failed call is rethrown here
            // and caught by the branches below.
            val responseData = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                call.enqueue(ResponseCallback2<Any?>(continuation, 12) as Callback<ResponseData<T>>)
            }
            // 存在指定的业务码处理回调时，先交给它处理
            if (!codeHandlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose handleCode equals the response code runs, and
                // its return value is ignored, so the response still becomes Success.
                codeHandlers.find { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(responseData.code, responseData.message, responseData.data, call.request())
            }
            // Success here only means a body arrived; toSingleResult checks the code, so a reply
            // with code 0 still ends as SingleResult.Fail.
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // Only this branch passes the exception to handlers; IO and other errors never reach a
            // CodeHandler.
            handleFlashError(call, e, codeHandlers)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // On the JVM, coroutine cancellation throws
            // java.util.concurrent.CancellationException, so it lands here as Error instead of
            // propagating, and toSingleResult only logs it.
            DoubleResult.Error(e)
        }

        return toSingleResult(call, doubleResult)
    }

    private suspend fun <T> handleFlashError(
        call: Call<ResponseData<T>>,
        e: FlashErrorResponseX,
        codeHandlers: List<CodeHandler>
    ): DoubleResult<T, Any?> {
        // 依然返回失败的结果
        if (codeHandlers.isEmpty()) return DoubleResult.Fail(e.code, e.message, e.data)
        // 是否存在指定的错误码处理回调
        // 检测是否存在指定的错误码处理回调
        val handler =
            codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == e.code } ?: return DoubleResult.Fail(
                e.code,
                e.message,
                e.data
            )
        // 存在的情况下，就进行
        val responseData: ResponseData<*>? = try {
            // Re-parses the raw body. Malformed JSON yields null, so convertData below is null as
            // well, because toJson(null) gives "null" and parsing "null" gives null.
            Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
        } catch (parseError: JsonParseException) {
            null
        }
        // The JSON round trip hands the handler Gson's generic form (maps, lists and primitives)
        // instead of the typed data.
        val convertData: Any? = Gson().fromJson(Gson().toJson(responseData?.data), object : TypeToken<Any>() {}.type)
        // Only the first NET handler whose handleCode equals e.code decides the outcome.
        return when (handler.handle(e.code, e.message, convertData, call.request())) {
            HandleType.RETRY -> {
                try {
                    // A Retrofit Call can be enqueued only once, so the retry runs on a clone of
                    // the same request.
                    val cancel = call.clone()
                    // 把原请求的header带到重试的请求上
                    for (header in call.request().headers) {
                        cancel.request().headers.newBuilder().add(header.first, header.second)
                    }
                    val retrySuccessData = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                        cancel.enqueue(ContinuationCallback<Any?>(continuation, 14) as Callback<ResponseData<T>>)
                    }
                    // The retry result still goes through the code == 1 check in toSingleResult.
                    DoubleResult.Success(retrySuccessData.code, retrySuccessData.message, retrySuccessData.data)
                } catch (e: FlashErrorResponseX) {
                    // A failed retry is not passed to handlers again, so each request is retried
                    // at most once.
                    DoubleResult.Fail(e.code, e.message, e.data)
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }
            }
            HandleType.INTERCEPT -> {
                // The intercepted flag stops the toast in toSingleResult and is copied onto the
                // SingleResult for the caller.
                DoubleResult.Fail(e.code, e.message, e.data).apply {
                    intercepted = true
                }
            }
            else -> {
                DoubleResult.Fail(e.code, e.message, e.data)
            }
        }
    }

    private fun <T> toSingleResult(
        call: Call<ResponseData<T>>,
        doubleResult: DoubleResult<T, Any?>
    ): SingleResult<T> {
        // 转换并统一处理错误信息，错误统一弹出toast
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // code = 1才能算成功
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    // For example, code 2 with message "expired" shows "expired" as a toast and
                    // returns Fail with the data kept.
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    // 按照内部解析失败的情况来处理
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!doubleResult.intercepted){
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // Unlike business-code failures, this Fail drops the error data and keeps only
                // code and message.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                // The listed network exceptions show a fixed string resource instead of the
                // exception text.
                when (val exception = doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        // 网络不可用
                        val appContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            appContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            appContext,
                            1
                        )
                    }
                    is CancellationException -> {
                        // 协程被cancel
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    }
                    else -> {
                        // Exceptions without a message end without a toast but still return Error.
                        var msg: String? = exception.message
                        msg?.also {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // Every error branch returns the original exception, whether or not a toast was
                // shown.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

}
