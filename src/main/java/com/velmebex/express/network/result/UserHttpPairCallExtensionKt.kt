/*
 * Wraps a Retrofit Call<Any> as a suspending request and folds the outcome into a Result: Success
 * with the unwrapped ResponseData payload, Fail with a parsed error body, or Error with a thrown
 * exception. Error bodies are parsed into ResponseData and carried inside FlashErrorResponse so
 * that code-specific handlers from the app config can act on them. The chain helpers that follow
 * all return their receiver. This lets callers write toPairResult().onSuccess{}.onFail{}.onError{}
 * and have only the branch matching the variant run.
 */
package com.velmebex.express.network.result

import android.widget.Toast
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.SpecifiedNetHandler
import com.velmebex.core.netx.Result
import com.velmebex.core.netx.call.FlashErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import com.velmebex.express.R

/**
 * The outer try turns the callback into a suspension and maps each exception type to a Result
 * variant. A FlashErrorResponse may get one retry on a clone of the call. The trailing let then
 * unwraps the ResponseData from a Success.
 */
suspend fun Call<Any>.toPairResult(): Result<*> = try {
    var result = suspendCancellableCoroutine<Any> { cont ->
        this.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                cont.resumeWithException(throwable)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    // A successful response with a null body resumes with HttpException.
                    // HttpException is not an IOException, so it reaches the final Throwable catch
                    // and becomes Result.Error.
                    response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
                } else {
                    // The error body can only be consumed once, so it is read into a string up
                    // front and reused by both parse attempts. Gson returns null for a null
                    // string, so a missing body yields FlashErrorResponse(null) and then
                    // Result.Fail(null).
                    val errorBodyString = response.errorBody()?.string()
                    try {
                        val type = object : TypeToken<ResponseData<Any?>>() {
                        }.type                         //must call getType in anonymous sub-class
                        val gson = Gson()
                        // If this parse throws, the same type is tried again below. If that also
                        // throws, the first parse exception is the one resumed, and it ends as
                        // Result.Error.
                        val t: Any? = gson.fromJson<Any>(errorBodyString, type)
                        cont.resumeWithException(FlashErrorResponse(t))
                    } catch (throwable: Throwable) {
                        // 解析自定义错误码的异常，抛出响应码异常
                        try {
                            val t: ResponseData<Any?>? = Gson().fromJson(errorBodyString, object : TypeToken<ResponseData<Any?>>() {
                            }.type)
                            cont.resumeWithException(FlashErrorResponse(t))
                        } catch (e: Throwable) {
                            cont.resumeWithException(throwable)
                        }
                    }
                }
            }
        })
    }
    Result.Success(result)
} catch (e: FlashErrorResponse) {
    // Only handlers with CodeType.NET and a handleCode equal to the body's code qualify, and the
    // first match in list order wins. For example, with code 1001 and two NET handlers for 1001,
    // only the earlier one runs.
    val netHandlerMap: List<SpecifiedNetHandler> = ApplicationHolder.appConfig().specifiedCodeHandlers()
    val data1 = e.data as ResponseData<*>?
    val code: Int? = data1?.code
    val handler: SpecifiedNetHandler? = if (code == null) null else netHandlerMap.firstOrNull {
        it.codeType == CodeType.NET && it.handleCode == (code)
    }
    // handle receives the request of this call. Only an exact true triggers a retry; false, null,
    // no handler or no code all fall through to Result.Fail with the parsed body.
    val handled = if (data1 != null && code != null && handler != null) handler.handle(code, data1.message, data1.data, request()) else null
    if (handled == true) {
        try {
            // A Retrofit Call can be executed only once, so the retry goes through a clone. This
            // second attempt is not passed back to the handlers, so at most one retry happens.
            val call1 = this.clone()
            val result1 = suspendCancellableCoroutine<Any> { cont ->
                call1.enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, throwable: Throwable) {
                        cont.resumeWithException(throwable)
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
                        } else {
                            val errorBodyString = response.errorBody()?.string()
                            try {
                                val type = object : TypeToken<ResponseData<Any?>>() {
                                }.type                         //must call getType in anonymous sub-class
                                val gson = Gson()
                                val t: Any? = gson.fromJson<Any>(errorBodyString, type)
                                cont.resumeWithException(FlashErrorResponse(t))
                            } catch (throwable: Throwable) {
                                // 解析自定义错误码的异常，抛出响应码异常
                                try {
                                    val t: ResponseData<Any?>? = Gson().fromJson(errorBodyString, object : TypeToken<ResponseData<Any?>>() {
                                    }.type)
                                    cont.resumeWithException(FlashErrorResponse(t))
                                } catch (e: Throwable) {
                                    cont.resumeWithException(throwable)
                                }
                            }
                        }
                    }
                })
            }
            Result.Success(result1)
        } catch (e: FlashErrorResponse) {
            // A second FlashErrorResponse becomes Fail directly, carrying whatever the retry's
            // error body parsed to.
            Result.Fail(e.data as ResponseData<Any?>?)
        } catch (e: IOException) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(t)
        }
    } else {
        Result.Fail(data1)
    }
} catch (e: IOException) {
    Result.Error(e)
} catch (t: Throwable) {
    Result.Error(t)
}.let {
    // Each variant is rebuilt. Success assumes the body deserialized as ResponseData and exposes
    // only its data field, while Fail and Error pass through unchanged.
    when (it) {
        is Result.Success -> {
            val response = it.data as ResponseData<Any>
            Result.Success(response.data)
        }
        is Result.Fail -> {
            Result.Fail(it.data)
        }
        is Result.Error -> {
            Result.Error(it.exception)
        }
    }
}

