/*
 * Wraps the repayment endpoints of RepaymentService so that each one suspends and returns a
 * SingleResult instead of a raw Retrofit Call. Every public method creates the service from the
 * injected Retrofit and passes the Call to singleResult. singleResult works in two stages: it runs
 * the request and turns the outcome into a DoubleResult, giving configured CodeHandlers a chance
 * to react or retry. It then maps that DoubleResult to a SingleResult and shows toasts or logs as
 * a side effect. The list of handlers is read once per call and shared by both stages.
 */
package com.velmebex.creditpay.repayment.repayment

import appholder.NativeLoader

import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeBody
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeOverdueBody
import com.velmebex.express.R
import com.velmebex.express.network.qualifiers.FcpRetrofit

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import handler.CodeHandler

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

/**
 * Holds no state besides the Retrofit instance, so calls are independent and may run concurrently.
 */
class RepaymentDataSource @Inject constructor(
    @FcpRetrofit
    private val retrofit: Retrofit
) {

    /**
     * The return type is inferred from singleResult, so each method returns the SingleResult of
     * its endpoint's payload type.
     */
    suspend fun getOverdueTotal() = singleResult(retrofit.create(RepaymentService::class.java).getOverdueTotal())

    suspend fun getRepaymentCodeOverdue(body: RepaymentCodeOverdueBody) =
        singleResult(retrofit.create(RepaymentService::class.java).getRepaymentCodeOverdue(body))

    suspend fun getRepaymentCodeOverdue711(body: RepaymentCodeOverdueBody) =
        singleResult(retrofit.create(RepaymentService::class.java).getRepaymentCodeOverdue711(body))

    suspend fun getRepaymentCode(body: RepaymentCodeBody) =
        singleResult(retrofit.create(RepaymentService::class.java).getRepaymentCode(body))

    suspend fun getRepaymentCode711(body: RepaymentCodeBody) =
        singleResult(retrofit.create(RepaymentService::class.java).getRepaymentCode711(body))

    suspend fun getEarlyRepayment(billId: String) =
        singleResult(retrofit.create(RepaymentService::class.java).getEarlyRepayment(billId))

    /**
     * Inline and reified so that T is known at runtime, which the TypeToken built for the error
     * data below needs.
     */
    private suspend inline fun <reified T> singleResult(call: Call<ResponseData<T>>) = run {
        // Read before the request so that the business-code and network-code lookups both use the
        // same configuration.
        val handlers: List<CodeHandler> =
            (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()

        val doubleResult = try {
            // Bridges Retrofit's callback API into the coroutine, so the coroutine resumes exactly
            // once, from whichever callback fires.
            val response = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                call.enqueue(object : Callback<ResponseData<T>> {
                    override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
                        val body = response.body()
                        // A non-2xx status or an empty body is treated as a failure. Its
                        // HttpException is not FlashErrorResponseX, so it reaches the generic
                        // Throwable catch and becomes DoubleResult.Error.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A matching business-code handler is notified; the response counts as success either way.
            if (handlers.isNotEmpty()) {
                // Only the first handler whose BIZ code equals the response code runs, and its
                // HandleType result is ignored.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (error: FlashErrorResponseX) {
            // Network-error handlers are looked up by the FlashErrorResponseX code. With no match,
            // the error becomes a plain Fail, carrying the error's own data.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
            if (handler == null) {
                DoubleResult.Fail(error.code, error.message, error.data as T?)
            } else {
                // The raw response text is parsed again as ResponseData<T>. Malformed JSON yields
                // null instead of failing the whole call.
                val errorResponse = try {
                    Gson().fromJson<ResponseData<T>>(
                        error.oriString,
                        object : TypeToken<ResponseData<T>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The parsed data is serialized and read back with T's reified type, so the
                // handler receives the payload typed as T rather than as a generic JSON structure.
                val errorData = Gson().fromJson<T>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<T>() {}.type
                )
                // The handler's verdict decides the outcome. RETRY resends the request, INTERCEPT
                // fails quietly, and any other value fails normally.
                when (handler.handle(error.code, error.message, errorData, call.request())) {
                    HandleType.RETRY -> try {
                        // Resend a clone of the call carrying the original request's headers.
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        // The retry happens at most once. If the retry fails, the failure is not
                        // offered to the handlers again, so the loop cannot repeat.
                        val retryResponse = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                            retryCall.enqueue(object : Callback<ResponseData<T>> {
                                override fun onResponse(
                                    call: Call<ResponseData<T>>,
                                    response: Response<ResponseData<T>>
                                ) {
                                    val body = response.body()
                                    if (response.isSuccessful && body != null) {
                                        continuation.resume(body)
                                    } else {
                                        continuation.resumeWithException(HttpException(response))
                                    }
                                }

                                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data as T?)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    // Marks the failure as intercepted. The second stage then skips its toast, and
                    // the flag is copied onto the SingleResult.
                    HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data as T?).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(error.code, error.message, error.data as T?)
                }
            }
        } catch (e: IOException) {
            // The IOException catch and the Throwable catch both produce Error. Coroutine
            // cancellation also lands in the Throwable catch and is handled further down.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // In the second stage, only the outcome is turned into UI feedback; no further requests
        // are made.
        when (doubleResult) {
            is DoubleResult.Success -> {
                // Only business code 0 counts as success. For example, an HTTP 200 with code 1001
                // shows its message and returns Fail while keeping the data.
                when (doubleResult.code) {
                    0 -> {
                        SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                    else -> {
                        CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }
            }
            is DoubleResult.Fail -> {
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // The data of a failed call is dropped here. Callers get only the code, the
                // message and the intercepted flag.
                SingleResult.Fail<T>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                val e = doubleResult.exception
                // All of these connection-level exceptions share one localized "network is
                // unreachable" toast instead of their own messages.
                when (e) {
                    is SocketTimeoutException,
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
                        // Coroutine cancellation is logged together with the request URL under the
                        // "jobcancel" tag, with no toast.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e, "jobcancel")
                    }
                    else -> {
                        // Any other error shows its message as a toast, but only when the message
                        // is non-null.
                        e.message?.let { msg -> CommonHelper.showToast(ExpressApplication.instance, msg, 1) }
                    }
                }

                // The original exception is kept so that callers can still inspect it.
                SingleResult.Error(e)
            }
        }
    }

}
