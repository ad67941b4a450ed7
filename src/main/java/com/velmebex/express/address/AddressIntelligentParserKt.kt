/*
 * Reports an address to a logging endpoint and returns the server's report id. uploadAddress
 * builds a Retrofit call and suspends until it finishes. Handlers from the app config then get a
 * chance to react to the response code, and may retry or intercept the call. The outcome is held
 * as a DoubleResult and then mapped to a SingleResult, with toasts shown along the way, and only a
 * success carrying code 1 yields a non-null id.
 */
package com.velmebex.express.address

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
import com.velmebex.express.printer.log.LogService
import com.velmebex.express.printer.log.ReportAddressBody
import com.velmebex.express.printer.log.ReportAddressData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.util4.AppUrlHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import appholder.NativeLoader
import app.net.util.NetClientUtils
import com.velmebex.express.callcenter.ContinuationCallback
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.converter.gson.GsonConverterFactory

val contactPermissions = arrayOf("android.permission.READ_CONTACTS")

/**
 * dealPrompt is sent as ai_parse. Every path except a code-1 success returns null, usually after
 * showing a toast.
 */
suspend fun uploadAddress(name: String, tel: String, addr: String, city: String, area: String,
                          code: String, isDefault: Boolean, dealPrompt: Boolean): String? {
    // Result handling settings: code treated as success, toast on failure, toast on error
    val successCode = 1
    val failToast = true
    val errorToast = true

    // These are prefixes of the postcode, so "12345678" gives "1234", "123456" and "12345678". A
    // 5-character code fills only postcode4, and the other two stay null.
    val postcode8 = if(code.length >= 8) code.substring(0, 8) else null
    val postcode6 = if(code.length >= 6) code.substring(0, 6) else null
    val postcode4 = if(code.length >= 4) code.substring(0, 4) else null
    // When this host lookup returns null, the common host is used instead.
    var url = AppUrlHelper.getHostUrl("getway", true)
    val reportCall= CommonHelper.createApi(RetrofitBuilder(5).apply {
        client = NetClientUtils.getHttpClient()
        addConverterFactory(GsonConverterFactory.create())
    }, url ?: AppUrlHelper.getCommonHostUrl(), LogService::class.java)
        .reportAddress(ReportAddressBody(name, tel,addr, postcode4, postcode6, postcode8, area, city, isDefault, ai_parse = dealPrompt))

    // This cast runs outside the try, so if the application is not an ExpressApplication the
    // exception reaches the caller.
    val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

    val data = try{
        // The coroutine stays suspended until ContinuationCallback resumes it, and any exception
        // it resumes with is handled by the catch blocks below.
        val header = suspendCancellableCoroutine<ResponseData<ReportAddressData>> { cont-> reportCall.enqueue(ContinuationCallback(cont))}
        if (!handlers.isNullOrEmpty()) {
            // Only BIZ handlers whose code matches run here, and their return value is ignored, so
            // the result is still Success.
            handlers.firstOrNull { it.codeType==CodeType.BIZ && it.handleCode == header.code }?.handle(header.code,header.message,header.data,reportCall.request())
        }
        DoubleResult.Success(header.code,header.message,header.data)
    }catch (e: FlashErrorResponseX){
        // A NET handler is looked up by the error code, and if none matches the result is a plain
        // Fail.
        val intercept = if (handlers.isEmpty()) null
            else handlers.find { it.codeType==CodeType.NET && it.handleCode == e.code}
        if (intercept == null) {
            DoubleResult.Fail(e.code, e.message, e.data)
        } else {
            // The raw error body is parsed again so the handler can get typed data. Malformed JSON
            // leaves response null, and Gson then turns the serialized "null" back into null data.
            val response = try {
                Gson().fromJson<ResponseData<ReportAddressData>>(e.oriString,
                    object : TypeToken<ResponseData<ReportAddressData>>() {}.type)
            } catch (parseError: JsonParseException) {
                null
            }
            val handleData = Gson().fromJson<ReportAddressData>(Gson().toJson(response?.data),
                object : TypeToken<ReportAddressData>() {}.type)
            // The handler's verdict decides between retrying, marking the failure as intercepted,
            // or a plain Fail.
            when (intercept.handle(e.code, e.message, handleData, reportCall.request())) {
                HandleType.RETRY -> try {
                    // Send the request again with the original request's headers
                    val retryCall = reportCall.clone()
                    for ((first, second) in reportCall.request().headers) {
                        retryCall.request().headers.newBuilder().add(first, second)
                    }
                    val retried = suspendCancellableCoroutine<ResponseData<ReportAddressData>> { cont -> retryCall.enqueue(ContinuationCallback(cont)) }
                    DoubleResult.Success(retried.code, retried.message, retried.data)
                } catch (retryError: FlashErrorResponseX) {
                    DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                } catch (retryError: IOException) {
                    DoubleResult.Error(retryError)
                } catch (retryError: Throwable) {
                    DoubleResult.Error(retryError)
                }
                // The intercepted flag is passed on so that no failure toast is shown later.
                HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                    intercepted = true
                }
                else -> DoubleResult.Fail(e.code, e.message, e.data)
            }
        }
    }catch (e: IOException){
        DoubleResult.Error(e)
    }catch (e: Throwable){
        DoubleResult.Error(e)
    }

    val res = when (data) {
        is DoubleResult.Success -> if (data.code == successCode) {
            SingleResult.Success(data.code, data.message, data.data)
        } else {
            if (failToast)
                CommonHelper.showToast(ExpressApplication.instance, data.message, 1)
            SingleResult.Fail(data.code, data.message, data.data)
        }
        is DoubleResult.Fail -> {
            if(failToast && !data.intercepted)
                CommonHelper.showToast(ExpressApplication.instance, data.message,1)
            // The payload is dropped from a failure, and only the code, the message and the
            // intercepted flag are kept.
            SingleResult.Fail(data.code, data.message, null).apply {
                intercepted = data.intercepted
            }
        }
        is DoubleResult.Error -> {
            if (errorToast) {
                val exception = data.exception
                // Timeouts and connection errors all show one network-unreachable toast, while
                // cancellation is only logged. Any other error shows its message, and nothing is
                // shown when that message is null.
                when (exception) {
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> CommonHelper.logErrorDetails(StringBuilder(), reportCall.request().url, ' ', exception, "jobcancel")
                    else -> exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it,1) }
                }
            }
            SingleResult.Error(data.exception)
        }
    }

    // The data is safe-cast, so a payload of any other type returns null instead of throwing.
    return if (res is SingleResult.Success) (res.data as? ReportAddressData)?.report_id else null
}
