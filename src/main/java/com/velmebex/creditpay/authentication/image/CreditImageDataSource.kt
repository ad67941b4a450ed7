/*
 * Fetches an image object URL or upload info from the image service and turns each answer into a
 * SingleResult, showing a toast for most failures. Each public method builds a Retrofit call,
 * waits on it through awaitCall, and sorts the outcome into a DoubleResult: Success for a parsed
 * 2xx body, Fail for an error body that parses as ResponseData, and Error for anything thrown.
 * Business-code and network-code handlers from the app config see the outcome, and a network
 * handler may ask for one retry or mark the failure intercepted. toSingleResult then accepts only
 * code 0 as success and decides which toast, if any, the user sees.
 */
package com.velmebex.creditpay.authentication.image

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
import com.velmebex.creditpay.authentication.image.data.ObjectUrl
import com.velmebex.creditpay.authentication.image.data.UploadImage
import com.velmebex.express.R
import com.velmebex.express.network.qualifiers.FcpImageRetrofit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import appholder.NativeLoader

import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Keeps no state besides the injected Retrofit instance, and each public method creates its own
 * service proxy from it.
 */
class CreditImageDataSource @Inject constructor(
    @FcpImageRetrofit private val retrofit: Retrofit
){

    /**
     * Returns Success only for a 2xx body whose code is 0, whether from the first call or a retry;
     * other outcomes become Fail or Error, most of them with a toast.
     */
    suspend fun getObjectUrl(key: String): SingleResult<ObjectUrl> {
        val creditImageService = retrofit.create(CreditImageService::class.java)
        val call: Call<ResponseData<ObjectUrl>> = creditImageService.newGetObjectUrl(key)
        // Read on every call, so changes to the handlers in the app config apply to the next
        // request; the cast fails if the application is not an ExpressApplication.
        val handleCodes = (NativeLoader.application as ExpressApplication)
            .getAppConfig().specifiedCodeHandlers()

        val result: DoubleResult<ObjectUrl, Any?> = try {
            val response = awaitCall(call)
            // A matching business-code handler is notified; the response is returned as it is
            val bizHandler = handleCodes.find { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            // The handler's return value is ignored here, so a BIZ handler can observe a code but
            // cannot change the result.
            bizHandler?.handle(response.code, response.message, response.data, call.request())
            DoubleResult.Success(response.code,response.message,response.data)
        } catch (e: FlashErrorResponseX) {
            // As built in awaitCall, e.code is the code parsed from the error body, not the HTTP
            // status, so NET handlers are matched on that code.
            val find = handleCodes.find { it.codeType == CodeType.NET && it.handleCode == e.code }
            val handleType = if (find == null) {
                null
            } else {
                val errorResponse = try {
                    // Re-parses the raw error text stored on the exception; if it is not valid
                    // JSON the handler still runs, with null data.
                    Gson().fromJson<ResponseData<*>>(
                        e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-tripping through JSON turns the data into plain Gson values such as maps,
                // lists, strings and numbers; a null errorResponse serializes to "null" and comes
                // back as null.
                val errorData = Gson().fromJson<Any>(
                    Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                find.handle(e.code, e.message, errorData, call.request())
            }
            when (handleType) {
                // Only one retry is made, and its outcome does not go through the handlers again;
                // a retry that fails becomes Fail or Error directly.
                HandleType.RETRY -> {
                    // Retry once with a clone of the call, carrying over the request headers
                    try {
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val response = awaitCall(retryCall)
                        DoubleResult.Success(response.code, response.message, response.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail<Any?>(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                }
                // The result keeps its Fail shape, but toSingleResult skips the toast for it and
                // leaves the user feedback to the handler.
                HandleType.INTERCEPT -> {
                    val result = DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                    result.intercepted = true
                    result
                }
                else -> {
                    // Also reached when no NET handler matched, because handleType is then null.
                    DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException){
            val result = DoubleResult.Error(e)
            result
        } catch (e: Throwable) {
            val result = DoubleResult.Error(e)
            result
        }

        // Callers never see a DoubleResult; the call is passed along only so that a cancellation
        // can be logged with its URL.
        return result.toSingleResult(call)
    }

    /**
     * Follows the same flow as getObjectUrl, and only the request differs; folder is passed on as
     * given, null by default.
     */
    suspend fun getUploadInfo(fileName: String, folder :String? = null): SingleResult<UploadImage> {
        val creditImageService = retrofit.create(CreditImageService::class.java)
        val call: Call<ResponseData<UploadImage>> = creditImageService.newGetUploadInfo(fileName,folder)
        val handleCodes = (NativeLoader.application as ExpressApplication)
            .getAppConfig().specifiedCodeHandlers()

        val result: DoubleResult<UploadImage, Any?> = try {
            val response = awaitCall(call)
            // A matching business-code handler is notified; the response is returned as it is
            val bizHandler = handleCodes.find { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            bizHandler?.handle(response.code, response.message, response.data, call.request())
            DoubleResult.Success(response.code,response.message,response.data)
        } catch (e: FlashErrorResponseX) {
            val find = handleCodes.find { it.codeType == CodeType.NET && it.handleCode == e.code }
            val handleType = if (find == null) {
                null
            } else {
                val errorResponse = try {
                    Gson().fromJson<ResponseData<*>>(
                        e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                val errorData = Gson().fromJson<Any>(
                    Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type)
                find.handle(e.code, e.message, errorData, call.request())
            }
            // Has the same three outcomes as in getObjectUrl: one retry, a failure flagged as
            // intercepted, or a plain failure.
            when (handleType) {
                HandleType.RETRY -> {
                    // Retry once with a clone of the call, carrying over the request headers
                    try {
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val response = awaitCall(retryCall)
                        DoubleResult.Success(response.code, response.message, response.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail<Any?>(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                }
                HandleType.INTERCEPT -> {
                    val result = DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                    result.intercepted = true
                    result
                }
                else -> {
                    DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            val result = DoubleResult.Error(e)
            result
        } catch (e: Throwable) {
            val result = DoubleResult.Error(e)
            result
        }

        return result.toSingleResult(call)
    }

    /**
     * Bridges Retrofit's callback API to a suspend function: it returns the body of a 2xx response
     * and throws for everything else, including FlashErrorResponseX when the error body parses.
     */
    @Throws(FlashErrorResponseX::class)
    private suspend fun <T> awaitCall(call: Call<ResponseData<T>>): ResponseData<T> {
        // Cancelling the waiting coroutine also cancels the HTTP call, so an abandoned request
        // does not keep running.
        return suspendCancellableCoroutine { cont ->

            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback<ResponseData<T>> {
                override fun onResponse(call: Call<ResponseData<T>>,  response: Response<ResponseData<T>>) {
                    // A 2xx response without a body resumes with HttpException; a body's business code
                    // is judged later, in toSingleResult.
                    if (response.isSuccessful) {
                        val body = response.body() ?: return cont.resumeWithException(HttpException(response))
                        cont.resume(body)
                    } else {
                        //判断是否是服务端返回的错误信息
                        val errorText: String?
                        try{
                            val type: Type = object : TypeToken<ResponseData<*>>() {}.type
                            // The error body can be read only once, so its text is kept and stored
                            // on the exception as oriString for the NET handlers to parse again.
                            errorText = response.errorBody()?.string()
                            val gson = Gson()
                            // If the error body is missing or is not ResponseData JSON, the
                            // exception raised while parsing or reading datas is resumed instead,
                            // so the caller ends with an Error rather than a Fail.
                            val datas = gson.fromJson<ResponseData<*>>(errorText, type)
                            val flashErrorResponse =
                                FlashErrorResponseX(datas.code, datas.message, datas.data)
                            flashErrorResponse.oriString = errorText
                            cont.resumeWithException(flashErrorResponse)
                        } catch (e: Throwable){
                            cont.resumeWithException(e)
                        }
                    }
                }

                // Connection failures, timeouts and cancellation of the call arrive here and are
                // rethrown to the suspended caller unchanged.
                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                    cont.resumeWithException(t)
                }
            })
        }
    }


    /**
     * Maps the three outcomes to a SingleResult and shows the message to the user. For example, a
     * 2xx body with code 0 becomes Success with no toast, while one with code 5 and message "x"
     * shows the toast "x" and becomes Fail carrying its data.
     */
    private fun <T> DoubleResult<T, Any?>.toSingleResult(call: Call<*>): SingleResult<T> {
        return when (this) {
            is DoubleResult.Success -> {
                // An HTTP success alone is not enough: the business code in the body must also be
                // 0.
                when(code){
                    0 -> {
                        SingleResult.Success(code,message,data)
                    }
                    else -> {
                        CommonHelper.showToast(ExpressApplication.instance,message, Toast.LENGTH_LONG)
                        SingleResult.Fail(code,message,data)
                    }
                }
            }
            is DoubleResult.Fail -> {
                if(!intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
                }
                // The data from the error body is dropped here because its type does not match T;
                // callers get only the code, the message and the intercepted flag.
                val singleResult = SingleResult.Fail<T>(code,message, null)
                singleResult.intercepted = intercepted
                singleResult
            }
            is DoubleResult.Error -> {
                when(exception){
                    is SocketException, is UnknownHostException, is ConnectException ,is TimeoutException, is SocketTimeoutException-> {
                        val context = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(context,R.string.network_is_unreachable, arrayOf<Any>(1),context,Toast.LENGTH_LONG)
                    }
                    is CancellationException -> {
                        // A cancellation is only logged with the request URL and shows no toast.
                        CommonHelper.logErrorDetails(StringBuilder(),call.request().url, ' ',exception,"jobcancel")
                    }
                    else -> {
                        // An exception without a message still ends as Error, but with no toast.
                        exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance,it, Toast.LENGTH_LONG)
                        }
                    }
                }

                // Every Error branch returns the original exception, whatever toast was shown.
                SingleResult.Error(exception)
            }
        }
    }
}
