/*
 * Runs invoice and invoice-title requests through one injected Retrofit instance and returns each
 * outcome to the caller as a SingleResult. Most public methods repeat one inline pipeline. Each
 * enqueues the Retrofit call and suspends until a callback resumes it, then offers the response
 * code to the app's specified code handlers. It folds the outcome into a DoubleResult Success,
 * Fail or Error, and maps that to a SingleResult, optionally showing a toast. A NET handler can
 * answer RETRY, which sends one cloned call, or INTERCEPT, which marks the failure so no toast is
 * shown. The handler list is read from the application object on every call, and in these
 * pipelines only response code 1 counts as success. Five short methods delegate to the
 * singleResult extension instead, and deleteInvoiceRise(body) uses the private awaitResponse
 * helper.
 */
package com.velmebex.express.invoice

import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import javax.inject.Inject
import retrofit2.Retrofit
import appholder.NativeLoader
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.common.CommonHelper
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
import com.velmebex.core.netx.extensions.singleResult
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
import com.velmebex.core.app.AppHost
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.express.invoice.data.model.InvoiceTitleData
import android.widget.Toast

/**
 * The only state is the injected Retrofit instance. Every method builds its service proxy with
 * getWayRetrofit.create when it is called, and the code handler list is also fetched per call, so
 * nothing is cached between requests.
 */
