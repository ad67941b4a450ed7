package com.velmebex.express.flp.repository

import app.wallet.api.WalletFidoApi
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.flp.api.PrePaymentBody
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import appholder.NativeLoader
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
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Implements WalletLoginRepository on the given Retrofit instance; each call creates its
 * WalletFidoApi proxy afresh.
 */
class WalletLoginRepositoryImpl constructor(private val retrofit: Retrofit) : WalletLoginRepository {

    /**
     * Three stages: await the HTTP call, sort the outcome into a DoubleResult, then turn that into
     * a SingleResult and show any toast. Only business code 0 comes back as SingleResult.Success.
     */
    override suspend fun prePayment(
        body: PrePaymentBody,
    ): SingleResult<Any> {
        val api = retrofit.create(WalletFidoApi::class.java)
        val call = api.prePayment(body)
        val config = NativeLoader.getApplication<ExpressApplication>().appConfig
        val specifiedCodeHandlers = config.specifiedCodeHandlers()
        // Business code counted as success, and whether failures and errors are shown as toasts
        val successCode = 0
        val toastFail = true
        val toastError = true
        val doubleResult: DoubleResult<Any, Any?> = try {
            // Bridges Retrofit's enqueue callback into this coroutine. The continuation is resumed
            // exactly once, from whichever callback fires.
            val response: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>,
                    ) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            // An empty body becomes an exception rather than a Success. It ends up
                            // as DoubleResult.Error, so "Response body is null" is shown as a
                            // toast.
                            continuation.resumeWithException(NullPointerException("Response body is null"))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                val codeHandler = specifiedCodeHandlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }
                // The handler runs, but its verdict does not change a business response
                codeHandler?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(
                response.code,
                response.message,
                response.data
            )
        } catch (error: FlashErrorResponseX) {
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                val codeHandler = specifiedCodeHandlers.find {
                    it.codeType == CodeType.NET && it.handleCode == error.code
                }
                if (codeHandler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // The handler receives the data parsed from the raw error text. Serialising it
                    // and parsing it back as Any gives plain Gson maps and lists. Null text or
                    // null data yields null.
                    val errorResponse: ResponseData<Any>? = Gson().fromJson(
                        error.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val errorData: Any? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // Only the handler's verdict on a NET code can alter the result: RETRY sends
                    // the request once more, INTERCEPT ends with an intercepted Fail, and any other
                    // verdict gives a plain Fail.
                    val handleType = codeHandler.handle(error.code, error.message, errorData, call.request())
                    when (handleType) {
                        // There is only one retry. Its outcome is never passed back to the
                        // handlers, even if it fails with a handled code.
                        HandleType.RETRY -> try {
                            // Send the request again with the original request's headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryResponse: ResponseData<Any> = suspendCancellableCoroutine { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<Any>>,
                                        response: Response<ResponseData<Any>>,
                                    ) {
                                        val responseBody = response.body()
                                        if (responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(
                                                NullPointerException("Response body is null")
                                            )
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<Any>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        // The intercepted flag stops the Fail branch from showing a toast.
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).also {
                            it.intercepted = true
                        }
                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // A Success whose code is not successCode becomes a Fail, e.g. code 1 gives a toast with
        // its message and SingleResult.Fail.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (toastFail) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (toastFail && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                // Data is dropped for a Fail, but the intercepted flag is kept so callers can tell
                // that a handler stopped it.
                SingleResult.Fail<Any>(doubleResult.code, doubleResult.message, null).also {
                    it.intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastError) {
                    val exception = doubleResult.exception
                    // Connectivity failures show a fixed string resource instead of the exception
                    // text.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException
                    ) {
                        // ExpressApplication.context must be set here, otherwise the !! throws.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (exception is CancellationException) {
                        // Coroutine cancellation reaches here because Kotlin's
                        // CancellationException is this same class. It is only logged, never
                        // toasted.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        // Exceptions without a message show no toast.
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