/**
 * Shows a toast according to the two flags and returns a fresh Result of the same variant and
 * content. Fail data is expected to be ResponseData, whose message is shown.
 */
fun Result<*>.pairToastDefault(toastFail: Boolean = true, toastError: Boolean = true): Result<*> =
    when (this) {
        is Result.Success -> {
            Result.Success(this.data)
        }
        is Result.Fail -> {
            if (toastFail && this.data != null) {
                val data = this.data as ResponseData<*>
                Toast.makeText(ExpressApplication.instance().applicationContext, data.message, Toast.LENGTH_LONG).show()
            }
            Result.Fail(this.data)
        }
        is Result.Error -> {
            if (toastError) {
                // Socket, DNS, connect and timeout exceptions share one localized
                // unreachable-network string, formatted with argument 1. Other exceptions are
                // toasted only when their message is non-null.
                if (this.exception is SocketException ||
                    this.exception is UnknownHostException ||
                    this.exception is ConnectException ||
                    this.exception is TimeoutException || this.exception is SocketTimeoutException
                ) {
                    Toast.makeText(
                        ExpressApplication.instance().applicationContext,
                        ExpressApplication.instance().applicationContext.getString(R.string.network_is_unreachable, 1),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val message = this.exception.message
                    if (message != null)
                        Toast.makeText(ExpressApplication.instance().applicationContext, message, Toast.LENGTH_LONG).show()
                }
            }
            Result.Error(this.exception)
        }
    }

/**
 * Runs block for every variant. Because of apply it returns the same receiver, so the chain
 * continues.
 */
fun Result<*>.onResponse(block: (() -> Unit)? = null) = apply { block?.invoke() }

/**
 * Runs block with the Success payload, which is the inner ResponseData data after toPairResult.
 */
fun Result<*>.onSuccess(block: ((data: Any?) -> Unit)? = null) = apply {
    if (this is Result.Success) {
        run {
            block?.invoke(data)
        }
    }
}

/**
 * Runs block only for Fail, passing the parsed error ResponseData or null.
 */
fun Result<*>.onFail(block: ((data: Any?) -> Unit)? = null) = apply {
    if (this is Result.Fail) {
        block?.invoke(data)
    }
}

/**
 * With defaultAction it toasts using the same rules as pairToastDefault. block is then invoked for
 * every Error, whether or not the toast was shown.
 */
fun Result<*>.onError(defaultAction: Boolean = true, block: ((exception: Throwable) -> Unit)? = null) = apply {
    if (this is Result.Error) {
        if (defaultAction) {
            if (this.exception is SocketException ||
                this.exception is UnknownHostException ||
                this.exception is ConnectException ||
                this.exception is TimeoutException || this.exception is SocketTimeoutException
            ) {
                Toast.makeText(ExpressApplication.instance().applicationContext, ExpressApplication.instance().applicationContext.getString(R.string.network_is_unreachable, 1), Toast.LENGTH_LONG).show()
            } else {
                val message = exception.message
                if (message != null)
                    Toast.makeText(ExpressApplication.instance().applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
        block?.invoke(exception)
    }
}
