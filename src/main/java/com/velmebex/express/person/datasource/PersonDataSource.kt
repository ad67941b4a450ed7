/*
 * Fetches user info through PersonApi and turns the outcome into a SingleResult, giving the user
 * feedback along the way. The work runs in two stages. First, the Retrofit call is suspended on,
 * and any failure is routed to the handlers from the app config, which may retry once or
 * intercept. That stage yields an intermediate DoubleResult. Second, that value is mapped to
 * SingleResult, showing toasts or logging as needed. NativeLoader.application must be an AppHost,
 * or the cast throws before any request is made.
 */
package com.velmebex.express.person.datasource

import appholder.NativeLoader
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.personapi.PersonApi
import retrofit2.Retrofit

class PersonDataSource(
    private val retrofit: Retrofit
) {

    suspend fun getPersonInfo(): SingleResult<Any?> {
        val call = retrofit.create(PersonApi::class.java).fetchUserInfo()

        val application = NativeLoader.application as AppHost
        // The handler list is read once and used twice: BIZ handlers are matched on a delivered
        // response, NET handlers on a FlashErrorResponseX.
        val handlers = application.getAppConfig().specifiedCodeHandlers()

        val response = try {
            // ResponseCallback resumes this coroutine with the parsed body or with an exception; a
            // FlashErrorResponseX from here lands in the first catch.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ResponseCallback(continuation, 27))
            }
            // BIZ handlers are notified, the original response is kept either way
            handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                ?.handle(data.code, data.message, data.data, call.request())
            // Success only means a body arrived; its business code is checked later, where
            // anything other than 1 becomes a failure.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // Only the first NET handler whose code equals the error code is used; with no match
            // the error becomes a plain Fail.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (handler != null) {
                val responseString = e.oriString
                // The raw body is parsed again because the handler receives the data field, not
                // the exception's own data.
                val oriData: ResponseData<Any?>? =
                    Gson().fromJson(responseString, object : TypeToken<ResponseData<Any?>>() {}.type)
                // Serializing and parsing back gives the handler plain Gson values such as maps
                // and lists; a null oriData yields null here.
                val handlerData: Any? =
                    Gson().fromJson(Gson().toJson(oriData?.data), object : TypeToken<Any?>() {}.type)
                // The handler's verdict picks the branch: RETRY makes one further attempt,
                // INTERCEPT marks the failure, and anything else is a plain Fail.
                when (handler.handle(e.code, e.message, handlerData, call.request())) {
                    HandleType.RETRY -> try {
                        // A Retrofit Call can run only once, so the retry needs a clone; failures
                        // of the retry are not passed to handlers again.
                        val retryCall = call.clone()
                        // carry the headers of the original request over to the retried call
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val second = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                            retryCall.enqueue(IndexedResponseCallback(continuation, 25))
                        }
                        DoubleResult.Success(second.code, second.message, second.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    // The intercepted flag suppresses the failure toast below and is copied onto
                    // the SingleResult.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            } else {
                DoubleResult.Fail(e.code, e.message, e.data)
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (t: Throwable) {
            DoubleResult.Error(t)
        }

        return when (response) {
            is DoubleResult.Success -> {
                // For example, Success with code 0 shows the server message as a toast and becomes
                // Fail, keeping its data.
                if (response.code == 1
                ) {
                    SingleResult.Success(response.code, response.message, response.data)
                } else {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        response.message,
                        1
                    )
                    SingleResult.Fail(response.code, response.message, response.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!response.intercepted)
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        response.message,
                        1
                    )
                // Unlike the business failure above, this Fail drops its data and passes null.
                SingleResult.Fail(response.code, response.message, null).apply {
                    intercepted = response.intercepted
                }
            }
            is DoubleResult.Error -> {
                response.exception.let {
                    // Connectivity failures show a generic localized toast, cancellation is only
                    // logged, and other errors show their message when one exists.
                    when (it) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is TimeoutException -> {
                            // This throws if ExpressApplication.instance is null.
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                it,
                                "jobcancel"
                            )
                        }
                        else -> {
                            it.message?.let { msg -> CommonHelper.showToast(ExpressApplication.instance, msg, 1) }
                        }
                    }
                }
                // Every error branch returns the original exception unchanged.
                SingleResult.Error(response.exception)
            }
        }
    }
}
