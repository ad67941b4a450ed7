/*
 * Runs each suggestion and feedback request through the same two-stage pipeline and returns a
 * SingleResult for callers to branch on. In the first stage the Retrofit call is awaited, and the
 * outcome is sorted: a delivered body becomes DoubleResult.Success, a FlashErrorResponseX becomes
 * DoubleResult.Fail, and any other throwable becomes DoubleResult.Error. During that stage the
 * application's configured code handlers are consulted: BIZ handlers are told about delivered
 * codes, and a NET handler can ask for one retry or intercept a failure. In the second stage the
 * DoubleResult is mapped to a SingleResult, where only code 1 counts as success, and toasts are
 * shown for failures and errors unless a handler intercepted the failure. The handler list is read
 * from the ExpressApplication config on every call, so no state is kept between calls apart from
 * the two injected Retrofit instances.
 */
package com.velmebex.express.suggestion

import com.velmebex.express.network.qualifiers.APPRetrofit
import com.velmebex.express.network.qualifiers.PHPRetrofit
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.await
import com.velmebex.common.evaluate.data.ImagePreItem
import appholder.NativeLoader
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
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import com.velmebex.common.CommonHelper
import handler.CodeHandler
import android.content.Context
import android.widget.Toast

/**
 * Holds two Retrofit instances chosen by the PHPRetrofit and APPRetrofit qualifiers.
 * saveCustomerInquiry builds its service from appRetrofit and every other method uses retrofit, so
 * moving an endpoint to the other backend means changing which instance creates its
 * SuggestionService.
 */
