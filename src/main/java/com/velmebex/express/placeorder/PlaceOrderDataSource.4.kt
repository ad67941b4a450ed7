package com.velmebex.express.placeorder

import android.content.Context
import android.widget.Toast
import com.velmebex.core.app.ExpressApplication
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResponseCallback
import com.velmebex.express.R
import handler.CodeHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

class PlaceOrderDataSource(val retrofit2: Retrofit, val secondaryRetrofit: Retrofit) {

    // Alters a C-type parcel's information and turns the response, failure or error
    // into a single result, showing a toast where the user has to be told.
    suspend fun cAlterParcelInfo(pno: String, body: CAlterSubmitBody): SingleResult<Any> {
        val call = retrofit2.create(OrderApi::class.java).updateCAlterOrder(pno, body)
        // This throws ClassCastException unless the application implements AppHost.
        val handlers = (ExpressApplication.instance as AppHost).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val result: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                call.enqueue(MultiResultCallback(cont, 27))
            }
            // Success is reported below whether or not a matching handler ran.
            if (!handlers.isNullOrEmpty()) {
                // A business-code handler is only notified; the response still counts as a success
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == result.code }
                    ?.handle(result.code, result.message, result.data, call.request())
            }
            DoubleResult.Success(result.code, result.message, result.data)
        } catch (e: FlashErrorResponseX) {
            handleFailure(e, handlers, call)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This also catches coroutine cancellation, so cancellation comes back as an Error
            // result and is not rethrown.
            DoubleResult.Error(e)
        }
        return when (doubleResult) {
            is DoubleResult.Success -> {
                // 1 is the code of a successful response
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    CommonHelper.showToast(AppHost.appContext, doubleResult.message, Toast.LENGTH_LONG)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // Response data is dropped on failure. Only the code, message and intercepted flag
                // reach the caller.
                val res = SingleResult.Fail(doubleResult.code, doubleResult.message, null)
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(AppHost.appContext, doubleResult.message, Toast.LENGTH_LONG)
                }
                res.intercepted = doubleResult.intercepted
                res
            }
            is DoubleResult.Error -> {
                // Connectivity errors show one generic message. Cancellation is only logged and
                // never shown. Other errors show a toast only when they carry a message.
                when (doubleResult.exception) {
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        // This throws if the app context has not been set.
                        val context: Context = AppHost.appContext!!
                        val applicationContext = context.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            Toast.LENGTH_LONG
                        )
                    }
                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', doubleResult.exception, "jobcancel")
                    }
                    else -> {
                        doubleResult.exception.message?.let {
                            CommonHelper.showToast(AppHost.appContext, it, Toast.LENGTH_LONG)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
    }

    private suspend fun handleFailure(
        t: FlashErrorResponseX,
        handlers: List<CodeHandler<Any>>,
        call: Call<ResponseData<Any>>
    ): DoubleResult<Any> {
        if (handlers.isEmpty()) {
            return DoubleResult.Fail(t.code, t.message, t.data)
        }
        // Only a NET-type handler whose code matches can act on a failed response. Any other
        // failure returns unchanged as Fail.
        val handler =
            handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == t.code }
                ?: return DoubleResult.Fail(t.code, t.message, t.data)
        val gson: Gson = Gson()
        // The raw error body is parsed again, and its data goes through a JSON round trip so the
        // handler receives plain Gson types. A null body gives null data.
        val resp = gson.fromJson<ResponseData<Any>>(t.oriString, object : TypeToken<ResponseData<Any>>() {}.type)
        val data = gson.fromJson<Any>(gson.toJson(resp?.data), object : TypeToken<Any>() {}.type)
        val result = handler.handle(t.code, t.message, data, call.request())
        return when (result) {
            // The cloned call is sent once, and its result skips the handlers. A second failure
            // here becomes a plain Fail or Error.
            HandleType.RETRY -> {
                try {
                    val newcall = call.clone()
                    for (header in call.request().headers) {
                        newcall.request().headers.newBuilder().add(header.first, header.second)
                    }
                    val data: ResponseData<Any> = suspendCancellableCoroutine { cont ->
                        newcall.enqueue(ResponseCallback(cont, 28))
                    }
                    DoubleResult.Success(data.code, data.message, data.data)
                } catch (e: FlashErrorResponseX) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }
            }
            // The intercepted flag makes the caller skip the failure toast, because the handler
            // has already dealt with the user.
            HandleType.INTERCEPT -> {
                DoubleResult.Fail(t.code, t.message, t.data).also {
                    it.intercepted = true
                }
            }
            else -> {
                DoubleResult.Fail(t.code, t.message, t.data)
            }
        }
    }

}
