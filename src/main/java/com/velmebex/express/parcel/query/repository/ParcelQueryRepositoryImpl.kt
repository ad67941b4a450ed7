/*
 * Fetches phone details, runs batch parcel tracking and saves customer inquiries, and every method
 * follows the same two-stage pipeline. A Retrofit call is enqueued and the coroutine suspends
 * until the callback resumes it. Stage one turns the response, or a thrown FlashErrorResponseX,
 * into a DoubleResult, consulting the specified code handlers read from the application config on
 * each call. A NET handler matched to an error code can ask for one retry on a cloned call, or can
 * mark the failure as intercepted. Stage two flattens the DoubleResult into the SingleResult
 * returned to callers and shows toasts for failures, so each method has UI side effects besides
 * its return value.
 */
package com.velmebex.express.parcel.query.repository

import appholder.NativeLoader
import app.parcel.query.ParcelQueryApi2
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.parcel.ContinuationCallbackC0
import com.velmebex.express.R
import com.velmebex.express.parcel.query.api.ParcelQueryBody
import com.velmebex.express.parcel.query.api.QueryPhoneDetail
import com.velmebex.express.parcel.query.api.QuerySaveCustomerInquiryBody
import com.velmebex.express.parcel.query.api.repository.ParcelQueryRepository
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Holds no mutable state; each method uses exactly one Retrofit instance: phoneDetail uses
 * retrofitPhone, queryParcel uses retrofitParcel and saveCustomerInquiry uses retrofitInquiry.
 */
