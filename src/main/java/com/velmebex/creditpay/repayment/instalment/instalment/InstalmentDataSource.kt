/*
 * Wraps the instalment and scan-code payment endpoints as suspend functions that each return a
 * SingleResult. Every public method builds the Retrofit service and passes its call to request.
 * request runs sendRequest and turns the three-way DoubleResult into a SingleResult, showing
 * toasts along the way. sendRequest awaits the reply, offers its business code to the app's
 * configured code handlers, and sends error replies to handleFailure, which may resend the call
 * once through retry.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.instalment.instalment.data.DefaultInstalment
import com.velmebex.creditpay.repayment.instalment.instalment.data.InstalmentDetail
import com.velmebex.creditpay.repayment.instalment.instalment.data.PayConfirmBody
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlan
import com.velmebex.creditpay.repayment.instalment.instalment.data.SaveInstalment
import com.velmebex.creditpay.repayment.instalment.instalment.data.ScanCodePayData
import com.velmebex.creditpay.result.payment.data.NewLatestPayData
import com.velmebex.creditpay.common.net.FcpResponseCallback
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlanBody
import com.velmebex.express.R
import com.velmebex.express.network.qualifiers.FcpRetrofit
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
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import appholder.NativeLoader
import handler.CodeHandler
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
/**
 * Takes the Retrofit instance marked with the FcpRetrofit qualifier; the class keeps no other
 * state.
 */
class InstalmentDataSource @Inject constructor(
    @FcpRetrofit private val retrofit: Retrofit
) {

    /**
     * The first four methods pass true, so business failures and error-reply failures show a
     * toast. scanCodePay and scanCodePayConfirm pass false and leave those messages to the caller.
     */
    suspend fun defaultInstalment(billId: String): SingleResult<DefaultInstalment> {
        // retrofit.create builds a new service proxy on each call, since the service is not cached
        // in a field.
        return retrofit.create(InstalmentService::class.java).defaultInstalment(billId).request(true)
    }

    suspend fun instalmentDetail(detailId: String): SingleResult<InstalmentDetail> {
        return retrofit.create(InstalmentService::class.java).instalmentDetail(detailId).request(true)
    }

    suspend fun repaymentPlan(body: RepaymentPlanBody): SingleResult<RepaymentPlan> {
        return retrofit.create(InstalmentService::class.java).repaymentPlan(body).request(true)
    }

    suspend fun saveInstalment(body: RepaymentPlanBody): SingleResult<SaveInstalment> {
        return retrofit.create(InstalmentService::class.java).saveInstalment(body).request(true)
    }

    suspend fun scanCodePay(tradeNo: String): SingleResult<ScanCodePayData> {
        return retrofit.create(InstalmentService::class.java).scanCodePay(tradeNo).request(false)
    }

    suspend fun scanCodePayConfirm(body: PayConfirmBody): SingleResult<NewLatestPayData> {
        return retrofit.create(InstalmentService::class.java).scanCodePayConfirm(body).request(false)
    }

    private suspend fun <T> Call<ResponseData<T>>.request(defaultNeedToast: Boolean = false): SingleResult<T> {
        val toast = defaultNeedToast
        // The handler list is read from the app config on every request. The cast throws
        // ClassCastException if NativeLoader.application is not an ExpressApplication.
        val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val res = when (val result = sendRequest(handlers)) {
            is DoubleResult.Success -> {
                // Only code 0 counts as success. For example, a reply with code 1001 becomes Fail,
                // and the data it carried is kept.
                if (result.code == 0) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (toast) CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // An intercepted failure is not toasted because its NET handler returned
                // INTERCEPT. The flag is copied onto SingleResult.Fail so callers can see it too.
                if (toast && !result.intercepted) CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                SingleResult.Fail(result.code, result.message, null).apply { intercepted = result.intercepted }
            }
            is DoubleResult.Error -> {
                // This branch ignores the toast flag. Network-type exceptions show the formatted
                // unreachable-network string, and cancellation is only logged with the request
                // URL. Any other exception is toasted with its message, if it has one.
                when (val throwable = result.exception) {
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException, is SocketTimeoutException -> {
                        // The !! throws if the application instance is null.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), request().url, ' ', throwable, "jobcancel")
                    }
                    else -> {
                        throwable.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
        return res
    }

    private suspend fun <T> Call<ResponseData<T>>.sendRequest(handlers: List<CodeHandler>): DoubleResult<T, Any?> {
        return try {
            val res = awaitResponseData()
            // Only the first BIZ handler whose handleCode equals res.code runs, and it runs even
            // when that code is 0. Its return value is ignored, so the success result is always
            // built from the original reply.
            handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == res.code }?.handle(res.code, res.message, res.data, request())
            DoubleResult.Success(res.code, res.message, res.data)
        } catch (e: FlashErrorResponseX) {
            handleFailure(e, handlers)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
    }

    private suspend fun <T> Call<ResponseData<T>>.handleFailure(e: FlashErrorResponseX, handlers: List<CodeHandler>): DoubleResult<T, Any?> {
        // If no NET handler matches e.code, the error comes back as Fail at once, with its data
        // cast unchecked to T.
        val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code } ?: return DoubleResult.Fail(e.code, e.message, e.data as T?)
        val responseData = try {
            // The raw error body in oriString is parsed again as ResponseData<Any>. A malformed
            // body yields null, so the handler then receives null data.
            Gson().fromJson<ResponseData<Any>?>(e.oriString, object : TypeToken<ResponseData<Any>?>() {}.type)
        } catch (parseError: JsonParseException) {
            null
        }
        // The round trip through JSON turns the parsed data into plain Gson types such as maps,
        // lists and doubles. Null data serialises to "null" and parses back to null.
        val data = Gson().fromJson<Any?>(Gson().toJson(responseData?.data), object : TypeToken<Any?>() {}.type)
        val handleType = handler.handle(e.code, e.message, data, request())
        return when (handleType) {
            // RETRY resends the call once through retry. INTERCEPT marks the Fail as intercepted,
            // and any other handle type gives a plain Fail.
            HandleType.RETRY -> retry()
            HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data as T?).apply { intercepted = true }
            else -> DoubleResult.Fail(e.code, e.message, e.data as T?)
        }
    }

    // Sends a clone of this call once more; the result is not passed to the code handlers again.
    private suspend fun <T> Call<ResponseData<T>>.retry(): DoubleResult<T, Any?> {
        return try {
            // clone is needed because a Retrofit Call can only be executed once, and this one has
            // already run.
            val newCall = clone()
            for ((name, value) in request().headers) {
                newCall.request().headers.newBuilder().add(name, value)
            }
            val res = newCall.awaitResponseData()
            DoubleResult.Success(res.code, res.message, res.data)
        } catch (e: FlashErrorResponseX) {
            DoubleResult.Fail(e.code, e.message, e.data as T?)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
    }

    // A 2xx reply without a body raises HttpException and a transport failure its own exception, both
    // ending in the Error branch; a non-2xx error body is parsed into FlashErrorResponseX.
    private suspend fun <T> Call<ResponseData<T>>.awaitResponseData(): ResponseData<T> =
        suspendCancellableCoroutine { continuation -> enqueue(FcpResponseCallback(continuation)) }
}