class InvoiceTitleDataSource @Inject constructor(
    @FlashGetWayRetrofit private val getWayRetrofit: Retrofit
) {

    /**
     * Sends the invoice creation request, lets the configured code handlers react to
     * business and network codes, and maps the outcome to a [SingleResult].
     */
    suspend fun createInvoice(body: InvoiceData): SingleResult<Any?> {
        // Only a DoubleResult.Success whose code equals this value becomes SingleResult.Success.
        // For example, a body with code 0 and message "x" comes back as SingleResult.Fail(0, "x",
        // data) even though the HTTP exchange succeeded.
        val successCode = 1
        // With showFailToast false, neither a non-1 business code nor a Fail shows a toast in this
        // method. Only the Error branch can toast, because showErrorToast is true.
        val showFailToast = false
        val showErrorToast = true
        val service = getWayRetrofit.create(InvoiceService::class.java)
        // The cast fixes the element type to ResponseData<Any?>, so the continuation, the
        // callbacks and the DoubleResult below all share one type.
        val call = service.createInvoice(body) as Call<ResponseData<Any?>>
        // This lookup sits outside the try. If NativeLoader.application is not an
        // ExpressApplication, the ClassCastException goes straight to the caller instead of being
        // folded into DoubleResult.Error.
        val handleList = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val doubleResult = try {
            // suspendCancellableCoroutine bridges Retrofit's asynchronous enqueue. The coroutine
            // waits until onResponse or onFailure resumes it. If the coroutine is cancelled while
            // waiting, a CancellationException is thrown here, and the Throwable catch at the
            // bottom turns it into DoubleResult.Error.
            val responseData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        val responseBody = response.body()
                        // Retrofit leaves body() null for non-2xx responses, so an HTTP 500 takes
                        // the else path. HttpException is a RuntimeException, not an IOException.
                        // It therefore reaches the last catch, and the Error branch later toasts
                        // its message, such as "HTTP 500 Internal Server Error".
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        // Transport failures, for example UnknownHostException while offline, are
                        // rethrown at the suspension point and picked up by the catch clauses
                        // below. A FlashErrorResponseX arriving here is caught first.
                        continuation.resumeWithException(t)
                    }
                })
            }
            // a BIZ handler for the returned code is notified; the result stays a success
            val bizHandler = handleList.firstOrNull {
                // The first handler in list order whose type is BIZ and whose code matches wins,
                // so list order decides between duplicates. handle runs inside the try, so an
                // exception thrown by the handler is caught below like any other failure.
                it.codeType == CodeType.BIZ && it.handleCode == responseData.code
            }
            bizHandler?.handle(responseData.code, responseData.message, responseData.data, call.request())
            // Success here only means a parsed body arrived. Whether its code counts as success is
            // decided later, against successCode.
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // An empty list short-circuits to a plain Fail. firstOrNull on an empty list would
            // also give null, so the result is the same as the no-match case below.
            if (handleList.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val codeHandler = handleList.firstOrNull {
                    // Error codes are offered only to NET handlers. A BIZ handler registered for
                    // the same code is not consulted on this path.
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (codeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Everything in this catch block runs outside the try above. Anything thrown
                    // by the Gson calls or by handler.handle here leaves createInvoice instead of
                    // becoming DoubleResult.Error. Only the retry below has its own try.
                    val errorData: ResponseData<Any?>? = try {
                        // oriString is the raw error text kept by FlashErrorResponseX. Malformed
                        // JSON makes Gson throw JsonSyntaxException, a subclass of
                        // JsonParseException, so the parse falls back to null instead of failing.
                        Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // errorData.data was parsed as Any, so Gson stores JSON objects as maps and
                    // numbers as Double. The JSON round trip re-reads it into the target type. For
                    // example, {"count":2} reaches the handler as a map holding 2.0.
                    val handleData: Any? = Gson().fromJson(Gson().toJson(errorData?.data), object : TypeToken<Any>() {}.type)
                    // a NET handler may retry the call or mark the failure as intercepted
                    when (codeHandler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit Call can be executed only once, and the original has
                            // already been enqueued. clone() gives a fresh call for the same
                            // request so it can be sent again.
                            val retryCall = call.clone()
                            // copy the original request's headers onto the cloned call
                            for (pair in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(pair.first, pair.second)
                            }
                            // The retry is attempted once. If it fails again, the new error is
                            // mapped directly and is not offered to the code handlers a second
                            // time.
                            val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                        val responseBody = response.body()
                                        if (response.isSuccessful && responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A successful retry replaces the original error completely. Its code
                            // still goes through the successCode check below, so a retried body
                            // with code 0 still ends as SingleResult.Fail.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            // Retry failures mirror the outer catch order: FlashErrorResponseX
                            // becomes Fail, and everything else becomes Error with the exception
                            // kept.
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag tells the mapping below to skip the fail toast. It
                        // is also copied onto the SingleResult so the caller can see that a
                        // handler claimed the failure.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).also { it.intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // FlashErrorResponseX is caught before this clause, so it takes the handler path
            // above. IOException and Throwable both end as DoubleResult.Error, so the split does
            // not change the result.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Inside run, this is the DoubleResult, so the when branches read code, message and data
        // straight from the smart-cast receiver.
        return doubleResult.run {
            when (this) {
                is DoubleResult.Success -> {
                    // Example: code 1 with data D gives SingleResult.Success(1, message, D). Any
                    // other code, including negative ones, falls to the else branch.
                    if (this.code == successCode) {
                        SingleResult.Success(this.code, this.message, this.data)
                    } else {
                        // A non-1 code keeps the body's data on SingleResult.Fail. This differs
                        // from the DoubleResult.Fail branch below, which drops it.
                        if (showFailToast) CommonHelper.showToast(ExpressApplication.instance, this.message, 1)
                        SingleResult.Fail(this.code, this.message, this.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (showFailToast && !this.intercepted) CommonHelper.showToast(ExpressApplication.instance, this.message, 1)
                    // A SingleResult built from DoubleResult.Fail always carries null data, even
                    // when the error carried some. Only the intercepted flag is passed on.
                    SingleResult.Fail(this.code, this.message, null).also { it.intercepted = this.intercepted }
                }
                is DoubleResult.Error -> {
                    if (showErrorToast) {
                        // SocketTimeoutException, SocketException, UnknownHostException,
                        // ConnectException and TimeoutException share one formatted
                        // network-unreachable toast. Coroutine cancellation is only logged. Any
                        // other exception toasts its own message, and only when that message is
                        // non-null.
                        when (this.exception) {
                            is SocketTimeoutException,
                            is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                                // ExpressApplication.instance must be non-null here. The !! would
                                // throw during mapping, after the request has already finished.
                                val applicationContext = ExpressApplication.instance!!.applicationContext
                                CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                            }
                            is CancellationException -> {
                                // Cancellation is logged against the original call's URL with the
                                // tag "jobcancel" and shows nothing to the user, since the waiting
                                // coroutine was cancelled.
                                CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', this.exception, "jobcancel")
                            }
                            else -> {
                                val message = this.exception.message
                                if (message != null) {
                                    CommonHelper.showToast(ExpressApplication.instance, message, 1)
                                }
                            }
                        }
                    }
                    // The Error result always carries the exception, whether or not a toast was
                    // shown.
                    SingleResult.Error(this.exception)
                }
            }
        }
    }

    /**
     * 获取发票抬头
     */
    suspend fun getInvoiceRise(): SingleResult<InvoiceTitleData> {
        // Always asks for page 1 of the title list. This is the same service method that
        // getInvoiceTitleList calls with a caller-chosen page.
        return getWayRetrofit.create(InvoiceTitleService::class.java).getInvoiceTitleList(1).singleResult(notifyFail = true)
    }

    /**
     * 创建发票抬头
     */
    suspend fun createInvoiceRise(body: InvoiceRiseDetailBody): SingleResult<Any> {
        // Unlike the inline pipelines, this method passes all code handling, toasting and result
        // mapping to the singleResult extension with notifyFail set to true.
        return getWayRetrofit.create(InvoiceTitleService::class.java).createInvoiceRise(body).singleResult(notifyFail = true)
    }

    /**
     * 编辑发票抬头
     */
    suspend fun modifyInvoiceRise(body: InvoiceRiseDetailBody): SingleResult<Any> {
        // This method and editInvoiceRise call the same service method with the same body type.
        // This one goes through singleResult, while editInvoiceRise runs the inline pipeline typed
        // as String.
        return getWayRetrofit.create(InvoiceTitleService::class.java).editInvoiceRise(body).singleResult(notifyFail = true)
    }

    /**
     * 删除发票抬头
     */
    suspend fun deleteInvoiceRise(riseNo: String): SingleResult<Any> {
        // The request body is a one-entry map keyed "riseNo". The overload taking
        // DeleteInvoiceRiseBody sends a typed body instead, and Kotlin picks between the two by
        // argument type.
        val reqBody = HashMap<String, String>()
        reqBody["riseNo"] = riseNo
        return getWayRetrofit.create(InvoiceTitleService::class.java).deleteInvoiceRise(reqBody).singleResult(notifyFail = true)
    }

    /**
     * 设置默认抬头
     */
    suspend fun setDefaultInvoiceRise(riseNo: String): SingleResult<Any> {
        // The map has the same shape as in deleteInvoiceRise(riseNo), but it is sent to the
        // set-default endpoint.
        val reqBody = HashMap<String, String>()
        reqBody["riseNo"] = riseNo
        return getWayRetrofit.create(InvoiceTitleService::class.java).setDefaultInvoiceRise(reqBody).singleResult(notifyFail = true)
    }

    suspend fun defaultInvoiceRiseDetail(): SingleResult<Any?> {
        // The cast fixes the response type to ResponseData<Any?> for the hand-written callbacks
        // below.
        val call = getWayRetrofit.create(InvoiceTitleService::class.java).defaultInvoiceRiseDetail() as Call<ResponseData<Any?>>
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val successCode = 1
        // With both flags true, a non-1 code, an unintercepted Fail and every non-cancellation
        // Error can each show a toast.
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<Any?, Any?> = try {
            val responseData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        // Only a null body is checked. Because Retrofit leaves body() null for
                        // non-2xx responses, both an HTTP 404 and an empty 2xx body end here as
                        // IOException("empty body"). That is not one of the network types, so the
                        // Error branch toasts "empty body".
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(IOException("empty body"))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // The guard only skips the lookup. As in the other pipelines, the BIZ handler's return
            // value is ignored and the outcome stays a success.
            if (!handlers.isNullOrEmpty()) {
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(responseData.code, responseData.message, responseData.data, call.request())
            }
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list skips the Gson work and the handler call and goes straight to
            // a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // re-parse the raw error body so the handler gets the typed payload
                    val errorData = try {
                        // Parsed with the same ResponseData<Any?> shape as a normal body, so data
                        // can be taken from the error text. Null or malformed text leaves
                        // errorData null.
                        Gson().fromJson<ResponseData<Any?>>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // errorData may be null, and then errorData?.data is null too, so the payload
                    // handed to the handler can be null.
                    val payload = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // The handler answers with a HandleType: RETRY resends once, INTERCEPT
                    // suppresses the toast, and any other value gives a plain Fail.
                    when (handler.handle(e.code, e.message, payload, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // The clone is sent fresh because the original Call has already
                                // been executed.
                                val cloneCall = call.clone()
                                for (pair in call.request().headers) {
                                    cloneCall.request().newBuilder().addHeader(pair.first, pair.second)
                                }
                                // The retry follows the same empty-body rule as the first attempt,
                                // so an HTTP error on the retry also becomes IOException("empty
                                // body").
                                val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    cloneCall.enqueue(object : Callback<ResponseData<Any?>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<Any?>>,
                                            response: Response<ResponseData<Any?>>
                                        ) {
                                            val body = response.body()
                                            if (body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(IOException("empty body"))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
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
                        HandleType.INTERCEPT -> {
                            // apply returns the Fail itself, so the flag is set on the same object
                            // this branch yields.
                            DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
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
        // The Fail and non-1 Success toasts here use ExpressApplication.appContext, while some
        // other methods in this class pass ExpressApplication.instance.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast) {
                    // The nested ifs are equivalent to showFailToast && !intercepted, so a handler
                    // that intercepted the failure silences the toast.
                    if (!doubleResult.intercepted) {
                        CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                    }
                }
                // The explicit <Any?> keeps this branch's type in line with the other branches of
                // the when, so the method can return SingleResult<Any?>.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // The network test is written negated here. Non-network errors go first, then
                    // the else path shows the unreachable toast, so the outcomes match the other
                    // methods.
                    if (exception !is SocketException && exception !is UnknownHostException &&
                        exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                            }
                        }
                    } else {
                        // appContext must be non-null when a network error is reported. The !!
                        // would throw at this point otherwise.
                        val context = ExpressApplication.appContext!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    // Enqueues the call and suspends until its callback delivers the body or a failure.
    private suspend fun awaitResponse(call: Call<ResponseData<Any>>): ResponseData<Any> =
        suspendCancellableCoroutine { continuation ->
            call.enqueue(object : Callback<ResponseData<Any>> {
                // In this class the helper is called only by deleteInvoiceRise(body), for both the
                // first attempt and the retry. Both attempts therefore get the same success test.
                override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                    val body = response.body()
                    // Unlike defaultInvoiceRiseDetail, both isSuccessful and a non-null body are
                    // required. Any other response becomes HttpException, which carries the status
                    // code.
                    if (response.isSuccessful && body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }
            })
        }

    // Only business code 1 counts as success; failures and errors are shown as toasts.
    suspend fun deleteInvoiceRise(body: DeleteInvoiceRiseBody): SingleResult<Any?> {
        val service = getWayRetrofit.create(InvoiceTitleService::class.java)
        // No cast is applied. The service's return type is passed to awaitResponse as is.
        val call = service.deleteInvoiceRise(body)
        // The application object is cast through AppHost to ExpressApplication, and the handlers
        // are read with the getAppConfig() accessor.
        val handlers = (NativeLoader.application as AppHost as ExpressApplication).getAppConfig()
            .specifiedCodeHandlers()
        // The try expression feeds straight into run below, so the whole pipeline is one returned
        // expression.
        return try {
            val data = awaitResponse(call)
            // A matching business handler is notified, but the response is still a success.
            handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                ?.handle(data.code, data.message, data.data, call.request())
            // The matched BIZ handler is notified, and the body's code, message and data pass
            // through unchanged.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (errorResponse: FlashErrorResponseX) {
            // There is no empty-list guard. On an empty list firstOrNull returns null, and the
            // no-handler branch gives a plain Fail.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == errorResponse.code }
            if (handler == null) {
                DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
            } else {
                // The error text is parsed as ResponseData<Any> so that data can be extracted.
                // Null or malformed text gives null.
                val errorData = try {
                    Gson().fromJson<ResponseData<Any>?>(
                        errorResponse.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                val handlerData = Gson().fromJson<Any?>(
                    Gson().toJson(errorData?.data),
                    object : TypeToken<Any>() {}.type
                )
                // The handler's HandleType decides between a single retry, an intercepted Fail and
                // a plain Fail.
                when (handler.handle(errorResponse.code, errorResponse.message, handlerData, call.request())) {
                    HandleType.RETRY -> try {
                        val newCall = call.clone()
                        for (pair in call.request().headers) {
                            newCall.request().newBuilder().addHeader(pair.first, pair.second)
                        }
                        // The retry goes through awaitResponse too, so a failed retry surfaces as
                        // an exception from this line and is caught just below.
                        val retried = awaitResponse(newCall)
                        DoubleResult.Success(retried.code, retried.message, retried.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (io: IOException) {
                        DoubleResult.Error(io)
                    } catch (throwable: Throwable) {
                        DoubleResult.Error(throwable)
                    }
                    HandleType.INTERCEPT -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data).apply { intercepted = true }
                    // NORMAL and the fallback else build the same plain Fail. The else keeps the
                    // when exhaustive for any other HandleType value.
                    HandleType.NORMAL -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                    else -> DoubleResult.Fail(errorResponse.code, errorResponse.message, errorResponse.data)
                }
            }
        } catch(io: IOException) {
            DoubleResult.Error(io)
        } catch(throwable: Throwable) {
            DoubleResult.Error(throwable)
        }.run {
            when(this) {
                is DoubleResult.Success ->
                    if(code == 1)
                        // Code 1 is hard-coded here instead of coming from a successCode local.
                        // There are no toast flags either, so this method toasts unconditionally.
                        SingleResult.Success(code, message, data)
                    else {
                        // A non-1 code always toasts the server message and keeps the body's data
                        // on the Fail.
                        CommonHelper.showToast(ExpressApplication.instance, message, 1)
                        SingleResult.Fail(code, message, data)
                    }
                is DoubleResult.Fail -> {
                    if(!intercepted) CommonHelper.showToast(ExpressApplication.instance, message, 1)
                    // The flag is copied to a local first. Inside apply, intercepted resolves to
                    // the new SingleResult's own property, so the DoubleResult's value could not
                    // be read there.
                    val failIntercepted = intercepted
                    SingleResult.Fail(code, message, null).apply { intercepted = failIntercepted }
                }
                is DoubleResult.Error -> {
                    // Without a showErrorToast flag, every Error is classified. Network errors
                    // show the unreachable toast, cancellation is logged, and other errors toast
                    // their message if it is non-null.
                    when (exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel"
                        )
                        else -> exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                    SingleResult.Error(exception)
                }
            }
        }
    }

    /**
     * 编辑发票抬头
     */
    suspend fun editInvoiceRise(body: InvoiceRiseDetailBody): SingleResult<String> {
        val service = getWayRetrofit.create(InvoiceTitleService::class.java)
        // The cast types the data as String, so on success the caller receives the body's data as
        // a String.
        val call = service.editInvoiceRise(body) as Call<ResponseData<String>>
        val codeHandlerList =
            ((NativeLoader.application as AppHost) as ExpressApplication).appConfig.specifiedCodeHandlers()
        val successCode = 1
        // Fail toasts are off here, as in createInvoice, so only Error can show a toast from this
        // method.
        val showFailToast = false
        val showErrorToast = true
        val result = try {
            val response = suspendCancellableCoroutine<ResponseData<String>> { continuation ->
                call.enqueue(object : Callback<ResponseData<String>> {
                    override fun onResponse(
                        call: Call<ResponseData<String>>,
                        response: Response<ResponseData<String>>
                    ) {
                        val responseBody = response.body()
                        // Only a null body is rejected. Since non-2xx responses have a null body,
                        // they become HttpException here, as do empty 2xx bodies.
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<String>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            //业务码处理器只做通知，结果仍按原响应返回
            if (!codeHandlerList.isNullOrEmpty()) {
                // The BIZ handler's answer is discarded. A handler that throws here is caught by
                // the catches below and turned into a failure.
                codeHandlerList.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // No empty-list guard is needed, because firstOrNull on an empty list returns null and
            // leads to a plain Fail.
            val codeHandler =
                codeHandlerList.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (codeHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                //从原始报文中重新解析出data交给处理器
                val errorResponse = try {
                    // The error text is parsed with the same String-typed envelope as a successful
                    // body.
                    Gson().fromJson<ResponseData<String>>(
                        e.oriString,
                        object : TypeToken<ResponseData<String>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The handler receives data re-read as a String. For example, "data":"abc" arrives
                // as "abc", and absent data arrives as null.
                val errorData = Gson().fromJson<String>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<String>() {}.type
                )
                when (codeHandler.handle(e.code, e.message, errorData, call.request())) {
                    // HandleType constants are distinct, so listing INTERCEPT before RETRY does
                    // not change which branch runs.
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    }
                    HandleType.RETRY -> {
                        try {
                            val retryCall = call.clone()
                                .apply {
                                    call.request().headers.forEach {
                                        request().newBuilder().addHeader(it.first, it.second)
                                    }
                                }
                            // The retry uses the same body-null rule as the first attempt and is
                            // tried once.
                            val retryResponse = suspendCancellableCoroutine<ResponseData<String>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<String>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<String>>,
                                        response: Response<ResponseData<String>>
                                    ) {
                                        val responseBody = response.body()
                                        if (responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<String>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A retried body is wrapped the same way as a first-attempt success
                            // and is checked against successCode below.
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    else -> {
                        // Any HandleType other than INTERCEPT and RETRY gives a plain Fail that
                        // can still reach the toast check below. Here that check is disabled by
                        // showFailToast.
                        DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // In the mapping, a non-1 code keeps its data, a Fail drops its data, and an Error keeps
        // its exception.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        // This method reads its context from ExpressApplication.context.
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // The intercepted flag is copied through this so the caller can see that a handler
                // claimed the failure. With toasts off here, that flag is the caller's only sign
                // of the interception.
                SingleResult.Fail(result.code, result.message, null).apply {
                    this.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // With showErrorToast true, each Error is classified into a network toast, a
                // cancellation log or a message toast.
                if (showErrorToast) {
                    val e = result.exception
                    if (e is SocketException ||
                        e is UnknownHostException ||
                        e is ConnectException ||
                        e is TimeoutException || e is SocketTimeoutException
                    ) {
                        // ExpressApplication.context must be non-null for a network error, or the
                        // !! throws during mapping.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (e is CancellationException) {
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            e,
                            "jobcancel"
                        )
                    } else {
                        // An exception with a null message shows nothing. Its exception is still
                        // returned in SingleResult.Error.
                        e.message?.let { message ->
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    suspend fun getInvoiceTitleList(currentPage: Int): SingleResult<Any> {
        // The page number is passed straight to the service. This method does no range check, so
        // zero or negative pages reach the server unchanged.
        val call = getWayRetrofit.create(InvoiceTitleService::class.java).getInvoiceTitleList(currentPage) as Call<ResponseData<Any>>
        // Despite its name, app holds the configuration returned by getAppConfig(). Only
        // specifiedCodeHandlers() is read from it.
        val app = (NativeLoader.application as AppHost as ExpressApplication).getAppConfig()
        val codeHandlers = app.specifiedCodeHandlers()
        val successCode = 1
        // showToast gates both the non-1 code toast and the Fail toast. showErrorToast gates the
        // Error branch separately.
        val showToast = true
        val showErrorToast = true
        val r: DoubleResult<Any, Any?> = try {
            // The callback methods are declared in reverse order here, which has no effect. Each
            // invocation resumes the continuation once.
            val data = suspendCancellableCoroutine<ResponseData<Any>> { c ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        c.resumeWithException(t)
                    }

                    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        val body = response.body()
                        // A non-null body is enough to resume. A non-2xx response has a null body
                        // and becomes HttpException.
                        if (body != null) {
                            c.resume(body)
                        } else {
                            c.resumeWithException(HttpException(response))
                        }
                    }
                })
            }
            // Business codes may be handled by a registered handler before the result is returned
            if (!codeHandlers.isNullOrEmpty()) {
                // The handler is called only when one matches. Its returned HandleType is not read
                // on the success path.
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ &&
                            it.handleCode == data.code
                }
                if (handler != null) {
                    handler.handle(data.code, data.message, data.data, call.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With an empty handler list the error is returned as a plain Fail, without parsing
            // oriString.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Matching needs both NET type and equal handleCode. For example, a NET handler
                // for 401 sees only errors whose code is 401.
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET &&
                            it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val response = try {
                        Gson().fromJson<ResponseData<Any>>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The round trip turns the untyped data into a fresh Any value for the
                    // handler. A null envelope yields a null payload.
                    val handleData = Gson().fromJson<Any>(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // The handler sees the original request, so it can inspect what was sent
                    // before choosing RETRY or INTERCEPT.
                    when (handler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> try {
                            // Retry with a fresh call carrying the original request headers
                            val retryCall = call.clone()
                            call.request().headers.forEach {
                                retryCall.request().newBuilder().addHeader(it.first, it.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any>> { c ->
                                retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                        c.resumeWithException(t)
                                    }

                                    override fun onResponse(
                                        call: Call<ResponseData<Any>>,
                                        response: Response<ResponseData<Any>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            c.resume(body)
                                        } else {
                                            c.resumeWithException(HttpException(response))
                                        }
                                    }
                                })
                            }
                            // The retry result goes through the same successCode check as a normal
                            // response.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (error: FlashErrorResponseX) {
                            DoubleResult.Fail(error.code, error.message, error.data)
                        } catch (error: IOException) {
                            DoubleResult.Error(error)
                        } catch (error: Throwable) {
                            DoubleResult.Error(error)
                        }
                        // Setting intercepted stops the Fail toast below, even though showToast is
                        // true.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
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
        // In the mapping, code 1 gives Success. Any other code from a Success becomes Fail with
        // its data, and a DoubleResult.Fail becomes Fail with null data.
        return when (r) {
            is DoubleResult.Success -> {
                if (r.code == successCode) {
                    SingleResult.Success(r.code, r.message, r.data)
                } else {
                    if (showToast) CommonHelper.showToast(
                        ExpressApplication.instance,
                        r.message,
                        1
                    )
                    SingleResult.Fail(r.code, r.message, r.data)
                }
            }
            is DoubleResult.Fail -> {
                // Both conditions must hold. An intercepted Fail is returned silently.
                if (showToast && !r.intercepted) CommonHelper.showToast(
                    ExpressApplication.instance,
                    r.message,
                    1
                )
                // Data is dropped on this path, so callers cannot read the error's data from the
                // result.
                SingleResult.Fail(
                    r.code,
                    r.message,
                    null
                ).also { it.intercepted = r.intercepted }
            }
            is DoubleResult.Error -> {
                // The whole when is the body of the if. With showErrorToast false, no branch would
                // run, but the Error would still be returned.
                if (showErrorToast) when {
                    r.exception is SocketException ||
                            r.exception is UnknownHostException ||
                            r.exception is ConnectException ||
                            r.exception is TimeoutException || r.exception is SocketTimeoutException ->
                        ExpressApplication.instance!!.applicationContext
                            .let { app ->
                                CommonHelper.showFormattedToast(
                                    app,
                                    R.string.network_is_unreachable,
                                    arrayOf<Any>(1),
                                    app,
                                    1
                                )
                            }
                    // A cancelled request is logged with the tag "jobcancel" against the original
                    // call's URL and shows no toast.
                    r.exception is CancellationException -> CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        r.exception,
                        "jobcancel"
                    )
                    else -> r.exception.message?.let {
                        CommonHelper.showToast(
                            ExpressApplication.instance,
                            it,
                            1
                        )
                    }
                }
                // The original exception is returned unchanged in SingleResult.Error, whichever
                // toast branch ran.
                SingleResult.Error(r.exception)
            }
        }
    }

    suspend fun getList(start_date: String, end_date: String, currentPage: Int, hasInvoiced: Int): SingleResult<InvoiceResData> {
        // No cast is needed. The service call is used with its own ResponseData<InvoiceResData>
        // type throughout.
        val call = getWayRetrofit.create(InvoiceService::class.java).getList(start_date, end_date, currentPage, hasInvoiced)
        // The handler list comes from the ExpressApplication config, read through the AppHost cast
        // on each call.
        val codeHandlers = (NativeLoader.application as AppHost as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Code counted as success, and whether failures and errors are shown to the user
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        // The declared type fixes the success data as InvoiceResData, so retry results and parsed
        // payloads must produce that type.
        val doubleResult: DoubleResult<InvoiceResData, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<InvoiceResData>> { continuation ->
                call.enqueue(object : Callback<ResponseData<InvoiceResData>> {
                    override fun onResponse(
                        enqueuedCall: Call<ResponseData<InvoiceResData>>,
                        response: Response<ResponseData<InvoiceResData>>
                    ) {
                        val body = response.body()
                        // A null body, which includes every non-2xx response, becomes
                        // HttpException. That lands in the Throwable catch and then in the message
                        // toast branch.
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<InvoiceResData>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A handler registered for this business code sees the response; its answer is not used
            if (!codeHandlers.isNullOrEmpty()) {
                // Lookup happens only when the list is non-empty. The first BIZ match in list
                // order is the one notified.
                val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                codeHandler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // The empty-list check skips the handler lookup and the error parsing entirely.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only a NET handler with the same code changes the outcome. With no match, the
                // error stays a plain Fail.
                val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (codeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The handler gets the error body's data re-read as the expected type
                    val errorResponse = try {
                        // The error text is parsed as a generic envelope. Its data is converted to
                        // InvoiceResData just below, and a parse error leaves it null.
                        Gson().fromJson<ResponseData<Any>>(e.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The JSON round trip turns the untyped data, such as Gson maps, into
                    // InvoiceResData. Null data serialises to "null" and comes back as null.
                    val retData = Gson().fromJson<InvoiceResData>(Gson().toJson(errorResponse?.data), object : TypeToken<InvoiceResData>() {}.type)
                    // The handler receives a typed InvoiceResData, or null, together with the
                    // original request.
                    when (codeHandler.handle(e.code, e.message, retData, call.request())) {
                        HandleType.RETRY -> try {
                            // The cloned call repeats the request with the same dates, page and
                            // hasInvoiced value as the original.
                            val copyCall = call.clone()
                            for (header in call.request().headers) {
                                copyCall.request().newBuilder().addHeader(header.first, header.second)
                            }
                            // The retry is tried once, with the same body-null rule as the first
                            // attempt.
                            val rWrapper = suspendCancellableCoroutine<ResponseData<InvoiceResData>> { continuation ->
                                copyCall.enqueue(object : Callback<ResponseData<InvoiceResData>> {
                                    override fun onResponse(
                                        enqueuedCall: Call<ResponseData<InvoiceResData>>,
                                        response: Response<ResponseData<InvoiceResData>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(enqueuedCall: Call<ResponseData<InvoiceResData>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A successful retry's InvoiceResData becomes the method's data if its
                            // code is 1.
                            DoubleResult.Success(rWrapper.code, rWrapper.message, rWrapper.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // An intercepted Fail keeps the original code and message but suppresses
                        // the toast below.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e2: IOException) {
            DoubleResult.Error(e2)
        } catch (th: Throwable) {
            DoubleResult.Error(th)
        }
        // Mapping to SingleResult. Data survives only for Success and for a non-1 code, not for a
        // Fail.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        // For example, a body with code 2 and message "busy" shows the toast
                        // "busy" and returns SingleResult.Fail(2, "busy", data).
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // An intercepted failure is returned without a toast, and the flag is carried to
                // the caller.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                // A network error shows the unreachable toast, cancellation is logged only, and
                // other errors toast their message when it is non-null.
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        // ExpressApplication.context must be non-null for a network error, or this
                        // line throws during mapping.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    } else if (exception is CancellationException) {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    } else {
                        val message = exception.message
                        if (message != null) {
                            CommonHelper.showToast(ExpressApplication.context, message, 1)
                        }
                    }
                }
                // Every Error path returns the exception, whether or not anything was shown.
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    suspend fun homeCreateInvoice(body: InvoiceData): SingleResult<Any> {
        // needLoading gates the Error-branch toasts and needError gates the non-1 code and Fail
        // toasts. Both are true, so every toast path is active.
        val needLoading = true
        val needError = true
        // No cast is applied. The service's own return type is used.
        val call = getWayRetrofit.create(InvoiceService::class.java)
            .homeCreateInvoice(body)
        // The handler list is read once and serves the BIZ lookup, the NET lookup and nothing
        // else.
        val codeHandlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val state = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val responseBody = response.body()
                        // Both isSuccessful and a non-null body are required. Any other response
                        // becomes HttpException, which ends as Error.
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }

            // There is no emptiness guard. firstOrNull returns null on an empty list and the
            // handler is simply skipped.
            val curHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            if (curHandler != null) {
                // The business handler's result does not change the outcome
                curHandler.handle(data.code, data.message, data.data, call.request())
            }
            // The body's code decides success later. A BIZ handler that just ran cannot change it.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An error code without a matching NET handler goes straight to a plain Fail without
            // parsing oriString.
            val curHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (curHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Parsing the raw error text may fail on malformed JSON, which is caught and gives
                // null instead of an exception.
                val response = try {
                    Gson().fromJson<ResponseData<Any>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The payload for the handler is the error envelope's data re-read as Any. With no
                // envelope it is null.
                val responseData = Gson().fromJson<Any>(
                    Gson().toJson(response?.data),
                    object : TypeToken<Any>() {}.type
                )
                // The handler's HandleType picks the outcome: RETRY resends once, INTERCEPT
                // silences the toast, and others give a plain Fail.
                when (curHandler.handle(e.code, e.message, responseData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // A fresh clone is needed because the original call has already been
                            // executed.
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the repeated call
                            for (header in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(header.first, header.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<Any>>,
                                        response: Response<ResponseData<Any>>
                                    ) {
                                        val responseBody = response.body()
                                        if (response.isSuccessful && responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<Any>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A successful retry's code still goes through the code-1 check below.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // intercepted = true makes the Fail branch below skip its toast.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        return when (state) {
            is DoubleResult.Success -> {
                // Code 1 is hard-coded here. Any other code, for example 0, toasts the message
                // when needError is set and returns Fail with the body's data.
                if (state.code == 1) {
                    SingleResult.Success(state.code, state.message, state.data)
                } else {
                    if (needError)
                        CommonHelper.showToast(ExpressApplication.instance, state.message, 1)
                    SingleResult.Fail(state.code, state.message, state.data)
                }
            }

            is DoubleResult.Fail -> {
                // An intercepted Fail is silent. Otherwise the server message is toasted.
                if (needError && !state.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, state.message, 1)
                }
                // The Fail result drops data but keeps the interception flag.
                SingleResult.Fail(state.code, state.message, null).apply {
                    intercepted = state.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (needLoading) {
                    // All five network exception types share the formatted unreachable toast, read
                    // from the application's own context.
                    if (state.exception is SocketException || state.exception is UnknownHostException || state.exception is ConnectException || state.exception is TimeoutException || state.exception is SocketTimeoutException) {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    } else if (state.exception is CancellationException) {
                        // Cancellation is logged with the tag "jobcancel" and the original request
                        // URL, and nothing is shown.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', state.exception, "jobcancel")
                    } else {
                        // A null message shows nothing. The exception is returned either way.
                        if (state.exception.message != null) {
                            CommonHelper.showToast(ExpressApplication.instance, state.exception.message.toString(), 1)
                        }
                    }
                }
                // The exception goes back to the caller unchanged.
                SingleResult.Error(state.exception)
            }
        }
    }

    /**
     * 获取发票列表
     */
    suspend fun homeGetList(
        start_date: String,
        end_date: String,
        currentPage: Int,
        hasInvoiced: Int
    ): SingleResult<Any?> {
        // The unchecked cast to ResponseData<Any?> is suppressed because the generic type cannot
        // be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val call = getWayRetrofit.create(InvoiceService::class.java).homeGetList(
            start_date,
            end_date,
            currentPage,
            hasInvoiced
        ) as Call<ResponseData<Any?>>
        // The handler list is fetched from the application config on every call.
        val handlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

        // Code that counts as success, and whether failures and errors are toasted
        val successCode = 1
        // Both flags are true, so non-1 codes, unintercepted failures and errors all surface as
        // toasts.
        val showFailToast = true
        val showErrorToast = true

        // The try expression's value becomes result, and every catch below yields a DoubleResult
        // too.
        val result = try {
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        // Only a null body is rejected. A non-2xx response has a null body, so it
                        // becomes HttpException.
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Let a registered business-code handler see the response before it is returned
            if (!handlers.isNullOrEmpty()) {
                // The first BIZ handler whose code matches is notified with the body and original
                // request. Its answer is discarded.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list turns the error into a plain Fail right away.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only a NET handler registered for this exact code is used.
                val handler =
                    handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the payload of the error body for the network-code handler
                    val errorResponse: ResponseData<Any?>? = try {
                        // Malformed or null error text leaves errorResponse null, and then the
                        // handler's data below is null.
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The round trip gives the handler a freshly parsed copy of the error data as
                    // Any?.
                    val errorData: Any? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // The handler's HandleType decides what happens: RETRY resends once, INTERCEPT
                    // marks the failure, and other values give a plain Fail.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // Repeat the request with the headers of the original request
                                val newCall = call.clone()
                                for (pair in call.request().headers) {
                                    newCall.request().newBuilder().addHeader(pair.first, pair.second)
                                }
                                // The retry is sent once with the same body-null rule as the first
                                // attempt.
                                val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    newCall.enqueue(object : Callback<ResponseData<Any?>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<Any?>>,
                                            response: Response<ResponseData<Any?>>
                                        ) {
                                            val body = response.body()
                                            if (body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                // A retried success goes through the same successCode check below.
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // The intercepted Fail is silent below but keeps the original code and
                        // message.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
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

        // The mapped result is stored in response and returned unchanged at the end.
        val response = when (result) {
            is DoubleResult.Success -> {
                // For example, code 1 gives Success with the body's data, and code 3 gives a toast
                // and Fail(3, message, data).
                if (result.code == successCode) SingleResult.Success(
                    result.code,
                    result.message,
                    result.data
                )
                else {
                    if (showFailToast) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                // The nested if makes the toast depend on both the flag and the intercepted mark.
                if (showFailToast) {
                    if (!result.intercepted) CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // The data is dropped from the Fail, and only the interception flag is passed on.
                SingleResult.Fail(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Binding the exception as the when subject lets each branch use it already
                    // smart-cast.
                    when (val exception = result.exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel"
                        )
                        else -> exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // The exception is returned in SingleResult.Error even after a toast.
                SingleResult.Error(result.exception)
            }
        }
        return response
    }

    suspend fun homeSelectAll(start_date: String, end_date: String ): SingleResult<Any?> {
        // The cast fixes the type to ResponseData<Any?> for the callbacks and results.
        val call = getWayRetrofit.create(InvoiceService::class.java).homeSelectAll(start_date,end_date) as Call<ResponseData<Any?>>
        // Here the application is cast only to AppHost, and appConfig is read through that type.
        val codeHandlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        val result = try {
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                        val body = response.body()
                        // Both isSuccessful and a non-null body are required before resuming with
                        // the body.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // The first BIZ handler with this code is called, and its return value is unused.
            val codeHandler = codeHandlers.firstOrNull { it.codeType==CodeType.BIZ && it.handleCode == data.code }
            codeHandler?.apply {
                handle(data.code,data.message,data.data,call.request())
            }
            // The body's own code, message and data go into Success. The code-1 check happens
            // below.
            DoubleResult.Success(data.code,data.message,data.data)
        } catch (biz: FlashErrorResponseX) {
            // An empty or null handler list yields a plain Fail without parsing the error text.
            if (codeHandlers.isNullOrEmpty()) DoubleResult.Fail(biz.code,biz.message,biz.data)
            else {
                // Without a NET handler for this code, the error stays a plain Fail.
                val codeHandler = codeHandlers.firstOrNull { it.codeType==CodeType.NET && it.handleCode == biz.code }
                if (null==codeHandler) DoubleResult.Fail(biz.code,biz.message,biz.data)
                else {
                        // The error text is parsed into an envelope. Malformed JSON gives null and
                        // not an exception.
                        val oriResponse: ResponseData<Any?>? = try {
                            Gson().fromJson(biz.oriString,
                                object : TypeToken<ResponseData<Any?>>() {}.type)
                        } catch (parseError: JsonParseException) {
                            null
                        }
                        // This data is the handler's payload. The retry's body below is declared
                        // with the same name in a nested scope, and that name refers to the retry
                        // body there.
                        val data: Any? = Gson().fromJson(Gson().toJson(oriResponse?.data),
                            object : TypeToken<Any?>() {}.type)
                        // The handler gets code, message, payload and the original request, and
                        // chooses RETRY, INTERCEPT or neither.
                        when (codeHandler.handle(biz.code,biz.message,data,call.request())) {
                            HandleType.RETRY -> try {
                                // The clone repeats the same date-range request, which the
                                // original call cannot do once executed.
                                val cloneCall = call.clone()
                                // carry the original request's headers over to the cloned call
                                for (pair in call.request().headers) {
                                    cloneCall.request().newBuilder().addHeader(pair.first, pair.second)
                                }
                                // The retry is awaited once. A failure here is mapped directly and
                                // not offered to the handlers again.
                                val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    cloneCall.enqueue(object : Callback<ResponseData<Any?>> {
                                        override fun onResponse(call: Call<ResponseData<Any?>>, response: Response<ResponseData<Any?>>) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                // The retried body's code goes through the code-1 check below like
                                // any other Success.
                                DoubleResult.Success(data.code,data.message,data.data)
                            } catch (retryBiz: FlashErrorResponseX) {
                                DoubleResult.Fail(retryBiz.code,retryBiz.message,retryBiz.data)
                            } catch (e: IOException) {
                                DoubleResult.Error(e)
                            } catch (e: Throwable) {
                                DoubleResult.Error(e)
                            }
                            // INTERCEPT marks the failure as intercepted, so the caller skips the toast
                            // below.
                            HandleType.INTERCEPT -> DoubleResult.Fail(biz.code,biz.message,biz.data).apply {
                                intercepted = true
                            }
                            else -> DoubleResult.Fail(biz.code,biz.message,biz.data)
                        }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // There are no toast flags. Toasts depend only on the outcome and use Toast.LENGTH_LONG.
        return when(result) {
            is DoubleResult.Success -> {
                if (result.code == 1){
                    SingleResult.Success(result.code,result.message,result.data)
                }else {
                    // A non-1 code always toasts its message and returns Fail with the body's
                    // data.
                    CommonHelper.showToast(ExpressApplication.instance,result.message,Toast.LENGTH_LONG)
                    SingleResult.Fail(result.code,result.message,result.data)
                }
            }
            is DoubleResult.Fail -> {
                // Only an intercepted failure skips the toast.
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance,result.message,Toast.LENGTH_LONG)
                }
                // The Fail result drops data and carries the interception flag.
                SingleResult.Fail(result.code,result.message,null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                val ex = result.exception
                // Any of the five network types shows the unreachable toast from the application
                // context.
                if (ex is SocketException || ex is UnknownHostException || ex is ConnectException || ex is TimeoutException || ex is SocketTimeoutException) {
                    val applicationContext = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(applicationContext,R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, Toast.LENGTH_LONG)
                }else if (ex is CancellationException) {
                    // Cancellation is logged only, with the original request's URL.
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', ex, "jobcancel")
                }else {
                    // A null exception message shows no toast.
                    ex.message?.let {
                        CommonHelper.showToast(ExpressApplication.instance,
                            it, Toast.LENGTH_LONG)
                    }
                }
                // The exception is returned unchanged.
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Loads the invoice title with [id]. Business and network codes are passed to the
     * app's specified code handlers; a network code handler may ask for a retry.
     */
    suspend fun invoiceRiseDetail(id: String): SingleResult<InvoiceRiseDetail?> =
        with(getWayRetrofit.create(InvoiceTitleService::class.java).invoiceRiseDetail(id) as Call<ResponseData<InvoiceRiseDetail?>>) {
            // Response code that counts as success, and whether failures and errors are toasted.
            val successCode = 1
            // showFailToast covers both a non-1 code and an unintercepted Fail. showErrorToast
            // covers the Error branch.
            val showFailToast = true
            val showErrorToast = true
            val handlers = (NativeLoader.application as ExpressApplication).getAppConfig()
                .specifiedCodeHandlers()
            // doubleResult is assigned on every path of the try and its catches. Kotlin's
            // definite-assignment check needs that before the when below reads it.
            var doubleResult: DoubleResult<InvoiceRiseDetail?, Any?>
            try {
                // Inside with, enqueue, request() and clone() all act on the invoiceRiseDetail
                // call, which is the with receiver.
                val resultInfo = suspendCancellableCoroutine<ResponseData<InvoiceRiseDetail?>> { continuation ->
                    enqueue(object : Callback<ResponseData<InvoiceRiseDetail?>> {
                        override fun onResponse(
                            call: Call<ResponseData<InvoiceRiseDetail?>>,
                            response: Response<ResponseData<InvoiceRiseDetail?>>
                        ) {
                            val body = response.body()
                            // A null body, including every non-2xx response, becomes
                            // HttpException, which reaches the Throwable catch.
                            if (body != null) {
                                continuation.resume(body)
                            } else {
                                continuation.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<ResponseData<InvoiceRiseDetail?>>, t: Throwable) {
                            continuation.resumeWithException(t)
                        }
                    })
                }
                // A matching business code handler is only notified; the response still succeeds.
                handlers.firstOrNull {
                    // The first matching BIZ handler receives the typed InvoiceRiseDetail data and
                    // the receiver's request.
                    it.codeType == CodeType.BIZ && it.handleCode == resultInfo.code
                }?.handle(resultInfo.code, resultInfo.message, resultInfo.data, request())
                // The body's data may itself be null, and the Success still carries it as null.
                doubleResult =
                    DoubleResult.Success(
                        resultInfo.code,
                        resultInfo.message,
                        resultInfo.data
                    )
            } catch (e: FlashErrorResponseX) {
                // There is no empty-list guard. firstOrNull on an empty list yields null and the
                // plain Fail branch.
                val netHandler = handlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (netHandler == null) {
                    doubleResult = DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The error text is parsed with the typed envelope. A parse failure leaves
                    // errorResponse null.
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<InvoiceRiseDetail?>>(
                            e.oriString,
                            object : TypeToken<ResponseData<InvoiceRiseDetail?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Gson fills an InvoiceRiseDetail from the error data's fields. Absent data
                    // gives the handler null.
                    val handlerData = Gson().fromJson<InvoiceRiseDetail?>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<InvoiceRiseDetail?>() {}.type
                    )
                    // The handler's HandleType is assigned directly as the new doubleResult
                    // through the when expression.
                    doubleResult = when (netHandler.handle(e.code, e.message, handlerData, request())) {
                        HandleType.RETRY -> try {
                            // Send a copy of the call again with the original request's headers.
                            val retryCall = clone()
                            for ((name, value) in request().headers) {
                                retryCall.request().newBuilder().addHeader(name, value)
                            }
                            // The retry clone is awaited once, with the same null-body rule as the
                            // first attempt.
                            val retryInfo = suspendCancellableCoroutine<ResponseData<InvoiceRiseDetail?>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<InvoiceRiseDetail?>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<InvoiceRiseDetail?>>,
                                        response: Response<ResponseData<InvoiceRiseDetail?>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<InvoiceRiseDetail?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A successful retry still has to carry code 1 to become
                            // SingleResult.Success below.
                            DoubleResult.Success(retryInfo.code, retryInfo.message, retryInfo.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }

                        // also returns the Fail with the flag set, so the toast below is skipped.
                        HandleType.INTERCEPT ->
                            DoubleResult.Fail(e.code, e.message, e.data)
                                .also { it.intercepted = true }

                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            } catch (e: IOException) {
                doubleResult = DoubleResult.Error(e)
            } catch (t: Throwable) {
                doubleResult = DoubleResult.Error(t)
            }
            // The type checks choose the branch, and each branch then casts doubleResult
            // explicitly before reading its fields.
            when (doubleResult) {
                is DoubleResult.Success<InvoiceRiseDetail?> -> {
                    val successResult =
                        doubleResult as DoubleResult.Success<InvoiceRiseDetail?>
                    // Example: code 1 gives Success with the detail. Any other code shows the
                    // message when showFailToast is set and keeps the detail on Fail.
                    if (successResult.code == successCode) {
                        SingleResult.Success(
                            successResult.code,
                            successResult.message,
                            successResult.data
                        )
                    } else {
                        if (showFailToast) {
                            CommonHelper.showToast(
                                ExpressApplication.appContext,
                                successResult.message, 1
                            )
                        }
                        SingleResult.Fail(
                            successResult.code,
                            successResult.message,
                            successResult.data
                        )
                    }
                }

                is DoubleResult.Fail<*> -> {
                    val failResult =
                        doubleResult as DoubleResult.Fail<InvoiceRiseDetail?>
                    // An intercepted Fail returns silently. Otherwise the server message is
                    // toasted.
                    if (showFailToast && !failResult.intercepted) {
                        CommonHelper.showToast(
                            ExpressApplication.appContext,
                            failResult.message, 1
                        )
                    }
                    // Data is dropped on the Fail path, so callers get no detail object here.
                    SingleResult.Fail<InvoiceRiseDetail?>(
                        failResult.code,
                        failResult.message,
                        null
                    ).also { it -> it.intercepted = failResult.intercepted }
                }

                is DoubleResult.Error -> {
                    val error = doubleResult as DoubleResult.Error
                    if (showErrorToast) {
                        // Network exceptions share the unreachable toast, cancellation is logged,
                        // and anything else toasts a non-null message.
                        when (error.exception) {
                            is SocketException,
                            is UnknownHostException,
                            is ConnectException,
                            is SocketTimeoutException,
                            is TimeoutException -> {
                                // appContext must be non-null when reporting a network error, or
                                // the !! throws here.
                                val applicationContext = ExpressApplication.appContext!!.applicationContext
                                CommonHelper.showFormattedToast(
                                    applicationContext,
                                    R.string.network_is_unreachable, arrayOf<Any>(1),
                                    applicationContext, 1
                                )
                            }

                            is CancellationException -> {
                                // request() is the with receiver's request, so the logged URL is
                                // that of the first call, not of a retry.
                                CommonHelper.logErrorDetails(
                                    StringBuilder(),
                                    request().url,
                                    ' ',
                                    error.exception,
                                    "jobcancel"
                                )
                            }

                            else -> {
                                error.exception.message?.let {
                                    CommonHelper.showToast(
                                        ExpressApplication.appContext,
                                        it, 1
                                    )
                                }
                            }
                        }
                    }
                    // The exception is returned whether or not a toast was shown.
                    SingleResult.Error(error.exception)
                }
            }
        }

    suspend fun selectAll(start_date: String, end_date: String): SingleResult<Any?> {
        // showBizErrorToast gates the non-1 code and Fail toasts, and showNetErrorToast gates the
        // Error branch.
        val showBizErrorToast = true
        val showNetErrorToast = true
        // The null start value is replaced straight away by the try expression, so the when below
        // always sees a DoubleResult.
        var doubleResult: DoubleResult<Any?, Any?>? = null
        // The dates are passed by name to the service, and the cast fixes the response type to
        // ResponseData<Any?>.
        val selectCall: Call<ResponseData<Any?>> = getWayRetrofit.create(InvoiceService::class.java).selectAll(
            start_date = start_date,
            end_date = end_date
        ) as Call<ResponseData<Any?>>
        // The handler list comes from the application config and is read once for both lookups.
        val customHandlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        doubleResult = try {
            val result = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                selectCall.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        // Both isSuccessful and a non-null body are required. Anything else
                        // becomes HttpException.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            val handler = customHandlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == result.code
            }
            // Both branches build the same Success. A matching BIZ handler is only called first
            // and cannot change the result.
            if (handler == null) {
                DoubleResult.Success(
                    code = result.code,
                    message = result.message,
                    data = result.data
                )
            } else {
                handler.handle(
                    result.code,
                    result.message,
                    result.data,
                    selectCall.request()
                )
                DoubleResult.Success(
                    code = result.code,
                    message = result.message,
                    data = result.data
                )
            }
        } catch (e: FlashErrorResponseX) {
            // Only a NET handler with the same code can retry or intercept this error.
            val handler = customHandlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            // 未自定义错误处理，直接返回失败
            if (handler == null) {
                DoubleResult.Fail(code = e.code, message = e.message, data = e.data)
            } else {
                // The raw error text is parsed as an envelope. Malformed JSON gives null.
                val response = try {
                    Gson().fromJson<ResponseData<Any?>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The handler receives the envelope's data re-read as Any?, or null when there was
                // no envelope.
                val data = Gson().fromJson<Any?>(
                    Gson().toJson(response?.data),
                    object : TypeToken<Any?>() {}.type
                )
                // The returned HandleType is kept in type and selects one of the three outcomes
                // below.
                val type = handler.handle(e.code, e.message, data, selectCall.request())
                when (type) {
                    HandleType.RETRY -> try {
                        // The clone repeats the select request, because the original call has
                        // already been executed.
                        val call = selectCall.clone()
                        for ((name, value) in selectCall.request().headers) {
                            call.request().headers.newBuilder().add(name, value)
                        }
                        // The retry is awaited once. Its failures are mapped straight to Fail or
                        // Error.
                        val bizResult = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                            call.enqueue(object : Callback<ResponseData<Any?>> {
                                override fun onResponse(
                                    call: Call<ResponseData<Any?>>,
                                    response: Response<ResponseData<Any?>>
                                ) {
                                    val body = response.body()
                                    if (response.isSuccessful && body != null) {
                                        continuation.resume(body)
                                    } else {
                                        continuation.resumeWithException(HttpException(response))
                                    }
                                }

                                override fun onFailure(call: Call<ResponseData<Any?>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        // The retried body's code is checked against 1 in the mapping below.
                        DoubleResult.Success(
                            code = bizResult.code,
                            message = bizResult.message,
                            data = bizResult.data
                        )
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(code = retryError.code, message = retryError.message, data = retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }

                    // also sets intercepted on the Fail it returns, which silences the toast
                    // below.
                    HandleType.INTERCEPT -> DoubleResult.Fail(code = e.code, message = e.message, data = e.data).also {
                        it.intercepted = true
                    }

                    else -> DoubleResult.Fail(code = e.code, message = e.message, data = e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // The result is built into singleResult and returned at the end.
        val singleResult = when (doubleResult) {
            is DoubleResult.Success -> {
                // Code 1 is hard-coded here. For example, code 5 shows the message when
                // showBizErrorToast is set and returns Fail with the body's data.
                if (doubleResult.code == 1) {
                    val result = SingleResult.Success(
                        code = doubleResult.code,
                        message = doubleResult.message,
                        data = doubleResult.data
                    )
                    result
                } else {
                    if (showBizErrorToast) {
                        CommonHelper.showToast(
                            ExpressApplication.instance,
                            doubleResult.message,
                            1
                        )
                    }
                    // The explicit <Any> fixes the type argument of this Fail; the method still
                    // returns it as SingleResult<Any?>.
                    val result = SingleResult.Fail<Any>(
                        code = doubleResult.code,
                        message = doubleResult.message,
                        data = doubleResult.data
                    )
                    result
                }
            }

            is DoubleResult.Fail -> {
                // An intercepted failure skips the toast.
                if (showBizErrorToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // This Fail drops data, and the interception flag is set on it just below.
                val result = SingleResult.Fail<Any>(
                    code = doubleResult.code,
                    message = doubleResult.message,
                    data = null
                )
                result.intercepted = doubleResult.intercepted
                result
            }

            is DoubleResult.Error -> {
                // The exception is read once and reused for classification and toasting.
                val error = (doubleResult as DoubleResult.Error).exception
                if (showNetErrorToast) {
                    // All five network exception types share the formatted unreachable toast.
                    if (error is SocketException || error is UnknownHostException || error is ConnectException || error is TimeoutException || error is SocketTimeoutException) {
                        CommonHelper.showFormattedToast(
                            ExpressApplication.instance!!.applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf(1),
                            ExpressApplication.instance!!.applicationContext,
                            1
                        )
                    } else if (error is CancellationException) {
                        // Cancellation is logged with the select call's URL and the tag
                        // "jobcancel", without a toast.
                        val sb = StringBuilder()
                        var url = selectCall.request().url
                        CommonHelper.logErrorDetails(sb, url, ' ', error, "jobcancel")
                    } else {
                        val message = error.message
                        if (message != null) {
                            CommonHelper.showToast(
                                ExpressApplication.instance,
                                message,
                                1
                            )
                        }
                    }
                }
                // The exception is returned in SingleResult.Error under its named parameter.
                SingleResult.Error(exception = doubleResult.exception)
            }
        }

        return singleResult
    }
}
