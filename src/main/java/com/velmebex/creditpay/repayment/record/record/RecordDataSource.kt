/*
 * Fetches repayment records, either one detail by bill id or a list filtered by optional query id
 * and type, through a Retrofit service and turns each outcome into a SingleResult. Both public
 * methods build the call, pass it to safeCall and map its DoubleResult: Success with code 0
 * becomes Success, other codes and Fail become Fail after a toast, and Error becomes Error after a
 * network toast, a cancellation log or a toast of the exception message. safeCall runs the call
 * through awaitF and lets the app's configured code handlers see business codes on success and
 * network codes on failure. It may retry once when a handler asks for it. awaitF turns Retrofit's
 * callback API into a cancellable suspension and turns non-2xx responses into FlashErrorResponseX
 * carrying the parsed body and its raw text.
 */
package com.velmebex.creditpay.repayment.record.record

import appholder.NativeLoader.application
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.repayment.record.record.data.RecordDetail
import com.velmebex.creditpay.repayment.record.record.data.RepaymentRecord
import com.velmebex.express.R
import com.velmebex.express.network.qualifiers.FcpRetrofit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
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
 * Receives the Retrofit instance bound to the FcpRetrofit qualifier; each request creates a new
 * service proxy from it.
 */
class RecordDataSource @Inject constructor(
    @FcpRetrofit
    private val retrofit: Retrofit,
) {
    /**
     * Failures raised by the call itself come back as a DoubleResult.Error from safeCall instead
     * of being thrown here.
     */
    suspend fun repaymentRecordDetail(repaymentBillId: String): SingleResult<RecordDetail> {
        val call = retrofit.create(RecordService::class.java).repaymentRecordDetail(repaymentBillId)

        val result = safeCall(call)

        return when (result) {
            is DoubleResult.Success -> {
                // Code 0 is the only success code; any other code toasts the message and returns
                // Fail while keeping the returned data.
                if (result.code == 0) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    // Fail keeps result.data, so a caller can still read a body that came with a
                    // non-zero code.
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                // An intercepted Fail means a NET handler answered INTERCEPT, so no toast is shown
                // here; the flag is copied onto the SingleResult so callers can check it too.
                if (!result.intercepted) CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                SingleResult.Fail(result.code, result.message, null).also { it.intercepted = result.intercepted }
            }

            is DoubleResult.Error -> {
                /*net error*/
                when (result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException,
                    -> {
                        // The !! throws if the application instance is not set; all five
                        // connection-level exception types share one formatted string instead of
                        // the raw exception message.
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1,
                        )
                    }

                    is CancellationException -> {
                        // Cancellation shows no toast and is only logged, tagged with the request
                        // URL and "jobcancel".
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            result.exception,
                            "jobcancel",
                        )
                    }

                    else -> {
                        /*show error message*/
                        result.exception.message?.let {
                            // An exception whose message is null shows nothing.
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }

                // Every Error branch returns the same exception, whatever toast or log came before
                // it.
                SingleResult.Error(result.exception)
            }
        }
    }

    /**
     * Uses the same code-0 and error mapping as repaymentRecordDetail; only the request and the
     * element type differ.
     */
    suspend fun repaymentRecordList(
        queryId: String? = null,
        queryType: String? = null
    ): SingleResult<List<RepaymentRecord>> {
        val call = retrofit.create(RecordService::class.java).repaymentRecordList(queryId, queryType)

        val result = safeCall(call)

        return when (result) {
            is DoubleResult.Success -> {
                // Same code-0 rule as repaymentRecordDetail.
                if (result.code == 0) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (!result.intercepted) CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                SingleResult.Fail(result.code, result.message, null).also { it.intercepted = result.intercepted }
            }

            is DoubleResult.Error -> {
                /*net error*/
                when (result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException,
                    -> {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1,
                        )
                    }

                    is CancellationException -> {
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            result.exception,
                            "jobcancel",
                        )
                    }

                    else -> {
                        /*show error message*/
                        result.exception.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }

                SingleResult.Error(result.exception)
            }
        }
    }

    /*runs the call, lets the specified code handlers see the result and retries when a handler asks for it*/
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> safeCall(call: Call<ResponseData<T>>): DoubleResult<T, Any?> {
        // The handlers are read from the app config on every call, and the cast needs the
        // application object to be an ExpressApplication.
        val handlers = (application as ExpressApplication).appConfig.specifiedCodeHandlers()

        // The try is used as an expression: success and non-HTTP exceptions return directly, so
        // only a FlashErrorResponseX reaches error and goes on to NET handling.
        val error = try {
            /*get response data and callback*/
            val datas = call.awaitF()

            /*specified code callback*/
            handlers.firstOrNull { handler ->
                handler.codeType == CodeType.BIZ && handler.handleCode == datas.code
            }?.handle(datas.code, datas.message, datas.data, call.request())

            // What the BIZ handler answers is not used; the success result is returned unchanged
            // either way.
            return DoubleResult.Success(datas.code, datas.message, datas.data)
        } catch (e: FlashErrorResponseX) {
            e
        } catch (e: IOException) {
            return DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This also catches a cancelled awaitF, so cancellation ends up as an Error holding
            // the CancellationException, which the callers then log.
            return DoubleResult.Error(e)
        }

        /*net code callback*/
        if (handlers.isEmpty()) {
            // With no handlers configured, an HTTP error maps straight to Fail with the body's
            // code, message and data.
            return DoubleResult.Fail(error.code, error.message, error.data as T?)
        }
        // Only the first NET handler whose handleCode equals the body code is used; for example,
        // with a single NET handler for code 7 and an error body with code 9, the result is a
        // plain Fail.
        val handler = handlers.firstOrNull { handler ->
            handler.codeType == CodeType.NET && handler.handleCode == error.code
        } ?: return DoubleResult.Fail(error.code, error.message, error.data as T?)

        // The raw error text is parsed again so the handler gets generic data, and malformed JSON
        // gives null instead of an exception.
        val responseData = try {
            Gson().fromJson<ResponseData<Any>>(
                error.oriString,
                object : TypeToken<ResponseData<Any>>() {}.type
            )
        } catch (parseError: JsonParseException) {
            null
        }
        // The round trip through toJson and fromJson turns data into plain Gson values such as
        // maps, lists, numbers and strings; a null responseData produces the JSON text null and so
        // a null handleData.
        val handleData = Gson().fromJson<Any>(
            Gson().toJson(responseData?.data),
            object : TypeToken<Any>() {}.type
        )
        val handleType = handler.handle(error.code, error.message, handleData, call.request())

        return when (handleType) {
            // RETRY sends one more request, and a failure on it is not offered to the handlers
            // again.
            HandleType.RETRY -> try {
                // The clone is needed because a Retrofit Call can be executed only once.
                val retryCall = call.clone()
                call.request().headers.forEach { (name, value) ->
                    retryCall.request().headers.newBuilder().add(name, value)
                }
                val retryData = retryCall.awaitF()
                // A successful retry is returned without the BIZ handler check that the first
                // attempt gets.
                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
            } catch (e: FlashErrorResponseX) {
                // An HTTP error on the retry becomes a Fail that is not marked intercepted.
                DoubleResult.Fail(e.code, e.message, e.data as T?)
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            // Marking the Fail intercepted makes the public methods skip their toast.
            HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data as T?)
                .also { it.intercepted = true }

            // NORMAL and any other HandleType give the same Fail, not marked intercepted.
            HandleType.NORMAL -> DoubleResult.Fail(error.code, error.message, error.data as T?)

            else -> DoubleResult.Fail(error.code, error.message, error.data as T?)
        }
    }

    /*enqueues the call; a non-successful response resumes with FlashErrorResponseX parsed from the error body*/
    private suspend fun <T> Call<ResponseData<T>>.awaitF(): ResponseData<T> =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { this@awaitF.cancel() }
            // The continuation is resumed once from whichever callback runs, and cancelling the
            // coroutine cancels the Call through invokeOnCancellation.
            enqueue(object : Callback<ResponseData<T>> {
                override fun onFailure(call: Call<ResponseData<T>>, throwable: Throwable) {
                    // Transport failures arrive here and are thrown at the awaitF call site inside
                    // safeCall.
                    cont.resumeWithException(throwable)
                }

                override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
                    if (response.isSuccessful) {
                        // A 2xx response with an empty body is turned into an HttpException, which
                        // safeCall reports as Error.
                        response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
                        return
                    }
                    val type = try {
                        object : TypeToken<ResponseData<Any>>() {}.type
                    } catch (e: Throwable) {
                        try {
                            object : TypeToken<ResponseData<Any>>() {}.type
                        } catch (e2: Throwable) {
                            cont.resumeWithException(e2)
                            return
                        }
                    }
                    try {
                        // Reading errorBody with string consumes it, so the text is kept in
                        // oriString for safeCall to parse again.
                        val errorString = response.errorBody()?.string()
                        // An empty body makes Gson return null, so data.code throws; that
                        // exception and any parse error reach the catch below as a plain exception
                        // instead of a FlashErrorResponseX.
                        val data = Gson().fromJson<ResponseData<Any>>(errorString, type)
                        val exception = FlashErrorResponseX(data.code, data.message, data.data)
                        exception.oriString = errorString
                        cont.resumeWithException(exception)
                    } catch (e: Throwable) {
                        // Any failure while building the error is passed on as it is, so safeCall
                        // treats it as an Error instead of a Fail.
                        cont.resumeWithException(e)
                    }
                }
            })
        }
}
