package com.velmebex.express.suggestion

import appholder.AppHolder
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
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class SuggestionDataSource(private val retrofit: Retrofit) {
    suspend fun getSuggestionList(suggestType: SuggestType): SingleResult<Any?> {
        val suggestService = retrofit.create(SuggestionService::class.java)
        val call = suggestService.getSuggestionList(suggestType)
        val codeHandlers = (AppHolder.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        return when(val result: DoubleResult<Any?, Any?>  = try {
            val data = call.await()
            val result = codeHandlers.find { it.codeType == CodeType.BIZ && it.handleCode == data.code }?.handle(data.code, data.message, data.data,  call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (throwable: FlashErrorResponseX) {
            val handler = codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == throwable.code }
            if (handler == null) DoubleResult.Fail(throwable.code, throwable.message, throwable.data) else {
                // The handler gets the data re-parsed from the raw error response
                val response = Gson().fromJson<ResponseData<Any?>>(throwable.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                // Round-tripping through JSON hands the handler plain Gson structures instead of
                // the typed payload. If the raw error does not parse, the data is null and the
                // handler receives null.
                val handleData = Gson().fromJson<Any?>(Gson().toJson(response?.data), object : TypeToken<Any?>() {}.type)
                when (handler.handle(throwable.code, throwable.message, handleData, call.request())) {
                    // There is only one retry. Its failures go straight to Fail or Error and are
                    // not offered to the handlers again.
                    HandleType.RETRY -> try {
                        // Send the request again on a clone that carries the original headers
                        val retryCall = call.clone()
                        for (header in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        val retryData = retryCall.await()
                        DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                    } catch (error: FlashErrorResponseX) {
                        DoubleResult.Fail(error.code, error.message, error.data)
                    } catch (error: IOException) {
                        DoubleResult.Error(error)
                    } catch (error: Throwable) {
                        DoubleResult.Error(error)
                    }
                    // Marks the failure so the mapping below does not show a toast for it.
                    HandleType.INTERCEPT -> DoubleResult.Fail(throwable.code, throwable.message, throwable.data).apply { this.intercepted = true }
                    else -> DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                }
            }
        } catch (throwable: IOException) {
            DoubleResult.Error(throwable)
        } catch (throwable: Throwable){
            DoubleResult.Error(throwable)
        }) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success. Any other code from a completed call shows its
                // message as a toast and becomes Fail, keeping its data.
                if(result.code==1) SingleResult.Success(result.code, result.message, result.data)
                else { CommonHelper.showToast(ExpressApplication.context, result.message, 1); SingleResult.Fail(result.code, result.message, result.data) }
            }
            is DoubleResult.Fail -> { if(!result.intercepted) CommonHelper.showToast(ExpressApplication.context, result.message, 1); SingleResult.Fail(result.code, result.message, null).apply { this.intercepted = result.intercepted } }
            is DoubleResult.Error -> {
                val throwable = result.exception
                when (throwable) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        // This throws if the application context was never set.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        // Cancellation is only logged with the request URL and is never shown to
                        // the user.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }
                    else -> { throwable.message?.let { CommonHelper.showToast(ExpressApplication.context, it, 1) } }
                }
                SingleResult.Error(throwable)
            }
        }
    }
}
