/*
 * Wraps Retrofit calls in suspend functions that turn failures into return values or main-thread
 * actions. Both functions run executeCall. On a FlashErrorResponse they pick the first handler
 * from the app config whose handleCode equals the error code. A handler answering RETRY makes the
 * function clone the call and call itself again, so a handler that keeps answering RETRY keeps
 * recursing. awaitCallResponse hands error objects back to its caller, while awaitFlashResponse
 * posts ActionRunnable or NetworkErrorRunnable work to mainHandler and returns null unless its
 * flags ask it to return or throw.
 */
package com.velmebex.core.net.extensions

import android.os.Handler
import android.os.Looper
import android.util.Log
import appholder.NativeLoader
import com.velmebex.core.app.AppHost
import com.velmebex.core.net.ErrorResponseData
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.call.NetworkErrorResponse
import com.velmebex.core.net.call.UnknownErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import handler.ApiResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Returns the parsed result, the error response, a NetworkErrorResponse for an IOException, or an
 * UnknownErrorResponse carrying the message or an empty string; only CancellationException is
 * rethrown. showAlert is only passed on to the retry.
 */
suspend fun Call<*>.awaitCallResponse(
    showAlert: Boolean,
    errorResponseType: Type
): Any {
    try {
        return this.executeCall<Any>(errorResponseType)
    } catch (ex: FlashErrorResponse) {
        //错误码处理
        val errorResponse = ex
        // The application must be an AppHost, otherwise this cast throws from inside the catch
        // block.
        val app = (NativeLoader.application as AppHost).getAppConfig()
        val handles = app.specifiedCodeHandlers()
        val code = errorResponse.errorResponse.code
        val handleData = handles.firstOrNull { it.handleCode == code }
        return when (handleData) {
            null -> {
                errorResponse.errorResponse
            }
            else -> {
                // Gson serialises null as the text "null" and parses that back to null, so the
                // handler here always receives null data.
                val reponseType = Gson().toJson(null)
                val data = Gson().fromJson<Any?>(reponseType, object : TypeToken<Any>() {}.type)
                val type = handleData.handle(
                    code,
                    errorResponse.errorResponse.message,
                    data,
                    request()
                )
                when (type) {
                    HandleType.RETRY -> {
                        // A Retrofit call can be executed only once, so the retry runs on a clone
                        // that carries the same request.
                        val cloneCall = clone()
                        val headers = request().headers
                        headers.forEach {
                            cloneCall.request().headers.newBuilder().add(it.first, it.second)
                        }
                        // The retried result becomes this function's return value; each retry adds
                        // one level of recursion.
                        cloneCall.awaitCallResponse(showAlert, errorResponseType)
                    }
                    else -> {
                        errorResponse.errorResponse
                    }
                }
            }
        }
    } catch (ex: IOException) {
        return NetworkErrorResponse()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        return UnknownErrorResponse(message = ex.message ?: "")
    }
}

/**
 * Bound to the main looper, so every posted runnable runs on the UI thread.
 */
@PublishedApi
internal val mainHandler = Handler(Looper.getMainLooper())

/** 网络请求拦截 */
suspend fun Call<*>.awaitFlashResponse(
    showLoading: Boolean = true,
    showAlert: Boolean = false,
    showSuperController: Boolean = false,
    throwSuspendException: Boolean = false,
    errorResponseType: Type = object : TypeToken<ErrorResponseData>() {}.type
): Any? {
    // With showLoading false the result is returned whatever its code. With showLoading true only
    // code 1 is returned; any other code is posted as an ActionRunnable, and the function falls
    // through to return null.
    try {
        val responseResult = this.executeCall<ApiResponse>(errorResponseType)
        if (showLoading) {
            if (responseResult.code == 1)
                return suspendCancellableCoroutine<Any?> { it.resume(responseResult) }
            mainHandler.post( ActionRunnable(responseResult, 4) )
        } else
            return suspendCancellableCoroutine<Any?> { it.resume(responseResult) }
    } catch (ex: FlashErrorResponse) {
        //可以在初始化时配置错误code对应的处理逻辑
        val errorResponse = ex //自有错误码类型
        val app = (NativeLoader.application as AppHost).getAppConfig()
        val handles = app.specifiedCodeHandlers()
        val code = errorResponse.errorResponse.code
        val handleData = handles.firstOrNull { it.handleCode == code }
        when (handleData) {
            null -> {
                // With showAlert, an error code that has no handler is thrown to the caller.
                // Otherwise it is posted, and null is returned.
                if (showAlert) {
                    return suspendCancellableCoroutine<Any?> { it.resumeWithException(errorResponse) }
                } else {
                    mainHandler.post(ActionRunnable( errorResponse, 5))
                }
            }
            else -> {
                // oriString is parsed as a ResponseData so that its data field can be handed to
                // the handler; a JsonParseException leaves it null, which again yields null data.
                val reponseType = try {
                    Gson().fromJson<ResponseData<*>>(
                        errorResponse.oriString,
                        object : TypeToken<ResponseData<*>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                val data = Gson().fromJson<Any?>(
                    Gson().toJson(reponseType?.data),
                    object : TypeToken<Any>() {}.type
                )
                val type = handleData.handle(
                    code,
                    errorResponse.errorResponse.message,
                    data,
                    request()
                )
                // Any answer other than RETRY falls through to the null return at the end.
                if (type == HandleType.RETRY) {
                    val cloneCall = clone()
                    val headers = request().headers
                    headers.forEach {
                        cloneCall.request().headers.newBuilder().add(it.first, it.second)
                    }
                    return cloneCall.awaitFlashResponse(
                        showLoading,
                        showAlert,
                        showSuperController,
                        throwSuspendException,
                        errorResponseType
                    )
                }
            }
        }
    } catch (ex: IOException) {
        // showSuperController rethrows network errors to the caller; otherwise
        // NetworkErrorRunnable is posted, and null is returned.
        if (showSuperController) {
            return suspendCancellableCoroutine<Any?> { it.resumeWithException(ex) }
        } else {
            mainHandler.post(NetworkErrorRunnable(0))
        }
    } catch (ex: CancellationException) {
        // Unlike awaitCallResponse, cancellation is only logged with the request URL and is not
        // rethrown.
        Log.e("jobcancel", "${this.request().url} ${ex.message}")
    } catch (ex: Throwable) {
        // throwSuspendException decides whether other failures propagate or are posted as an
        // ActionRunnable.
        if (throwSuspendException) {
            throw ex
        } else {
            mainHandler.post(ActionRunnable(ex, 6))
        }
    }
    // Every path that posted work, logged a cancellation or ignored a non-RETRY answer ends here
    // with null.
    return suspendCancellableCoroutine<Any?> { it.resume(null) }
}