class SuggestionDataSource @Inject constructor(@PHPRetrofit private val retrofit: Retrofit, @APPRetrofit private val appRetrofit: Retrofit) {
    /**
     * Posts a suggestion and returns SingleResult.Success only when the server code is 1. A
     * delivered body with another code becomes SingleResult.Fail and keeps its data, a
     * FlashErrorResponseX becomes SingleResult.Fail with null data, and any other throwable
     * becomes SingleResult.Error.
     */
    suspend fun addSuggest(suggestionBody: SuggestBody): SingleResult<Any?> {
        // The cast only changes the static type argument to Any?; generics are erased, so nothing
        // is checked at run time and the payload is handled as an untyped value from here on.
        val call = retrofit.create(SuggestionService::class.java).addSuggest(suggestionBody) as Call<ResponseData<Any?>>
        // NativeLoader.application must be an ExpressApplication, or the cast throws before any
        // request is sent.
        val specifiedCodeHandlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        // Expected success code and whether failures and errors are shown to the user
        val successCode = 1
        // Both flags are the constant true, so every toast branch below runs; they are the local
        // switches for making this call silent.
        val showFailMessage = true
        val showErrorMessage = true
        // The try expression yields the first-stage result: Success for any delivered body
        // whatever its code, Fail for FlashErrorResponseX, and Error for every other throwable.
        // That includes coroutine cancellation, because on the JVM the coroutine
        // CancellationException is java.util.concurrent.CancellationException.
        val doubleResult: DoubleResult<Any?, Any?> = try {
            // Bridges Retrofit's callback API to the coroutine. Exactly one of the two callbacks
            // resumes the continuation, either with the body or with an exception that the catch
            // clauses below classify.
            val responseData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(enqueuedCall: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        // Retrofit leaves body() null for non-2xx replies and for an empty body.
                        // Both cases end in HttpException here and then in DoubleResult.Error,
                        // whose message, built from the HTTP status, is what the error toast later
                        // shows.
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    // Whatever throwable the call reports is rethrown into the suspended coroutine
                    // and classified by the catch clauses of the surrounding try.
                    override fun onFailure(enqueuedCall: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Only the first BIZ handler whose handleCode equals the delivered code is called, and
            // its returned HandleType is ignored, so a handler cannot turn a delivered body into a
            // failure or a retry.
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                val handler = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                if (handler != null) {
                    handler.handle(responseData.code, responseData.message, responseData.data, call.request())
                }
            }
            // The code is not checked at this stage: code 1 and code 0 alike become Success, and
            // the split on successCode happens in the second stage.
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (errorResponse: FlashErrorResponseX) {
            // With no handlers configured, the failure is passed through unchanged; the lookup
            // below would reach the same result on an empty list.
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                // Only a NET handler matching the FlashErrorResponseX code is consulted for
                // failures; BIZ handlers are never asked here.
                val handler = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == errorResponse.code }
                if (handler == null) {
                    DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                } else {
                    // The raw error text is parsed again as ResponseData so the handler can see
                    // the server's data field. Malformed JSON is caught and becomes null, and Gson
                    // also returns null when oriString is null.
                    val responseData: ResponseData<Any?>? = try {
                        Gson().fromJson(
                            errorResponse.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The JSON round trip leaves the data in Gson's generic form: objects become
                    // maps and numbers become Double, so {"id":5} reaches the handler as a map
                    // holding 5.0. A null or unparsed body is written as the JSON text null and
                    // read back as null.
                    val data: Any? = Gson().fromJson(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // The handler's HandleType picks the outcome. RETRY sends the request once
                    // more and uses that result, INTERCEPT keeps the failure but flags it so no
                    // toast appears, and any other value keeps the plain failure.
                    when (handler.handle(errorResponse.code, errorResponse.message, data, call.request())) {
                        // A Retrofit Call can be executed only once, so the resend goes through
                        // clone(). A failure of the resend is reported without consulting handlers
                        // again, which limits each method call to one retry.
                        HandleType.RETRY -> try {
                            // Send a copy of the request again, carrying the original headers
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            // Awaits the clone with the same callback logic as the first attempt,
                            // so a missing body again surfaces as HttpException.
                            val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(enqueuedCall: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(enqueuedCall: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A successful retry replaces the original failure entirely. Its code
                            // still goes through the successCode check below, but no BIZ handler
                            // is told about it.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            // A second FlashErrorResponseX becomes a Fail without the intercepted
                            // flag, so its message will be toasted.
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            // IOException and the general Throwable clause produce the same Error
                            // result.
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        // An intercepted failure still reaches the caller as SingleResult.Fail
                        // with the flag copied over, so callers can tell that a handler already
                        // dealt with it.
                        HandleType.INTERCEPT -> {
                            val fail = DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                            fail.intercepted = true
                            fail
                        }
                        else -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                    }
                }
            }
        } catch (e: IOException) {
            // These clauses cover only the first attempt's failures. An exception thrown inside
            // the FlashErrorResponseX clause, for example by handler.handle, is not caught by
            // sibling clauses of the same try and leaves the method.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Second stage: only a delivered body whose code equals successCode becomes
        // SingleResult.Success. For example, code 1 with data d gives Success(1, msg, d), while
        // code 7 toasts msg and gives Fail(7, msg, d) with the data kept.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailMessage) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailMessage) {
                    // A failure stays silent only when a NET handler returned INTERCEPT for its
                    // code.
                    if (!doubleResult.intercepted) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                }
                // Unlike the path for a delivered body with another code, a Fail from
                // FlashErrorResponseX drops its data, so callers get null data for these failures.
                val fail = SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null)
                fail.intercepted = doubleResult.intercepted
                fail
            }
            is DoubleResult.Error -> {
                if (showErrorMessage) {
                    val exception = doubleResult.exception
                    // Socket, DNS, refused-connection and timeout errors show the formatted
                    // network_is_unreachable string instead of the exception's own message.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        // A cancelled coroutine or call ends up here and is only logged with the
                        // request URL and the jobcancel tag; the user sees no toast.
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            // Other errors, such as the HttpException for a missing body, are
                            // toasted with their message; an exception without a message shows
                            // nothing.
                            val message = exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                            }
                        }
                    } else {
                        // The !! throws NullPointerException when appContext is null. That
                        // exception escapes the method even though the request has already
                        // finished.
                        val applicationContext = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                // The exception is returned unchanged, so callers can inspect its type themselves.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }


    // Requests the OSS key for a file name and turns the response into a single result,
    // running the configured code handlers and showing toasts for failures and errors.
    suspend fun getOssKey(
        file_name: String?
    ): SingleResult<Any> {
        // Unlike addSuggest, the call keeps the static type that getOssKey declares, and
        // awaitResponseData turns a missing body into NullPointerException rather than
        // HttpException.
        val call =
            retrofit.create(SuggestionService::class.java).getOssKey(file_name)
        // No empty check precedes the lookups below; firstOrNull on an empty list yields null,
        // which leads to the same results as the explicit checks in other methods.
        val handlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result: DoubleResult<Any, Any> = try {
            // awaitResponseData either returns a non-null body or throws, so responseData is never
            // null past this line.
            val responseData = call.awaitResponseData()
            // The first BIZ handler matching the delivered code is notified; later matches are
            // ignored.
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
            // The plain failure is built once and reused. It is returned as is when no handler
            // matches or the handler answers something other than RETRY or INTERCEPT, and
            // INTERCEPT sets its flag in place.
            val doubleResult = DoubleResult.Fail<Any>(e.code, e.message, e.data)

            // Only NET handlers are eligible for FlashErrorResponseX failures, matched on the
            // exception's code.
            val handler = handlers.firstOrNull {
                it.codeType === CodeType.NET && it.handleCode == e.code
            }
            if (handler == null) {
                doubleResult
            } else {
                // The raw error body is parsed again so the handler gets the typed payload.
                val responseData: ResponseData<ImagePreItem>? = try {
                    Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<ImagePreItem>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    // Text that is not valid JSON for ResponseData<ImagePreItem> ends up here as
                    // null, and the handler then receives null data.
                    null
                }
                // Serializing the payload to JSON and parsing it back converts it to ImagePreItem.
                // A missing body or missing data yields a null handlerData.
                val handlerData: ImagePreItem? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<ImagePreItem>() {}.type
                )
                // The returned HandleType is the only handler output that changes the result.
                val handleType =
                    handler.handle(
                        e.code,
                        e.message,
                        handlerData,
                        call.request()
                    )
                when (handleType) {
                    // The retry runs on a clone because a Retrofit Call can be executed only once.
                    // Its failure is reported without consulting the handler again.
                    HandleType.RETRY -> try {
                        // Retry with a clone of the call that carries the original headers.
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        // Awaiting the clone through the same helper means a missing body on the
                        // retry also becomes NullPointerException and ends as Error.
                        val retryResponseData = retryCall.awaitResponseData()
                        DoubleResult.Success(
                            retryResponseData.code,
                            retryResponseData.message,
                            retryResponseData.data
                        )
                    } catch (retryError: FlashErrorResponseX) {
                        // The retry's failure carries no intercepted flag, so it is toasted in the
                        // second stage.
                        DoubleResult.Fail<Any>(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    // apply mutates and returns the same Fail built above, so the INTERCEPT and
                    // else branches share one object and differ only in the flag.
                    HandleType.INTERCEPT -> doubleResult.apply { intercepted = true }
                    else -> doubleResult
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Maps the first-stage result with an if chain instead of when. Code 1 is success; any
        // other delivered code is toasted and returned as Fail with its data kept, for example
        // code 3 gives Fail(3, msg, data).
        return if (result is DoubleResult.Success) {
            if (result.code == 1) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                // ExpressApplication.instance supplies the toast context in this method; the
                // network branch below dereferences it with !!.
                CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                SingleResult.Fail(result.code, result.message, result.data)
            }
        } else if (result is DoubleResult.Fail) {
            // Intercepted failures are not toasted, but they are still returned as Fail.
            if (!result.intercepted) {
                CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
            }
            // Data is dropped for FlashErrorResponseX failures, while the intercepted flag is
            // carried over.
            SingleResult.Fail<Any>(result.code, result.message, null)
                .apply { intercepted = result.intercepted }
        } else if (result is DoubleResult.Error) {
            val e = result.exception
            // SocketTimeoutException is listed on its own because it is not a SocketException
            // subtype; all listed types lead to the network_is_unreachable toast.
            when (e) {
                is SocketTimeoutException,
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
                    // Cancellation is only logged with the URL and the jobcancel tag, without a
                    // toast.
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e, "jobcancel")
                }
                else -> {
                    // Exceptions without a message end silently, apart from the Error result
                    // returned below.
                    e.message?.let {
                        CommonHelper.showToast(ExpressApplication.instance, it, 1)
                    }
                }
            }
            SingleResult.Error(result.exception)
        } else {
            // Reached only if the result is none of Success, Fail or Error.
            throw NoWhenBranchMatchedException()
        }

    }

    /**
     * Suspends until the enqueued call finishes and returns its body. A null body, which Retrofit
     * gives for non-2xx replies, throws NullPointerException, and onFailure rethrows the reported
     * throwable. getOssKey uses this for both the first call and the retry.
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
                        // The fixed message here is the text the error toast shows for a missing
                        // body.
                        continuation.resumeWithException(NullPointerException("Response body is null"))
                    }
                }

                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }


    /**
     * Fetches report tags through the same two-stage flow as addSuggest. A missing body raises
     * IllegalStateException, whose fixed message is later toasted, and ExpressApplication.context
     * supplies the toast context.
     */
    suspend fun getSuggestReportTag(suggestType: TagType): SingleResult<Any?> {
        // Unchecked cast to Any? data; nothing is verified at run time because generic arguments
        // are erased.
        val call = retrofit.create(SuggestionService::class.java).getSuggestReportTag(suggestType) as Call<ResponseData<Any?>>
        val application = NativeLoader.application
        val codeHandlers = (application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        // Same constants as addSuggest; with both flags true, every branch that can toast does.
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true

        // The first stage: a delivered body becomes Success, FlashErrorResponseX becomes Fail, and
        // anything else becomes Error.
        val result: DoubleResult<Any?, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            // IllegalStateException is not an IOException, so it reaches the
                            // Throwable clause, which produces the same Error.
                            continuation.resumeWithException(IllegalStateException("Response body is null"))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A matching business-code handler is notified; the response is still returned as success.
            codeHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == data.code
            }?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list short-circuits to the plain failure before any parsing is
            // done.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // find returns the first NET handler whose handleCode equals the failure code, or
                // null.
                val netHandler = codeHandlers.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-parses the raw error text; a JsonParseException, including Gson's syntax
                    // errors, yields null.
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<Any?>?>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The JSON round trip turns a payload such as {"list":[1,2]} into a map whose
                    // list holds 1.0 and 2.0; a null payload stays null.
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // RETRY resends once, INTERCEPT flags the failure, and any other answer keeps
                    // the plain failure.
                    when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                        // The resend uses a clone, since the original call has already been
                        // executed.
                        HandleType.RETRY -> try {
                            // Retry once with a cloned call carrying the original headers.
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<Any?>>,
                                        response: Response<ResponseData<Any?>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(IllegalStateException("Response body is null"))
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // The retry's result replaces the original failure and is then checked
                            // against successCode like a first attempt.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            // A failed retry is returned without the intercepted flag, so it will
                            // be toasted.
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(exception = retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(exception = retryError)
                        }

                        // The flag makes the second stage skip the toast while still returning
                        // Fail.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }

                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(exception = e)
        } catch (e: Throwable) {
            DoubleResult.Error(exception = e)
        }

        // Branch order does not matter; this when has no else, so these three types cover every
        // DoubleResult.
        return when (result) {
            is DoubleResult.Success -> {
                // For example, code 1 returns Success with the data, while code 5 toasts the
                // message and returns Fail(5, message, data).
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Binds the exception once so each branch can use it without another cast.
                    when (val ee = result.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext, R.string.network_is_unreachable,
                                arrayOf<Any>(1), applicationContext, 1
                            )
                        }

                        is CancellationException -> {
                            // Cancellation is logged with the request URL and the jobcancel tag
                            // instead of being shown.
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', ee, "jobcancel")
                        }

                        else -> {
                            // Other exceptions are toasted only when they carry a message.
                            ee.message?.let { CommonHelper.showToast(ExpressApplication.context, it, 1) }
                        }
                    }
                }
                SingleResult.Error(exception = result.exception)
            }

            is DoubleResult.Fail -> {
                // Both the flag and the intercepted state must allow it before a failure is
                // toasted.
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // The FlashErrorResponseX data is not passed on; only code, message and the
                // intercepted flag reach the caller.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
        }
    }


    /**
     * Fetches suggestion tags through the same flow. Here the data is typed Any, a missing body
     * raises HttpException, and no empty-list shortcut precedes the NET lookup.
     */
    suspend fun getSuggestTag(suggestType: TagType): SingleResult<Any?> {
        // Unchecked cast to a non-null Any data type; the data itself is not checked.
        val call = retrofit.create(SuggestionService::class.java).getSuggestTag(suggestType) as Call<ResponseData<Any>>
        val handlers = (NativeLoader.application as ExpressApplication).appConfig
            .specifiedCodeHandlers()
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true

        // The type of doubleResult is inferred from the branches, which is why the checks below
        // use star projections.
        val doubleResult = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            // Non-2xx replies have no body in Retrofit, so they end here as
                            // HttpException and later as an Error whose status message is toasted.
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A business-code handler may react to the response; the outcome stays a success.
            val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            handler?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (failed: FlashErrorResponseX) {
            // Without a NET handler for the failure code, the FlashErrorResponseX data is returned
            // as a plain Fail.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == failed.code }
            if (handler == null) {
                DoubleResult.Fail(failed.code, failed.message, failed.data)
            } else {
                // Parsing the raw error text again gives the handler the server's data; invalid
                // JSON gives null.
                val errorResponse: ResponseData<Any>? = try {
                    Gson().fromJson(
                        failed.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // After the round trip a JSON object arrives as a map and numbers as Double; a
                // missing payload arrives as null.
                val handlerData: Any? = Gson().fromJson(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<Any>() {}.type
                )
                // The handler's answer decides between one retry, an intercepted failure, or the
                // plain failure.
                when (handler.handle(failed.code, failed.message, handlerData, call.request())) {
                    // Because the original call has been executed, the retry runs on a clone and
                    // is awaited separately.
                    HandleType.RETRY -> try {
                        // Repeat the request on a clone carrying the original headers.
                        val retryCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(name, value)
                        }
                        val retried = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                            retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                override fun onResponse(
                                    call: Call<ResponseData<Any>>,
                                    response: Response<ResponseData<Any>>
                                ) {
                                    val body = response.body()
                                    if (body != null) {
                                        continuation.resume(body)
                                    } else {
                                        continuation.resumeWithException(HttpException(response))
                                    }
                                }

                                override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        // On success the retried body replaces the failure; its code is still
                        // checked against successCode.
                        DoubleResult.Success(retried.code, retried.message, retried.data)
                    } catch (retryFailed: FlashErrorResponseX) {
                        DoubleResult.Fail(retryFailed.code, retryFailed.message, retryFailed.data)
                    } catch (e: IOException) {
                        DoubleResult.Error(e)
                    } catch (throwable: Throwable) {
                        DoubleResult.Error(throwable)
                    }
                    // apply sets the flag on the new Fail and returns it.
                    HandleType.INTERCEPT -> DoubleResult.Fail(failed.code, failed.message, failed.data)
                        .apply { intercepted = true }
                    else -> DoubleResult.Fail(failed.code, failed.message, failed.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (throwable: Throwable) {
            DoubleResult.Error(throwable)
        }

        // The else branch is reached only if the result is none of the three checked types.
        return when (doubleResult) {
            is DoubleResult.Success<*> -> {
                // Only successCode counts as success; any other delivered code is toasted and
                // becomes Fail with its data kept.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail<*> -> {
                // Intercepted failures stay silent; all others are toasted.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                // The data of a FlashErrorResponseX failure is replaced with null.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null)
                    .apply { intercepted = doubleResult.intercepted }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Connection and timeout errors get the formatted network_is_unreachable toast
                    // rather than their raw message.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        val applicationContext = ExpressApplication.appContext!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        // A cancelled request is logged with its URL and the jobcancel tag and is
                        // not toasted.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        // Any other error is toasted with its message, if it has one.
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                        }
                    }
                }
                // The original exception is returned for the caller to inspect.
                SingleResult.Error(doubleResult.exception)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * Loads the suggestion list. It awaits with Retrofit's await() extension instead of a
     * hand-written callback and has no show flags, so toasts appear for every non-success outcome
     * except intercepted failures.
     */
    suspend fun getSuggestionList(suggestType: SuggestType): SingleResult<Any?> {
        val suggestService = retrofit.create(SuggestionService::class.java)
        // The call's data type is SuggestionListData, as the retry line shows; it is widened to
        // Any? in the results.
        val call = suggestService.getSuggestionList(suggestType)
        val codeHandlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        return when(val result: DoubleResult<Any?, Any?>  = try {
            // Retrofit's await() throws HttpException for a non-2xx reply and throws when the body
            // is null. It also cancels the HTTP call when the coroutine is cancelled, and that
            // cancellation then lands in the Throwable clause.
            val data = call.await()
            // Only the first BIZ handler matching the code is notified; the delivered body becomes
            // Success whatever that handler returns.
            val result = codeHandlers.find { it.codeType == CodeType.BIZ && it.handleCode == data.code }?.handle(data.code, data.message, data.data,  call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (throwable: FlashErrorResponseX) {
            // A failure is handed to the first NET handler whose handleCode equals its code;
            // without one it stays a plain Fail.
            val handler = codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == throwable.code }
            if (handler == null) DoubleResult.Fail(throwable.code, throwable.message, throwable.data) else {
                // The handler gets the data re-parsed from the raw error response
                val response = try {
                    // Invalid JSON in the raw error text gives null rather than an exception.
                    Gson().fromJson<ResponseData<Any?>>(throwable.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Reduces the payload to Gson's generic maps, lists and Double numbers, or to null
                // when there is no payload.
                val handleData = Gson().fromJson<Any?>(Gson().toJson(response?.data), object : TypeToken<Any?>() {}.type)
                // RETRY resends once, INTERCEPT flags the failure, and any other answer keeps it
                // plain.
                when (handler.handle(throwable.code, throwable.message, handleData, call.request())) {
                    HandleType.RETRY -> try {
                        // Send the request again on a clone that carries the original headers
                        val retryCall: Call<ResponseData<SuggestionListData>> = call.clone()
                        for (header in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        // The clone goes through the same await(), so its failures are classified
                        // exactly like the first attempt's.
                        val retryData = retryCall.await()
                        DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                    } catch (error: FlashErrorResponseX) {
                        DoubleResult.Fail(error.code, error.message, error.data)
                    } catch (error: IOException) {
                        DoubleResult.Error(error)
                    } catch (error: Throwable) {
                        DoubleResult.Error(error)
                    }
                    // The intercepted flag suppresses the toast in the mapping below.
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
                // Code 1 gives Success; any other delivered code, for example 2, is toasted and
                // returned as Fail with its data.
                if(result.code==1) SingleResult.Success(result.code, result.message, result.data)
                else { CommonHelper.showToast(ExpressApplication.context, result.message, 1); SingleResult.Fail(result.code, result.message, result.data) }
            }
            is DoubleResult.Fail -> { if(!result.intercepted) CommonHelper.showToast(ExpressApplication.context, result.message, 1); SingleResult.Fail(result.code, result.message, null).apply { this.intercepted = result.intercepted } }
            is DoubleResult.Error -> {
                // Connection and timeout failures show the network_is_unreachable string,
                // cancellation is only logged, and other errors are toasted with their message if
                // present.
                val throwable = result.exception
                when (throwable) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        // Logs the cancelled request's URL with the jobcancel tag; no toast is
                        // shown.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }
                    else -> { throwable.message?.let { CommonHelper.showToast(ExpressApplication.context, it, 1) } }
                }
                // The same throwable is handed back in the Error result.
                SingleResult.Error(throwable)
            }
        }
    }


    //问题反馈
    suspend fun saveCustomerInquiry(body: SaveCustomerInquiryBody) : SingleResult<Any?> {
        // The only method built on appRetrofit, so the inquiry goes to the APPRetrofit backend
        // while following the same handler and toast flow.
        val request = appRetrofit.create(SuggestionService::class.java).saveCustomerInquiry(body) as Call<ResponseData<Any?>>
        // Read fresh on every call, so changes to the configured handlers apply to the next
        // request.
        val codeHandlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val response: DoubleResult<Any?, Any?> = try {
            // Awaits the call through a callback bridge; exactly one callback resumes the
            // continuation.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { cont ->
                request.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        val responseBody = response.body()
                        // Checks isSuccessful as well as the body, so any non-2xx reply or empty
                        // body is raised as HttpException.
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
                val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                codeHandler?.handle(data.code, data.message, data.data, request.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // No empty check is needed before this lookup; an empty list simply yields no handler.
            val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (codeHandler == null)
                DoubleResult.Fail(e.code, e.message, e.data)
            else {
                // Invalid raw error text becomes null instead of failing the method.
                val data: ResponseData<Any?>? = try {
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>(){}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Gson writes a null payload as the text null, which the next line reads back as
                // null.
                val dataJson = Gson().toJson(data?.data)
                val handlerData : Any? = Gson().fromJson(dataJson, object : TypeToken<Any?>(){}.type)
                // The handler sees the failure's code and message, the generic-form payload and
                // the original request.
                val handleType = codeHandler.handle(e.code, e.message, handlerData, request.request())
                when (handleType) {
                    HandleType.RETRY -> try {
                        // A fresh clone is required because the original call has already been
                        // executed.
                        val requestClone = request.clone()
                        // Carry the original request's headers over to the retried call.
                        for ((name, value) in request.request().headers) {
                            requestClone.request().headers.newBuilder().add(name, value)
                        }
                        // This data belongs to the retry only; it shadows the parsed error body of
                        // the outer block.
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
                        // The retry's body replaces the failure and is checked for code 1 in the
                        // mapping below.
                        DoubleResult.Success(data.code, data.message, data.data)
                    } catch (ex: FlashErrorResponseX) {
                        // A failed retry is not intercepted, so it will be toasted.
                        DoubleResult.Fail(ex.code, ex.message, ex.data)
                    } catch (ex: IOException) {
                        DoubleResult.Error(ex)
                    } catch (ex: Throwable) {
                        DoubleResult.Error(ex)
                    }
                    // The flag keeps the toast from showing while the caller still receives Fail.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Second stage for this method; toasts use Toast.LENGTH_LONG as their duration.
        val result: SingleResult<Any?> = response.let {
            when (it) {
                is DoubleResult.Success -> {
                    when (it.code) {
                        // Only code 1 is success; for example code 4 is toasted and returned as
                        // Fail(4, message, data).
                        1 -> SingleResult.Success(it.code, it.message, it.data)
                        else -> {
                            CommonHelper.showToast(ExpressApplication.context, it.message, Toast.LENGTH_LONG)
                            SingleResult.Fail(it.code, it.message, it.data)
                        }
                    }
                }
                is DoubleResult.Fail -> {
                    // Intercepted failures are returned silently.
                    if (!it.intercepted)
                        CommonHelper.showToast(ExpressApplication.context, it.message, Toast.LENGTH_LONG)
                    // The failure's data is dropped; only code, message and the flag reach the
                    // caller.
                    SingleResult.Fail(it.code, it.message, null).apply { intercepted = it.intercepted }
                }
                is DoubleResult.Error -> {
                    // Connection and timeout exceptions get the network_is_unreachable toast.
                    when(it.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // The !! throws NullPointerException when context is null, and that
                            // exception escapes the method.
                            val context: Context = ExpressApplication.context!!
                            val applicationContext = context.applicationContext
                            CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, Toast.LENGTH_LONG)
                        }
                        is CancellationException -> {
                            // Cancellation is only logged with the request URL and the jobcancel
                            // tag.
                            CommonHelper.logErrorDetails(StringBuilder(), request.request().url, ' ', it.exception, "jobcancel")
                        }
                        else -> it.exception.message?.apply { CommonHelper.showToast(ExpressApplication.context, this, Toast.LENGTH_LONG) }
                    }
                    // The exception itself is returned for the caller to inspect.
                    SingleResult.Error(it.exception)
                }
            }
        }
        return result
    }


    /**
     * Marks a suggestion as resolved through the same flow. It takes the success code from
     * SUCCESS_CODE and uses ExpressApplication.instance as the toast context.
     */
    suspend fun suggestResolve(body: ResolveBody): SingleResult<Any> {
        val call = retrofit.create(SuggestionService::class.java).suggestResolve(body)
        val application = NativeLoader.application as ExpressApplication
        // The handler list is read once and shared by the BIZ lookup, the NET lookup and the retry
        // decision.
        val handleCodes = application.getAppConfig().specifiedCodeHandlers()

        val doubleResult: DoubleResult<Any, Any> = try {
            // Resumes with the body only for a successful reply that has one; anything else
            // becomes HttpException.
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Only the first BIZ handler matching the code is notified; its answer does not change
            // the Success result.
            if (!handleCodes.isNullOrEmpty()) {
                val code = handleCodes.find {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                // The handler is notified, but the result of a delivered response stays a success
                code?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success<Any>(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list skips parsing and returns the plain failure.
            if (handleCodes.isEmpty()) {
                DoubleResult.Fail<Any>(e.code, e.message, e.data)
            } else {
                // Looks up the first NET handler whose handleCode equals the failure code.
                val code = handleCodes.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (code == null) {
                    DoubleResult.Fail<Any>(e.code, e.message, e.data)
                } else {
                    // Malformed raw error text gives null, so the handler then gets null data.
                    val errorData: ResponseData<Any>? = try {
                        Gson().fromJson(
                                e.oriString,
                                object : TypeToken<ResponseData<Any>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The round trip leaves objects as maps and numbers as Double; for example
                    // {"n":2} arrives as a map holding 2.0.
                    val handleData: Any? = Gson().fromJson(
                            Gson().toJson(errorData?.data),
                            object : TypeToken<Any>() {}.type)
                    // The handler's answer selects retry, interception or a plain failure.
                    when (code.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // The original call has already run, so the resend needs a clone.
                                val cloneCall = call.clone()
                                call.request().headers.forEach {
                                    cloneCall.request().headers.newBuilder().add(it.first, it.second)
                                }
                                // The clone is awaited with the same success and body checks as
                                // the first request.
                                val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                    cloneCall.enqueue(object : Callback<ResponseData<Any>> {
                                        override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                                            val responseBody = response.body()
                                            if (response.isSuccessful && responseBody != null) {
                                                continuation.resume(responseBody)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                // A successful resend replaces the failure and is checked against
                                // SUCCESS_CODE below.
                                DoubleResult.Success<Any>(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                // The resend's own failure is not intercepted and will be toasted.
                                DoubleResult.Fail<Any>(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // INTERCEPT keeps the failure but marks it so the second stage shows no
                        // toast.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail<Any>(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }
                        else -> {
                            // Any other answer leaves the failure as it came, and it will be
                            // toasted.
                            DoubleResult.Fail<Any>(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Second stage: maps the first-stage result to what the caller sees and shows the toasts.
        val singleResult: SingleResult<Any> = when (doubleResult) {
            is DoubleResult.Success -> {
                // Code 1 gives Success; any other delivered code, for example 9, is toasted and
                // becomes Fail with its data kept.
                if (doubleResult.code == SUCCESS_CODE) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    val msg = doubleResult.message
                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // Intercepted failures are returned without a toast.
                if (!doubleResult.intercepted) {
                    val msg = doubleResult.message
                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                }
                // The failure's data is replaced with null, and the intercepted flag is carried
                // over.
                SingleResult.Fail<Any>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                val exception = doubleResult.exception
                // Socket, DNS, connect and timeout errors show the network_is_unreachable string.
                when (exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException
                    -> {
                        // The !! throws NullPointerException when instance is null, and that
                        // exception escapes the method.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable,
                                arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        // Cancellation is only logged with the request URL and the jobcancel tag.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    }
                    else -> {
                        // Other exceptions are toasted only when they have a message.
                        exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                }
                // The exception is handed back unchanged in the Error result.
                SingleResult.Error(doubleResult.exception)
            }
        }
        return singleResult
    }

    /**
     * SUCCESS_CODE is read only by suggestResolve. The other methods compare against the literal 1
     * or a local successCode of the same value, so changing it affects only suggestResolve.
     */
    companion object {
        private const val SUCCESS_CODE = 1
    }
}
