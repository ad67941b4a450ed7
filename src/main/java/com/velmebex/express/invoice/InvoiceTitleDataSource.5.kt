package com.velmebex.express.invoice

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
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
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

class InvoiceTitleDataSource(private val getWayRetrofit: Retrofit) {

    // Enqueues the call and suspends until its callback delivers the body or a failure.
    private suspend fun awaitResponse(call: Call<ResponseData>): ResponseData =
        suspendCancellableCoroutine { continuation ->
            call.enqueue(object : Callback<ResponseData> {
                override fun onResponse(call: Call<ResponseData>, response: Response<ResponseData>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        continuation.resume(body)
                    } else {
                        // A non-2xx status or a missing body resumes with HttpException, which is
                        // not a FlashErrorResponseX, so it ends up as DoubleResult.Error rather
                        // than Fail.
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData>, throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }
            })
        }

    // Only business code 1 counts as success; failures and errors are shown as toasts.
    suspend fun deleteInvoiceRise(body: DeleteInvoiceRiseBody): SingleResult<Any?> {
        val service = getWayRetrofit.create(InvoiceTitleService::class.java)
        val call = service.deleteInvoiceRise(body)
        // This lookup is outside the try, so a failed cast propagates to the caller instead of
        // becoming an Error.
        val handlers = (NativeLoader.application as AppHost as ExpressApplication).getAppConfig()
            .specifiedCodeHandlers()
        return try {
            val data = awaitResponse(call)
            // A matching business handler is notified, but the response is still a success.
            handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                ?.handle(data.code, data.message, data.data, call.request())
            // Success here means only that the transport worked. Any business code other than 1 is
            // turned into a Fail further down.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (errorResponse: FlashErrorResponseX) {
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == errorResponse.code }
            if (handler == null) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                val errorData = Gson().fromJson<ResponseData?>(
                    errorResponse.oriString,
                    object : TypeToken<ResponseData>() {}.type
                )
                // Round-trips the data field through JSON so the handler gets plain maps, lists,
                // strings and numbers. A null oriString or a missing data field gives null.
                val handlerData = Gson().fromJson<Any?>(
                    Gson().toJson(errorData?.data),
                    object : TypeToken<Any>() {}.type
                )
                // Any HandleType other than RETRY or INTERCEPT produces a plain Fail that is still
                // toasted.
                when (handler.handle(errorResponse.code, errorResponse.message, handlerData, call.request())) {
                    HandleType.RETRY -> try {
                        // A Retrofit Call can run only once, so the retry needs a clone. Each pair
                        // from the original request is copied onto the clone's request before it
                        // is sent.
                        val newCall = call.clone()
                        for (pair in call.request().headers) {
                            newCall.request().headers.newBuilder().add(pair.first, pair.second)
                        }
                        val retried = awaitResponse(newCall)
                        DoubleResult.Success(retried.code, retried.message, retried.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (io: IOException) {
                        DoubleResult.Error(io)
                    } catch (throwable: Throwable) {
                        DoubleResult.Error(throwable)
                    }
                    // The intercepted flag suppresses the toast when the Fail is mapped below.
                    HandleType.INTERCEPT -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data).apply { intercepted = true }
                    HandleType.NORMAL -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                    else -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                }
            }
        } catch(io: IOException) {
            DoubleResult.Error(io)
        } catch(throwable: Throwable) {
            DoubleResult.Error(throwable)
        }.run {
            when(this) {
                is DoubleResult.Success ->
                    if(code == 1)
                        SingleResult.Success(code, message, data)
                    else {
                        CommonHelper.showToast(ExpressApplication.instance, message, 1)
                        SingleResult.Fail(code, message, data)
                    }
                is DoubleResult.Fail -> {
                    if(!intercepted) CommonHelper.showToast(ExpressApplication.instance, message, 1)
                    // Copied to a local because inside apply, intercepted would refer to the new
                    // result, not this one.
                    val failIntercepted = intercepted
                    SingleResult.Fail(code, message, null).apply { intercepted = failIntercepted }
                }
                is DoubleResult.Error -> {
                    when (exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // Throws if ExpressApplication.instance is null.
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel"
                        )
                        else -> exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                    SingleResult.Error(exception)
                }
            }
        }
    }
}
