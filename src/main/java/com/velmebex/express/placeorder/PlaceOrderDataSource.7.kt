/*
 * Wraps four backend calls as suspend functions that run the Retrofit request on the IO dispatcher
 * and return the outcome as a value instead of throwing. Rate lookups use the first Retrofit
 * instance; order submission and parcel edits use the second. Three methods return SingleResult:
 * Success carries the response code, message and data, Fail carries a FlashErrorResponseX server
 * error, and Error carries any other throwable. submitOrder instead returns the response's
 * OrderStatus, or FAIL with a message set.
 */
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
     * A new service proxy is created on every call. The catch clauses are tried in order, so the
     * Throwable clause only gets what the first two don't match.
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
            // Only network-level IOExceptions show a toast; server errors are passed back through
            // Fail for the caller to show.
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

    /**
     * Unlike the rate calls, an IOException here gives Error with no toast.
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
            // Each failure writes its message onto the same FAIL value before returning it.
            OrderStatus.FAIL.apply { message = ex.message ?: "未知错误" }
        } catch (ex: IOException) {
            OrderStatus.FAIL.apply { message = "网络不给力" }
        } catch (ex: Throwable) {
            // Coroutine cancellation is also caught here, because kotlinx's CancellationException
            // is this Java class on the JVM.
            OrderStatus.FAIL.apply {
                message = when (ex) {
                    is CancellationException -> "jobcancel"
                    else -> ex.message ?: "未知异常"
                }
                // Only this branch sets fatal, so unexpected errors and cancellation can be told
                // apart from server and network failures.
                fatal = true
            }
        }
    }
}
