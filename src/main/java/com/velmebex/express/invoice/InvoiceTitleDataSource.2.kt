package com.velmebex.express.invoice

import appholder.NativeLoader

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.common.CommonHelper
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

class InvoiceTitleDataSource(private val weiDanScanSystemRetrofit: Retrofit?, private val getWayRetrofit: Retrofit) {
    /**
     * Sends the invoice creation request, lets the configured code handlers react to
     * business and network codes, and maps the outcome to a [SingleResult].
     */
    suspend fun createInvoice(body: InvoiceData): SingleResult<Any?> {
        // Because showFailToast is false, failures never toast; only errors do, since
        // showErrorToast is true.
        val successCode = 1
        val showFailToast = false
        val showErrorToast = true
        val service = getWayRetrofit.create(InvoiceService::class.java)
        val call = service.createInvoice(body)
        val handleList = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val doubleResult = try {
            // The enqueue callback is bridged into the coroutine: a non-2xx status or a null body
            // resumes with HttpException, and any transport failure is rethrown here, so the catch
            // clauses below sort every outcome.
            val responseData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // a BIZ handler for the returned code is notified; the result stays a success
            val bizHandler = handleList.firstOrNull {
                // Only the first BIZ handler whose code matches is notified, and the result stays
                // a Success whatever it does.
                it.codeType == CodeType.BIZ && it.handleCode == responseData.code
            }
            bizHandler?.handle(responseData.code, responseData.message, responseData.data, call.request())
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured the failure is returned as is, without looking up a NET
            // handler.
            if (handleList.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val codeHandler = handleList.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (codeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error string is parsed again, because the handler receives the
                    // payload as plain JSON values rather than the typed data on the exception.
                    val errorData: ResponseData<Any?>? = Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                    // Round-tripping through JSON turns the payload into generic maps, lists and
                    // primitives; a null payload stays null.
                    val handleData: Any? = Gson().fromJson(Gson().toJson(errorData?.data), object : TypeToken<Any>() {}.type)
                    // a NET handler may retry the call or mark the failure as intercepted
                    when (codeHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit Call can be enqueued only once, so the retry uses a
                            // clone.
                            val retryCall = call.clone()
                            // copy the original request's headers onto the cloned call
                            for (pair in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(pair.first, pair.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                        val responseBody = response.body()
                                        if (response.isSuccessful && responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A retried response skips the BIZ handlers, but its code is still
                            // compared with successCode below.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag is carried into the SingleResult and suppresses the
                        // failure toast.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).also { it.intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        return doubleResult.run {
            when (this) {
                is DoubleResult.Success -> {
                    // A response that arrives with any code other than 1 is reported as a Fail,
                    // and its data is kept.
                    if (this.code == successCode) {
                        SingleResult.Success(this.code, this.message, this.data)
                    } else {
                        if (showFailToast) CommonHelper.showToast(ExpressApplication.instance, this.message, 1)
                        SingleResult.Fail(this.code, this.message, this.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (showFailToast && !this.intercepted) CommonHelper.showToast(ExpressApplication.instance, this.message, 1)
                    // Data is dropped on Fail, unlike a Success with a non-success code.
                    SingleResult.Fail(this.code, this.message, null).also { it.intercepted = this.intercepted }
                }
                is DoubleResult.Error -> {
                    if (showErrorToast) {
                        when (this.exception) {
                            is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                                val applicationContext = ExpressApplication.instance!!.applicationContext
                                CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                            }
                            is CancellationException -> {
                                // Cancellation is only logged, so a cancelled job shows the user
                                // nothing.
                                CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', this.exception, "jobcancel")
                            }
                            else -> {
                                val message = this.exception.message
                                // An exception without a message shows no toast.
                                if (message != null) {
                                    CommonHelper.showToast(ExpressApplication.instance, message, 1)
                                }
                            }
                        }
                    }
                    SingleResult.Error(this.exception)
                }
            }
        }
    }
}
