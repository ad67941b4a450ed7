package com.velmebex.creditpay.common.net

import appholder.NativeLoader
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
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * The credit host's call rule, as RecordDataSource and RepaymentDataSource apply it: specified code
 * handlers see the reply (a NET handler may retry once on a clone), only code 0 is Success, and a
 * failure toasts its message unless a handler intercepted it. firstCallback/retryCallback build the
 * Retrofit callback that resumes the coroutine with the body or a FlashErrorResponseX.
 */
internal suspend fun <T> Call<ResponseData<T>>.fcpSingleResult(
    firstCallback: (CancellableContinuation<ResponseData<T>>) -> Callback<ResponseData<T>> = ::FcpResponseCallback,
    retryCallback: (CancellableContinuation<ResponseData<T>>) -> Callback<ResponseData<T>> = firstCallback,
): SingleResult<T> {
    val call = this
    val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
    val result: DoubleResult<T, Any?> = try {
        val data = suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(firstCallback(cont))
        }
        handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            ?.handle(data.code, data.message, data.data, call.request())
        DoubleResult.Success(data.code, data.message, data.data)
    } catch (error: FlashErrorResponseX) {
        val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
        if (handler == null) {
            DoubleResult.Fail(error.code, error.message, error.data)
        } else {
            val responseData = try {
                Gson().fromJson<ResponseData<Any>>(error.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
            } catch (parseError: JsonParseException) {
                null
            }
            val handleData = Gson().fromJson<Any>(Gson().toJson(responseData?.data), object : TypeToken<Any>() {}.type)
            when (handler.handle(error.code, error.message, handleData, call.request())) {
                HandleType.RETRY -> try {
                    val retryCall = call.clone()
                    call.request().headers.forEach { (name, value) -> retryCall.request().headers.newBuilder().add(name, value) }
                    val data = suspendCancellableCoroutine { cont ->
                        cont.invokeOnCancellation { retryCall.cancel() }
                        retryCall.enqueue(retryCallback(cont))
                    }
                    DoubleResult.Success(data.code, data.message, data.data)
                } catch (e: FlashErrorResponseX) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }
                HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).also { it.intercepted = true }
                else -> DoubleResult.Fail(error.code, error.message, error.data)
            }
        }
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        DoubleResult.Error(e)
    }
    return when (result) {
        is DoubleResult.Success -> if (result.code == 0) {
            SingleResult.Success(result.code, result.message, result.data)
        } else {
            CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
            SingleResult.Fail(result.code, result.message, result.data)
        }
        is DoubleResult.Fail -> {
            if (!result.intercepted) CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
            SingleResult.Fail<T>(result.code, result.message, null).also { it.intercepted = result.intercepted }
        }
        is DoubleResult.Error -> {
            when (val e = result.exception) {
                is SocketException, is UnknownHostException, is ConnectException, is TimeoutException, is SocketTimeoutException -> {
                    val applicationContext = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                }
                is CancellationException -> CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e, "jobcancel")
                else -> e.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
            }
            SingleResult.Error(result.exception)
        }
    }
}

/**
 * Resumes with the body of a 2xx reply (HttpException when it has none); any other reply resumes
 * with a FlashErrorResponseX parsed from its error body, keeping the raw text for the NET handlers.
 */
internal class FcpResponseCallback<T>(private val cont: CancellableContinuation<ResponseData<T>>) : Callback<ResponseData<T>> {
    override fun onFailure(call: Call<ResponseData<T>>, throwable: Throwable) = cont.resumeWithException(throwable)

    override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) cont.resume(body) else cont.resumeWithException(HttpException(response))
            return
        }
        try {
            val errorString = response.errorBody()?.string()
            val data = Gson().fromJson<ResponseData<Any>>(errorString, object : TypeToken<ResponseData<Any>>() {}.type)
            cont.resumeWithException(FlashErrorResponseX(data.code, data.message, data.data).apply { oriString = errorString })
        } catch (e: Throwable) {
            cont.resumeWithException(e)
        }
    }
}
