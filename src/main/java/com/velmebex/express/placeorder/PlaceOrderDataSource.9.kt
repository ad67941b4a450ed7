package com.velmebex.express.placeorder

import android.widget.Toast
import appholder.NativeLoader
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
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class PlaceOrderDataSource(val retrofit2: Retrofit) {

    suspend fun opdInsure(opdInsureBody: OpdInsureBody): SingleResult<OpdInsureData> {
        val call = retrofit2.create(OrderApi::class.java).fetchOpdInsure(opdInsureBody)
        val expectedCode = 1
        // With showToast false, Fail results never toast here; only Error results do, through
        // showErrorToast.
        val showToast = false
        val showErrorToast = true
        // This is read outside the try, so a failed cast is thrown to the caller instead of
        // becoming an Error result.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        val result: DoubleResult<OpdInsureData> = try {
            val response = suspendCancellableCoroutine<ResponseData<OpdInsureData>> { continuation ->
                call.enqueue(AwaitCallback(continuation, 3))
            }
            if (!handlers.isNullOrEmpty()) {
                // The first BIZ handler whose code matches is called for its side effects; its
                // return value is ignored and the response is still returned as Success.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // Only NET handlers matching the error code apply; the first match wins, and
                // without one the error passes through as a plain Fail.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the raw error body so the handler gets the typed payload
                    val errorResponse = Gson().fromJson<ResponseData<Any>>(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    // Gson reads the untyped data as generic maps; round-tripping through JSON
                    // converts it to OpdInsureData. Missing data gives "null", which parses back
                    // to null.
                    val errorData = Gson().fromJson<OpdInsureData>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<OpdInsureData>() {}.type
                    )
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit Call can be enqueued only once, so the retry runs on a
                            // clone.
                            val retryCall = call.clone()
                            // Carry the original request's headers over to the cloned call
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val response = suspendCancellableCoroutine<ResponseData<OpdInsureData>> { continuation ->
                                retryCall.enqueue(RetryAwaitCallback(continuation, 0))
                            }
                            DoubleResult.Success(response.code, response.message, response.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag is carried to the result so the Fail branch below
                        // skips its toast.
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
                // Only code 1 counts as success; any other code from a completed response becomes
                // a Fail that still carries its data.
                if (result.code == expectedCode) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToast) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showToast && !result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, Toast.LENGTH_LONG)
                }
                // Data is dropped on this path, unlike a completed response with an unexpected
                // code.
                SingleResult.Fail<OpdInsureData>(result.code, result.message, null).apply {
                    intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> handleError(result.exception, showErrorToast, call)
        }
    }

    private fun handleError(
        e: Throwable,
        showToast: Boolean,
        call: Call<ResponseData<OpdInsureData>>
    ): SingleResult<OpdInsureData> {
        if (showToast) {
            when (e) {
                is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                    // Throws if the application instance was never set.
                    val context = ExpressApplication.instance!!.applicationContext
                    CommonHelper.showFormattedToast(
                        context,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        context,
                        Toast.LENGTH_LONG
                    )
                }
                is CancellationException -> {
                    CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', e, "jobcancel")
                }
                else -> {
                    val message = e.message
                    if (message != null) {
                        CommonHelper.showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
                    }
                }
            }
        }
        // The toast is only a side effect; the result is always an Error.
        return SingleResult.Error(e)
    }
}
