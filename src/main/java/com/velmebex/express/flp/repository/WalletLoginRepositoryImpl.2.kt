package com.velmebex.express.flp.repository

import android.widget.Toast
import com.velmebex.common.logErrorDetails
import com.velmebex.common.showFormattedToast
import com.velmebex.common.showToast
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.flp.api.BindLoginAuthBody
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.velmebex.common.inquire.ResponseCallback
import appholder.NativeLoader
import app.wallet.api.WalletFidoApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class WalletLoginRepositoryImpl constructor(private val retrofit: Retrofit) : WalletLoginRepository {


    override suspend fun bindLoginAuth(body: BindLoginAuthBody): SingleResult<Any> {
        val api = retrofit.create(WalletFidoApi::class.java)
        val call = api.bindLoginAuth(body)
        val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val r = try {
            val res = suspendCancellableCoroutine<ResponseData> { cont ->
                call.enqueue(ResponseCallback(cont))
            }
            // A BIZ handler only runs on a response that arrived successfully. Its return value is
            // ignored, so the result stays Success.
            handlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == res.code
            }?.run {
                this.handle(res.code, res.message, res.data, call.request())
            }
            DoubleResult.Success(res.code, res.message, res.data)
        } catch (responseX: FlashErrorResponseX) {
            // Only the first NET handler whose code matches is used. With no match the error
            // becomes a plain Fail.
            handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == responseX.code
            }?.run {
                // The error body is parsed again so the handler receives the typed payload
                val response: ResponseData? = Gson().fromJson(
                    responseX.oriString,
                    object : TypeToken<ResponseData>() {}.type,
                )
                // Going through JSON with TypeToken<Any> gives Gson's generic maps, lists and
                // doubles, not the original typed object.
                val data: Any? = Gson().fromJson(
                    Gson().toJson(response?.data),
                    object : TypeToken<Any>() {}.type,
                )
                when (this.handle(responseX.code, responseX.message, data, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // A call object can only be executed once, so the retry runs on a
                            // clone of it.
                            val retryCall = call.clone()
                            // Each header of the first request is handed to c on the clone's
                            // request before the clone is sent.
                            call.request().headers.forEach { (name, value) ->
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryRes = suspendCancellableCoroutine<ResponseData> { cont ->
                                retryCall.enqueue(ResponseCallback(cont))
                            }
                            // The retry's code is not checked here and no handler runs on it
                            // again. A non-zero code is turned into a Fail at the code check
                            // below.
                            DoubleResult.Success(retryRes.code, retryRes.message, retryRes.data)
                        } catch (retryX: FlashErrorResponseX) {
                            DoubleResult.Fail(retryX.code, retryX.message, retryX.data)
                        } catch (error: IOException) {
                            DoubleResult.Error(error)
                        } catch (error: Throwable) {
                            DoubleResult.Error(error)
                        }
                    }

                    HandleType.NORMAL -> {
                        DoubleResult.Fail(responseX.code, responseX.message, responseX.data)
                    }

                    else -> {
                        DoubleResult.Fail(responseX.code, responseX.message, responseX.data).apply {
                            this.intercepted = true
                        }
                    }
                }
            } ?: DoubleResult.Fail(responseX.code, responseX.message, responseX.data)

        } catch (error: IOException) {
            DoubleResult.Error(error)
        } catch (error: Throwable) {
            // Coroutine cancellation is a CancellationException, so it lands here too and below it
            // is only logged, never toasted.
            DoubleResult.Error(error)
        }
        when (r) {
            is DoubleResult.Success<Any?> -> {
                // Only code 0 counts as success. Any other code in a delivered response becomes a
                // Fail and shows its message.
                return if (r.code == 0) {
                    SingleResult.Success(r.code, r.message, r.data)
                } else {
                    if (true) {
                        showToast(ExpressApplication.getInstance(), r.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(r.code, r.message, r.data)
                }
            }

            is DoubleResult.Fail -> {
                if (true && !r.intercepted) {
                    showToast(ExpressApplication.getInstance(), r.message, Toast.LENGTH_LONG)
                }
                // The Fail passes on code, message and the intercepted flag, but not the response
                // data.
                return SingleResult.Fail<Exception>(r.code, r.message, null).apply {
                    this.intercepted = r.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (true) {
                    when (r.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is TimeoutException,
                        -> { //网络超时
                            val context = ExpressApplication.getInstance()!!.applicationContext
                            showFormattedToast(
                                context,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                context,
                                Toast.LENGTH_LONG,
                            )
                        }

                        is CancellationException -> logErrorDetails(StringBuilder(), call.request().url, ' ', r.exception, "jobcancel")
                        else -> r.exception.message?.run {
                            showToast(ExpressApplication.getInstance(), this, Toast.LENGTH_LONG)
                        }
                    }
                }
                return SingleResult.Error(r.exception)
            }
        }
    }

    companion object {
        const val TAG = "WalletLoginRepositoryImpl"
    }
}
