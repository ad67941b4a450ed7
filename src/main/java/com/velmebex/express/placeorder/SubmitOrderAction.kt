/*
 * Sends an address-recommendation request built from the receiver's region codes and the typed
 * address text, and shows a loading dialog while it waits. The call is suspended on until its
 * callback resumes it. Business codes in the response and network error codes are offered to the
 * app's configured code handlers, and a NET handler may cause one retry of a cloned call. The
 * outcome passes through DoubleResult (Success, Fail or Error) and then SingleResult. The dialog
 * is dismissed before the success, failure and error hooks run.
 */
package com.velmebex.express.placeorder

import address.api.AddressApi
import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRecommendBody
import com.velmebex.utils.ViewClickUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import app.util4.AppUrlHelper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads the region codes from placeOrder's receiver address, so a null placeOrder or address sends
 * null codes, and reads the street text from the binding's mAddressEt.
 */
internal suspend fun BasePlaceOrderFragment.submitOrderAction() {
    showLoadingDialog()

    val retrofitBuilder = RetrofitBuilder(5)
    retrofitBuilder.client = NetClientUtils.getHttpClient()
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
    // The "getway" host is used when it resolves; a null lookup falls back to the common host URL.
    val callEnsureOrder = CommonHelper.createApi(
        retrofitBuilder,
        AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl(),
        AddressApi::class.java
    )
        .recommendAddress(AddressRecommendBody(placeOrder?.mReceiverAddressTableItem?.province_code, placeOrder?.mReceiverAddressTableItem?.city_code, placeOrder?.mReceiverAddressTableItem?.district_code, placeOrder?.mReceiverAddressTableItem?.postal_code, getBinding().mAddressEt.text.toString(), null, "10"))

    // One handler list serves both phases: BIZ entries are matched against response codes, and NET
    // entries against error codes.
    val errorInterceptions = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()

    // With failToast true, a non-1 success code and every non-intercepted Fail show a toast of the
    // server message.
    val failToast = true
    // With errorInterception false, the Error branch below skips its toast and log switch and only
    // wraps the exception.
    val errorInterception = false

    val executed: DoubleResult<Any?, Any?> = try {
        // Anything thrown while awaiting the callback falls into the catch blocks below instead of
        // producing resData.
        val resData = suspendCancellableCoroutine<ResponseData<*>> { scope ->
            callEnsureOrder.enqueue(ResponseCallback(scope, 28))
        }
        if (!errorInterceptions.isNullOrEmpty()) {
            // A matching BIZ handler is run only for its side effects; its return value is
            // ignored, and the result stays a Success with the original code.
            errorInterceptions.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == resData.code }
                ?.handle(resData.code, resData.message, resData.data, callEnsureOrder.request())
        }
        DoubleResult.Success(resData.code, resData.message, resData.data)
    } catch (errorResponse: FlashErrorResponseX) {
        // With no handlers configured at all, the error becomes a Fail without any lookup.
        if (errorInterceptions.isEmpty()) {
            DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
        } else {
            val handler = errorInterceptions.firstOrNull { it.codeType == CodeType.NET && it.handleCode == errorResponse.code }
            if (handler == null) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                // The raw error body is parsed again to reach its data field. Malformed JSON
                // yields null here, so toJson gives "null" and handlerData ends up null.
                val errorData = try {
                    Gson().fromJson<ResponseData<Any>>(errorResponse.oriString, object : TypeToken<ResponseData<Any>>() {

                    }.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                val handlerData = Gson().fromJson<Any>(Gson().toJson(errorData?.data), object : TypeToken<Any>() {

                }.type)
                // A NET-code handler decides whether the failed call is retried or marked as intercepted
                when (handler.handle(errorResponse.code, errorResponse.message, handlerData, callEnsureOrder.request())) {
                    HandleType.RETRY -> try {
                        // Uses a clone because a Retrofit Call can be enqueued only once, and the
                        // original has already run.
                        val retryCall = callEnsureOrder.clone()
                        callEnsureOrder.request().headers.forEach { header ->
                            retryCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        // The retry's result is final: a second error is not offered to the
                        // handlers again.
                        val retryData = suspendCancellableCoroutine<ResponseData<*>> { scope ->
                            retryCall.enqueue(IndexedResponseCallback(scope, 26))
                        }
                        DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (ex: IOException) {
                        DoubleResult.Error(ex)
                    } catch (ex: Throwable) {
                        DoubleResult.Error(ex)
                    }
                    // The intercepted flag suppresses the failure toast below and is carried into
                    // the SingleResult.
                    HandleType.INTERCEPT -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                        .also { it.intercepted = true }
                    else -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                }
            }
        }
    } catch (ex: IOException) {
        DoubleResult.Error(ex)
    } catch (ex: Throwable) {
        DoubleResult.Error(ex)
    }

    val singleResult: SingleResult<Any?> = when (executed) {
        is DoubleResult.Success -> when (executed.code) {
            // Only code 1 counts as success. For example, a response with code 0 becomes a Fail
            // and shows its message as a toast.
            1 ->
                SingleResult.Success(executed.code, executed.message, executed.data)
            else -> {
                if (failToast) CommonHelper.showToast(ExpressApplication.context, executed.message, 1)
                SingleResult.Fail(executed.code, executed.message, executed.data)
            }
        }
        is DoubleResult.Fail -> {
            if (failToast && !executed.intercepted) CommonHelper.showToast(ExpressApplication.context, executed.message, 1)
            // The server's data is dropped here. Only the code, the message and the intercepted
            // flag reach the failure hook.
            SingleResult.Fail<Any?>(executed.code, executed.message, null)
                .also { it.intercepted = executed.intercepted }
        }
        is DoubleResult.Error -> {
            val exception = executed.exception
            if (errorInterception) when (exception) {
                is SocketTimeoutException,
                is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                    val applicationContext = ExpressApplication.context!!.applicationContext
                    CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                }
                is CancellationException -> CommonHelper.logErrorDetails(StringBuilder(), callEnsureOrder.request().url, ' ', exception, "jobcancel")
                else -> exception.message?.let { message ->
                    CommonHelper.showToast(ExpressApplication.context, message, 1)
                }
            }
            SingleResult.Error(executed.exception)
        }
    }

    // The dialog is closed before any result hook runs. This holds whichever branch produced
    // singleResult.
    loadingDialog?.let { ViewClickUtils.uninterruptibleDismiss(it) }
    singleResult.handleSingleSuccess {
    }
    singleResult.handleSingleFailure {
    }
    singleResult.handleSingleError {
    }
}
