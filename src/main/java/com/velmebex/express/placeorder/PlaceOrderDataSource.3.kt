package com.velmebex.express.placeorder

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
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
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class PlaceOrderDataSource(private val retrofit: Retrofit, private val retrofit2: Retrofit) {
    // Submits the order, runs the matching code handlers on the response,
    // and turns the outcome into a single result with an optional toast.
    suspend fun bSubmitOrder(body: BSubmitBody): SingleResult<Any?> {
        val call = retrofit.create(OrderApi::class.java).createOrder(body)

        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

        // Code treated as success, and whether failures and errors are shown as toasts
        val successCode = 1
        val toastOnFail = false
        val toastOnError = true

        val resp: DoubleResult<Any?> = try {
            val response = suspendCancellableCoroutine<ResponseData<Any?>> { cont ->
                call.enqueue(ResponseCallback(cont, 0))
            }
            // Only business-code handlers apply here, matched on the response code. Their return
            // value is ignored and the response is always wrapped as Success, whatever its code.
            val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            handler?.handle(
                response.code,
                response.message,
                response.data,
                call.request()
            )
            DoubleResult.Success(response.code, response.message, response.data)

        } catch (e: FlashErrorResponseX) {
            // Only a failure with a network-code handler gets further processing; without one it
            // becomes a plain Fail.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (handler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The raw error body is parsed again to hand the handler its data. If parsing
                // yields null, the data passed on is null.
                val errorResponse = Gson().fromJson<ResponseData<Any?>>(
                    e.oriString,
                    object : TypeToken<ResponseData<Any?>>() {}.type
                )
                val errorData = Gson().fromJson<Any?>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<Any?>() {}.type
                )
                // The handler decides the outcome. RETRY resends once, INTERCEPT marks the failure
                // so no failure toast is shown, and any other value gives a plain Fail.
                when (handler.handle(e.code, e.message, errorData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // Send the request again, carrying over the original headers
                            val retryCall = call.clone()
                            for (pair in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(pair.first, pair.second)
                            }
                            val retried = suspendCancellableCoroutine<ResponseData<Any?>> { cont ->
                                retryCall.enqueue(IndexedResponseCallback(cont, 27))
                            }
                            // The retry's response code is not checked here; the success-code
                            // check below applies to it too.
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (t: Throwable) {
                            DoubleResult.Error(t)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(e.code, e.message, e.data).also { it.intercepted = true }
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {

            // This also catches coroutine cancellation, which becomes an Error and is only logged
            // below, never toasted.
            DoubleResult.Error(t)
        }

        return when(resp) {
            is DoubleResult.Success -> {
                // A response that arrived but has a code other than 1 is reported as Fail.
                if (resp.code == successCode) {
                    SingleResult.Success(resp.code, resp.message, resp.data)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.instance, resp.message, 1)
                    }
                    SingleResult.Fail(resp.code, resp.message, resp.data)
                }
            }

            is DoubleResult.Fail -> {
                if (toastOnFail && !resp.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, resp.message, 1)
                }
                // Failure data is not passed on; this result always carries null data.
                var data: Any? = null
                SingleResult.Fail(resp.code, resp.message, data).also { it.intercepted = resp.intercepted }
            }

            is DoubleResult.Error -> {
                if (toastOnError) {
                    when(resp.exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', resp.exception, "jobcancel")
                        }
                        else -> {
                            resp.exception.message?.let { msg ->
                                CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                            }
                        }
                    }
                }
                SingleResult.Error(resp.exception)
            }
        }

    }
}
