package com.velmebex.express.parcel

import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.record.PhoneDetail
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import global.AppGlobals

import handler.SpecifiedCodeHandler

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class ParcelDataSource(
    private val retrofit: Retrofit,
    private val userCacheService: UserCacheService
) {

    suspend fun phoneDetail(phone: String): SingleResult<PhoneDetail> {
        val parcelApi = retrofit.create(ParcelApi::class.java)
        val call = parcelApi.getPhoneDetail(phone)
        val specifiedCodeHandlers = (AppGlobals.application as AppHost as ExpressApplication)
            .getAppConfig()
            .specifiedCodeHandlers()

        val doubleResult: DoubleResult<PhoneDetail, Any?> = try {
            // This suspends until the callback resumes it. A non-2xx status or a null body ends in
            // an HttpException instead of data.
            val data = suspendCancellableCoroutine<ResponseData<PhoneDetail>> { continuation ->
                call.enqueue(ContinuationCallback(continuation))
            }
            // A business-code handler is notified, but the response is passed on as it is
            specifiedCodeHandlers
                .find { specifiedCodeHandler: SpecifiedCodeHandler ->
                    specifiedCodeHandler.codeType == CodeType.BIZ &&
                            specifiedCodeHandler.handleCode == data.code
                }
                ?.handle(data.code, data.message, data.data, call.request())
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (error: FlashErrorResponseX) {
            val specifiedCodeHandler = specifiedCodeHandlers
                .find { specifiedCodeHandler: SpecifiedCodeHandler ->
                    specifiedCodeHandler.codeType == CodeType.NET &&
                            specifiedCodeHandler.handleCode == error.code
                }

            // Without a NET handler for this code, the error becomes a plain Fail.
            if (specifiedCodeHandler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // The raw error body is parsed again so the handler receives the data as a
                // PhoneDetail rather than as the untyped data of the error.
                val errorData = Gson().fromJson<ResponseData<PhoneDetail>>(
                    error.oriString,
                    object : TypeToken<ResponseData<PhoneDetail>>() {}.type
                )
                // Converting to JSON and back turns the loosely typed data into a PhoneDetail;
                // when errorData or its data is null, this yields null.
                val handlerData = Gson().fromJson<PhoneDetail>(
                    Gson().toJson(errorData?.data),
                    object : TypeToken<PhoneDetail>() {}.type
                )

                when (
                    specifiedCodeHandler.handle(
                        error.code,
                        error.message,
                        handlerData,
                        call.request()
                    )
                ) {
                    // The retried call is sent once, and its outcome is not offered to the
                    // handlers again.
                    HandleType.RETRY -> try {
                        // A Retrofit Call can be executed only once, so the retry needs a fresh
                        // copy.
                        val retryCall = call.clone()
                        // Carry the headers of the original request over to the retried one
                        for (header in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        val data = suspendCancellableCoroutine<ResponseData<PhoneDetail>> { continuation ->
                            retryCall.enqueue(ContinuationCallback(continuation))
                        }
                        DoubleResult.Success(data.code, data.message, data.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (exception: IOException) {
                        DoubleResult.Error(exception)
                    } catch (exception: Throwable) {
                        DoubleResult.Error(exception)
                    }

                    // The result is marked so that no failure toast is shown later.
                    HandleType.INTERCEPT -> {
                        val fail = DoubleResult.Fail(error.code, error.message, error.data)
                        fail.intercepted = true
                        fail
                    }

                    else -> DoubleResult.Fail(error.code, error.message, error.data)
                }
            }
        } catch (exception: IOException) {
            DoubleResult.Error(exception)
        } catch (exception: Throwable) {
            DoubleResult.Error(exception)
        }

        // Only a business code of 1 yields SingleResult.Success; any other code shows its message
        // in a toast and returns a Fail that still carries the data.
        return when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail -> {
                // A Fail marked intercepted by an INTERCEPT handler is returned without a toast.
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // The Fail passed on carries no data, even when the error response had some.
                val single = SingleResult.Fail<PhoneDetail>(doubleResult.code, doubleResult.message, null)
                single.intercepted = doubleResult.intercepted
                single
            }

            is DoubleResult.Error -> {
                val exception = doubleResult.exception
                when (exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        // Connection, DNS, socket and timeout failures all show the same
                        // unreachable-network message.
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
                        // Cancellation is only logged, never shown to the user, but it still
                        // returns Error.
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            exception,
                            "jobcancel"
                        )
                    }

                    else -> exception.message?.let { message ->
                        CommonHelper.showToast(ExpressApplication.instance, message, 1)
                    }
                }

                SingleResult.Error(exception)
            }
        }
    }

}

/**
 * Resumes the waiting coroutine with the body of the response, or with the failure of the call.
 */
private class ContinuationCallback<T>(
    private val continuation: CancellableContinuation<T>
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // A successful status with an empty body is still treated as a failure.
        if (response.isSuccessful && body != null) {
            continuation.resume(body)
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
