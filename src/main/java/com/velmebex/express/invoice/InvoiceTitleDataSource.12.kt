package com.velmebex.express.invoice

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
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import appholder.NativeLoader

class InvoiceTitleDataSource {

    /** Retrofit instance that creates [InvoiceTitleService]. */
    private lateinit var getWayRetrofit: Retrofit

    /**
     * Loads the invoice title with [id]. Business and network codes are passed to the
     * app's specified code handlers; a network code handler may ask for a retry.
     */
    suspend fun invoiceRiseDetail(id: String): SingleResult<InvoiceRise?> =
        with(getWayRetrofit.create(InvoiceTitleService::class.java).invoiceRiseDetail(id)) {
            // Response code that counts as success, and whether failures and errors are toasted.
            val successCode = 1
            val showFailToast = true
            val showErrorToast = true
            // The handlers are read from the application config on every call.
            val handlers = (NativeLoader.application as ExpressApplication).getAppConfig()
                .specifiedCodeHandlers()
            var doubleResult: DoubleResult<InvoiceRise?, Any?>
            try {
                // Suspends until Retrofit calls back. If the coroutine is cancelled while waiting,
                // the CancellationException is caught below and becomes an Error result; the error
                // branch then logs it instead of showing a toast.
                val resultInfo = suspendCancellableCoroutine<ResponseData<InvoiceRise?>> { continuation ->
                    enqueue(object : Callback<ResponseData<InvoiceRise?>> {
                        override fun onResponse(
                            call: Call<ResponseData<InvoiceRise?>>,
                            response: Response<ResponseData<InvoiceRise?>>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                continuation.resume(body)
                            } else {
                                // A missing body (for example from a non-2xx status) resumes with
                                // HttpException. It lands in the Throwable catch and becomes an
                                // Error result, not a Fail.
                                continuation.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<ResponseData<InvoiceRise?>>, t: Throwable) {
                            continuation.resumeWithException(t)
                        }
                    })
                }
                // A matching business code handler is only notified; the response still succeeds.
                handlers.firstOrNull {
                    // A BIZ handler runs before the success-code check, so it is notified even
                    // when the code later counts as a failure.
                    it.codeType == CodeType.BIZ && it.handleCode == resultInfo.code
                }?.handle(resultInfo.code, resultInfo.message, resultInfo.data, request())
                doubleResult =
                    DoubleResult.Success(
                        resultInfo.code,
                        resultInfo.message,
                        resultInfo.data
                    )
            } catch (e: FlashErrorResponseX) {
                // Only the first handler with a matching type and code is used; any later matches
                // are ignored.
                val netHandler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (netHandler == null) {
                    doubleResult = DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The handler gets data parsed from the raw error text, not e.data. A null
                    // errorResponse or null data serialises to "null", which parses back to null.
                    val errorResponse = Gson().fromJson<ResponseData<InvoiceRise?>>(
                        e.oriString,
                        object : TypeToken<ResponseData<InvoiceRise?>>() {}.type
                    )
                    val handlerData = Gson().fromJson<InvoiceRise?>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<InvoiceRise?>() {}.type
                    )
                    // Only RETRY sends the request again, and only once. Handlers are not
                    // consulted for the retry's own failure, so a repeated NET code ends as a
                    // plain Fail.
                    doubleResult = when (netHandler.handle(e.code, e.message, handlerData, request())) {
                        HandleType.RETRY -> try {
                            // Send a copy of the call again with the original request's headers.
                            val retryCall = clone()
                            for ((name, value) in request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryInfo = suspendCancellableCoroutine<ResponseData<InvoiceRise?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<InvoiceRise?>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<InvoiceRise?>>,
                                        response: Response<ResponseData<InvoiceRise?>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<InvoiceRise?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A retry that returns a body still goes through the success-code
                            // check below, so a body with a code other than 1 becomes a toasted
                            // Fail.
                            DoubleResult.Success(retryInfo.code, retryInfo.message, retryInfo.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }

                        // Intercepted failures are marked so the Fail branch below skips the
                        // toast.
                        HandleType.INTERCEPT ->
                            DoubleResult.Fail<InvoiceRise?>(e.code, e.message, e.data)
                                .also { it.intercepted = true }

                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            } catch (e: IOException) {
                doubleResult = DoubleResult.Error(e)
            } catch (t: Throwable) {
                doubleResult = DoubleResult.Error(t)
            }
            when (doubleResult) {
                is DoubleResult.Success<InvoiceRise?> -> {
                    val successResult =
                        doubleResult as DoubleResult.Success<InvoiceRise?>
                    // Code 1 gives Success. Any other code, for example 0, toasts the server
                    // message and becomes a Fail that keeps the returned data.
                    if (successResult.code == successCode) {
                        SingleResult.Success(
                            successResult.code,
                            successResult.message,
                            successResult.data
                        )
                    } else {
                        if (showFailToast) {
                            CommonHelper.showToast(
                                ExpressApplication.appContext,
                                successResult.message, 1
                            )
                        }
                        SingleResult.Fail(
                            successResult.code,
                            successResult.message,
                            successResult.data
                        )
                    }
                }

                is DoubleResult.Fail<InvoiceRise?> -> {
                    val failResult =
                        doubleResult as DoubleResult.Fail<InvoiceRise?>
                    // Failures marked as intercepted stay silent; every other failure shows its
                    // message.
                    if (showFailToast && !failResult.intercepted) {
                        CommonHelper.showToast(
                            ExpressApplication.appContext,
                            failResult.message, 1
                        )
                    }
                    // Unlike the Fail built from a response body, this one drops the data and
                    // passes only code, message and the intercepted flag.
                    SingleResult.Fail<InvoiceRise?>(
                        failResult.code,
                        failResult.message,
                        null
                    ).also { it -> it.intercepted = failResult.intercepted }
                }

                is DoubleResult.Error -> {
                    val error = doubleResult as DoubleResult.Error
                    if (showErrorToast) {
                        // Connection, host-lookup, socket and timeout errors share one formatted
                        // string resource. A cancellation is only logged with the request URL, and
                        // anything else shows its own message.
                        when (error.exception) {
                            is SocketException,
                            is UnknownHostException,
                            is ConnectException,
                            is TimeoutException -> {
                                val applicationContext = ExpressApplication.appContext!!.applicationContext
                                CommonHelper.showFormattedToast(
                                    applicationContext,
                                    R.string.network_is_unreachable, arrayOf<Any>(1),
                                    applicationContext, 1
                                )
                            }

                            is CancellationException -> {
                                CommonHelper.logErrorDetails(
                                    StringBuilder(),
                                    request().url,
                                    ' ',
                                    error.exception,
                                    "jobcancel"
                                )
                            }

                            else -> {
                                // An exception with a null message produces no toast at all.
                                error.exception.message?.let {
                                    CommonHelper.showToast(
                                        ExpressApplication.appContext,
                                        it, 1
                                    )
                                }
                            }
                        }
                    }
                    SingleResult.Error(error.exception)
                }
            }
        }

}
