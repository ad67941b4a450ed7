package com.velmebex.common.coupon

import android.util.Log
import android.widget.Toast
import appholder.NativeLoader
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

class CouponDataSource(private val omsRetrofit: Retrofit) {

    suspend fun moneyBalance(): SingleResult<Any?> {
        // Code that counts as success, and whether failures and errors are shown as toasts
        val successCode = 1
        val showToast = true
        val showErrorToast = true
        val call = omsRetrofit.create(DataService::class.java).moneyBalance()
        val codeHandlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result: DoubleResult<Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        sourceCall: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            // A non-2xx status or an empty body becomes an HttpException, which
                            // ends up in the generic Error branch.
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(sourceCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Let a matching business-code handler see the response before it is returned
            if (!codeHandlers.isNullOrEmpty()) {
                // Only the first handler registered for this business code runs, and its return
                // value is ignored.
                val bizHandler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                bizHandler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed again so the handler receives the server's data
                    // field rather than the exception's copy.
                    val errorResponse: ResponseData<Any>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    // The JSON round trip turns the data into Gson's generic maps, lists, strings
                    // and numbers.
                    val handlerData: Any? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // The handler's verdict decides the outcome: RETRY sends the request once
                    // more, INTERCEPT fails quietly, anything else is an ordinary failure.
                    when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                        // Only one retry is made, and its failure goes straight into the result
                        // without consulting the handlers again.
                        HandleType.RETRY -> try {
                            // A Retrofit call can run only once, so the retry needs a fresh copy
                            // of the same request.
                            val retryCall = call.clone()
                            for (header in call.request().d) {
                                retryCall.request().d.c(header.first, header.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                    override fun onResponse(
                                        sourceCall: Call<ResponseData<Any>>,
                                        response: Response<ResponseData<Any>>
                                    ) {
                                        val body = response.body()
                                        if (response.isSuccessful && body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(sourceCall: Call<ResponseData<Any>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // Marking the failure as intercepted stops the failure toast further down,
                        // since the handler has already dealt with it.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // A delivered response whose code is not successCode still counts as a failure and
                // is shown to the user.
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToast) {
                        Toast.makeText(ExpressApplication.appContext, result.message, Toast.LENGTH_LONG).show()
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showToast && !result.intercepted) {
                    Toast.makeText(ExpressApplication.appContext, result.message, Toast.LENGTH_LONG).show()
                }
                // Failure data is dropped here, and only the code, message and intercepted flag
                // are kept.
                val fail = SingleResult.Fail<Any?>(result.code, result.message, null)
                fail.intercepted = result.intercepted
                fail
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = result.exception
                    // Connection, host-lookup, socket and timeout errors all show the same
                    // network-unreachable message instead of the exception text.
                    if (exception !is SocketException && exception !is UnknownHostException &&
                        exception !is ConnectException && exception !is TimeoutException
                    ) {
                        // Cancellation is only logged together with the request, so leaving a
                        // screen shows no toast.
                        if (exception is CancellationException) {
                            Log.e("jobcancel", StringBuilder().append(call.request().b).append(' ')
                                .append(exception).toString())
                        } else {
                            // An exception without a message shows nothing.
                            exception.message?.let {
                                Toast.makeText(ExpressApplication.appContext, it, Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        val context = ExpressApplication.appContext!!.applicationContext
                        Toast.makeText(
                            context,
                            context.getString(R.string.network_is_unreachable, 1),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
}
