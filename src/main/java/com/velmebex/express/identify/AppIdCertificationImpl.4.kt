package com.velmebex.express.identify

import app.util4.AppUrlHelper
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
import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.data.RejectBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import me.yokeyword.fragmentation.SupportActivity
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fetches the reject body from the identify service and turns every outcome into either a
 * RejectBody or null, showing a toast where the user should see why.
 */
class AppIdCertificationImpl : CertificationCallback {

    /**
     * Returns data only when the request succeeds with business code 1. Every other outcome
     * returns null.
     */
    override suspend fun getApproveReject(activity: SupportActivity): RejectBody? {
        // Falls back to the common host when no "getway" host is configured.
        val hostUrl = AppUrlHelper.getHostUrl("getway", true)
                ?: AppUrlHelper.getCommonHostUrl()

        val client = RetrofitBuilder(5).run {
            okHttpClient = NetClientUtils.getHttpClient()
            addConverterFactory(GsonConverterFactory.create())
            CommonHelper.createApi(this, hostUrl, IdentifyService::class.java)
        }.findReject()

        // The application must be an ExpressApplication, or these casts throw.
        val handlers = (NativeLoader.application as AppHost).let { host ->
            (host as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        }

        val doubleResult: DoubleResult<*, *> = try {
            val response = client.awaitBody()
            // A business-code handler only gets notified; the response is still returned as is
            if (handlers.isNotEmpty()) {
                // Only the first handler whose BIZ code matches is notified. The others are
                // ignored.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, client.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // NET handlers are matched against the HTTP status carried by FlashErrorResponseX,
                // not a business code.
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // An absent error body parses to null, so errorData ends up null instead of
                    // throwing.
                    val errorResponse: ResponseData<RejectBody>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<RejectBody>>() {}.type
                    )
                    val errorData: RejectBody? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<RejectBody>() {}.type
                    )
                    // RETRY repeats the request, INTERCEPT suppresses the failure toast below, and
                    // any other answer is a plain failure.
                    when (handler.handle(e.code, e.message, errorData, client.request())) {
                        HandleType.RETRY -> {
                            // There is only one retry, and its outcome is not passed to the
                            // handlers again.
                            try {
                                // Repeat the request on a copy carrying the original headers
                                val retryCall = client.clone()
                                client.request().headers.forEach { (name, value) ->
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val response = retryCall.awaitBody()
                                DoubleResult.Success(response.code, response.message, response.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                                .also { it.intercepted = true }
                        }

                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Non-HTTP failures from the call land here.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            // This also catches coroutine cancellation, which is logged below as "jobcancel"
            // instead of being rethrown.
            DoubleResult.Error(e)
        }

        val result = when (doubleResult) {
            is DoubleResult.Success -> {
                // A 2xx response still counts as a failure unless its business code is 1. Its
                // message is toasted.
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail -> {
                // An intercepted failure was already handled by its handler, so no toast is shown.
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                SingleResult.Fail<RejectBody?>(doubleResult.code, doubleResult.message, null)
                    .also { it.intercepted = doubleResult.intercepted }
            }

            is DoubleResult.Error -> {
                val e = doubleResult.exception
                when (e) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is TimeoutException -> {
                        // Throws if the application instance has not been set.
                        val context = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            context,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            context,
                            1
                        )
                    }

                    is CancellationException -> {
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            client.request().url,
                            ' ',
                            e,
                            "jobcancel"
                        )
                    }

                    else -> {
                        // An exception without a message produces no toast.
                        e.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                }
                SingleResult.Error(e)
            }
        }

        return if (result is SingleResult.Success && result.code == 1) {
            result.data as RejectBody?
        } else {
            null
        }
    }

    /**
     * Bridges Retrofit's callback API to suspension. A non-2xx status or an empty body becomes
     * FlashErrorResponseX with that status and null data.
     */
    private suspend fun Call<ResponseData<RejectBody>>.awaitBody(): ResponseData<RejectBody> =
        suspendCancellableCoroutine { continuation ->
            enqueue(object : Callback<ResponseData<RejectBody>> {
                override fun onResponse(
                    call: Call<ResponseData<RejectBody>>,
                    response: Response<ResponseData<RejectBody>>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        continuation.resume(body)
                    } else {
                        // The raw error body becomes oriString, which the handler path parses
                        // later. It can be read only once.
                        continuation.resumeWithException(
                            FlashErrorResponseX(
                                response.code(),
                                response.message(),
                                null,
                                response.errorBody()?.string()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseData<RejectBody>>, t: Throwable) {
                    // Transport errors such as IOException propagate unchanged.
                    continuation.resumeWithException(t)
                }
            })
        }
}
