package com.velmebex.express.placeorder

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.CallbackAdapter
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.record.RecordService
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
class PlaceOrderDataSource(val retrofit: Retrofit, val retrofit2: Retrofit) {
    /**
     * Only an IOException shows a toast here. A FlashErrorResponseX is caught first, so
     * server-reported errors become Fail rather than Error.
     */
    suspend fun labelExpressCategory(
        body: LabelRateBatchBody
    ): SingleResult<List<LabelRateBatchResult>> {
        return try {
            val data = withContext(Dispatchers.IO) {
                retrofit
                    .create(LabelExpressService::class.java)
                    .rateBatch(body).sendAndConvert()
            }
            SingleResult.Success(data.code, data.message, data.data)
        } catch (ex: FlashErrorResponseX) {
            SingleResult.Fail(ex.code, ex.message, ex.data)
        } catch (ex: IOException) {
            CommonHelper.showToast(ExpressApplication.instance, "服务异常，请稍后重试")
            SingleResult.Error(ex)
        } catch (ex: Throwable) {
            SingleResult.Error(ex)
        }
    }

    suspend fun rateBatch(body: RateBatchBody): SingleResult<List<ExpressFeeResult>> {
        return try {
            val data = withContext(Dispatchers.IO) {
                retrofit
                    .get<LabelExpressService>()
                    .rateBatch(body).sendAndConvert()
            }
            SingleResult.Success(data.code, data.message, data.data)
        } catch (ex: FlashErrorResponseX) {
            SingleResult.Fail(ex.code, ex.message, ex.data)
        } catch (ex: IOException) {
            CommonHelper.showToast(ExpressApplication.instance, "服务异常，请稍后重试")
            SingleResult.Error(ex)
        } catch (ex: Throwable) {
            SingleResult.Error(ex)
        }
    }

