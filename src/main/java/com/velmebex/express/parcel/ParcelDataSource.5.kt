package com.velmebex.express.parcel

import app.ApplicationHolder
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.record.ParcelListData
import com.velmebex.express.R
import com.velmebex.express.parcel.data.ParcelInfoListBody
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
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
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ParcelDataSource constructor(
    retrofit: Retrofit, private val userCacheService: UserCacheService
) {
    private val retrofit: Retrofit = retrofit

    /*
     * Requests the parcel info list, lets the specified code handlers deal with
     * coded responses and errors, and maps the outcome to a SingleResult.
     */
    suspend fun fetchParcelInfoList(body: ParcelInfoListBody): SingleResult<ParcelListData> {
        val api = retrofit.create(ParcelApi::class.java)
        val call = api.getParcelInfoList(body)
        val mSpecifiedCodeHandlers = (ApplicationHolder.application as AppHost).appConfig.specifiedCodeHandlers()
        // The request outcome is mapped in two stages: first into a DoubleResult (Success, Fail or
        // Error), then into a SingleResult, with the toasts shown in the second stage.
        return when (val result = try {
            // Bridges Retrofit's callback to the coroutine. A non-2xx status or a null body
            // resumes with an HttpException, which ends in the Error branch below.
            val responseData = suspendCancellableCoroutine<ResponseData<ParcelListData>> { continuation ->
                call.enqueue(object : Callback<ResponseData<ParcelListData>> {
                    override fun onResponse(
                        call: Call<ResponseData<ParcelListData>>,
                        response: Response<ResponseData<ParcelListData>>
                    ) {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<ParcelListData>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A handler registered for this business code gets to see the response first
            if (!mSpecifiedCodeHandlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose code matches runs, and its return value is
                // ignored. The result stays a Success whatever the handler does.
                mSpecifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                    ?.handle(responseData.code, responseData.message, responseData.data, call.request())
            }
            com.velmebex.core.netx.DoubleResult.Success(responseData.code, responseData.message, responseData.data)
        } catch (e: FlashErrorResponseX) {
            if (mSpecifiedCodeHandlers.isEmpty()) {
                com.velmebex.core.netx.DoubleResult.Fail<ParcelListData>(e.code, e.message, e.data)
            } else {
                // NET handlers are matched against the error code. If none matches, this is
                // treated the same as having no handlers at all.
                val handler = mSpecifiedCodeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail<ParcelListData>(e.code, e.message, e.data)
                } else {
                    // The raw error body is reparsed generically. Its data is then round-tripped
                    // through JSON so the handler receives plain Gson types, such as maps and
                    // lists, rather than a typed object.
                    val errorResponse = Gson().fromJson<ResponseData<Any>>(
                        e.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val errorData = Gson().fromJson<Any>(
                        Gson().toJson(errorResponse?.data), object : TypeToken<Any>() {}.type
                    )
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        // The retry is made only once. Its own failure goes straight to Fail or
                        // Error and is not passed back to the handlers.
                        HandleType.RETRY -> try {
                            // Send the request again with the original headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<ParcelListData>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<ParcelListData>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<ParcelListData>>,
                                        response: Response<ResponseData<ParcelListData>>
                                    ) {
                                        val responseBody = response.body()
                                        if (response.isSuccessful && responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<ParcelListData>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // This still goes through the code == 1 check below, so a retried
                            // response with another code becomes a Fail.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail<ParcelListData>(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error<ParcelListData>(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error<ParcelListData>(retryError)
                        }
                        // Marking the failure as intercepted suppresses the failure toast further
                        // down. The flag is carried into the SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail<ParcelListData>(e.code, e.message, e.data).apply {
                            this.intercepted = true
                        }
                        else -> DoubleResult.Fail<ParcelListData>(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            com.velmebex.core.netx.DoubleResult.Error<ParcelListData>(e)
        } catch (e: Throwable) {
            com.velmebex.core.netx.DoubleResult.Error<ParcelListData>(e)
        }) {
            is com.velmebex.core.netx.DoubleResult.Success -> {
                // 1 is the success code
                if (result.code == 1) {
                    com.velmebex.core.netx.SingleResult.Success(result.code, result.message, result.data)
                } else {
                    // A delivered response with any code other than 1 is turned into a Fail. That
                    // Fail keeps the response data.
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                    com.velmebex.core.netx.SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is com.velmebex.core.netx.DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, result.message, 1)
                }
                // Unlike the business-code failure above, this Fail never carries data.
                com.velmebex.core.netx.SingleResult.Fail<ParcelListData>(result.code, result.message, null).apply {
                    this.intercepted = result.intercepted
                }
            }
            is com.velmebex.core.netx.DoubleResult.Error -> com.velmebex.core.netx.SingleResult.Error<ParcelListData>(result.exception).apply {
                // Connection-level failures get a generic unreachable message. Cancellation is
                // logged without a toast. Any other error is shown as its message, and nothing is
                // shown if the message is null.
                when (val exception = result.exception) {
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable, arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        // Kotlin's coroutine CancellationException is an alias of this class, so a
                        // cancelled caller lands here.
                        val JOB_CANCELLED = "jobcancel"
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, JOB_CANCELLED)
                    }
                    else -> {
                        exception.message?.run { CommonHelper.showToast(ExpressApplication.context, this, 1) }
                    }
                }
            }
        }
    }

}
