package com.velmebex.express.placeorder

import com.velmebex.common.CommonHelper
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import util.ContextUtil
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class PlaceOrderDataSource(val retrofit2: Retrofit) {

    /**
     * 获取运费
     */
    suspend fun rateBatch(body: RateBatchBody): SingleResult<Any?> {
        val call =
            retrofit2.create(LabelExpressCategoryApi::class.java).fetchRatesBatch(body)
        // This cast requires the running application to be an ExpressApplication; any other type
        // throws ClassCastException here.
        val handlers =
            (ContextUtil.application as ExpressApplication).getAppConfig()
                .specifiedCodeHandlers()
        // The call's outcome is first built as a DoubleResult, with handlers applied, and then
        // mapped to the SingleResult the caller sees.
        return when (val result = try {
            val result = suspendCancellableCoroutine<ResponseData> { continuation ->
                call.enqueue(object : Callback<ResponseData> {
                    override fun onResponse(
                        call: Call<ResponseData>,
                        response: Response<ResponseData>
                    ) {
                        // Retrofit gives a null body for non-2xx responses and empty bodies; both
                        // end up as DoubleResult.Error through the NullPointerException.
                        val responseBody = response.body()
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(NullPointerException("Response body is null"))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Only the first handler registered for this business code runs, even if several
            // match.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == result.code
            }
            if (handler == null) {
                DoubleResult.Success(result.code, result.message, result.data)
            } else {
                // The handler's answer does not change the result of a business code.
                handler.handle(
                    result.code,
                    result.message,
                    result.data,
                    call.request()
                )
                // The code is kept as it is here; only code 1 counts as success below.
                DoubleResult.Success(result.code, result.message, result.data)
            }
        } catch (exception: FlashErrorResponseX) {
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == exception.code
            }
            if (handler == null) {
                DoubleResult.Fail(exception.code, exception.message, exception.data)
            } else {
                // The raw error text is parsed again to get its data. If it parses to null, toJson
                // gives "null" and data becomes null.
                val responseData: ResponseData? = Gson().fromJson(
                    exception.oriString,
                    object : TypeToken<ResponseData>() {}.type
                )
                // Sending data through JSON and back turns it into Gson's generic maps, lists and
                // primitives, whatever its first form was.
                val data: Any? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<Any?>() {}.type
                )
                val type = handler.handle(
                    exception.code,
                    exception.message,
                    data,
                    call.request()
                )
                when (type) {
                    HandleType.RETRY -> try {
                        // Send the request again on a copy of the call, carrying over its headers.
                        val retryCall = call.clone()
                        for (header in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        // There is a single retry and no handler lookup on its outcome; a second
                        // failure goes straight to Fail or Error.
                        val retryResult = suspendCancellableCoroutine<ResponseData> { continuation ->
                            retryCall.enqueue(object : Callback<ResponseData> {
                                override fun onResponse(
                                    call: Call<ResponseData>,
                                    response: Response<ResponseData>
                                ) {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        continuation.resume(responseBody)
                                    } else {
                                        continuation.resumeWithException(NullPointerException("Response body is null"))
                                    }
                                }

                                override fun onFailure(call: Call<ResponseData>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        DoubleResult.Success(retryResult.code, retryResult.message, retryResult.data)
                    } catch (retryException: FlashErrorResponseX) {
                        DoubleResult.Fail(retryException.code, retryException.message, retryException.data)
                    } catch (e: IOException) {
                        DoubleResult.Error(e)
                    } catch (e: Throwable) {
                        DoubleResult.Error(e)
                    }

                    // The intercepted flag is carried over to the SingleResult so callers can tell
                    // a handled failure from a plain one.
                    HandleType.INTERCEPT ->
                        DoubleResult.Fail(exception.code, exception.message, exception.data)
                            .also { it.intercepted = true }

                    else -> DoubleResult.Fail(exception.code, exception.message, exception.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }) {
            is DoubleResult.Success -> when (result.code) {
                // Any other code, 0 for example, becomes Fail but keeps its data.
                1 -> SingleResult.Success(result.code, result.message, result.data)
                else -> {
                    if (false) {
                        CommonHelper.showToast(ExpressApplication.mainAppContext, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }

            is DoubleResult.Fail -> {
                if (false && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.mainAppContext, result.message, 1)
                }
                // The data of a failed response is not passed on; callers always get null here.
                SingleResult.Fail(result.code, result.message, null)
                    .also { it.intercepted = result.intercepted }
            }

            is DoubleResult.Error -> {
                val throwable = result.exception
                if (true) {
                    // On the JVM, coroutine cancellation uses this same CancellationException
                    // type, so a cancelled caller is logged with the tag "jobcancel" and shows no
                    // toast.
                    when (throwable) {
                        is SocketException, is UnknownHostException,
                        is ConnectException, is TimeoutException -> {
                            val applicationContext =
                                ExpressApplication.mainAppContext!!.applicationContext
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
                            throwable,
                            "jobcancel"
                        )

                        else -> throwable.message?.let { msg ->
                            CommonHelper.showToast(ExpressApplication.mainAppContext, msg, 1)
                        }
                    }
                }
                SingleResult.Error(throwable)
            }
        }
    }
}
