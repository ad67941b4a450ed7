package com.velmebex.express.identify

import appglobal.AppGlobals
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
import com.velmebex.express.person.api.PersonInfo
import com.velmebex.identity.certification.CertificationCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import netheader.HeaderProvider
import app.personapi.PersonApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util4.AppUrlHelper

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AppIdCertificationImpl : CertificationCallback {

    //是否能開cod
    private suspend fun canOpenCod(): Boolean {

        val baseUrl = AppUrlHelper.getUrl("getway", true)
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.getClient()
        builder.add(HeaderProvider.getHeaders())
        val call = CommonHelper.createApi(builder, baseUrl ?: AppUrlHelper.getDefaultUrl(), PersonApi::class.java)
            .fetchUserInfo()
        val handlers = (AppGlobals.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val successCode = 1
        val showFailMessage = true
        val showErrorMessage = true

        val doubleResult = try {
            // Bridges the Retrofit callback into a suspend call. A non-2xx status or an empty body
            // is raised as FlashErrorResponseX, so it takes the handler path below instead of the
            // generic error path.
            val data = suspendCancellableCoroutine<ResponseData<PersonInfo>> { continuation ->
                call.enqueue(object : Callback<ResponseData<PersonInfo>> {
                    override fun onResponse(
                        call: Call<ResponseData<PersonInfo>>,
                        response: Response<ResponseData<PersonInfo>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(
                                FlashErrorResponseX(response.code(), response.message(), response.errorBody()?.string())
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<PersonInfo>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // business-code handlers see the response but do not change the result
            if (!handlers.isNullOrEmpty()) {
                val bizHandler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                bizHandler?.handle(data.code, data.message, data.data, call.request())
            }
            // Any business code counts as a transport success here; it is checked against
            // successCode when mapping to SingleResult.
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val netHandler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed as ResponseData, and its data is converted back
                    // into a typed PersonInfo for the handler. If the body or its data is absent,
                    // the handler receives null.
                    val response = Gson().fromJson<ResponseData<PersonInfo>>(
                        e.oriString,
                        object : TypeToken<ResponseData<PersonInfo>>() {}.type
                    )
                    val parsedData = Gson().fromJson<PersonInfo>(
                        Gson().toJson(response?.data),
                        object : TypeToken<PersonInfo>() {}.type
                    )
                    when (netHandler.handle(e.code, e.message, parsedData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit Call can be enqueued only once, so the retry runs on a
                            // clone. Entries from the original request's d are passed to c on the
                            // clone.
                            val newCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<PersonInfo>> { continuation ->
                                newCall.enqueue(object : Callback<ResponseData<PersonInfo>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<PersonInfo>>,
                                        response: Response<ResponseData<PersonInfo>>
                                    ) {
                                        val body = response.body()
                                        if (response.isSuccessful && body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(
                                                FlashErrorResponseX(response.code(), response.message(), response.errorBody()?.string())
                                            )
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<PersonInfo>>, t: Throwable) {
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
                        // Marked as intercepted so the Fail branch below shows no toast; the
                        // handler has already dealt with it.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        val result = when (doubleResult) {
            is DoubleResult.Success -> {
                // A 2xx response with a business code other than 1 becomes a Fail, and its server
                // message is shown.
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailMessage) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailMessage && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                // Fail results drop their data; only the code, the message and the intercepted
                // flag carry over.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorMessage) {
                    val exception = doubleResult.exception
                    // Connectivity exceptions get a generic network-unreachable toast.
                    // Cancellation is only logged, tagged "jobcancel". Any other exception shows
                    // its own message, and only when that message is non-null.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException
                    ) {
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.context, message, 1)
                            }
                        }
                    } else {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }

        if (result is SingleResult.Success && result.code == 1) {
            val user = mUserCacheService.commonUser()
            if (user != null) {
                // When the profile is null the user is still saved, but without the new flag.
                user.profile?.apply { this.register_cod_enabled = (result.data as PersonInfo).register_cod_enabled }
                mUserCacheService.saveUser(user)
            }
            // Returns the fetched flag whether or not a cached user existed to update.
            return (result.data as PersonInfo).register_cod_enabled
        }

        return false
    }

}
