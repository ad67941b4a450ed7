package com.velmebex.express.suggestion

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
import com.velmebex.core.app.AppHost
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

// Suggestion data source. It holds the suspend call that resolves a suggestion,
// runs the matching code handlers, and turns the outcome into a single result
// with user-facing toasts.
class SuggestionDataSource(private val retrofit: Retrofit) {

    /**
     * Runs one suggestion request and returns Success only for a delivered body whose code is
     * SUCCESS_CODE. Every other outcome becomes Fail or Error, and any toast for it is shown here.
     */
    suspend fun suggestResolve(body: ResolveBody): SingleResult<Any> {
        val call = retrofit.create(SuggestionService::class.java).suggestResolve(body)
        val application = AppHost.application as ExpressApplication
        val handleCodes = application.getAppConfig().specifiedCodeHandlers()

        val doubleResult: DoubleResult<Any, Any?> = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        val responseBody = response.body()
                        // A non-2xx status or an empty body resumes with HttpException. That is
                        // not FlashErrorResponseX, so it ends up as DoubleResult.Error, not Fail.
                        if (response.isSuccessful && responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            if (!handleCodes.isNullOrEmpty()) {
                // Only the first handler matching the BIZ code runs, even if several share that
                // code.
                val code = handleCodes.find {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                // The handler is notified, but the result of a delivered response stays a success
                code?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success<Any>(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // An empty handler list skips the NET lookup, so every FlashErrorResponseX maps
            // straight to Fail.
            if (handleCodes.isEmpty()) {
                DoubleResult.Fail<Any>(e.code, e.message, e.data)
            } else {
                val code = handleCodes.find {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (code == null) {
                    DoubleResult.Fail<Any>(e.code, e.message, e.data)
                } else {
                    // The handler gets the error body's data reparsed from the raw string. The
                    // Gson round trip turns it into plain maps, lists and primitives rather than
                    // e.data's type.
                    val errorData: ResponseData<Any>? = Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type)
                    val handleData: Any? = Gson().fromJson(
                            Gson().toJson(errorData?.data),
                            object : TypeToken<Any>() {}.type)
                    when (code.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can be enqueued only once, so the retry uses a
                                // clone of the original request.
                                val cloneCall = call.clone()
                                call.request().headers.forEach {
                                    cloneCall.request().headers.newBuilder().add(it.first, it.second)
                                }
                                // The retry happens once. Its outcome is returned as is and is
                                // never passed back to the handlers.
                                val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                    cloneCall.enqueue(object : Callback<ResponseData<Any>> {
                                        override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                                            val responseBody = response.body()
                                            if (response.isSuccessful && responseBody != null) {
                                                continuation.resume(responseBody)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success<Any>(data.code, data.message, data.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail<Any>(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // An intercepted Fail suppresses the error toast further down. The handler
                        // is expected to have informed the user.
                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail<Any>(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                        }
                        else -> {
                            DoubleResult.Fail<Any>(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // IOException and any other Throwable give the same Error. Coroutine cancellation is
            // also caught here and reaches the CancellationException branch below.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        val singleResult: SingleResult<Any> = when (doubleResult) {
            is DoubleResult.Success -> {
                // A delivered response with any code other than 1 becomes Fail, and its message is
                // toasted. For example, code 0 still shows a toast.
                if (doubleResult.code == SUCCESS_CODE) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    val msg = doubleResult.message
                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!doubleResult.intercepted) {
                    val msg = doubleResult.message
                    CommonHelper.showToast(ExpressApplication.instance, msg, 1)
                }
                // Fail keeps the code, message and intercepted flag but always drops the error
                // data.
                SingleResult.Fail<Any>(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                val exception = doubleResult.exception
                // Connectivity failures show one fixed unreachable message instead of the
                // exception text. Cancellation is only logged, with no toast.
                when (exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException
                    -> {
                        val applicationContext = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(applicationContext, R.string.network_is_unreachable,
                                arrayOf<Any>(1), applicationContext, 1)
                    }
                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    }
                    else -> {
                        // When an exception has no message, no toast is shown at all.
                        exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }
        return singleResult
    }

    companion object {
        private const val SUCCESS_CODE = 1
    }
}
