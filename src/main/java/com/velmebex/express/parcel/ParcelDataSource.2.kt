package com.velmebex.express.parcel

import appholder.application
import com.velmebex.common.category.IndexedResponseCallback
import com.velmebex.common.formatToastWarn
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.common.logErrorDetails
import com.velmebex.common.toastWarn
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

class ParcelDataSource(
    private val retrofit: Retrofit,
    private val userCacheService: UserCacheService
) {

    /**
     * 根据渠道查询代理寄件获取代寄方寄件偏好
     */
    suspend fun findChannel(body: ReceiptPreferenceBody): SingleResult<*> {
        val call = retrofit.create(ParcelApi::class.java).findReceiptPreferenceByChannel(body)
        val codeHandlers = (application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                call.enqueue(ResponseCallback(continuation, 21))
            }
            // Only the first BIZ handler whose code matches is used. With no handler list, the
            // response passes through unchanged.
            when (val codeHandler = codeHandlers?.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == responseData.code
            }) {
                null -> DoubleResult.Success(
                    responseData.code,
                    responseData.message,
                    responseData.data
                )
                else -> {
                    // The handler runs, but a business code still ends as a success result
                    codeHandler.handle(
                        responseData.code,
                        responseData.message,
                        responseData.data,
                        call.request()
                    )
                    DoubleResult.Success(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                }
            }
        } catch (err: FlashErrorResponseX) {
            // Error responses from the server are matched against NET handlers, not BIZ ones.
            netFailure(err, codeHandlers, call)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This also catches coroutine cancellation, so it comes back as an Error result
            // instead of being rethrown.
            DoubleResult.Error(e)
        }
        // Only business code 1 counts as success. Any other code shows its message and becomes a
        // Fail that keeps the data.
        return when (result) {
            is DoubleResult.Success -> when (result.code) {
                1 -> SingleResult.Success(result.code, result.message, result.data)
                else -> {
                    ExpressApplication.context.toastWarn(result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // An intercepted failure shows no message, and the flag is passed on so callers
                // can tell it apart.
                if (!result.intercepted)
                    ExpressApplication.context.toastWarn(result.message, 1)
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Connection and timeout errors show the generic unreachable text. A cancellation
                // is only logged. Other errors show their message only when it is non-null.
                when (result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        applicationContext.formatToastWarn(
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException -> {
                        StringBuilder().logErrorDetails(call.request().url, ' ', result.exception, "jobcancel")
                    }
                    else -> result.exception.message?.let {
                        ExpressApplication.context.toastWarn(it, 1)
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * 重试根据渠道查询代理寄件获取代寄方寄件偏好
     */
    private suspend fun retryFindChannel(
        call: Call<ResponseData<*>>
    ): DoubleResult<*, *> {
        return try {
            // A Retrofit Call can only be executed once, so the retry needs a fresh clone of the
            // same request.
            val retryCall = call.clone()
            // Carry the original request headers over to the cloned call
            for ((name, value) in call.request().headers) {
                retryCall.request().headers.newBuilder().add(name, value)
            }
            val responseData = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                retryCall.enqueue(IndexedResponseCallback(continuation, 19))
            }
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (err: FlashErrorResponseX) {
            DoubleResult.Fail(err.code, err.message, err.data)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
    }

    /**
     * 网络出错的回调
     */
    private suspend fun netFailure(
        err: FlashErrorResponseX,
        codeHandlers: List<CodeHandler>?,
        call: Call<ResponseData<*>>
    ): DoubleResult<*, *> {
        // With no handlers configured, every server error becomes a plain failure.
        if (codeHandlers.isNullOrEmpty()) {
            return DoubleResult.Fail(err.code, err.message, err.data)
        }
        return when (val codeHandler = codeHandlers.firstOrNull {
            it.codeType == CodeType.NET && it.handleCode == err.code
        }) {
            null -> {
                DoubleResult.Fail(err.code, err.message, err.data)
            }
            else -> {
                // The handler gets the data from the raw error body, not err.data. If the body is
                // missing, Gson returns null here and the handler receives null data.
                val responseData: ResponseData<Any>? = Gson().fromJson(
                    err.oriString,
                    object : TypeToken<ResponseData<Any>>() {}.type
                )
                // Serialising and parsing again as Any turns the data into plain Gson structures,
                // such as maps, lists and doubles.
                val data: Any? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<Any>() {}.type
                )
                when (codeHandler.handle(err.code, err.message, data, call.request())) {
                    HandleType.RETRY -> {
                        // A RETRY runs the call once more, and that result is returned as is: it
                        // does not pass through the code handlers again, so a second failure ends
                        // as a plain Fail.
                        retryFindChannel(call)
                    }
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(err.code, err.message, err.data).apply {
                            intercepted = true
                        }
                    }
                    else -> {
                        DoubleResult.Fail(err.code, err.message, err.data)
                    }
                }
            }
        }
    }
}
