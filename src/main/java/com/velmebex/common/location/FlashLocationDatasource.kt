/*
 * Wraps four location endpoints as suspend functions that each return a SingleResult. Each method
 * builds a Retrofit call, waits for it through awaitBody, and sorts the outcome into a
 * DoubleResult: Success when a body arrives, Fail for a FlashErrorResponseX, and Error for any
 * other throwable. Code handlers from the application config are consulted along the way. A BIZ
 * handler is told about a delivered body's code, while a NET handler that matches a failure code
 * can ask for one retry or mark the failure as intercepted. toSingleResult then applies the
 * success code and the toast flags that each method chooses.
 */
package com.velmebex.common.location

import android.widget.Toast
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import handler.CodeHandler
import appholder.NativeLoader
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The class holds only the injected Retrofit instance. Each method builds its service and call
 * from it per invocation, so no request state is kept between calls.
 */
class FlashLocationDatasource @Inject constructor(
    @FlashGetWayRetrofit
    private val pubRetrofit: Retrofit
) {

    /**
     * The NET handler for a failed call receives the failure payload parsed as AddressGps.
     */
    suspend fun newGetAddressGps(
        body: AddressGpsBody
    ): SingleResult<*> {

        // The call object built here is used three ways: it is awaited, it supplies the request to
        // handlers, and it is cloned for a retry.
        val call = pubRetrofit.create(FlashLocationService::class.java)
            .newGetAddressGps(body)

        // This cast is outside the try. If the application is not an ExpressApplication, the
        // ClassCastException reaches the caller before any request is sent.
        val handlerList = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Both flags are false in this method only. As a result, toSingleResult never shows a
        // toast here and never logs a cancellation, whatever the outcome.
        var defaultShowToast = false
        var defaultShowErrorToast = false
        // Only a body whose code equals 1 ends as SingleResult.Success. Any other code, for
        // example 0 or 2, is turned into SingleResult.Fail later.
        val defaultSuccessCode = 1

        // Exceptions from the call and from a BIZ handler land in the catch clauses below. Because
        // Throwable is caught, a cancellation while suspended also ends as DoubleResult.Error
        // rather than propagating.
        val result: DoubleResult<*, *> = try {
            // This suspends until Retrofit's callback fires. Anything passed to onFailure,
            // including a FlashErrorResponseX, is rethrown at this point.
            val data = call.awaitBody()
            if (handlerList.isNotEmpty()) {
                // Business-code handlers only get notified; the response is still reported as success
                handlerList.find {
                    // Only the first handler whose handleCode equals the body code is invoked. It
                    // receives the original request alongside the code, message and data.
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }?.handle(data.code, data.message, data.data, call.request())
            }
            // Success here only means that a body arrived. The success-code check comes in
            // toSingleResult, so a body with code 0 still takes this branch.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, a failure maps straight to Fail with the server's code,
            // message and data.
            if (handlerList.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val specifiedCodeHandler: CodeHandler? = handlerList.find {
                    // Only NET handlers match failures, and only by exact code. A BIZ handler
                    // registered for the same code is skipped.
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (specifiedCodeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw response text is parsed again with this endpoint's bean type so the
                    // handler gets typed data. Malformed JSON yields null here instead of aborting
                    // the failure path.
                    val responseData: ResponseData<AddressGps>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<AddressGps>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The data is serialised back to JSON and parsed as AddressGps. If
                    // responseData or its data is null, Gson writes "null" and this parse returns
                    // null, so the handler can receive null data.
                    val handleData: AddressGps? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<AddressGps>() {}.type
                    )
                    // The handler's verdict decides the result. RETRY sends the request once more,
                    // INTERCEPT flags the Fail, and any other value gives an ordinary Fail.
                    when (specifiedCodeHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit call can run only once, so the retry uses a clone
                                // with the same request. The retry's outcome is not shown to any
                                // handler, so at most one retry happens per invocation.
                                val clone = call.clone()
                                // 复制原来请求的Header
                                call.request().headers.forEach { (k, v) -> clone.request().headers.newBuilder().add(k, v) }
                                val data = clone.awaitBody()
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                // A failed retry reports the retry's own code and message, not
                                // those of the first failure.
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            // The intercepted flag is carried into SingleResult.Fail and also
                            // suppresses the failure toast in toSingleResult.
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        }
                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Both clauses produce the same Error. toSingleResult later picks the toast by the
            // exception's class.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // The call is passed along only so that the cancellation log can name the request URL.
        return result.toSingleResult(call, defaultShowToast, defaultShowErrorToast, defaultSuccessCode)
    }


    /**
     * This method follows the same flow as newGetAddressGps, but both toast flags are true.
     * Non-success codes, failures that are not intercepted, and errors all reach the user as
     * toasts.
     */
    suspend fun newGetCoordinate(
        body: NewCoordinateRequestBody
    ): SingleResult<*> {

        val call = pubRetrofit.create(FlashLocationService::class.java)
            .newGetCoordinate(body)

        // As in every method, the handler list is fetched on each invocation rather than cached in
        // the class.
        val handlerList = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        var defaultShowToast = true
        var defaultShowErrorToast = true
        val defaultSuccessCode = 1

        val result: DoubleResult<*, *> = try {
            val data = call.awaitBody()
            if (handlerList.isNotEmpty()) {
                // Business-code handlers only get notified; the response is still reported as success
                handlerList.find {
                    // The BIZ handler's return value is discarded, so it cannot turn this success
                    // into a retry or a failure.
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlerList.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // If no NET handler matches, for example for a code with only a BIZ handler, the
                // plain Fail below is returned.
                val specifiedCodeHandler: CodeHandler? = handlerList.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (specifiedCodeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Handler data is typed as List<NewCoordinateData> here. The handler for a given
                    // code receives a different bean type depending on which endpoint failed.
                    val responseData: ResponseData<List<NewCoordinateData>>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<List<NewCoordinateData>>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // When the failure payload could not be parsed, this receives "null" and the
                    // handler gets a null list.
                    val handleData: List<NewCoordinateData>? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<List<NewCoordinateData>>() {}.type
                    )
                    // The same three outcomes apply as in newGetAddressGps. Only the type of
                    // handleData differs.
                    when (specifiedCodeHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // The clone is awaited with a fresh callback, so cancelling the
                                // coroutine cancels the retry as well.
                                val clone = call.clone()
                                // 复制原来请求的Header
                                call.request().headers.forEach { (k, v) -> clone.request().headers.newBuilder().add(k, v) }
                                val data = clone.awaitBody()
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            // With toasts enabled, this flag is the only way a handler keeps the
                            // failure message from being toasted.
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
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
            DoubleResult.Error(e)
        }

        return result.toSingleResult(call, defaultShowToast, defaultShowErrorToast, defaultSuccessCode)
    }

    /**
     * Same flow as newGetAddressGps, with toasts enabled. Handler data is typed as
     * List<NewCoordinateData>.
     */
    suspend fun newGetDetailAddress(
        body: AddressDetailBody
    ): SingleResult<*> {

        // The request is built from AddressDetailBody through the service's newGetDetailAddress
        // method.
        val call = pubRetrofit.create(FlashLocationService::class.java)
            .newGetDetailAddress(body)

        val handlerList = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        var defaultShowToast = true
        var defaultShowErrorToast = true
        val defaultSuccessCode = 1

        val result: DoubleResult<*, *> = try {
            // A code-1 body returns its data untouched. Any other code is still Success at this
            // point and is reclassified later.
            val data = call.awaitBody()
            if (handlerList.isNotEmpty()) {
                // Business-code handlers only get notified; the response is still reported as success
                handlerList.find {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlerList.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val specifiedCodeHandler: CodeHandler? = handlerList.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (specifiedCodeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // This failure payload is parsed with the same List<NewCoordinateData> shape
                    // used by newGetCoordinate.
                    val responseData: ResponseData<List<NewCoordinateData>>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<List<NewCoordinateData>>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handleData: List<NewCoordinateData>? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<List<NewCoordinateData>>() {}.type
                    )
                    when (specifiedCodeHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                val clone = call.clone()
                                // 复制原来请求的Header
                                call.request().headers.forEach { (k, v) -> clone.request().headers.newBuilder().add(k, v) }
                                val data = clone.awaitBody()
                                // A successful retry is not checked against BIZ handlers, unlike
                                // the first response.
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            // The server data is kept in this DoubleResult.Fail but is dropped
                            // when it becomes a SingleResult.
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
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
            DoubleResult.Error(e)
        }

        // The toast flags are true here, matching newGetCoordinate.
        return result.toSingleResult(call, defaultShowToast, defaultShowErrorToast, defaultSuccessCode)
    }

    /**
     * Same flow as newGetAddressGps, with toasts enabled. Handler data is typed as
     * List<AddressData>.
     */
    suspend fun newGetSuggestionAddress(
        body: NewAddressSuggestionBody
    ): SingleResult<*> {

        // The request is built from NewAddressSuggestionBody through the service's
        // newGetSuggestionAddress method.
        val call = pubRetrofit.create(FlashLocationService::class.java)
            .newGetSuggestionAddress(body)

        val handlerList = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        var defaultShowToast = true
        var defaultShowErrorToast = true
        val defaultSuccessCode = 1

        val result: DoubleResult<*, *> = try {
            val data = call.awaitBody()
            if (handlerList.isNotEmpty()) {
                // Business-code handlers only get notified; the response is still reported as success
                handlerList.find {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlerList.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val specifiedCodeHandler: CodeHandler? = handlerList.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (specifiedCodeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // If the payload's data is a JSON object rather than an array, Gson throws a
                    // JsonParseException subtype, and responseData stays null.
                    val responseData: ResponseData<List<AddressData>>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<List<AddressData>>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // After a failed parse, this reads "null" and yields null, so the handler runs
                    // without data.
                    val handleData: List<AddressData>? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<List<AddressData>>() {}.type
                    )
                    // Here the handler receives a List<AddressData>, so a handler shared across
                    // endpoints has to accept each of these types.
                    when (specifiedCodeHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                val clone = call.clone()
                                // 复制原来请求的Header
                                call.request().headers.forEach { (k, v) -> clone.request().headers.newBuilder().add(k, v) }
                                val data = clone.awaitBody()
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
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
            DoubleResult.Error(e)
        }

        // The result uses the same success code of 1 and the same toast settings as
        // newGetCoordinate.
        return result.toSingleResult(call, defaultShowToast, defaultShowErrorToast, defaultSuccessCode)
    }

    // Enqueues the call and suspends until the callback delivers the body or a failure
    private suspend fun <T> Call<T>.awaitBody(): T = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { this@awaitBody.cancel() }
        // enqueue runs the request asynchronously, and the coroutine resumes from Retrofit's
        // callback, not from the calling thread.
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Any delivered response resumes the coroutine whatever its HTTP status. Only
                // onFailure turns into an exception.
                @Suppress("UNCHECKED_CAST")
                continuation.resume(response.body() as T)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // The throwable is rethrown to the awaitBody caller unchanged, so its concrete
                // class picks the catch clause there.
                continuation.resumeWithException(t)
            }
        })
    }

    /**
     * This folds the two-level result into a SingleResult and shows toasts as a side effect.
     * defaultShowToast governs code and failure messages, and defaultShowErrorToast governs
     * exceptions.
     */
    private fun DoubleResult<*, *>.toSingleResult(
        call: Call<*>,
        defaultShowToast: Boolean,
        defaultShowErrorToast: Boolean,
        defaultSuccessCode: Int
    ): SingleResult<*> = when (this) {
        is DoubleResult.Success -> if (code == defaultSuccessCode) {
            // For example, code 1 with some data becomes SingleResult.Success with that same code,
            // message and data.
            SingleResult.Success(code, message, data)
        } else {
            // A body with any other code, for example 2, counts as a failure. Its message is
            // toasted only when defaultShowToast is set, and its data is kept in the
            // SingleResult.Fail.
            if (defaultShowToast) {
                CommonHelper.showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
            }
            SingleResult.Fail(code, message, data)
        }
        is DoubleResult.Fail -> {
            // An intercepted failure stays silent, so only the handler's own reaction reaches the
            // user.
            if (defaultShowToast && !intercepted) {
                CommonHelper.showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
            }
            // Server data is always dropped for this kind of failure, unlike the non-success body
            // above, which keeps it.
            val fail = SingleResult.Fail<Any?>(code, message, null)
            fail.intercepted = intercepted
            fail
        }
        is DoubleResult.Error -> {
            // When this flag is false, no toast is shown and no cancellation log is written; the
            // exception is still returned.
            if (defaultShowErrorToast) {
                when (exception) {
                    is SocketException, is SocketTimeoutException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // The application context is used both as the toast context and as a
                        // format argument.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        // Connectivity exceptions show a formatted network-unreachable string
                        // rather than the raw exception message.
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            Toast.LENGTH_LONG
                        )
                    }
                    is CancellationException -> {
                        // A cancelled coroutine surfaces here because awaitBody's cancellation
                        // exception was caught as Throwable. It is logged with the request URL
                        // instead of shown to the user.
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel"
                        )
                    }
                    else -> {
                        // Any other exception shows its message, or nothing when the message is
                        // null.
                        exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, Toast.LENGTH_LONG)
                        }
                    }
                }
            }
            // The original exception is returned whichever toast or log was produced, so callers
            // can inspect its class.
            SingleResult.Error(exception)
        }
    }
}
