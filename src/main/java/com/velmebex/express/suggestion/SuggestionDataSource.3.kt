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
import handler.CodeHandler
import kotlinx.coroutines.suspendCancellableCoroutine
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SuggestionDataSource(private val retrofit: Retrofit) {

    // Requests the OSS key for a file name and turns the response into a single result,
    // running the configured code handlers and showing toasts for failures and errors.
    suspend fun getOssKey(
        file_name: String?
    ): SingleResult<Any> {
        val call =
            retrofit.create(SuggestionService::class.java).getOssKey(file_name)
        val handlers =
            (AppHolder.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // FlashErrorResponseX is caught before the IOException and Throwable branches, so
        // server-side failures become Fail rather than Error.
        val result: DoubleResult<Any, Any?> = try {
            val responseData = call.awaitResponseData()
            // Only a BIZ handler whose code matches is consulted, and the first match wins.
            val handler: CodeHandler? = handlers.firstOrNull {
                it.codeType === CodeType.BIZ && it.handleCode == responseData.code
            }
            if (handler != null) {
                // The handler's verdict does not change the result on this path.
                handler.handle(
                    responseData.code,
                    responseData.message,
                    responseData.data,
                    call.request()
                )
            }
            DoubleResult.Success(
                responseData.code,
                responseData.message,
                responseData.data
            )
        } catch (e: FlashErrorResponseX) {
            val doubleResult = DoubleResult.Fail<Any>(e.code, e.message, e.data)

            // On failure only NET handlers are matched. With no match, the Fail is returned as is
            // and gets a toast below.
            val handler = handlers.firstOrNull {
                it.codeType === CodeType.NET && it.handleCode == e.code
            }
            if (handler == null) {
                doubleResult
            } else {
                // The raw error body is parsed again so the handler gets the typed payload.
                val responseData: ResponseData<VoiceUpload>? = Gson().fromJson(
                    e.oriString,
                    object : TypeToken<ResponseData<VoiceUpload>>() {}.type
                )
                // Serializing the payload to JSON and parsing it back converts it to VoiceUpload.
                // A missing body or missing data yields a null handlerData.
                val handlerData: VoiceUpload? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<VoiceUpload>() {}.type
                )
                val handleType =
                    handler.handle(
                        e.code,
                        e.message,
                        handlerData,
                        call.request()
                    )
                // RETRY replaces the failure with the outcome of a single retry, and that outcome
                // is never passed to a handler again. INTERCEPT keeps the Fail but marks it so no
                // toast is shown.
                when (handleType) {
                    HandleType.RETRY -> try {
                        // Retry with a clone of the call that carries the original headers.
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val retryResponseData = retryCall.awaitResponseData()
                        DoubleResult.Success(
                            retryResponseData.code,
                            retryResponseData.message,
                            retryResponseData.data
                        )
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail<Any>(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error<Any>(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error<Any>(retryError)
                    }
                    HandleType.INTERCEPT -> doubleResult.apply { intercepted = true }
                    else -> doubleResult
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error<Any>(e)
        } catch (e: Throwable) {
            DoubleResult.Error<Any>(e)
        }
        // Only code 1 counts as success. For example, a Success carrying code 0 is shown as a
        // toast and returned as Fail with its data kept.
        return if (result is DoubleResult.Success) {
            if (result.code == 1) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                SingleResult.Fail(result.code, result.message, result.data)
            }
        } else if (result is DoubleResult.Fail) {
            if (!result.intercepted) {
                CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
            }
            // Unlike the code-mismatch case above, a Fail result drops its data and returns null.
            SingleResult.Fail<Any>(result.code, result.message, null)
                .apply { intercepted = result.intercepted }
        } else if (result is DoubleResult.Error) {
            val e = result.exception
            when (e) {
                is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                    val context = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(
                        context,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        context,
                        1
                    )
                }
                is CancellationException -> {
                    // Cancellation is only logged, so an abandoned request shows no toast.
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e, "jobcancel")
                }
                else -> {
                    // Other errors show a toast only when the exception carries a message.
                    e.message?.let {
                        CommonHelper.showToast(ExpressApplication.instance, it, 1)
                    }
                }
            }
            SingleResult.Error<Any>(result.exception)
        } else {
            // This is reached only by a DoubleResult that is none of Success, Fail or Error.
            throw NoWhenBranchMatchedException()
        }

    }

    /**
     * Suspends until Retrofit's callback fires. A null body is raised as NullPointerException, so
     * the caller returns it as Error.
     */
    private suspend fun <T> Call<ResponseData<T>>.awaitResponseData(): ResponseData<T> {
        return suspendCancellableCoroutine { continuation ->
            enqueue(object : Callback<ResponseData<T>> {
                override fun onResponse(
                    call: Call<ResponseData<T>>,
                    response: Response<ResponseData<T>>
                ) {
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(NullPointerException("Response body is null"))
                    }
                }

                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }
}
