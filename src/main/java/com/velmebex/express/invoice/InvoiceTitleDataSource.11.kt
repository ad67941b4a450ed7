package com.velmebex.express.invoice

import android.widget.Toast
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
import appholder.NativeLoader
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

class InvoiceTitleDataSource {
    private val getWayRetrofit: Retrofit = NetXRetrofitClient.getWayRetrofit
    suspend fun homeSelectAll(start_date: String, end_date: String ): SingleResult<Any?> {
        val call = getWayRetrofit.create(InvoiceService::class.java).homeSelectAll(start_date,end_date)
        // NativeLoader.application must implement AppHost, or this cast throws before any request
        // is sent.
        val codeHandlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        val result = try {
            // Turns the callback-based enqueue into a suspend call. A non-2xx status or a null
            // body resumes with HttpException, so only a usable body reaches the code below.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // BIZ handlers run on a successful response whose code matches. Their return value is
            // ignored, so the result is still Success.
            val codeHandler = codeHandlers.firstOrNull { it.codeType==CodeType.BIZ && it.handleCode == data.code }
            codeHandler?.apply {
                handle(data.code,data.message,data.data,call.request())
            }
            DoubleResult.Success(data.code,data.message,data.data)
        } catch (biz: FlashErrorResponseX) {
            // Business errors consult only NET-type handlers. With no matching handler, the error
            // becomes a plain Fail.
            if (codeHandlers.isNullOrEmpty()) DoubleResult.Fail(biz.code,biz.message,biz.data)
            else {
                val codeHandler = codeHandlers.firstOrNull { it.codeType==CodeType.NET && it.handleCode == biz.code }
                if (null==codeHandler) DoubleResult.Fail(biz.code,biz.message,biz.data)
                else {
                        // Re-parses the raw response text so the handler gets the payload as
                        // untyped JSON values rather than the exception's data.
                        val oriResponse: ResponseData<Any?>? = Gson().fromJson(biz.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type)
                        val data: Any? = Gson().fromJson(Gson().toJson(oriResponse?.data),
                            object : TypeToken<Any?>() {}.type)
                        when (codeHandler.handle(biz.code,biz.message,data,call.request())) {
                            HandleType.RETRY -> try {
                                // A Retrofit Call can be executed only once, so a retry needs a
                                // clone.
                                val cloneCall = call.clone()
                                // carry the original request's headers over to the cloned call
                                for (pair in call.request().headers) {
                                    cloneCall.request().headers.newBuilder().add(pair.first, pair.second)
                                }
                                // Only one retry is made. Its outcome is not passed to any
                                // handler, so a second failure becomes Fail or Error directly.
                                val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    cloneCall.enqueue(object : Callback<ResponseData<Any?>> {
                                        override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success(data.code,data.message,data.data)
                            } catch (retryBiz: FlashErrorResponseX) {
                                DoubleResult.Fail(retryBiz.code,retryBiz.message,retryBiz.data)
                            } catch (e: IOException) {
                                DoubleResult.Error(e)
                            } catch (e: Throwable) {
                                DoubleResult.Error(e)
                            }
                            // INTERCEPT marks the failure as intercepted, so the caller skips the toast
                            // below.
                            HandleType.INTERCEPT -> DoubleResult.Fail(biz.code,biz.message,biz.data).apply {
                                intercepted = true
                            }
                            else -> DoubleResult.Fail(biz.code,biz.message,biz.data)
                        }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when(result) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success. Any other code in a successful response toasts
                // its message and becomes Fail.
                if (result.code == 1){
                    SingleResult.Success(result.code,result.message,result.data)
                }else {
                    CommonHelper.showToast(ExpressApplication.instance,result.message,Toast.LENGTH_LONG)
                    SingleResult.Fail(result.code,result.message,result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance,result.message,Toast.LENGTH_LONG)
                }
                // The failure's data is dropped here, and only the code, message and intercepted
                // flag are passed on.
                SingleResult.Fail(result.code,result.message,null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                val ex = result.exception
                // Connectivity failures show one generic network message instead of the exception
                // text.
                if (ex is SocketException || ex is UnknownHostException || ex is ConnectException || ex is TimeoutException) {
                    // Assumes the application instance is set whenever a request can fail.
                    val applicationContext = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(applicationContext,R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, Toast.LENGTH_LONG)
                }else if (ex is CancellationException) {
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', ex, "jobcancel")
                }else {
                    // An exception without a message shows no toast.
                    ex.message?.let {
                        CommonHelper.showToast(ExpressApplication.instance,
                            it, Toast.LENGTH_LONG)
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
}
