package com.velmebex.express.parcel

import app.AppHolder
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit

// Parcel search request: it calls the parcel API, runs the matching code handlers on the reply
// and turns the outcome into a single result.
class ParcelDataSource (private val retrofit: Retrofit, private val userCacheService: UserCacheService){

    /**
     * post请求:parcelSearch
     *
     * @param body
     *
     * @return 原明细数据
     */
    suspend fun parcelSearch(body: ParcelSearchBody): SingleResult<Any> {
        // 弹出错误提示
        val toast = true
        // 打印请求错误详情
        val showLog = true
        val call = retrofit.create(ParcelApi::class.java).searchParcels(body)
        // The cast fails unless the application is an ExpressApplication that also implements
        // AppHost.
        val handlers = ((AppHolder.application as ExpressApplication) as AppHost).getAppConfig().specifiedCodeHandlers()
        val singleResult = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                call.enqueue(ResponseCallback(cont, 23))
            }
            // Business-code handlers run only for their side effects. Their return value is
            // ignored and the reply still becomes Success.
            if (handlers.isNotEmpty()) {
                // business codes go to the first handler registered for them
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                // With no handlers registered, every error response becomes a plain Fail.
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed only to get its data field. If it parses to
                    // null, the handler receives null data.
                    val response = Gson().fromJson<ResponseData<Any>?>(
                        e.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(response?.data), object : TypeToken<Any>() {}.type
                    )
                    // RETRY re-sends the request once. A failure of the retry goes straight to
                    // Fail or Error and is never passed to the handlers again.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // send the request again with the original headers
                            val retryCall = call.clone()
                            call.request().headers.forEach { (name, value) ->
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any>> { cont ->
                                retryCall.enqueue(IndexedResponseCallback(cont, 21))
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // Marking the result intercepted suppresses the Fail toast below, and the
                        // flag is copied onto the returned SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).also {
                            it.intercepted = true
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
        return when (singleResult) {
            is DoubleResult.Success<*> -> {
                // Only code 1 is a success. Any other code in a delivered reply is toasted and
                // returned as Fail with its data kept.
                if (singleResult.code == 1) SingleResult.Success(
                    singleResult.code, singleResult.message, singleResult.data
                )
                else {
                    if (toast) {
                        CommonHelper.showToast(AppHost.context, singleResult.message, 1)
                    }
                    SingleResult.Fail(singleResult.code, singleResult.message, singleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (toast && !singleResult.intercepted) {
                    CommonHelper.showToast(AppHost.context, singleResult.message, 1)
                }
                // Unlike the non-1 Success branch, this Fail always drops the data.
                SingleResult.Fail<Any>(singleResult.code, singleResult.message, null).also {
                    it.intercepted = singleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showLog) {
                    when (val exception = singleResult.exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // This assumes AppHost.context is set; if it is null, this line
                            // throws.
                            val applicationContext = AppHost.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(), call.request().url, ' ', exception, "jobcancel"
                        )
                        else -> exception.message?.let { CommonHelper.showToast(AppHost.context, it, 1) }
                    }
                }
                SingleResult.Error(singleResult.exception)
            }
        }
    }
}
