package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.inquire.ResponseCallback as InquireCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResponseCallback
import com.velmebex.express.R
import com.velmebex.express.rate.RateService
import com.velmebex.express.rate.data.NewInsureRequestBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util4.AppUrlHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.util.NetClientUtils
import app.util3.AppUtils
import retrofit2.Call
import app.binding.RetrofitBuilder
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.converter.gson.GsonConverterFactory

internal open class BasePlaceOrderFragment : Fragment() {

    fun newCalculateInsure(amount: Long) {
        // Work runs in lifecycleScope, so destroying the fragment cancels it; that cancellation is
        // caught below as an Error and only logged as "jobcancel".
        lifecycleScope.launch {
            val baseURL = AppUrlHelper.getHostUrl("getway", true)
                ?: AppUrlHelper.getCommonHostUrl()
            val service = CommonHelper.createApi(RetrofitBuilder(5).apply {
                client = NetClientUtils.getHttpClient()
                addConverterFactory(GsonConverterFactory.create())
            }, baseURL, RateService::class.java) as RateService
            val call = service.newCalculateInsure(
                NewInsureRequestBody(
                    amount,
                    placeOrder.mTypeData?.id,
                    placeOrder.cod_enabled,
                    placeOrder.settlement_type,
                    1
                )
            )
            val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
            val successCode = 1
            val showFailToast = false
            val showErrorToast = true

            // Two-stage result: DoubleResult records whether a response arrived at all, whatever
            // its code; the mapping below then decides business success against successCode.
            val doubleResult = try {
                val response = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                    call.enqueue(ResponseCallback(continuation, 26))
                }
                if (!handlers.isNullOrEmpty()) {
                    // Business codes may have a registered handler; it runs before the success result is built
                    handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                        ?.handle(response.code, response.message, response.data, call.request())
                }
                DoubleResult.Success(response.code, response.message, response.data)
            } catch (error: FlashErrorResponseX) {
                val handler = if (handlers.isEmpty()) {
                    null
                } else {
                    handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
                }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // The raw error body is parsed again so a matching NET handler gets data of
                    // the call's declared type; the JSON round trip turns Gson's generic map into
                    // that type.
                    val errorResponse = Gson().fromJson<ResponseData<*>>(error.oriString, call.responseDataType())
                    val errorData = Gson().fromJson<Any?>(Gson().toJson(errorResponse?.data), call.dataType())
                    when (handler.handle(error.code, error.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // Send a copy of the request again, carrying over the original headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                                retryCall.enqueue(InquireCallback(continuation, 29))
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        // The intercepted flag stops the fail toast below and is carried into
                        // SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            val singleResult = when (doubleResult) {
                is DoubleResult.Success -> {
                    // Only code 1 counts as success; any other code in a delivered response
                    // becomes Fail but keeps its data.
                    if (doubleResult.code == successCode) {
                        SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                    } else {
                        if (showFailToast) {
                            CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                        }
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (showFailToast && !doubleResult.intercepted) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    // A transport-level Fail passes no data onward, unlike a delivered response
                    // with a non-success code.
                    SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                        intercepted = doubleResult.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    if (showErrorToast) {
                        val exception = doubleResult.exception
                        // Socket, DNS, connect and timeout errors all show the same "network
                        // unreachable" text instead of the raw exception message.
                        if (exception !is SocketException && exception !is UnknownHostException
                            && exception !is ConnectException && exception !is TimeoutException
                        ) {
                            if (exception is CancellationException) {
                                // Cancellation is logged with the request rather than shown, and
                                // an exception with a null message shows nothing.
                                CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                            } else {
                                val message = exception.message
                                if (message != null) {
                                    CommonHelper.showToast(ExpressApplication.context, message, 1)
                                }
                            }
                        } else {
                            // This throws if the application context has not been set.
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                    }
                    SingleResult.Error(doubleResult.exception)
                }
            }
            AppUtils.handleSingleSuccess(singleResult) { data -> onNewInsureCalculated(data) }
        }
    }
}

/**
 * Reified T lets TypeToken keep the generic argument that erasure would drop, so Gson can build
 * ResponseData<T> rather than a raw map.
 */
private inline fun <reified T> Call<ResponseData<T>>.responseDataType(): Type =
    object : TypeToken<ResponseData<T>>() {}.type

/**
 * Same capture as above, for the bare data type T.
 */
private inline fun <reified T> Call<ResponseData<T>>.dataType(): Type =
    object : TypeToken<T>() {}.type
