package com.velmebex.common.coupon

import com.velmebex.core.app.AppHost
import com.velmebex.common.CommonHelper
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
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Wraps calls from the Retrofit DataService into SingleResult values. Each request method builds
 * its service from the shared Retrofit instance.
 */
class CouponDataSource constructor(private val retrofit: Retrofit) {


    suspend fun downloadBatchReceiptOpenLink(orderId: String?, preQueryData: String?, retryOnChallenge: Boolean): SingleResult<Any?> {
        val call = retrofit.create(DataService::class.java).downloadBatchReceiptOpenLink(
            orderId ?: "",
            preQueryData
        )
        // The flag goes into the first parameter of launch, showFailToast. Error toasts stay off,
        // and the success code stays 1.
        return call.launch(retryOnChallenge)
    }

    suspend fun downloadBatchReceiptData(body: RequestBody, retryOnChallenge: Boolean): SingleResult<Any?> {
        val call = retrofit.create(DataService::class.java).downloadBatchReceiptData(
            body
        )
        return call.launch(retryOnChallenge)
    }

    suspend fun openScreenPage(): SingleResult<Any?> {
        val call = retrofit.create(DataService::class.java).openScreenPage()
        return call.launch(false)
    }

    /**
     * Turns enqueue into a suspend call. A non-2xx status or a null body resumes with
     * HttpException, and transport failures are rethrown unchanged.
     */
    private suspend fun Call<ResponseData>.awaitBody(): ResponseData = suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<ResponseData> {
            override fun onResponse(call: Call<ResponseData>, response: Response<ResponseData>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    continuation.resume(body)
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<ResponseData>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    /**
     * Any parsed body becomes Success whatever its business code. FlashErrorResponseX becomes
     * Fail, and every other throwable, including HttpException, becomes Error.
     */
    private suspend fun Call<ResponseData>.await(): DoubleResult<Any?> {
        val appConfig = (AppHost.application as ExpressApplication).appConfig
        val codeHandlers = appConfig.specifiedCodeHandlers()

        val doubleResult: DoubleResult<Any?> = try {
            val responseData = awaitBody()
            // Only the first BIZ handler registered for this code runs.
            val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
            // The handler's result does not change the outcome of a business response
            codeHandler?.handle(responseData.code, responseData.message, responseData.data, request())
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (codeHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Re-parse the raw error body so the handler gets the response's data
                val responseData: ResponseData? = Gson().fromJson(e.oriString, object : TypeToken<ResponseData>() {}.type)
                // The round trip through JSON turns data into Gson's generic maps, lists and
                // numbers before the handler sees it.
                val data: Any? = Gson().fromJson(Gson().toJson(responseData?.data), object : TypeToken<Any?>() {}.type)
                when (codeHandler.handle(e.code, e.message, data, request())) {
                    HandleType.RETRY -> try {
                        // A Retrofit Call runs only once, so the retry needs a clone. It runs a
                        // single time and skips the handlers, so a repeated error code ends as
                        // Fail.
                        val retriedCall = clone()
                        // Carry the original request's headers over to the cloned call
                        for ((name, value) in request().headers) {
                            retriedCall.request().headers.c(name, value)
                        }
                        val retriedData = retriedCall.awaitBody()
                        DoubleResult.Success(retriedData.code, retriedData.message, retriedData.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    // The intercepted flag tells launch not to toast this failure.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return doubleResult
    }

    private suspend fun Call<ResponseData>.launch(
        showFailToast: Boolean = false,
        showErrorToast: Boolean = false,
        successCode: Int = 1
    ): SingleResult<Any?> {
        // A business code equal to successCode gives Success. Any other code gives Fail and keeps
        // its data, for example code 0 with successCode 1.
        return when (val doubleResult = await()) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        showToast(doubleResult.message)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !doubleResult.intercepted) {
                    // 状态码自定义的不显示，状态码自定义的在调用处进行提示
                    showToast(doubleResult.message)
                }
                // Transport-level failures drop the data, unlike business failures.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Connectivity exceptions show one generic unreachable message. Cancellation
                    // is only logged, and any other error is toasted only when it has a message.
                    when (val throwable: Throwable = doubleResult.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is TimeoutException -> {
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable,
                                arrayOf<Any>(1), applicationContext, 1)
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(StringBuilder(), request().b, ' ', throwable, "jobcancel")
                        }
                        else -> {
                            throwable.message?.let(::showToast)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }


    private fun showToast(message: String?) {
        CommonHelper.showToast(ExpressApplication.context, message, 1)
    }
}
