package com.velmebex.express.placeorder

import com.velmebex.common.CommonUtils
import com.velmebex.common.category.ContinuationCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResumeCallback
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import appholder.NativeLoader
import retrofit2.Retrofit

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class PlaceOrderDataSource(val retrofit2: Retrofit) {

    /*** Get Happy return Prompts ***/
    suspend fun find(body: HappyReturnBody): SingleResult<Boolean?> {
        // A new API proxy is created on every call. Only the request built here is enqueued,
        // cloned for a retry, or used in the cancellation log.
        val call = retrofit2.create(LabelExpressCategoryApi::class.java).findHappyReturnPrompts(body)
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Only business code 1 counts as success. Any other code in a parsed response becomes a
        // Fail that still carries its data.
        val successCode = 1
        // With this false, failures never show a toast, whether they are intercepted or not.
        val toastOnFail = false
        val toastOnError = true

        // DoubleResult only records whether a response body arrived. The business code is judged
        // later, when it is mapped to a SingleResult.
        val responseBody: DoubleResult<Boolean?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Boolean?>> { continuation ->
                call.enqueue(ContinuationCallback(continuation, 28))
            }
            // A handler registered for this business code gets to see the response first
            if (!handlers.isNullOrEmpty()) {
                // The return value of a BIZ handler is ignored, so it can observe the response but
                // cannot change the result.
                val handler = handlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                handler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw body is parsed again so the handler gets typed data. A missing body
                    // gives null, which round-trips to a null Boolean.
                    val responseData: ResponseData<Boolean?>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<Boolean?>>() {}.type
                    )
                    val handlerData: Boolean? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<Boolean?>() {}.type
                    )
                    // The handler decides whether the call is retried or the failure is intercepted
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit call that has already run cannot be enqueued again,
                                // so the retry runs on a clone.
                                val retryCall = call.clone()
                                // Carry the original request headers over to the cloned call
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                // There is only one retry. A failure here goes straight into the
                                // result and is never offered to the handlers again.
                                val retryData = suspendCancellableCoroutine<ResponseData<Boolean?>> { continuation ->
                                    retryCall.enqueue(ResumeCallback(continuation, 29))
                                }
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // The intercepted flag is carried into the SingleResult, so the caller and
                        // the toast step can tell that a handler already dealt with this failure.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }
                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This also catches coroutine cancellation and turns it into an Error, which is only
            // logged below.
            DoubleResult.Error(e)
        }

        return when (responseBody) {
            is DoubleResult.Success -> {
                if (responseBody.code == successCode) {
                    SingleResult.Success(responseBody.code, responseBody.message, responseBody.data)
                } else {
                    if (toastOnFail) {
                        CommonUtils.showToast(ExpressApplication.context, responseBody.message, 1)
                    }
                    SingleResult.Fail(responseBody.code, responseBody.message, responseBody.data)
                }
            }
            is DoubleResult.Fail -> {
                if (toastOnFail && !responseBody.intercepted) {
                    CommonUtils.showToast(ExpressApplication.context, responseBody.message, 1)
                }
                // The Fail keeps the code and message but drops the data.
                SingleResult.Fail<Boolean?>(responseBody.code, responseBody.message, null).apply {
                    intercepted = responseBody.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastOnError) {
                    val exception = responseBody.exception
                    // Connection-type failures show a fixed string resource instead of the
                    // exception text.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException
                    ) {
                        // This throws if the application context has not been set.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonUtils.showToastWithArgs(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        CommonUtils.logWithTag(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        // Exceptions without a message show no toast.
                        if (message != null) {
                            CommonUtils.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                SingleResult.Error(responseBody.exception)
            }
        }
    }
}
