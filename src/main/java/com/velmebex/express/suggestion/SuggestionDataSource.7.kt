package com.velmebex.express.suggestion

import android.content.Context
import android.widget.Toast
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

class SuggestionDataSource(private val appRetrofit: Retrofit) {

    //问题反馈
    suspend fun saveCustomerInquiry(body: SaveCustomerInquiryBody) : SingleResult<Any?> {
        val request = appRetrofit.create(SuggestionService::class.java).saveCustomerInquiry(body)
        // This lookup sits outside the try, so a failure here propagates to the caller instead of
        // becoming a DoubleResult.
        val codeHandlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val response: DoubleResult<Any?, Any?> = try {
            // A non-2xx status or an empty body becomes HttpException, which is not
            // FlashErrorResponseX and so ends up as DoubleResult.Error.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { cont ->
                request.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null)
                            cont.resume(responseBody)
                        else
                            cont.resumeWithException(HttpException(response))
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        cont.resumeWithException(t)
                    }
                })
            }
            // Business-code handlers are notified, but the response is returned as received.
            if (!codeHandlers.isNullOrEmpty()) {
                // Only the first matching BIZ handler runs, and its returned HandleType is
                // ignored.
                val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                codeHandler?.handle(data.code, data.message, data.data, request.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // Only NET handlers apply to error responses. Without a match, the result is a plain
            // Fail.
            val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (codeHandler == null)
                DoubleResult.Fail(e.code, e.message, e.data)
            else {
                // Re-parse the raw body and round-trip its data through Gson, so the handler gets
                // generic maps, lists and numbers rather than whatever type the exception holds.
                val data: ResponseData<Any?>? = Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>(){}.type)
                val dd = Gson().toJson(data?.data)
                val d : Any? = Gson().fromJson(dd, object : TypeToken<Any?>(){}.type)
                val handleType = codeHandler.handle(e.code, e.message, d, request.request())
                when (handleType) {
                    // Only one retry is made, and its failures return directly without passing
                    // through the code handlers again.
                    HandleType.RETRY -> try {
                        // A Retrofit Call can be executed only once, so the retry needs a clone.
                        val requestClone = request.clone()
                        // Carry the original request's headers over to the retried call.
                        for ((name, value) in request.request().headers) {
                            requestClone.request().headers.newBuilder().add(name, value)
                        }
                        val data = suspendCancellableCoroutine<ResponseData<Any?>> { cont ->
                            requestClone.enqueue(object : Callback<ResponseData<Any?>> {
                                override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                    val responseBody = response.body()
                                    if (response.isSuccessful && responseBody != null)
                                        cont.resume(responseBody)
                                    else
                                        cont.resumeWithException(HttpException(response))
                                }

                                override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                    cont.resumeWithException(t)
                                }
                            })
                        }
                        DoubleResult.Success(data.code, data.message, data.data)
                    } catch (ex: FlashErrorResponseX) {
                        DoubleResult.Fail(ex.code, ex.message, ex.data)
                    } catch (ex: IOException) {
                        DoubleResult.Error(ex)
                    } catch (ex: Throwable) {
                        DoubleResult.Error(ex)
                    }
                    // Marked as intercepted so that the Fail branch below shows no toast.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        val result: SingleResult<Any?> = response.let {
            when (it) {
                is DoubleResult.Success -> {
                    when (it.code) {
                        // Code 1 is the only success. Any other business code, such as 0, shows
                        // its message and becomes Fail.
                        1 -> SingleResult.Success(it.code, it.message, it.data)
                        else -> {
                            CommonHelper.showToast(ExpressApplication.context, it.message, Toast.LENGTH_LONG)
                            SingleResult.Fail(it.code, it.message, it.data)
                        }
                    }
                }
                is DoubleResult.Fail -> {
                    if (!it.intercepted)
                        CommonHelper.showToast(ExpressApplication.context, it.message, Toast.LENGTH_LONG)
                    // The response data is dropped on failure. Only code, message and the
                    // intercepted flag are kept.
                    SingleResult.Fail(it.code, it.message, null).apply { intercepted = it.intercepted }
                }
                is DoubleResult.Error -> {
                    when(it.exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // ExpressApplication.context must be set here. Network errors show a
                            // fixed message, not the exception text.
                            val context: Context = ExpressApplication.context!!
                            val applicationContext = context.applicationContext
                            CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, Toast.LENGTH_LONG)
                        }
                        is CancellationException -> {
                            // Coroutine cancellation is a CancellationException, so it is caught
                            // above and arrives here; it is only logged, with no toast.
                            CommonHelper.logErrorDetails(StringBuilder(), request.request().url, ' ', it.exception, "jobcancel")
                        }
                        else -> it.exception.message?.apply { CommonHelper.showToast(ExpressApplication.context, this, Toast.LENGTH_LONG) }
                    }
                    SingleResult.Error(it.exception)
                }
            }
        }
        return result
    }
}
