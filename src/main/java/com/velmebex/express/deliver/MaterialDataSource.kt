/*
 * Wraps four MaterialService endpoints as suspend functions that each return a SingleResult, and
 * every one follows the same three-stage flow. A method builds a call on one of the injected
 * Retrofit instances and awaits it by bridging enqueue into a suspended coroutine. The outcome
 * becomes a DoubleResult: Success for a parsed body, Fail for a FlashErrorResponseX, Error for any
 * other Throwable. Handlers from the application's appConfig are matched by code along the way,
 * and they may ask for one retry or mark a failure intercepted. A last step maps DoubleResult to
 * SingleResult and shows toasts according to two local flags per method.
 */
package com.velmebex.express.deliver

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.network.qualifiers.AutoUserRetrofit
import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import com.velmebex.express.network.qualifiers.PUBRetrofit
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
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Keeps no state between calls beyond the three injected Retrofit instances. bizRules uses
 * pubRetrofit, bulky uses retrofit, and config and prompt use wayRetrofit. Each invocation creates
 * the service and a new Call, so concurrent calls share nothing but the Retrofit objects.
 */
class MaterialDataSource @Inject
/**
 * The qualifier annotations decide which bound Retrofit the injector supplies for each parameter.
 * Swapping them changes which Retrofit setup each endpoint is sent through.
 */
