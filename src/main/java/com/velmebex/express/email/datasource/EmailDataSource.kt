/*
 * Sends an email-change request through Retrofit, suspends until the enqueued call finishes, and
 * reduces the outcome to a SingleResult. modifyEmail first builds a three-way DoubleResult:
 * Success for any delivered response, Fail for a FlashErrorResponseX, and Error for any other
 * throwable. Handlers from the app config, matched by code type and code, may observe business
 * codes, or ask for a retry or an interception on network codes. toSingle then maps the result so
 * that only code 1 counts as success, and it shows toasts for failures unless the result is
 * intercepted or the flags turn them off.
 */
package com.velmebex.express.email.datasource

import app.api.email.EmailApi
import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.IndexedResponseCallback
import com.velmebex.common.inquire.ResponseCallback
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class EmailDataSource constructor(private val retrofit: Retrofit) {

    suspend fun modifyEmail(
        email: String
    ) : SingleResult<Any?> {
        // The call object is kept because later steps reuse it: its request for handlers, a clone
        // for retry, and its URL for logging in toSingle.
        val call = retrofit.create(EmailApi::class.java).modifyEmail(email)
        val application = NativeLoader.application
        // This runs before the try, so if the application is not an AppHost the cast exception
        // reaches the caller instead of becoming a DoubleResult.Error.
        val specifiedCodeHandlers = (application as AppHost).getAppConfig().specifiedCodeHandlers()
        val result: DoubleResult<Any?, Any?> = try {
            // Suspends until the callback resumes the coroutine. Failures arrive as thrown
            // exceptions and are caught below.
            val dr = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                call.enqueue(ResponseCallback(continuation, 10))
            }
            if (!specifiedCodeHandlers.isNullOrEmpty()) {
                // A matching business-code handler sees the response; it is reported as a success either way
                specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == dr.code }
                    ?.handle(dr.code, dr.message, dr.data, call.request())
            }
            // Success only means a response body arrived. toSingle decides whether its code counts
            // as success.
            DoubleResult.Success(dr.code, dr.message, dr.data)
        } catch (e: FlashErrorResponseX) {
            if (specifiedCodeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The first NET handler whose handleCode equals the error code is used. With no
                // match the result is a plain Fail.
                val handler = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-read the raw error body so the handler receives the typed payload
                    val errorData = try {
                        Gson().fromJson<ResponseData<Any?>?>(
                            e.oriString,
                            object : TypeToken<ResponseData<Any?>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        // An unparsable error body leaves errorData null, so the handler gets a
                        // null payload.
                        null
                    }
                    // Round-trips data through JSON into an untyped value. When errorData is null,
                    // toJson gives "null" and the parse gives null.
                    val payload = Gson().fromJson<Any?>(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // RETRY sends the request again, INTERCEPT fails with the intercepted mark,
                    // and any other value gives an ordinary Fail.
                    when (handler.handle(e.code, e.message, payload, call.request())) {
                        HandleType.RETRY -> try {
                            // A clone is needed because a Retrofit call that has already run
                            // cannot be enqueued again.
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            // Retry failures become Fail or Error directly without going through
                            // the handlers again, so there is at most one retry.
                            val retried = suspendCancellableCoroutine<ResponseData<Any?>> { continuation ->
                                retryCall.enqueue(IndexedResponseCallback(continuation, 9))
                            }
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).also {
                            // This flag suppresses the failure toast in toSingle and is copied
                            // onto the SingleResult.
                            it.intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        }
        catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // A cancelled coroutine also lands here as Error. toSingle logs it instead of showing
            // a toast.
            DoubleResult.Error(e)
        }
        // Code 1 is the only success code for this endpoint.
        return result.toSingle(call, 1)
    }

    /**
     * showToast covers Success with another code and Fail, while showIton covers Error. The result
     * is returned whatever the flags are.
     */
    private fun DoubleResult<Any?, Any?>.toSingle(call: Call<*>, successCode: Int, showToast: Boolean = true,showIton: Boolean = true): SingleResult<Any?> {
        return when (this) {
            is DoubleResult.Success -> {
                // For example, code 1 gives Success, and code 0 toasts the message and gives a
                // Fail that still carries data.
                if(this.code==successCode){
                    SingleResult.Success(this.code, this.message, this.data)
                }else{
                    if (showToast) {
                        CommonHelper.showToast(ExpressApplication.context, this.message, 1)
                    }
                    SingleResult.Fail(this.code, this.message, this.data)
                }

            }
            is DoubleResult.Fail -> {
                if (showToast && !this.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, this.message, 1)
                }
                // Unlike the non-1 Success case above, this Fail drops data.
                SingleResult.Fail(this.code, this.message, null).also {
                    it.intercepted = this.intercepted
                }
            }
            is DoubleResult.Error -> {
                if(showIton){
                    // Connection and timeout errors show a fixed string, cancellation is only
                    // logged, and other errors toast their message if it is non-null.
                    when (this.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is TimeoutException -> {
                            // ExpressApplication.context must be set at this point, or this line throws.
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException ->{
                            // The builder is only passed to the logging helper and is not read
                            // afterwards.
                            val sb = StringBuilder()
                            CommonHelper.logErrorDetails(sb, call.request().url, ' ', exception, "jobcancel")
                        }
                        else -> {
                            this.exception.message?.let {
                                CommonHelper.showToast(ExpressApplication.context, it, 1)
                            }
                        }
                    }
                }
                SingleResult.Error(this.exception)
            }
        }
    }
}
