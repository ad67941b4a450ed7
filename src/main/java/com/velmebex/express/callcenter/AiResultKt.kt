/*
 * Runs a call-center Retrofit call inside a coroutine and folds every outcome into a SingleResult
 * the caller can branch on. The call is enqueued through ContinuationCallback, which turns non-2xx
 * replies into a FlashErrorResponseX that carries the raw body. Code handlers from AppConfigHolder
 * then get a chance to act on business codes (BIZ) or HTTP-error codes (NET). A NET handler may
 * ask for one retry, which is sent through RetryContinuationCallback so that a second failure is
 * not handled again. The intermediate DoubleResult is then checked against successCode, and toasts
 * are shown according to the two flags.
 */
package com.velmebex.express.callcenter

import android.util.Log
import android.widget.Toast
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.express.R
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.callcenter.data.CallCenterResponseData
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
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * Must be called from a coroutine, and cancelling that coroutine is rethrown rather than turned
 * into a result. For example, with successCode 0 and a 2xx body whose code is 1001, the result is
 * SingleResult.Fail(1001, message, data), and the message is toasted if showMessageToast is true.
 */
suspend inline fun <T> Call<CallCenterResponseData<T>>.aiSingleResult(successCode:Int = 0, showMessageToast: Boolean = true, showNetWorkErrToast: Boolean = true) : SingleResult<out T> {
    // The call is viewed as Call<ResponseData<T>> so that the callbacks resume with ResponseData
    // and the handlers receive that shape.
    val awaitCall = this as Call<ResponseData<T>>
    val specifiedCodeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
    val result = try {
        // Suspends until ContinuationCallback resumes it. A 2xx body comes back as the value, a
        // non-2xx reply is thrown as FlashErrorResponseX, and transport failures are thrown as
        // they are.
        val responseData = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
            awaitCall.enqueue(ContinuationCallback(continuation))
        }
        // Only the first BIZ handler whose code matches the body's code runs. Its return value is
        // ignored, so the result is still built from this response.
        specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
            ?.handle(responseData.code, responseData.message, responseData.data, awaitCall.request())
        DoubleResult.Success(responseData.code, responseData.message, responseData.data)
    } catch (flashErrorResponseX: FlashErrorResponseX) {
        // Non-2xx replies look for a NET handler keyed on the error code. When there is none, the
        // failure is returned unchanged.
        val codeHandler = specifiedCodeHandlers.firstOrNull {
            it.codeType == CodeType.NET && it.handleCode == flashErrorResponseX.code
        }
        if (codeHandler == null) {
            DoubleResult.Fail(flashErrorResponseX.code, flashErrorResponseX.message, flashErrorResponseX.data)
        } else {
            val responseData = try {
                // The raw error body is parsed again so its data can be handed to the handler as
                // AccessTokenData. A malformed body yields null here rather than aborting.
                Gson().fromJson<ResponseData<Any>>(
                    flashErrorResponseX.oriString,
                    object : TypeToken<ResponseData<Any>>() {}.type
                )
            } catch (parseError: JsonParseException) {
                null
            }
            // Round-trips the untyped data through JSON to bind it to AccessTokenData.
            val accessToken = Gson().fromJson<AccessTokenData>(
                Gson().toJson(responseData?.data),
                object : TypeToken<AccessTokenData>() {}.type
            )

            // The handler's answer decides what happens next. RETRY resends once, INTERCEPT marks
            // the failure so no toast is shown, and any other value gives a plain failure.
            when(codeHandler.handle(
                flashErrorResponseX.code,
                flashErrorResponseX.message,
                accessToken,
                awaitCall.request()
            )) {
                HandleType.RETRY -> {
                    try {
                        // Send the request again, carrying over the original headers
                        val call2 = awaitCall.clone()
                        awaitCall.request().headers.forEach {
                            call2.request().headers.newBuilder().add(it.first, it.second)
                        }
                        // Uses RetryContinuationCallback, and every error here becomes a result
                        // directly. NET handlers are therefore never consulted a second time, and
                        // retries cannot repeat.
                        val retryDat = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                            call2.enqueue(RetryContinuationCallback(continuation))
                        }
                        DoubleResult.Success(
                            retryDat.code,
                            retryDat.message,
                            retryDat.data
                        )
                    }catch (e:FlashErrorResponseX){
                        DoubleResult.Fail(e.code, e.message, e.data)
                    }catch (e:CancellationException){
                        // Rethrown so that cancellation still stops the coroutine instead of
                        // producing a result.
                        throw e
                    }catch (e:IOException){
                        DoubleResult.Error(e)
                    }catch (e:Throwable){
                        DoubleResult.Error(e)
                    }
                }
                HandleType.INTERCEPT -> {
                    DoubleResult.Fail(flashErrorResponseX.code, flashErrorResponseX.message, flashErrorResponseX.data)
                        .apply { intercepted = true }
                }
                else -> {
                    DoubleResult.Fail(flashErrorResponseX.code, flashErrorResponseX.message, flashErrorResponseX.data)
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        DoubleResult.Error(e)
    }

    // Only a reply whose code equals successCode counts as success. Every other outcome becomes
    // Fail or Error.
    return when (result) {
        is DoubleResult.Success -> {
            if (result.code == successCode) {
                SingleResult.Success(result.code, result.message, result.data)
            } else {
                if (showMessageToast) {
                    Toast.makeText(
                        ExpressApplication.instance().applicationContext,
                        result.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                SingleResult.Fail(result.code, result.message, result.data)
            }
        }
        is DoubleResult.Fail -> {
            if (showMessageToast && !result.intercepted) {
                Toast.makeText(
                    ExpressApplication.instance().applicationContext,
                    result.message,
                    Toast.LENGTH_LONG
                ).show()
            }
            // Unlike the business-code failure above, the data is dropped here, and only the
            // intercepted flag is carried over.
            SingleResult.Fail(result.code, result.message, null).apply { intercepted = result.intercepted }
        }
        is DoubleResult.Error -> {
            if (showNetWorkErrToast) {
                // Connection-type exceptions get a generic localized message. Other errors are
                // toasted with their own message, and only when that message is non-null.
                when (result.exception) {
                    is SocketException, is UnknownHostException,
                    is SocketTimeoutException,
                    is ConnectException, is TimeoutException -> {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            ExpressApplication.instance().applicationContext.getString(
                                R.string.network_is_unreachable
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    //处理协程中取消异常
                    is CancellationException -> {
                        Log.e("jobcancel", result.exception.message.toString())
                    }
                    else -> {
                        result.exception.message?.let {
                            Toast.makeText(
                                ExpressApplication.instance().applicationContext,
                                it,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            SingleResult.Error(result.exception)
        }
    }
}
