package com.velmebex.express.placeorder

import appholder.NativeLoader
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit

class PlaceOrderDataSource(val retrofit2: Retrofit) {
    // Looks up the warehouse for a parcel number: calls the API, runs the matching
    // response code handler and turns the outcome into a single result.
    suspend fun selectWareHouse(pno: String): SingleResult<Any?> {
        val api = retrofit2.create(LabelExpressCategoryApi::class.java)
        val call = api.findWarehouseByPno(pno)
        val handlers = (NativeLoader.application as AppHost as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        var result: DoubleResult<Any?> = try {
            val responseData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ContinuationCallback(continuation))
            }
            val specifiedCodeHandler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
            // The handler's verdict is not used here; the response is passed on as it is
            specifiedCodeHandler?.handle(
                responseData.code,
                responseData.message,
                responseData.data,
                call.request()
            )
            // Any response that arrives counts as Success here, whatever its code; the code is
            // judged only when converting below.
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // With no NET handler registered for this code, the failure is returned unchanged.
            val netCodeHandler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (netCodeHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val errorData = Gson().fromJson<ResponseData<Any?>>(
                    e.oriString,
                    object : TypeToken<ResponseData<Any?>>() {}.type
                )
                // The JSON round trip hands the handler the error payload as a generic Gson value;
                // the null-safe access lets an unparsed body reach it as null.
                val handlerData = Gson().fromJson<Any?>(
                    Gson().toJson(errorData?.data),
                    object : TypeToken<Any?>() {}.type
                )
                when (netCodeHandler.handle(e.code, e.message, handlerData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // Send the same request again, carrying over the original headers
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(RetryContinuationCallback(continuation))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            // A failed retry is not given to the handlers again, so each lookup
                            // retries at most once.
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        val fail = DoubleResult.Fail(e.code, e.message, e.data)
                        // Marks the failure as already dealt with by the handler, which suppresses
                        // the toast when the result is converted below.
                        fail.intercepted = true
                        fail
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // Coroutine cancellation is also caught here and becomes an Error rather than
            // propagating.
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                val s = result as DoubleResult.Success
                // Only code 1 is a success; any other code shows its message and fails, keeping
                // the response data.
                if (s.code == 1) {
                    SingleResult.Success(s.code, s.message, s.data)
                } else {
                    val show = true
                    if (show) {
                        CommonHelper.showToast(ExpressApplication.instance, s.message, 1)
                    }
                    SingleResult.Fail(s.code, s.message, s.data)
                }
            }
            is DoubleResult.Fail -> {
                val f = result as DoubleResult.Fail
                val show = true
                if (show && !f.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, f.message, 1)
                }
                // Unlike a business failure, a transport failure passes on no data.
                val failResult = SingleResult.Fail(f.code, f.message, null)
                failResult.intercepted = f.intercepted
                failResult
            }
            is DoubleResult.Error -> {
                val e = result as DoubleResult.Error
                if (true) {
                    when (e.exception) {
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
                            // Cancellation is only logged, with no toast.
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e.exception, "jobcancel")
                        }
                        else -> {
                            val message = e.exception.message
                            // An exception without a message shows no toast.
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.instance, message, 1)
                            }
                        }
                    }
                }
                SingleResult.Error(e.exception)
            }
        }
    }
}