constructor(@AutoUserRetrofit private val retrofit: Retrofit,@PUBRetrofit private val pubRetrofit: Retrofit,
            @FlashGetWayRetrofit private val wayRetrofit: Retrofit) {
    // Sends body through pubRetrofit and reports the outcome. Both flags are true here, so
    // non-intercepted failures and most errors reach the user as a toast. For example, a body with
    // code 1 returns SingleResult.Success with its code, message and data. A body with code 5
    // returns SingleResult.Fail with its data and shows a toast of its message.
    suspend fun bizRules(body: DeliveryMethodBody):SingleResult<*>{
        // Governs the toast for a body whose code is not 1 and for Fail results. It is a local
        // constant, so changing that behaviour means editing it here.
        val showToastWhenFailed = true
        // Governs only the toast or log in the Error branch of the final mapping.
        val toastFailedMessage = true
        // The cast fixes the body type so the typed callback below fits. It relies on the service
        // method returning a Call whose body is ResponseData.
        val call = pubRetrofit.create(MaterialService::class.java).bizRules(body) as Call<ResponseData<Any>>
        // Handlers are read once per request. This cast sits outside the try, so an application
        // object that is not an AppHost throws to the caller before any request is made. If
        // specifiedCodeHandlers returns null, no handler is ever matched.
        val handlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        val result = try {
            // Turns Retrofit's callback API into a suspension point. The coroutine resumes with
            // the parsed body or with the exception, and that exception is then rethrown here and
            // sorted by the catch blocks below.
            val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        // Retrofit leaves body() null for non-2xx responses and for an empty body.
                        val responseBody = response.body()
                        if (responseBody == null) {
                            // The HttpException is not a FlashErrorResponseX or an IOException, so
                            // it falls to the Throwable catch and becomes DoubleResult.Error.
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resume(responseBody)
                        }
                    }

                    // Whatever Throwable arrives here is rethrown at the suspension point, and the
                    // catch blocks pick it up by its type.
                    override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Only the first BIZ handler in list order whose handleCode equals the body's code is
            // used. For example, with a BIZ handler registered for code 2, a body with code 2
            // triggers it and a body with code 1 does not.
            val handler = handlers?.firstOrNull {response.code == it.handleCode && it.codeType == CodeType.BIZ}
            // The handler's return value is ignored on this path. A BIZ handler can therefore
            // react to a code but cannot retry or intercept, and the body is still reported as
            // Success.
            handler?.handle(response.code,response.message,response.data,call.request())
             // Success here only means a body was parsed. Whether its code counts as success is
             // decided in the final mapping.
             DoubleResult.Success(response.code,response.message,response.data)
        } catch (e: FlashErrorResponseX) {
            // A FlashErrorResponseX is matched against NET handlers only, never BIZ ones, again
            // taking the first match.
            val handler = handlers?.firstOrNull { e.code == it.handleCode && it.codeType == CodeType.NET}
            // With no matching NET handler, the failure passes on unchanged, and the final mapping
            // may toast it.
            if(handler==null ){
                DoubleResult.Fail(e.code,e.message,e.data)
            }else{
                // The raw text in oriString is parsed again so the handler gets the data field as
                // generic JSON values. Malformed JSON yields null instead of failing the request.
                val errorRes: ResponseData<*>? = try {
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // The toJson and fromJson round trip turns data into plain maps, lists, strings,
                // numbers or booleans. When errorRes or its data is null, toJson produces the text
                // null and fromJson returns null, so the handler receives null.
                val data = Gson().fromJson<Any>(Gson().toJson(errorRes?.data), object : TypeToken<Any>() {}.type)
                // The returned HandleType decides the outcome. RETRY sends the request once more,
                // INTERCEPT marks the failure so no toast is shown, and anything else gives a
                // plain Fail.
                val type = handler.handle(e.code,e.message,data,call.request())
                if(type == HandleType.RETRY){
                    try {
                        // clone gives a fresh call with the same request, because a Retrofit Call
                        // that has already been enqueued cannot be enqueued again.
                        val newCall = call.clone()
                        // carry the original request headers over to the retried call
                        call.request().headers.forEach { header ->
                            newCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        // Only one retry is made, and its body is not passed to the handlers. A
                        // retry that ends in FlashErrorResponseX becomes a Fail without the
                        // intercepted mark, so that failure is toasted.
                        val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                            newCall.enqueue(object : Callback<ResponseData<Any>> {
                                override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                                    val responseBody = response.body()
                                    if (responseBody == null) {
                                        continuation.resumeWithException(HttpException(response))
                                    } else {
                                        continuation.resume(responseBody)
                                    }
                                }

                                override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        // As on the first attempt, the retried body's code is judged only in the
                        // final mapping. A retry returning code 3 still ends as SingleResult.Fail.
                        DoubleResult.Success(response.code, response.message, response.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code,retryError.message,retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                }else if(type == HandleType.INTERCEPT){
                    // The intercepted mark tells the final mapping to skip the toast. It is also
                    // copied onto the SingleResult so callers can tell that a handler took over.
                    DoubleResult.Fail(e.code,e.message,e.data).also {
                        it.intercepted = true
                    }
                }else{
                    // Any other HandleType is reported as if no handler had matched, apart from
                    // whatever the handler itself did.
                    DoubleResult.Fail(e.code,e.message,e.data)
                }
            }
        } catch (e: IOException) {
            // IOException and every other Throwable, including the HttpException from a missing
            // body, end as DoubleResult.Error.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // This mapping runs outside the try, so an exception thrown while showing a toast or
        // logging reaches the caller.
        return when(result){
            is DoubleResult.Success ->{
                // Only code 1 counts as success. For example, a body with code 0 becomes
                // SingleResult.Fail with its data kept and, with the flag set here, a toast of its
                // message.
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToastWhenFailed) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail ->{
                // An intercepted Fail never toasts, even when the flag is on.
                if(showToastWhenFailed && !result.intercepted){
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // Data is dropped on this path even when the failure carried some. Only a parsed
                // body with a non-1 code keeps its data in a Fail.
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error ->{
                if(toastFailedMessage ){
                    // Connection-level exceptions get a fixed unreachable-network message,
                    // cancellation is only logged, and any other exception is toasted with its own
                    // message.
                    when(result.exception){
                        is SocketTimeoutException,
                        is SocketException,is UnknownHostException,is ConnectException,is TimeoutException->{
                            // This needs ExpressApplication.instance to be set, or the !! throws. This code
                            // runs outside the try, so that exception reaches the caller.
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext,R.string.network_is_unreachable,arrayOf<Any>(1),applicationContext,1)
                        }
                        is CancellationException->{
                            // A cancellation is logged against the original call's URL and shown
                            // to no one.
                            CommonHelper.logErrorDetails(StringBuilder(),call.request().url,' ',result.exception,"jobcancel")
                        }
                        else->{
                            // An exception whose message is null shows nothing.
                            result.exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                        }
                    }
                }
                // The exception is returned whether or not a toast was shown, so callers can still
                // inspect its type.
                SingleResult.Error(result.exception)
            }
        }
    }
    // Same flow as bizRules, but sent through retrofit. Because toastFailedMessage is false, Error
    // results are returned silently, and only non-1 codes and non-intercepted Fails are toasted.
    suspend fun bulky(body: BulkyBody): SingleResult<*> {
        val showToastWhenFailed = true
        // With this false, the whole toast-and-log block in the Error branch below is skipped,
        // including the cancellation log.
        val toastFailedMessage = false
        // Built on the retrofit instance, unlike the other three methods.
        val call = retrofit.create(MaterialService::class.java).bulky(body) as Call<ResponseData<Any>>
        // Read fresh on each call, so handlers registered later in the application's life take
        // effect on the next request.
        val handlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        val result = try {
            val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            // Turned into DoubleResult.Error below, which this method returns
                            // without any toast.
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resume(responseBody)
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // The same first-match BIZ lookup as the other methods. A duplicate registration for
            // one code is never reached.
            val handler = handlers?.firstOrNull {response.code == it.handleCode && it.codeType == CodeType.BIZ}
            handler?.handle(response.code,response.message,response.data,call.request())
            DoubleResult.Success(response.code,response.message,response.data)
        } catch (e: FlashErrorResponseX) {
            // If handlers is null, the safe call gives null and the failure goes straight to a
            // plain Fail.
            val handler = handlers?.firstOrNull { e.code == it.handleCode && it.codeType == CodeType.NET}
            if(handler==null ){
                DoubleResult.Fail(e.code,e.message,e.data)
            }else{
                val errorRes: ResponseData<*>? = try {
                    // If oriString is not valid JSON, errorRes is null and the handler receives
                    // null data, while the Fail still keeps e.data.
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // For example, a data object with a count of 2 comes back as a map whose count is
                // the double 2.0, because Gson reads untyped numbers as Double.
                val data = Gson().fromJson<Any>(Gson().toJson(errorRes?.data), object : TypeToken<Any>() {}.type)
                val type = handler.handle(e.code,e.message,data,call.request())
                if(type == HandleType.RETRY){
                    try {
                        // The clone is made from the original call, so the retry sends the same
                        // request as before.
                        val newCall = call.clone()
                        // carry the original request headers over to the retried call
                        call.request().headers.forEach { header ->
                            newCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                            newCall.enqueue(object : Callback<ResponseData<Any>> {
                                override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                                    val responseBody = response.body()
                                    if (responseBody == null) {
                                        continuation.resumeWithException(HttpException(response))
                                    } else {
                                        continuation.resume(responseBody)
                                    }
                                }

                                override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        DoubleResult.Success(response.code, response.message, response.data)
                    } catch (retryError: FlashErrorResponseX) {
                        // A failed retry ends here without consulting the handlers again, so a
                        // RETRY answer cannot loop.
                        DoubleResult.Fail(retryError.code,retryError.message,retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                }else if(type == HandleType.INTERCEPT){
                    // In this method the mark only matters to callers, because the Fail branch
                    // below also toasts non-intercepted failures.
                    DoubleResult.Fail(e.code,e.message,e.data).also {
                        it.intercepted = true
                    }
                }else{
                    DoubleResult.Fail(e.code,e.message,e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when(result){
            is DoubleResult.Success ->{
                // The same code 1 rule applies. A non-1 code is still toasted here, because
                // showToastWhenFailed is true.
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToastWhenFailed) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail ->{
                if(showToastWhenFailed && !result.intercepted){
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error ->{
                // Always false in this method, so errors reach the caller as SingleResult.Error
                // with no message shown.
                if(toastFailedMessage ){
                    when(result.exception){
                        is SocketTimeoutException,
                        is SocketException,is UnknownHostException,is ConnectException,is TimeoutException->{
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext,R.string.network_is_unreachable,arrayOf<Any>(1),applicationContext,1)
                        }
                        is CancellationException->{
                            CommonHelper.logErrorDetails(StringBuilder(),call.request().url,' ',result.exception,"jobcancel")
                        }
                        else->{
                            result.exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
    // Takes no body and goes through wayRetrofit. Both flags are true, so its toasts match
    // bizRules: a code other than 1 shows the server message, and network errors show the
    // unreachable message.
    suspend fun config(): SingleResult<*> {
        val showToastWhenFailed = true
        val toastFailedMessage = true
        // The request carries no body, so only the endpoint and the Retrofit configuration decide
        // what is sent.
        val call = wayRetrofit.create(MaterialService::class.java).config() as Call<ResponseData<Any>>
        val handlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        val result = try {
            val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resume(responseBody)
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A BIZ handler runs on every parsed body whose code matches, including code 1.
            val handler = handlers?.firstOrNull {response.code == it.handleCode && it.codeType == CodeType.BIZ}
            handler?.handle(response.code,response.message,response.data,call.request())
            DoubleResult.Success(response.code,response.message,response.data)
        } catch (e: FlashErrorResponseX) {
            // The NET lookup uses the failure's code, not a body code, because no body was parsed
            // on this path.
            val handler = handlers?.firstOrNull { e.code == it.handleCode && it.codeType == CodeType.NET}
            if(handler==null ){
                DoubleResult.Fail(e.code,e.message,e.data)
            }else{
                val errorRes: ResponseData<*>? = try {
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                val data = Gson().fromJson<Any>(Gson().toJson(errorRes?.data), object : TypeToken<Any>() {}.type)
                // The handler also gets the original request, so it can inspect the URL or headers
                // before choosing a HandleType.
                val type = handler.handle(e.code,e.message,data,call.request())
                if(type == HandleType.RETRY){
                    try {
                        val newCall = call.clone()
                        // carry the original request headers over to the retried call
                        call.request().headers.forEach { header ->
                            newCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                            newCall.enqueue(object : Callback<ResponseData<Any>> {
                                override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                                    val responseBody = response.body()
                                    if (responseBody == null) {
                                        continuation.resumeWithException(HttpException(response))
                                    } else {
                                        continuation.resume(responseBody)
                                    }
                                }

                                override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        // On a successful retry, the original failure leaves no trace in the
                        // result.
                        DoubleResult.Success(response.code, response.message, response.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code,retryError.message,retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                }else if(type == HandleType.INTERCEPT){
                    // Only this branch sets intercepted, and only from a handler's INTERCEPT
                    // answer.
                    DoubleResult.Fail(e.code,e.message,e.data).also {
                        it.intercepted = true
                    }
                }else{
                    DoubleResult.Fail(e.code,e.message,e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when(result){
            is DoubleResult.Success ->{
                // The code 1 rule is shared by all four methods, so changing it means changing
                // each copy.
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToastWhenFailed) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail ->{
                if(showToastWhenFailed && !result.intercepted){
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error ->{
                if(toastFailedMessage ){
                    when(result.exception){
                        is SocketTimeoutException,
                        is SocketException,is UnknownHostException,is ConnectException,is TimeoutException->{
                            // ExpressApplication.instance must already be set when a network error
                            // is mapped here.
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext,R.string.network_is_unreachable,arrayOf<Any>(1),applicationContext,1)
                        }
                        is CancellationException->{
                            // A cancellation reaches this branch because the Throwable catch above
                            // turns it into DoubleResult.Error instead of letting it propagate.
                            CommonHelper.logErrorDetails(StringBuilder(),call.request().url,' ',result.exception,"jobcancel")
                        }
                        else->{
                            result.exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
    // Also goes through wayRetrofit, with a body. Both flags are false, so this method never
    // toasts or logs: every outcome is only returned, and callers must present failures
    // themselves.
    suspend fun prompt(body: PromptBody): SingleResult<*> {
        // Because this is false, a non-1 code and a Fail both return quietly, whether intercepted
        // or not.
        val showToastWhenFailed = false
        // Because this is false, network errors and cancellations also return without a message or
        // a log.
        val toastFailedMessage = false
        val call = wayRetrofit.create(MaterialService::class.java).prompt(body) as Call<ResponseData<Any>>
        val handlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        val result = try {
            val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resume(responseBody)
                        }
                    }

                    override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Handlers still run on this quiet path, so a BIZ or NET handler's side effects happen
            // even though no toast is shown.
            val handler = handlers?.firstOrNull {response.code == it.handleCode && it.codeType == CodeType.BIZ}
            handler?.handle(response.code,response.message,response.data,call.request())
            DoubleResult.Success(response.code,response.message,response.data)
        } catch (e: FlashErrorResponseX) {
            val handler = handlers?.firstOrNull { e.code == it.handleCode && it.codeType == CodeType.NET}
            if(handler==null ){
                DoubleResult.Fail(e.code,e.message,e.data)
            }else{
                val errorRes: ResponseData<*>? = try {
                    Gson().fromJson(e.oriString, object : TypeToken<ResponseData<*>>() {}.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                val data = Gson().fromJson<Any>(Gson().toJson(errorRes?.data), object : TypeToken<Any>() {}.type)
                // A handler answering RETRY here causes a second request just as in the other
                // methods.
                val type = handler.handle(e.code,e.message,data,call.request())
                if(type == HandleType.RETRY){
                    try {
                        val newCall = call.clone()
                        // carry the original request headers over to the retried call
                        call.request().headers.forEach { header ->
                            newCall.request().headers.newBuilder().add(header.first, header.second)
                        }
                        val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                            newCall.enqueue(object : Callback<ResponseData<Any>> {
                                override fun onResponse(enqueuedCall: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
                                    val responseBody = response.body()
                                    if (responseBody == null) {
                                        continuation.resumeWithException(HttpException(response))
                                    } else {
                                        continuation.resume(responseBody)
                                    }
                                }

                                override fun onFailure(enqueuedCall: Call<ResponseData<Any>>, t: Throwable) {
                                    continuation.resumeWithException(t)
                                }
                            })
                        }
                        DoubleResult.Success(response.code, response.message, response.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code,retryError.message,retryError.data)
                    } catch (retryError: IOException) {
                        DoubleResult.Error(retryError)
                    } catch (retryError: Throwable) {
                        DoubleResult.Error(retryError)
                    }
                }else if(type == HandleType.INTERCEPT){
                    // The intercepted mark still reaches the caller through the SingleResult,
                    // although no toast would have been shown anyway.
                    DoubleResult.Fail(e.code,e.message,e.data).also {
                        it.intercepted = true
                    }
                }else{
                    DoubleResult.Fail(e.code,e.message,e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        return when(result){
            is DoubleResult.Success ->{
                if (result.code == 1) {
                    // The data is passed through as the parsed body held it, typed Any, so callers
                    // must cast it themselves.
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showToastWhenFailed) {
                        CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail ->{
                if(showToastWhenFailed && !result.intercepted){
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // As in the other methods, a Fail drops its data, so callers of prompt get only
                // the code, the message and the intercepted mark.
                SingleResult.Fail(result.code, result.message, null).also {
                    it.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error ->{
                if(toastFailedMessage ){
                    when(result.exception){
                        is SocketTimeoutException,
                        is SocketException,is UnknownHostException,is ConnectException,is TimeoutException->{
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(applicationContext,R.string.network_is_unreachable,arrayOf<Any>(1),applicationContext,1)
                        }
                        is CancellationException->{
                            CommonHelper.logErrorDetails(StringBuilder(),call.request().url,' ',result.exception,"jobcancel")
                        }
                        else->{
                            result.exception.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                        }
                    }
                }
                // Returned without a toast or a log, whatever the exception type.
                SingleResult.Error(result.exception)
            }
        }
    }
}
