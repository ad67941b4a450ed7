package com.velmebex.common.coupon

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
import global.AppGlobals
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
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

class CouponDataSource {

    private val retrofit: Retrofit = NetProvider.instance.getAppRetrofit()

    suspend fun myGrowthRecord(): SingleResult<Any?> {
        val call = retrofit.create(DataService::class.java).myGrowthRecord()
        val handlers = (AppGlobals.application as AppHost).asProduct().specifiedCodeHandlers()
        // Code that counts as success, and whether failures and errors are toasted
        val successCode = 1
        val toastOnFail = false
        val toastOnError = false
        val result = try {
            val res = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        continuation.resume(response.body()!!)
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A matching BIZ handler runs only for its side effects. Its HandleType is ignored,
            // and the outcome stays Success whatever it returns.
            val handler = handlers.find { it.codeType == CodeType.BIZ && it.handleCode == res.code }
            if (handler != null) {
                handler.handle(res.code, res.message, res.data, call.request())
            }
            // Success here only means a body arrived. Whether the code equals successCode is
            // decided in the mapping below.
            DoubleResult.Success(res.code, res.message, res.data)
        } catch (error: FlashErrorResponseX) {
            // With no handlers registered, every FlashErrorResponseX becomes a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // Only NET handlers are consulted for errors, matched on the error code.
                val handler = handlers.find { it.codeType == CodeType.NET && it.handleCode == error.code }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // Re-read the raw error body so the handler gets the typed payload
                    val response: ResponseData<Any?>? = Gson().fromJson(
                        error.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    // Serializing and parsing again with TypeToken<Any?> turns the data into
                    // Gson's generic form (maps, lists, doubles). A missing body or missing data
                    // yields null.
                    val data: Any? = Gson().fromJson(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    val handleType = handler.handle(error.code, error.message, data, call.request())
                    when (handleType) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can run only once, so the retry uses a clone of
                                // the original request.
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.c(name, value)
                                }
                                val res = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    retryCall.enqueue(object : Callback<ResponseData<Any?>> {
                                        override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                            continuation.resume(response.body()!!)
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                // The retry result is returned directly, without consulting
                                // handlers again, so there is at most one retry per invocation.
                                DoubleResult.Success(res.code, res.message, res.data)
                            } catch (retryError: FlashErrorResponseX) {
                                // Failures on the retry are never passed to a handler.
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (e: IOException) {
                                DoubleResult.Error(e)
                            } catch (e: Throwable) {
                                DoubleResult.Error(e)
                            }
                        }

                        // Marking the Fail as intercepted suppresses the failure toast below, and
                        // the flag is carried into the returned SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).also {
                            it.intercepted = true
                        }

                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Transport errors and any other throwable both become Error. The distinction is made
            // only when choosing a toast.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Any Success whose code differs from successCode becomes a Fail that keeps its data. For
        // example, code 0 with data present still returns that data.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (toastOnFail && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // Fail results coming from errors always drop their data, even though the handler
                // received it.
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (toastOnError) {
                    val exception = result.exception
                    when (exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }

                        is CancellationException -> {
                            // Cancellation is only logged, never shown to the user.
                            CommonHelper.logJoined(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        }

                        else -> {
                            exception.message?.let { CommonHelper.showToast(ExpressApplication.context, it, 1) }
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }


}