class ParcelQueryRepositoryImpl(
    private val retrofitParcel: Retrofit,
    private val retrofitPhone: Retrofit,
    private val retrofitInquiry: Retrofit
) : ParcelQueryRepository {

    /**
     * Returns Success only when the server answers with code 1; every other outcome becomes Fail
     * or Error after the matching toast or log has been issued.
     */
    override suspend fun phoneDetail(normalizeMobile: String): SingleResult<QueryPhoneDetail> {
        // A new API proxy and Call are built on every invocation; this same Call later supplies
        // the request passed to handlers and is cloned for a retry.
        val call = retrofitPhone.create(ParcelQueryApi2::class.java).getPhoneDetail(normalizeMobile)
        // The handler list is fetched on every call, so config changes apply to the next request;
        // this cast sits outside the try, so a host of another type makes it throw out of the
        // method.
        val specifiedCodeHandlers =
            ((NativeLoader.application as AppHost) as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val finalResult = try {
            // Suspends until the callback built around the continuation resumes it; the catch
            // blocks below expect failures such as FlashErrorResponseX to surface as exceptions
            // from this point.
            val baseResult = suspendCancellableCoroutine<ResponseData<QueryPhoneDetail>> {
                call.enqueue(
                    ContinuationCallbackC0<ResponseData<QueryPhoneDetail>>(it)
                )
            }
            // Only BIZ handlers whose handleCode equals the response code are considered on a
            // normal response.
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                val finalBizSpecifiedHandlers = specifiedCodeHandlers.filter {
                    it.codeType == CodeType.BIZ && it.handleCode == baseResult.code
                }
                // Only the first matching handler runs; its return value is not used here, so the
                // outcome stays Success whatever it decides.
                finalBizSpecifiedHandlers.firstOrNull()
                    ?.handle(baseResult.code, baseResult.message, baseResult.data, call.request())
            }
            // Success here only means a response body arrived; the code == 1 check happens in the
            // second stage.
            DoubleResult.Success(baseResult.code, baseResult.message, baseResult.data)
        } catch (e: FlashErrorResponseX) {
            //todo 是否捕获此异常
            val finalThrowHandlers = specifiedCodeHandlers.filter {
                // NET handlers are keyed on the error code carried by the exception, not on a
                // response code.
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            // With no matching NET handler the error becomes a plain Fail, which later shows a
            // toast.
            if (finalThrowHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                //拦截请求未到对应的接口
                val handleBizResult: ResponseData<QueryPhoneDetail>? = try {
                    // Malformed JSON yields null instead of failing, so the handler still runs.
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<QueryPhoneDetail?>?>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // Re-serializes the parsed data and reads it back as QueryPhoneDetail; when
                // parsing failed or there was no data, the JSON is "null" and the handler receives
                // null.
                val baseResultModelNew = Gson().fromJson<QueryPhoneDetail>(
                    Gson().toJson(handleBizResult?.data),
                    object : TypeToken<QueryPhoneDetail>() {}.type
                )
                // Only the first matching NET handler decides how the failure continues.
                val childThrowRes =
                    finalThrowHandlers.first().handle(
                        e.code,
                        e.message,
                        baseResultModelNew,
                        call.request()
                    )
                // RETRY makes one more attempt, INTERCEPT marks the failure so no toast appears,
                // and any other answer gives a plain Fail.
                when (childThrowRes) {
                    HandleType.RETRY -> {//继续请求
                        try {
                            // A Retrofit Call can be executed only once, so the retry needs a
                            // clone carrying the same request.
                            val newCall = call.clone()
                            call.request().headers.forEach {
                                newCall.request().headers.newBuilder().add(it.first, it.second)
                            }
                            // The retry happens once; its failures are mapped directly and are not
                            // passed to the handlers again.
                            val retryResult = suspendCancellableCoroutine<ResponseData<QueryPhoneDetail>> {
                                newCall.enqueue(
                                    ContinuationCallbackC0<ResponseData<QueryPhoneDetail>>(it)
                                )
                            }
                            // The retried response skips the BIZ handlers but still goes through
                            // the code == 1 check below.
                            DoubleResult.Success(retryResult.code, retryResult.message, retryResult.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    // For example, a NET handler returning INTERCEPT for error code 401 yields a
                    // Fail with intercepted set, and the toast is skipped later.
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                    }
                    else -> {
                        // Covers every HandleType other than RETRY and INTERCEPT.
                        DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // IOException and any other Throwable both become Error; the second stage decides what
            // to show from the exception type.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // For example, Success with code 1 is passed through, Success with code 3 becomes Fail
        // with its data kept and a toast, and an intercepted Fail becomes a silent Fail.
        return when (finalResult) {
            // 1 is the success code
            is DoubleResult.Success -> if (finalResult.code == 1) {
                SingleResult.Success(
                    finalResult.code,
                    finalResult.message,
                    finalResult.data
                )
            } else {
                // A non-1 code still keeps the returned data in the Fail, unlike the branch below.
                CommonHelper.showToast(ExpressApplication.instance, finalResult.message, 1)
                SingleResult.Fail(
                    finalResult.code,
                    finalResult.message,
                    finalResult.data
                )
            }

            is DoubleResult.Fail -> {
                // Intercepted failures skip the toast, on the expectation that the handler has
                // already reacted.
                if (!finalResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, finalResult.message, 1)
                }
                // Data is dropped here and the intercepted flag is copied so callers can tell the
                // two kinds of failure apart.
                SingleResult.Fail(
                    finalResult.code,
                    finalResult.message,
                    null
                ).apply {
                    this.intercepted = finalResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                // Network-level exceptions get a formatted network-unreachable toast, a
                // CancellationException is only logged with the request URL, and anything else
                // shows its message.
                when (finalResult.exception) {
                    //network unreachable
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // Requires ExpressApplication.instance to be set; otherwise this line
                        // throws.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException ->
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            finalResult.exception,
                            "jobcancel"
                        )
                    else -> {
                        // An exception without a message shows no toast at all.
                        finalResult.exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // Every exception kind is still returned as Error, so callers see it even when
                // only a log was written.
                SingleResult.Error(finalResult.exception)
            }
        }
    }

    /**
     * Sends all route numbers in one ParcelQueryBody and leaves the payload untyped, so callers
     * must interpret the data themselves.
     */
    override suspend fun queryParcel(
        routeNums:List<String>,
        isDriver: Boolean,
        isSp:Boolean
    ): SingleResult<Any?> {
        // The isDriver and isSp flags go into the request body unchanged.
        val call = retrofitParcel.create(ParcelQueryApi2::class.java).trackParcelBatch(ParcelQueryBody(routeNums,isDriver,isSp))
        val specifiedCodeHandlers =
            ((NativeLoader.application as AppHost) as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val finalResult = try {
            // The call is viewed as Call<ResponseData<Any?>> so that its type matches the
            // continuation and the callback.
            val baseResult = suspendCancellableCoroutine<ResponseData<Any?>> {
                (call as Call<ResponseData<Any?>>).enqueue(
                    ContinuationCallbackC0<ResponseData<Any?>>(it)
                )
            }
            // The BIZ handler lookup matches phoneDetail; a handler that matches here cannot
            // change the returned result.
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                val finalBizSpecifiedHandlers = specifiedCodeHandlers.filter {
                    it.codeType == CodeType.BIZ && it.handleCode == baseResult.code
                }
                finalBizSpecifiedHandlers.firstOrNull()
                    ?.handle(baseResult.code, baseResult.message, baseResult.data, call.request())
            }
            DoubleResult.Success(baseResult.code, baseResult.message, baseResult.data)
        } catch (e: FlashErrorResponseX) {
            //todo 是否捕获此异常
            //拦截请求未到对应的接口
            val finalThrowHandlers = specifiedCodeHandlers.filter {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            if (finalThrowHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                //拦截请求未到对应的接口
                val handleBizResult: ResponseData<Any?>? = try {
                    // Because the payload type is Any?, Gson reads the data as generic JSON
                    // structures such as maps and lists.
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>?>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // With the target type Any, the round trip leaves generic structures rather than a
                // model class.
                val baseResultModelNew = Gson().fromJson<Any>(
                    Gson().toJson(handleBizResult?.data),
                    object : TypeToken<Any?>() {}.type
                )
                val childThrowRes =
                    finalThrowHandlers.first().handle(
                        e.code,
                        e.message,
                        baseResultModelNew,
                        call.request()
                    )
                when (childThrowRes) {
                    HandleType.RETRY -> {//继续请求
                        try {
                            // The clone repeats the same tracking body, so the batch of route
                            // numbers is sent again in full.
                            val newCall = call.clone()
                            call.request().headers.forEach {
                                newCall.request().headers.newBuilder().add(it.first, it.second)
                            }
                            val retryResult = suspendCancellableCoroutine<ResponseData<Any?>> {
                                (newCall as Call<ResponseData<Any?>>).enqueue(
                                    ContinuationCallbackC0<ResponseData<Any?>>(it)
                                )
                            }
                            DoubleResult.Success(retryResult.code, retryResult.message, retryResult.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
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
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Callers receive the raw data on Success and on a non-1 Success code, but null data on
        // every Fail from the error path.
        return when (finalResult) {
            // 1 is the success code
            is DoubleResult.Success -> if (finalResult.code == 1) {
                SingleResult.Success(
                    finalResult.code,
                    finalResult.message,
                    finalResult.data
                )
            } else {
                CommonHelper.showToast(ExpressApplication.instance, finalResult.message, 1)
                SingleResult.Fail(
                    finalResult.code,
                    finalResult.message,
                    finalResult.data
                )
            }

            is DoubleResult.Fail -> {
                // A handler that intercepts on this path suppresses the toast for parcel tracking
                // in the same way as for phone details.
                if (!finalResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, finalResult.message, 1)
                }
                SingleResult.Fail(
                    finalResult.code,
                    finalResult.message,
                    null
                ).apply {
                    this.intercepted = finalResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                // A CancellationException, for example from the calling coroutine being cancelled,
                // reaches this point as Error and is logged rather than shown.
                when (finalResult.exception) {
                    //network unreachable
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
                    is CancellationException ->
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            finalResult.exception,
                            "jobcancel"
                        )
                    else -> {
                        // The toast text comes straight from the exception message.
                        finalResult.exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(finalResult.exception)
            }
        }
    }

    /**
     * Posts the inquiry body and returns the untyped response, with the same handler, retry and
     * toast behaviour as the other two methods.
     */
    override suspend fun saveCustomerInquiry(saveCustomerInquiry: QuerySaveCustomerInquiryBody): SingleResult<Any?> {
        // The body object is handed to the API method as is.
        val call = retrofitInquiry.create(ParcelQueryApi2::class.java).saveCustomerInquiry(saveCustomerInquiry)
        val specifiedCodeHandlers =
            ((NativeLoader.application as AppHost) as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val finalResult = try {
            // Control continues only after the callback resumes the continuation with a response
            // or an exception.
            val baseResult = suspendCancellableCoroutine<ResponseData<Any?>> {
                (call as Call<ResponseData<Any?>>).enqueue(
                    ContinuationCallbackC0<ResponseData<Any?>>(it)
                )
            }
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                val finalBizSpecifiedHandlers = specifiedCodeHandlers.filter {
                    it.codeType == CodeType.BIZ && it.handleCode == baseResult.code
                }
                finalBizSpecifiedHandlers.firstOrNull()
                    ?.handle(baseResult.code, baseResult.message, baseResult.data, call.request())
            }
            DoubleResult.Success(baseResult.code, baseResult.message, baseResult.data)
        } catch (e: FlashErrorResponseX) {
            //todo 是否捕获此异常
            //拦截请求未到对应的接口
            val finalThrowHandlers = specifiedCodeHandlers.filter {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            // An empty handler list, or one with no NET entry for this error code, leads straight
            // to a Fail with a toast.
            if (finalThrowHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                //拦截请求未到对应的接口
                val handleBizResult: ResponseData<Any?>? = try {
                    // The error body is read from oriString on the exception, not from the Call.
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<Any?>?>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                val baseResultModelNew = Gson().fromJson<Any>(
                    Gson().toJson(handleBizResult?.data),
                    object : TypeToken<Any?>() {}.type
                )
                val childThrowRes =
                    finalThrowHandlers.first().handle(
                        e.code,
                        e.message,
                        baseResultModelNew,
                        call.request()
                    )
                // A retry here submits the same inquiry a second time.
                when (childThrowRes) {
                    HandleType.RETRY -> {//继续请求
                        try {
                            val newCall = call.clone()
                            call.request().headers.forEach {
                                newCall.request().headers.newBuilder().add(it.first, it.second)
                            }
                            val retryResult = suspendCancellableCoroutine<ResponseData<Any?>> {
                                (newCall as Call<ResponseData<Any?>>).enqueue(
                                    ContinuationCallbackC0<ResponseData<Any?>>(it)
                                )
                            }
                            DoubleResult.Success(retryResult.code, retryResult.message, retryResult.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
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
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // A saved inquiry counts as successful only with code 1; any other code is reported to the
        // user by a toast.
        return when (finalResult) {
            // 1 is the success code
            is DoubleResult.Success -> if (finalResult.code == 1) {
                SingleResult.Success(
                    finalResult.code,
                    finalResult.message,
                    finalResult.data
                )
            } else {
                CommonHelper.showToast(ExpressApplication.instance, finalResult.message, 1)
                SingleResult.Fail(
                    finalResult.code,
                    finalResult.message,
                    finalResult.data
                )
            }

            is DoubleResult.Fail -> {
                // Only non-intercepted failures produce a toast for the inquiry.
                if (!finalResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, finalResult.message, 1)
                }
                SingleResult.Fail(
                    finalResult.code,
                    finalResult.message,
                    null
                ).apply {
                    this.intercepted = finalResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                when (finalResult.exception) {
                    //network unreachable
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // The application context serves both as the context argument and as an
                        // extra argument to the formatted toast.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException ->
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            finalResult.exception,
                            "jobcancel"
                        )
                    else -> {
                        finalResult.exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // The caller gets the original exception object, not a wrapped copy.
                SingleResult.Error(finalResult.exception)
            }
        }
    }
}
