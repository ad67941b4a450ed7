package com.velmebex.express.identify

import appholder.ApplicationHolder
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
import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.data.ApproveBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import header.HeaderProvider
import app.util4.AppUrlHelper
import app.binding.RetrofitBuilder
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.util.NetClientUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Submits an identity approval request and reports whether the server accepted it. Only a response
 * with code 1 counts as approval. That same case also updates the cached user's approval flags.
 */
class AppIdCertificationImpl : CertificationCallback {

    private var mBody: ApproveBody? = null

    override suspend fun requestApprove(body: ApproveBody) : Boolean {
        mBody = body
        val url = AppUrlHelper.getHostUrl("getway", true)

        val retrofitBuilder = RetrofitBuilder(5)
        retrofitBuilder.client = NetClientUtils.getHttpClient()
        retrofitBuilder.addInterceptor(HeaderProvider.headerInterceptor())
        // getHostUrl may return null, in which case the request goes to the common host instead.
        val defService = CommonHelper.createApi(
            retrofitBuilder,
            url?: AppUrlHelper.getCommonHostUrl(),
            IdentifyService::class.java
        )
        val call: Call<ResponseData<Any>> = defService.approve(body)

        // Toasts are shown for errors only, not for failed responses
        val showFailToast = false
        val codeHandlers = (ApplicationHolder.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            // Turns Retrofit's enqueue callback into a suspend call. Retrofit returns a null body
            // for non-2xx responses. That case is raised as a NullPointerException, which ends up
            // as DoubleResult.Error and shows its message as a toast.
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(NullPointerException("response body is null"))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // Only the first BIZ handler whose handleCode equals the response code runs. Its
            // return value is ignored, so the result stays Success whatever it does.
            if (!codeHandlers.isNullOrEmpty()) {
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                handler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // Server errors are matched against NET handlers by error code. With no matching
            // handler, the error becomes a plain Fail.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed again so the handler gets its data field. Gson
                    // turns a generic Any into maps, lists, strings, booleans and doubles. If
                    // oriString is null, errorData is null, toJson gives "null", and handleData
                    // ends up null.
                    val errorData: ResponseData<Any>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                    val handleData: Any? = Gson().fromJson(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    when (handler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit Call can only be enqueued once, so the retry runs on
                                // a clone. There is exactly one retry. A failure of the retry does
                                // not go back through the code handlers.
                                val retryCall = call.clone()
                                for (header in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(header.first, header.second)
                                }
                                val retryData = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                    retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<Any>>,
                                            response: Response<ResponseData<Any>>
                                        ) {
                                            val responseBody = response.body()
                                            if (responseBody != null) {
                                                continuation.resume(responseBody)
                                            } else {
                                                continuation.resumeWithException(NullPointerException("response body is null"))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        // Marking the result intercepted keeps the fail toast from showing later.
                        // The flag is carried over into the SingleResult.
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

        // Folds the three-way result into a SingleResult. A Success whose code is not 1 becomes a
        // Fail that keeps its data. A DoubleResult.Fail becomes a Fail with null data.
        val single = when (val result = doubleResult) {
            is DoubleResult.Success -> {
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(
                            ExpressApplication.context,
                            result.message,
                            1
                        )
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.context,
                        result.message,
                        1
                    )
                }
                SingleResult.Fail(result.code, result.message, null).apply {
                    this@apply.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Connection-level failures show the generic unreachable-network message.
                // Cancellation is only logged. Any other error shows its own message, and nothing
                // at all if the message is null.
                when (val throwable = result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        val context = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            context,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            context,
                            1
                        )
                    }
                    is CancellationException -> {
                        // Coroutine cancellation is caught by the Throwable handler above, so it
                        // arrives here as an Error and is not rethrown.
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }
                    else -> {
                        throwable.message?.let {
                            CommonHelper.showToast(
                                ExpressApplication.context,
                                it,
                                1
                            )
                        }
                    }
                }
                SingleResult.Error(throwable)
            }
        }

        // True is returned even when no cached user exists. In that case nothing is saved.
        if (single is SingleResult.Success && single.code == 1) {
            val userData = getMUserCacheService().commonUser()
            if (userData != null) {
                userData.profile?.approve_state = 1
                userData.profile?.real_approve_state = 1
                getMUserCacheService().saveUser(userData)
            }
            return true
        } else if (single is SingleResult.Fail) {
            GlobalScope.launch(Dispatchers.Main) {

            }
        }
        return false

    }

}
