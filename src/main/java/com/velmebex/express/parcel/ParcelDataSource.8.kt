package com.velmebex.express.parcel

import android.content.Context
import android.util.Log
import appglobals.AppGlobals
import com.velmebex.common.CommonHelper
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.common.operation.OperationService
import com.velmebex.common.operation.ReminderBody
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import utils.AppProvider
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class ParcelDataSource constructor(
    private val retrofit: Retrofit,
    private val userCacheService: UserCacheService,
) {
    //提醒/暂存
    suspend fun reminder(body: ReminderBody): SingleResult<Any?> {
        //true 为员工 其余为顾客
        val isCommonUser: Boolean = userCacheService.commonUser() != null
        // Employees (a non-null common user) use reminder; everyone else uses kaReminder with the
        // same body.
        val service = retrofit.create(OperationService::class.java)
        val call =
            if (isCommonUser) service.reminder(body) else service.kaReminder(body)
        val handlers = (AppGlobals.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()

        val doubleResult: DoubleResult<Any?, Any?> = try {
            // Suspends until ResponseCallback resumes the continuation with the parsed body or an
            // exception.
            val data = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ResponseCallback(continuation))
            }
            if (!handlers.isNullOrEmpty()) {
                // a business code handler may react to the response, the response itself is still returned
                val handler = handlers.firstOrNull {
                    // Only the first BIZ handler matching the response code runs, and its result
                    // is ignored.
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                if (handler != null) {
                    handler.handle(data.code, data.message, data.data, call.request())
                }
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail<Any?>(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull {
                    // Only NET handlers are consulted for error codes; with no match, the failure
                    // is returned unchanged.
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                } else {
                    // The handler gets the data from the raw error body, not e.data.
                    val errorData: ResponseData<Any?>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<Any?>>() {}.type
                    )
                    // The round trip through JSON turns the typed data into Gson's generic form,
                    // such as maps, lists and doubles.
                    val handlerData: Any? = Gson().fromJson(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any?>() {}.type
                    )
                    when (handler.handle(e.code, e.message, handlerData, call.request())) {
                        HandleType.RETRY -> {
                            // send the request again with a cloned call
                            try {
                                // A Retrofit call can run only once, so the retry needs a clone.
                                val retryCall = call.clone()
                                // Copies each pair from the original request onto the clone's
                                // request before it is sent.
                                for (pair in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(pair.first, pair.second)
                                }
                                val retryData = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                    retryCall.enqueue(ResponseCallback(continuation))
                                }
                                // The retry's outcome is final. A retry error is not passed to the
                                // handlers again, so there is at most one retry.
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail<Any?>(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        // The intercepted flag stops the failure toast below and is passed on to
                        // the caller.
                        HandleType.INTERCEPT -> DoubleResult.Fail<Any?>(e.code, e.message, e.data).apply {
                            intercepted = true
                        }

                        else -> DoubleResult.Fail<Any?>(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        return when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success; any other code in a delivered response becomes a
                // Fail and shows a toast.
                if (doubleResult.code == 1) {
                    return SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                }

                if (true) {
                    CommonHelper.showToastFromApp(1, doubleResult.message)
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }
            is DoubleResult.Fail -> {
                if (true) {
                    if (!doubleResult.intercepted) {
                        CommonHelper.showToastFromApp(1, doubleResult.message)
                    }
                }

                // Unlike the business-code failure above, this Fail drops the error data.
                SingleResult.Fail<Any?>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Connection-type errors show one fixed unreachable-network message instead of the
                // exception text.
                when (doubleResult.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException
                    -> {
                        val applicationContext: Context = AppProvider.getApp().applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }

                    is CancellationException -> {
                        // Coroutine cancellation arrives as this type, so it is only logged and
                        // never shown.
                        Log.e("jobcancel", "${call.request().url} ${doubleResult.exception.message}")
                    }

                    else -> doubleResult.exception.message?.let { message ->
                        CommonHelper.showToastFromApp(1, message)
                    }
                }

                SingleResult.Error(doubleResult.exception)
            }
        }
    }
}
