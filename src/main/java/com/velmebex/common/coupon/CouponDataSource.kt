package com.velmebex.common.coupon
import android.util.Log
import android.widget.Toast
import appholder.NativeLoader
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.network.qualifiers.AutoUserRetrofit
import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import com.velmebex.express.network.qualifiers.IntegralRetrofit
import handler.CodeHandler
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
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

// Keeps the three Retrofit instances (integral, auto-user and gateway) used for coupon requests.
class CouponDataSource @Inject constructor(
    @IntegralRetrofit private val retrofit: Retrofit,
    @AutoUserRetrofit private val autoRetrofit: Retrofit,
    @FlashGetWayRetrofit private val omsRetrofit: Retrofit,
) {

    /**
     * Maps the call into a SingleResult. Only business code 1 counts as success, and every
     * non-success outcome except an intercepted failure or a cancellation shows a toast.
     */
    suspend fun couponBalance(): SingleResult<CouponBalance> {
        val showToast = true
        val call = omsRetrofit.create(DataService::class.java).couponBalance()
        // This cast chain runs outside the try, so an application object of another type throws
        // here instead of becoming an Error result.
        val codeHandlers =
            (NativeLoader.application as ExpressApplication)
                .appConfig
                .specifiedCodeHandlers()
        val doubleResult = try {
            val response = call.awaitData()
            // Business-code handlers get a look at the response; their result is not used
            if (codeHandlers.isNotEmpty()) {
                // Only the first BIZ handler whose code matches is run, and its return value does
                // not change the result.
                codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == response.code
                }?.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(
                code = response.code,
                message = response.message,
                data = response.data
            )
        } catch (exception: FlashErrorResponseX) {
            // NET handlers are matched against the failure's code. With no match, the failure
            // passes through unchanged.
            val netHandler = codeHandlers.firstOrNull {
                it.handleCode == exception.code && it.codeType == CodeType.NET
            }
            if (netHandler == null) {
                DoubleResult.Fail(exception.code, exception.message, exception.data)
            } else {
                // The raw error body is parsed again so the handler gets typed data. Gson returns
                // null for null input, and null data serialises to "null", so bizData can be null.
                val biz = try {
                    Gson().fromJson<ResponseData<CouponBalance>>(
                        exception.oriString,
                        object : TypeToken<ResponseData<CouponBalance>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                val bizData = Gson().fromJson<CouponBalance>(
                    Gson().toJson(biz?.data),
                    object : TypeToken<CouponBalance>() {}.type
                )
                when (netHandler.handle(exception.code, exception.message, bizData, call.request())) {
                    // Marking it intercepted stops the Fail branch below from showing a toast.
                    HandleType.INTERCEPT -> DoubleResult.Fail(
                        code = exception.code,
                        message = exception.message,
                        data = exception.data
                    ).apply { intercepted = true }

                    // The request is retried exactly once. A retry failure is returned as is and
                    // does not go back through the handlers.
                    HandleType.RETRY -> try {
                        val newCall = call.clone()
                        for ((name, value) in call.request().headers) {
                            newCall.request().newBuilder().addHeader(name, value)
                        }
                        // A successful retry skips the BIZ handlers and still has to pass the
                        // code-1 check below.
                        newCall.awaitData().run {
                            DoubleResult.Success(code, message, data)
                        }
                    } catch (retryException: FlashErrorResponseX) {
                        DoubleResult.Fail(retryException.code, retryException.message, retryException.data)
                    } catch (retryException: IOException) {
                        DoubleResult.Error(retryException)
                    } catch (e: Throwable) {
                        DoubleResult.Error(e)
                    }

                    else -> {
                        var data = exception.data
                        DoubleResult.Fail(exception.code, exception.message, data)
                    }
                }
            }
        } catch (exception: IOException) {
            DoubleResult.Error(exception)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        return when (doubleResult) {
            is DoubleResult.Success<CouponBalance> -> {
                // A response that parsed well but has any code other than 1 becomes a Fail that
                // keeps its data. For example, code 0 gives a Fail with a toast.
                if (doubleResult.code == 1) {
                    SingleResult.Success(
                        doubleResult.code,
                        doubleResult.message,
                        doubleResult.data
                    )
                } else {
                    if (showToast) {
                        CommonHelper.showToast(
                            ExpressApplication.appContext,
                            doubleResult.message,
                            1
                        )
                    }
                    SingleResult.Fail(
                        doubleResult.code,
                        doubleResult.message,
                        doubleResult.data
                    )
                }
            }

            is DoubleResult.Fail -> {
                if (showToast && doubleResult.intercepted.not()) {
                    CommonHelper.showToast(
                        ExpressApplication.appContext,
                        doubleResult.message,
                        1
                    )
                }
                // Unlike the non-1 success case above, this Fail drops the data and keeps only
                // code, message and the intercepted flag.
                SingleResult.Fail<CouponBalance>(
                    doubleResult.code,
                    doubleResult.message,
                    null
                ).apply {
                    intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (showToast) {
                    when (val exception = doubleResult.exception) {
                        // 网络断开、网络不可用、域名解析错误
                        is SocketException, is UnknownHostException -> {
                            // The !! throws if appContext is null while a network error is being
                            // reported.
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
                        // 连接超时、读取超时
                        is ConnectException, is TimeoutException, is SocketTimeoutException -> {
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
                        // 协程cancel
                        is CancellationException -> {
                            // Coroutine cancellation is caught by the Throwable branch above. It
                            // is returned as an Error and logged without a toast, instead of being
                            // rethrown.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                exception,
                                "jobcancel"
                            )
                        }
                        else -> exception.message?.let {
                            CommonHelper.showToast(
                                ExpressApplication.appContext,
                                it,
                                1
                            )
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    // Enqueues the call and suspends until its callback delivers the body or a failure
    private suspend fun <T> Call<ResponseData<T>>.awaitData(): ResponseData<T> =
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { this@awaitData.cancel() }
            enqueue(object : Callback<ResponseData<T>> {
                override fun onResponse(
                    call: Call<ResponseData<T>>,
                    response: Response<ResponseData<T>>
                ) {
                    // Retrofit leaves the body null for non-2xx responses, so these arrive as
                    // HttpException and take the Error path.
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                    // Transport failures such as timeouts or unreachable hosts resume here and
                    // become Error results.
                    continuation.resumeWithException(t)
                }
            })
        }

    suspend fun getCommonOssKey(file_name: String): SingleResult<IntegralImagePreItem?> {
        val c = omsRetrofit.create(DataService::class.java).getCommonOssKey(file_name)
        // This lies outside the try, so a failed cast is thrown to the caller instead of becoming
        // an Error.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val a: DoubleResult<IntegralImagePreItem?, Any?> = try {
            c.awaitResponse().let { res ->
                // 业务错误拦截
                handlers.find { it.handleCode == res.code && it.codeType == CodeType.BIZ }
                    ?.handle(res.code, res.message, res.data, c.request())
                // A matching BIZ handler runs only for its side effects. Its return value is
                // ignored, and the result stays Success whatever the code.
                DoubleResult.Success(res.code, res.message, res.data)
            }
        } catch (e: FlashErrorResponseX) {
            handleFailure(c, handlers, e)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This also catches coroutine cancellation, whose exception is a
            // java.util.concurrent.CancellationException, so a cancelled job ends up as Error and
            // is only logged further down.
            DoubleResult.Error(e)
        }

        return toSingleResult(c, a)
    }

    // Suspends until the enqueued call delivers its body or fails.
    private suspend fun Call<ResponseData<IntegralImagePreItem?>>.awaitResponse(): ResponseData<IntegralImagePreItem?> =
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { this@awaitResponse.cancel() }
            enqueue(object : Callback<ResponseData<IntegralImagePreItem?>> {
                override fun onResponse(
                    call: Call<ResponseData<IntegralImagePreItem?>>,
                    response: Response<ResponseData<IntegralImagePreItem?>>,
                ) {
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        // A missing body, as Retrofit gives for non-2xx replies, becomes an
                        // HttpException. It lands in the generic catch and yields Error.
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData<IntegralImagePreItem?>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }

    private suspend fun handleFailure(
        c: Call<ResponseData<IntegralImagePreItem?>>,
        codeHandlers: List<CodeHandler>,
        e: FlashErrorResponseX,
    ): DoubleResult<IntegralImagePreItem?, Any?> = when {
        // With no handlers registered, the raw reply is never parsed.
        codeHandlers.isEmpty() -> DoubleResult.Fail(e.code, e.message, e.data)
        // 网络错误拦截
        else -> codeHandlers.find { it.handleCode == e.code && it.codeType == CodeType.NET }
            ?.let {
                // The raw reply is parsed again so the handler gets the data field instead of
                // e.data.
                val response: ResponseData<IntegralImagePreItem?>? = try {
                    Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<IntegralImagePreItem?>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The data is converted to JSON and back to coerce it to String?. A null data
                // field gives null.
                val realData: IntegralImagePreItem? = Gson().fromJson(
                    Gson().toJson(response?.data),
                    object : TypeToken<IntegralImagePreItem?>() {}.type
                )
                when (it.handle(e.code, e.message, realData, c.request())) {
                    // The retry's outcome replaces the failure. Handlers are not consulted again,
                    // so at most one retry happens per request.
                    HandleType.RETRY ->
                        retry(c)
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(e.code, e.message, e.data).apply {
                            // Setting intercepted suppresses the failure toast in toSingleResult.
                            intercepted = true
                        }
                    }
                    else ->
                        DoubleResult.Fail(e.code, e.message, e.data)
                }
            } ?: DoubleResult.Fail(e.code, e.message, e.data)
    }

    // Sends a copy of the call, carrying over the original request headers.
    private suspend fun retry(c: Call<ResponseData<IntegralImagePreItem?>>): DoubleResult<IntegralImagePreItem?, Any?> = try {
        // A Retrofit Call can run only once, so the retry needs a fresh clone.
        val newCall = c.clone()
        for ((name, value) in c.request().headers) {
            newCall.request().newBuilder().addHeader(name, value)
        }
        newCall.awaitResponse().let { res ->
            DoubleResult.Success(res.code, res.message, res.data)
        }
    } catch (e: FlashErrorResponseX) {
        DoubleResult.Fail(e.code, e.message, e.data)
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        DoubleResult.Error(e)
    }

    private fun toSingleResult(
        call: Call<ResponseData<IntegralImagePreItem?>>,
        a: DoubleResult<IntegralImagePreItem?, Any?>,
    ): SingleResult<IntegralImagePreItem?> {
        val c: SingleResult<IntegralImagePreItem?> = when (a) {
            is DoubleResult.Success -> when (a.code) {
                // Only code 1 counts as success. Any other code on a delivered reply becomes Fail
                // and shows its message.
                1 -> {
                    SingleResult.Success(a.code, a.message, a.data)
                }
                else -> {
                    CommonHelper.showToast(ExpressApplication.context, a.message, 1)
                    SingleResult.Fail(a.code, a.message, a.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!a.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, a.message, 1)
                }

                // Fail never carries data to the caller.
                val fail: SingleResult.Fail<IntegralImagePreItem?> = SingleResult.Fail(a.code, a.message, null)
                fail.apply {
                    // 有业务拦截错误
                    intercepted = a.intercepted
                }
            }
            is DoubleResult.Error -> {
                when (a.exception) {
                    is SocketException, is UnknownHostException, is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        // This throws if the application context is not yet set.
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException -> {
                        // A cancelled call is logged with its URL and shows no toast.
                        StringBuilder().let {
                            CommonHelper.logErrorDetails(
                                it,
                                call.request().url,
                                ' ',
                                a.exception,
                                "jobcancel"
                            )
                        }
                    }
                    else -> a.exception.message?.let {
                        // An exception without a message shows nothing.
                        CommonHelper.showToast(ExpressApplication.context, it, 1)
                    }
                }

                SingleResult.Error(a.exception)
            }
        }
        return c
    }

    /**
     * Works in two stages. The network call and code handlers first produce a DoubleResult, which
     * is then mapped to a SingleResult with user feedback. Only body code 1 counts as success.
     */
    suspend fun getOssKey(file_name: String): SingleResult<IntegralImagePreItem> {
        val call = retrofit.create(DataService::class.java).getOssKey(file_name)
        val codeHandlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result = try {
            // Turns the enqueue callback into a suspension. Exactly one resume or
            // resumeWithException runs per callback.
            val response = suspendCancellableCoroutine<ResponseData<IntegralImagePreItem>> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback<ResponseData<IntegralImagePreItem>> {
                    override fun onResponse(
                        call: Call<ResponseData<IntegralImagePreItem>>,
                        response: Response<ResponseData<IntegralImagePreItem>>
                    ) {
                        val body = response.body()
                        // An HTTP success with a null body is also raised as FlashErrorResponseX,
                        // so it goes through the NET handler path too.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(
                                FlashErrorResponseX(
                                    response.code(),
                                    response.message(),
                                    null
                                ).apply { oriString = response.errorBody()?.string() }
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<IntegralImagePreItem>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // BIZ handlers match on the code inside the body, NET handlers on the HTTP code. Only
            // the first match in list order is used.
            val bizHandler =
                codeHandlers
                    .firstOrNull {
                        it.codeType == CodeType.BIZ
                                && it.handleCode == response.code
                    }
            // A BIZ handler is only notified; the response is still treated as a success
            if (bizHandler != null) {
                bizHandler.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, an HTTP error fails at once and no JSON parsing is
            // attempted.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler =
                    codeHandlers
                        .firstOrNull {
                            it.codeType == CodeType.NET
                                    && it.handleCode == e.code
                        }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the payload of the raw error body for the handler
                    val errorResponse: ResponseData<IntegralImagePreItem>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<IntegralImagePreItem>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips data through Gson to get a String. When oriString is null,
                    // errorResponse is null, toJson gives "null", and errorData ends up null.
                    val errorData: IntegralImagePreItem? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<IntegralImagePreItem>() {}.type
                    )
                    // The handler's verdict decides the outcome. RETRY sends one more request,
                    // INTERCEPT fails silently, and anything else fails with a toast.
                    when (netHandler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can run only once, so the retry needs a clone.
                                val retryCall = call.clone()
                                // Carry the headers of the original request over to the cloned one
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().newBuilder().addHeader(name, value)
                                }
                                val retryResponse = suspendCancellableCoroutine<ResponseData<IntegralImagePreItem>> { continuation ->
                                    continuation.invokeOnCancellation { retryCall.cancel() }
                                    retryCall.enqueue(object : Callback<ResponseData<IntegralImagePreItem>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<IntegralImagePreItem>>,
                                            response: Response<ResponseData<IntegralImagePreItem>>
                                        ) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(
                                                    FlashErrorResponseX(
                                                        response.code(),
                                                        response.message(),
                                                        null
                                                    ).apply { oriString = response.errorBody()?.string() }
                                                )
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<IntegralImagePreItem>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                // A retry result goes straight to Success or Fail. No BIZ or NET
                                // handler sees it, so there is never a second retry.
                                DoubleResult.Success(
                                    retryResponse.code,
                                    retryResponse.message,
                                    retryResponse.data
                                )
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data)
                            .apply {
                                // Setting intercepted suppresses the failure toast when the result
                                // is mapped below.
                                this.intercepted = true
                            }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // A coroutine CancellationException also lands here as a Throwable. It is returned as
            // Error and logged below instead of propagating.
            DoubleResult.Error(e)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // An HTTP-successful body whose code is not 1 still shows its message and becomes
                // Fail, but keeps its data.
                if (result.code == 1) SingleResult.Success(
                    result.code,
                    result.message,
                    result.data
                )
                else {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // Fail drops data, unlike the non-1 Success branch above.
                SingleResult.Fail(result.code, result.message, null)
                    .apply {
                        this.intercepted = result.intercepted
                    }
            }
            is DoubleResult.Error -> {
                val e = result.exception
                // Connectivity-type failures show the formatted network_is_unreachable text with
                // argument 1, not the exception message.
                if (e is SocketException ||
                    e is UnknownHostException ||
                    e is ConnectException ||
                    e is TimeoutException || e is SocketTimeoutException
                ) {
                    // Throws if the application context is not set.
                    val context = ExpressApplication.context!!
                    val applicationContext = context.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1
                    )
                } else if (e is CancellationException) {
                    // Cancellation is only logged, under the "jobcancel" tag, and the user sees no
                    // toast.
                    CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        e,
                        "jobcancel"
                    )
                } else {
                    // Any other error shows a toast only when it carries a message.
                    e.message?.let {
                        CommonHelper.showToast(ExpressApplication.context, it, 1)
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Uploads by image key and maps the reply to a SingleResult, showing toasts for failures and
     * errors and applying the app's configured code handlers.
     */
    suspend  fun imgCommonUpload(imageKey:String): SingleResult<Any?> {
        val call = omsRetrofit.create(DataService::class.java).imgCommonUpload(imageKey)
        val extend = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Expected business success code, and whether failures and errors are shown as toasts
        val successCode = 1
        val showFailToast = true
        val showErrorToast = true
        val doubleResult: DoubleResult<Any?, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback<ResponseData<Any?>> {
                    override fun onResponse(
                        requestCall: Call<ResponseData<Any?>>,
                        response: Response<ResponseData<Any?>>
                    ) {
                        val body = response.body()
                        // A non-2xx status or an empty body resumes with an HttpException, so it
                        // ends up in one of the catch blocks below.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A business code handler only gets notified; the response still counts as delivered
            val handler = extend.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
            // The handler's return value is ignored for BIZ codes.
            handler?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (error: FlashErrorResponseX) {
            // With no handlers configured, a FlashErrorResponseX maps straight to Fail.
            if (extend.isEmpty()) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                val handler = extend.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // The error's original body is parsed again so the handler gets its data as a
                    // generic JSON tree, turned into untyped Maps and Lists by a Gson round trip.
                    val response = try {
                        Gson().fromJson<ResponseData<Any?>>(
                            error.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handlerData = Gson().fromJson<Any?>(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // The handler's verdict decides the outcome: RETRY sends the request again
                    // once, INTERCEPT marks the Fail as intercepted, anything else is a plain
                    // Fail.
                    when (handler.handle(error.code, error.message, handlerData, call.request())) {
                        HandleType.RETRY -> try {
                            // Repeat the request with the headers of the original one
                            val newCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(name, value)
                            }
                            val retried = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                continuation.invokeOnCancellation { newCall.cancel() }
                                newCall.enqueue(object : Callback<ResponseData<Any?>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<Any?>>,
                                        response: Response<ResponseData<Any?>>
                                    ) {
                                        val body = response.body()
                                        if (response.isSuccessful && body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<Any?>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // The retry's outcome is final; its errors are not passed to the
                            // handlers again.
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Two-level outcome: a transport success is only a Success if its business code equals
        // successCode (1); any other code becomes a Fail and its message is shown as a toast.
        return when (doubleResult) {
            is DoubleResult.Success -> if (doubleResult.code == successCode) {
                SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
            } else {
                if (showFailToast) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }
            is DoubleResult.Fail -> {
                // An intercepted Fail was already handled by its NET handler, so no toast is shown
                // for it.
                if (showFailToast && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, doubleResult.message, 1)
                }
                // Fail results never carry the payload onward; data is dropped to null here.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = doubleResult.exception
                    // Connectivity-type exceptions all get one generic string toast instead of
                    // their raw messages.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        // A cancelled request is only logged under "jobcancel" and never shown to
                        // the user.
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            // Exceptions without a message produce no toast at all.
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.appContext, message, 1)
                            }
                        }
                    } else {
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

    suspend fun imgUpload(imageKey: String): SingleResult<String?> {
        val call = retrofit.create(DataService::class.java).imgUpload(imageKey)
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Default options of the single-result conversion
        val successCode = 1
        val toastOnFail = true
        val toastOnError = true

        val result: DoubleResult<Any?, Any?> = try {
            // Suspends until the enqueued callback fires. A non-2xx status or a null body resumes
            // with HttpException, which ends up as Error, not Fail.
            val data = suspendCancellableCoroutine<ResponseData<String>> { cont ->
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback<ResponseData<String>> {
                    override fun onResponse(
                        enqueuedCall: Call<ResponseData<String>>,
                        response: Response<ResponseData<String>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            cont.resume(body)
                        } else {
                            cont.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<String>>, t: Throwable) {
                        cont.resumeWithException(t)
                    }
                })
            }
            // A business-code handler is notified, its outcome does not change the result
            if (!handlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose handleCode equals the response code is called.
                // Its return value is ignored and the result stays Success.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    ?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-reads the raw error body so the handler gets the data field in Gson's
                    // generic form. A null body yields null data.
                    val errorData = try {
                        Gson().fromJson<ResponseData<Any>?>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val parsedData = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    // The handler's verdict decides the outcome. RETRY sends one more request,
                    // INTERCEPT marks the Fail so no toast is shown, and anything else returns a
                    // plain Fail.
                    when (handler.handle(e.code, e.message, parsedData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // Retry with a clone of the call carrying the original headers
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().newBuilder().addHeader(name, value)
                                }
                                val data = suspendCancellableCoroutine<ResponseData<String>> { cont ->
                                    cont.invokeOnCancellation { retryCall.cancel() }
                                    retryCall.enqueue(object : Callback<ResponseData<String>> {
                                        override fun onResponse(
                                            enqueuedCall: Call<ResponseData<String>>,
                                            response: Response<ResponseData<String>>
                                        ) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                cont.resume(body)
                                            } else {
                                                cont.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(enqueuedCall: Call<ResponseData<String>>, t: Throwable) {
                                            cont.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // The intercepted flag suppresses the failure toast further down and is
                        // copied onto the SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // IOException and every other Throwable both become Error. No exception escapes this
            // method.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // The transport result is narrowed to business success. Only code 1 counts as success; for
        // example, a Success with code 0 is returned as Fail with a toast.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data as String?)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.appContext, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data as String?)
                }
            }
            is DoubleResult.Fail -> {
                if (toastOnFail && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.appContext, result.message, 1)
                }
                // Fail carries no data even when the error response had some.
                SingleResult.Fail<String>(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (toastOnError) {
                    val exception = result.exception
                    // Connection-level failures show one generic unreachable message instead of
                    // the exception text.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        // Cancellation is only logged, because a cancelled job should not toast.
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            // Other errors toast their message only when it is non-null.
                            exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.appContext, it, 1)
                            }
                        }
                    } else {
                        // Throws if the application context has not been set.
                        val context = ExpressApplication.appContext!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    suspend fun moneyBalance(): SingleResult<Any?> {
        // Code that counts as success, and whether failures and errors are shown as toasts
        val successCode = 1
        val showToast = true
        val showErrorToast = true
        val call = omsRetrofit.create(DataService::class.java).moneyBalance()
        val codeHandlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result: DoubleResult<Any?, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<MoneyBalance>> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback<ResponseData<MoneyBalance>> {
                    override fun onResponse(
                        sourceCall: Call<ResponseData<MoneyBalance>>,
                        response: Response<ResponseData<MoneyBalance>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            // A non-2xx status or an empty body becomes an HttpException, which
                            // ends up in the generic Error branch.
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(sourceCall: Call<ResponseData<MoneyBalance>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Let a matching business-code handler see the response before it is returned
            if (!codeHandlers.isNullOrEmpty()) {
                // Only the first handler registered for this business code runs, and its return
                // value is ignored.
                val bizHandler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                bizHandler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed again so the handler receives the server's data
                    // field rather than the exception's copy.
                    val errorResponse: ResponseData<Any>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The JSON round trip turns the data into Gson's generic maps, lists, strings
                    // and numbers.
                    val handlerData: Any? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // The handler's verdict decides the outcome: RETRY sends the request once
                    // more, INTERCEPT fails quietly, anything else is an ordinary failure.
                    when (netHandler.handle(e.code, e.message, handlerData, call.request())) {
                        // Only one retry is made, and its failure goes straight into the result
                        // without consulting the handlers again.
                        HandleType.RETRY -> try {
                            // A Retrofit call can run only once, so the retry needs a fresh copy
                            // of the same request.
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<MoneyBalance>> { continuation ->
                                continuation.invokeOnCancellation { retryCall.cancel() }
                                retryCall.enqueue(object : Callback<ResponseData<MoneyBalance>> {
                                    override fun onResponse(
                                        sourceCall: Call<ResponseData<MoneyBalance>>,
                                        response: Response<ResponseData<MoneyBalance>>
                                    ) {
                                        val body = response.body()
                                        if (response.isSuccessful && body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(sourceCall: Call<ResponseData<MoneyBalance>>, t: Throwable) {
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
                        // Marking the failure as intercepted stops the failure toast further down,
                        // since the handler has already dealt with it.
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
        return when (result) {
            is DoubleResult.Success -> {
                // A delivered response whose code is not successCode still counts as a failure and
                // is shown to the user.
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToast) {
                        Toast.makeText(ExpressApplication.appContext, result.message, Toast.LENGTH_LONG).show()
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showToast && !result.intercepted) {
                    Toast.makeText(ExpressApplication.appContext, result.message, Toast.LENGTH_LONG).show()
                }
                // Failure data is dropped here, and only the code, message and intercepted flag
                // are kept.
                val fail = SingleResult.Fail<Any?>(result.code, result.message, null)
                fail.intercepted = result.intercepted
                fail
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    val exception = result.exception
                    // Connection, host-lookup, socket and timeout errors all show the same
                    // network-unreachable message instead of the exception text.
                    if (exception !is SocketException && exception !is UnknownHostException &&
                        exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        // Cancellation is only logged together with the request, so leaving a
                        // screen shows no toast.
                        if (exception is CancellationException) {
                            Log.e("jobcancel", StringBuilder().append(call.request().url).append(' ')
                                .append(exception).toString())
                        } else {
                            // An exception without a message shows nothing.
                            exception.message?.let {
                                Toast.makeText(ExpressApplication.appContext, it, Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        val context = ExpressApplication.appContext!!.applicationContext
                        Toast.makeText(
                            context,
                            context.getString(R.string.network_is_unreachable, 1),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }


    suspend fun myGrowthRecord(): SingleResult<Any?> {
        val call = retrofit.create(DataService::class.java).myGrowthRecord()
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // Code that counts as success, and whether failures and errors are toasted
        val successCode = 1
        val toastOnFail = false
        val toastOnError = false
        val result = try {
            val res = suspendCancellableCoroutine<ResponseData<Integral>> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback<ResponseData<Integral>> {
                    override fun onResponse(call: Call<ResponseData<Integral>>, response: Response<ResponseData<Integral>>) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Integral>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A matching BIZ handler runs only for its side effects. Its HandleType is ignored,
            // and the outcome stays Success whatever it returns.
            val handler = handlers.find { it.codeType == CodeType.BIZ && it.handleCode == res.code }
            if (handler != null) {
                handler.handle(res.code, res.message, res.data, call.request())
            }
            // Success here only means a body arrived. Whether the code equals successCode is
            // decided in the mapping below.
            DoubleResult.Success(res.code, res.message, res.data)
        } catch (error: FlashErrorResponseX) {
            // With no handlers registered, every FlashErrorResponseX becomes a plain Fail.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // Only NET handlers are consulted for errors, matched on the error code.
                val handler = handlers.find { it.codeType == CodeType.NET && it.handleCode == error.code }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // Re-read the raw error body so the handler gets the typed payload
                    val response: ResponseData<Any?>? = try {
                        Gson().fromJson(
                            error.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Serializing and parsing again with TypeToken<Any?> turns the data into
                    // Gson's generic form (maps, lists, doubles). A missing body or missing data
                    // yields null.
                    val data: Any? = Gson().fromJson(
                        Gson().toJson(response?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    val handleType = handler.handle(error.code, error.message, data, call.request())
                    when (handleType) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can run only once, so the retry uses a clone of
                                // the original request.
                                val retryCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().newBuilder().addHeader(name, value)
                                }
                                val res = suspendCancellableCoroutine<ResponseData<Integral>> { continuation ->
                                    continuation.invokeOnCancellation { retryCall.cancel() }
                                    retryCall.enqueue(object : Callback<ResponseData<Integral>> {
                                        override fun onResponse(call: Call<ResponseData<Integral>>, response: Response<ResponseData<Integral>>) {
                                            val body = response.body()
                                            if (body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Integral>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                // The retry result is returned directly, without consulting
                                // handlers again, so there is at most one retry per invocation.
                                DoubleResult.Success(res.code, res.message, res.data)
                            } catch (retryError: FlashErrorResponseX) {
                                // Failures on the retry are never passed to a handler.
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (e: IOException) {
                                DoubleResult.Error(e)
                            } catch (e: Throwable) {
                                DoubleResult.Error(e)
                            }
                        }

                        // Marking the Fail as intercepted suppresses the failure toast below, and
                        // the flag is carried into the returned SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).also {
                            it.intercepted = true
                        }

                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Transport errors and any other throwable both become Error. The distinction is made
            // only when choosing a toast.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Any Success whose code differs from successCode becomes a Fail that keeps its data. For
        // example, code 0 with data present still returns that data.
        return when (result) {
            is DoubleResult.Success -> {
                if (result.code == successCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (toastOnFail) {
                        CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (toastOnFail && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // Fail results coming from errors always drop their data, even though the handler
                // received it.
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (toastOnError) {
                    val exception = result.exception
                    when (exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }

                        is CancellationException -> {
                            // Cancellation is only logged, never shown to the user.
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        }

                        else -> {
                            exception.message?.let { CommonHelper.showToast(ExpressApplication.context, it, 1) }
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }

    suspend fun openScreenPage(): SingleResult<OpenScreenPage> {
        val call = retrofit.create(DataService::class.java).openScreenPage()
        return call.launch(false)
    }

    /**
     * Turns enqueue into a suspend call. A non-2xx status or a null body resumes with
     * HttpException, and transport failures are rethrown unchanged.
     */
    private suspend fun <T> Call<ResponseData<T>>.awaitBody(): ResponseData<T> = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { this@awaitBody.cancel() }
        enqueue(object : Callback<ResponseData<T>> {
            override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    continuation.resume(body)
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    /**
     * Any parsed body becomes Success whatever its business code. FlashErrorResponseX becomes
     * Fail, and every other throwable, including HttpException, becomes Error.
     */
    private suspend fun <T> Call<ResponseData<T>>.await(): DoubleResult<T, Any?> {
        val appConfig = (NativeLoader.application as ExpressApplication).appConfig
        val codeHandlers = appConfig.specifiedCodeHandlers()

        val doubleResult: DoubleResult<T, Any?> = try {
            val responseData = awaitBody()
            // Only the first BIZ handler registered for this code runs.
            val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
            // The handler's result does not change the outcome of a business response
            codeHandler?.handle(responseData.code, responseData.message, responseData.data, request())
            DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            val codeHandler = codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (codeHandler == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Re-parse the raw error body so the handler gets the response's data
                val responseData: ResponseData<Any?>? = try {
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // The round trip through JSON turns data into Gson's generic maps, lists and
                // numbers before the handler sees it.
                val data: Any? = Gson().fromJson(Gson().toJson(responseData?.data), object : TypeToken<Any?>() {}.type)
                when (codeHandler.handle(e.code, e.message, data, request())) {
                    HandleType.RETRY -> try {
                        // A Retrofit Call runs only once, so the retry needs a clone. It runs a
                        // single time and skips the handlers, so a repeated error code ends as
                        // Fail.
                        val retriedCall = clone()
                        // Carry the original request's headers over to the cloned call
                        for ((name, value) in request().headers) {
                            retriedCall.request().newBuilder().addHeader(name, value)
                        }
                        val retriedData = retriedCall.awaitBody()
                        DoubleResult.Success(retriedData.code, retriedData.message, retriedData.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                    // The intercepted flag tells launch not to toast this failure.
                    HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                        intercepted = true
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return doubleResult
    }

    private suspend fun <T> Call<ResponseData<T>>.launch(
        showFailToast: Boolean = false,
        showErrorToast: Boolean = false,
        successCode: Int = 1
    ): SingleResult<T> {
        // A business code equal to successCode gives Success. Any other code gives Fail and keeps
        // its data, for example code 0 with successCode 1.
        return when (val doubleResult = await()) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailToast) {
                        showToast(doubleResult.message)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !doubleResult.intercepted) {
                    // 状态码自定义的不显示，状态码自定义的在调用处进行提示
                    showToast(doubleResult.message)
                }
                // Transport-level failures drop the data, unlike business failures.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorToast) {
                    // Connectivity exceptions show one generic unreachable message. Cancellation
                    // is only logged, and any other error is toasted only when it has a message.
                    when (val throwable: Throwable = doubleResult.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is TimeoutException -> {
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable,
                                arrayOf<Any>(1), applicationContext, 1)
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(StringBuilder(), request().url, ' ', throwable, "jobcancel")
                        }
                        else -> {
                            throwable.message?.let(::showToast)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }


    private fun showToast(message: String?) {
        CommonHelper.showToast(ExpressApplication.context, message, 1)
    }
}