    suspend fun getOrderDetail(orderNo: String): SingleResult<CrmOrderDetailBean> {
        // The call is created outside the try so the error path can read its request and clone it
        // for a retry.
        val call = retrofit.create(RecordService::class.java).getOrderDetail(orderNo)
        val handlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        return try {
            val resp = suspendCancellableCoroutine<ResponseData<CrmOrderDetailBean>> { continuation ->
                call.enqueue(ContinuationCallback(continuation, 2))
            }
            // A matching business-code handler is notified, but the response is still returned as success
            if (!handlers.isNullOrEmpty()) {
                // Only BIZ-type handlers run on a delivered response. NET-type handlers run only
                // from fromServiceError.
                handlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == resp.code
                }?.handle(resp.code, resp.message, resp.data, call.request())
            }
            DoubleResult.Success(resp.code, resp.message, resp.data)
        } catch (ex: FlashErrorResponseX) {
            ex.fromServiceError(handlers, call)
        } catch (ex: IOException) {
            DoubleResult.Error(ex)
        } catch (ex: Throwable) {
            DoubleResult.Error(ex)
        }.let { result ->
            when (result) {
                is DoubleResult.Success -> {
                    // A delivered response counts as success only when its code is 1. Any other
                    // code shows its message and becomes Fail.
                    if (result.code == 1) SingleResult.Success(
                        result.code,
                        result.message,
                        result.data
                    ) else {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                        SingleResult.Fail(result.code, result.message, result.data)
                    }
                }

                is DoubleResult.Fail -> {
                    // Intercepted failures are left for the handler to report, so no toast is
                    // shown for them. The failure data is dropped, so the result carries null.
                    if (!result.intercepted) CommonHelper.showToast(
                        ExpressApplication.instance, result.message, 1
                    )
                    SingleResult.Fail(result.code, result.message, null).apply {
                        intercepted = result.intercepted
                    }
                }

                is DoubleResult.Error -> {
                    when (result.exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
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
                            // Cancellation is logged under the "jobcancel" tag and shows no toast.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                result.exception,
                                "jobcancel"
                            )
                        }

                        else -> {
                            // Exceptions without a message end silently, with no toast.
                            result.exception.message?.let { msg ->
                                CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                            }
                        }
                    }
                    SingleResult.Error(result.exception)
                }
            }
        }
    }

    private suspend fun FlashErrorResponseX.fromServiceError(
        codeHandlers: List<CodeHandler>,
        call: Call<ResponseData<CrmOrderDetailBean>>
    ): DoubleResult<CrmOrderDetailBean> {
        // With no handlers, or none of type NET for this code, the error passes through unchanged.
        if (codeHandlers.isEmpty()) return DoubleResult.Fail(code, message, data)
        val handler = codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == code }
            ?: return DoubleResult.Fail(code, message, data)
        // The raw body in oriString is parsed generically and its data is re-serialized into
        // CrmOrderDetailBean. This gives the handler a typed payload; it is null if the body has
        // no data.
        val resp: ResponseData<Any>? =
            Gson().fromJson(oriString, object : TypeToken<ResponseData<Any>>() {}.type)
        val jsonData: CrmOrderDetailBean? = Gson().fromJson(
            Gson().toJson(resp?.data),
            object : TypeToken<CrmOrderDetailBean>() {}.type
        )
        val type = handler.handle(code, message, jsonData, call.request())
        return when (type) {
            HandleType.RETRY -> {
                try {
                    // A Retrofit Call can be executed only once, so the retry needs a fresh clone.
                    val retryCall = call.clone()
                    // Carry the original request headers over to the cloned call
                    for ((name, value) in call.request().headers) {
                        retryCall.request().headers.newBuilder().add(name, value)
                    }
                    val retryResp =
                        suspendCancellableCoroutine<ResponseData<CrmOrderDetailBean>> { continuation ->
                            retryCall.enqueue(CallbackAdapter(continuation, 29))
                        }
                    // The retry result goes through no handler again. Its code still faces the
                    // code == 1 check in getOrderDetail.
                    DoubleResult.Success(retryResp.code, retryResp.message, retryResp.data)
                } catch (ex: FlashErrorResponseX) {
                    DoubleResult.Fail(ex.code, ex.message, ex.data)
                } catch (ex: IOException) {
                    DoubleResult.Error(ex)
                } catch (ex: Throwable) {
                    DoubleResult.Error(ex)
                }
            }

            // Marking the result intercepted stops getOrderDetail from showing a toast for it.
            HandleType.INTERCEPT -> DoubleResult.Fail(code, message, data).apply {
                intercepted = true
            }

            else -> DoubleResult.Fail(code, message, data)
        }
    }

    /**
     * Unlike the other requests, failures here never show a toast. The caller reports them.
     */
    suspend fun alterParcelInfo(
        orderNo: String,
        body: BAlterSubmitBody
    ): SingleResult<List<Any?>> {
        return try {
            val data = withContext(Dispatchers.IO) {
                retrofit2.create(PlaceOrderService::class.java).submit1(orderNo, body).sendAndConvert()
            }
            SingleResult.Success(data.code, data.message, data.data)
        } catch (ex: FlashErrorResponseX) {
            SingleResult.Fail(ex.code, ex.message, ex.data)
        } catch (ex: IOException) {
            SingleResult.Error(ex)
        } catch (ex: Throwable) {
            SingleResult.Error(ex)
        }
    }

    suspend fun submitOrder(body: BSubmitBody): OrderStatus? {
        return try {
            withContext(Dispatchers.IO) {
                retrofit2.create(PlaceOrderService::class.java).submit(body).sendAndConvert()
            }.data
        } catch (ex: FlashErrorResponseX) {
            // Server errors fall back to a generic text only when the exception has no message.
            OrderStatus.FAIL.apply { message = ex.message ?: "未知错误" }
        } catch (ex: IOException) {
            OrderStatus.FAIL.apply { message = "网络不给力" }
        } catch (ex: Throwable) {
            // Only this branch sets fatal; server and IO failures leave it untouched. Coroutine
            // cancellation lands here too and is reported with the "jobcancel" message.
            OrderStatus.FAIL.apply {
                message = when (ex) {
                    is CancellationException -> "jobcancel"
                    else -> ex.message ?: "未知异常"
                }
                fatal = true
            }
        }
    }
}
