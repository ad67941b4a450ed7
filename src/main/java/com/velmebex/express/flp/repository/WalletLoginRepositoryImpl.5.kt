package com.velmebex.express.flp.repository

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ResumeCallback
import com.velmebex.express.R
import com.velmebex.express.flp.api.WalletLogin
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import app.wallet.api.WalletFidoApi
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * Performs the wallet login over Retrofit and folds every outcome into a SingleResult, showing a
 * toast for most failures along the way.
 */
class WalletLoginRepositoryImpl @Inject constructor(
    private val retrofit: Retrofit
) : WalletLoginRepository {

    /**
     * Never throws for request failures: success, business failure and exceptions all come back as
     * SingleResult variants.
     */
    override suspend fun openLogin(body: WalletLoginBody): SingleResult<WalletLogin> {
        val call = retrofit.create(WalletFidoApi::class.java).walletLogin(body)
        val handles = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        val result = try {
            suspendCancellableCoroutine<ResponseData<WalletLogin>> {
                call.enqueue(MultiResultCallback(it, 0x0B))
            }.apply {
                // Business handlers only observe a successful response whose code matches; their
                // return value is ignored here.
                if (!handles.isNullOrEmpty()) {
                    handles.find {
                        it.codeType == CodeType.BIZ && it.handleCode == this.code
                    }?.handle(this.code, this.message, this.data, call.request())
                }
            }.let {
                DoubleResult.Success(it.code, it.message, it.data)
            }
        } catch (ex: FlashErrorResponseX) {
            // Without configured handlers the error is returned as is, skipping the NET lookup.
            if (handles.isEmpty()) {
                DoubleResult.Fail(ex.code, ex.message, ex.data as WalletLogin?)
            } else {
                val handler = handles.find {
                    it.codeType == CodeType.NET && it.handleCode == ex.code
                }
                if (handler == null) {
                    DoubleResult.Fail(ex.code, ex.message, ex.data as WalletLogin?)
                } else {
                    // The raw error body is parsed again so the handler receives the typed payload
                    val response = Gson().fromJson<ResponseData<WalletLogin>?>(
                        ex.oriString,
                        object : TypeToken<ResponseData<WalletLogin>>() {}.type
                    )
                    // Round-trips the data through JSON to get a WalletLogin; a null response
                    // gives null data, because Gson writes null as "null".
                    val data = Gson().fromJson<WalletLogin?>(
                        Gson().toJson(response?.data),
                        object : TypeToken<WalletLogin>() {}.type
                    )
                    // The handler's verdict decides between one retry, an intercepted failure, or
                    // a plain failure.
                    when (handler.handle(ex.code, ex.message, data, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                // A Retrofit call can be executed only once, so the retry needs a
                                // clone.
                                val retryCall = call.clone()
                                // Copy the headers of the original request onto the cloned call
                                for (pair in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(pair.first, pair.second)
                                }
                                // The retry happens at most once, and its errors are not passed to
                                // the handlers again.
                                suspendCancellableCoroutine<ResponseData<WalletLogin>> {
                                    retryCall.enqueue(ResumeCallback(it, 0x0B))
                                }.let {
                                    DoubleResult.Success(it.code, it.message, it.data)
                                }
                            } catch (retryEx: FlashErrorResponseX) {
                                DoubleResult.Fail(retryEx.code, retryEx.message, retryEx.data as WalletLogin?)
                            } catch (retryEx: IOException) {
                                DoubleResult.Error(retryEx)
                            } catch (retryTh: Throwable) {
                                DoubleResult.Error(retryTh)
                            }
                        }
                        HandleType.INTERCEPT -> {
                            // Marking it intercepted suppresses the failure toast shown further
                            // down.
                            DoubleResult.Fail(ex.code, ex.message, ex.data as WalletLogin?).apply {
                                this.intercepted = true
                            }
                        }
                        else -> DoubleResult.Fail(ex.code, ex.message, ex.data as WalletLogin?)
                    }
                }
            }
        } catch (ex: IOException) {
            DoubleResult.Error(ex)
        } catch (th: Throwable) {
            DoubleResult.Error(th)
        }
        return when (result) {
            is DoubleResult.Success -> {
                // A transport success with a nonzero code still counts as a failure, but keeps its
                // data.
                if (result.code == 0) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (!result.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, result.message, 1)
                }
                // Failures drop the data but carry the intercepted flag through to the caller.
                SingleResult.Fail<WalletLogin>(
                    result.code,
                    result.message,
                    null
                ).apply {
                    this.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                with(result.exception) {
                    // Connectivity errors get a generic unreachable message, cancellation shows no
                    // toast, and other errors show their message only when it is non-null.
                    when (this) {
                        is SocketException, is UnknownHostException,
                        is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                        is CancellationException -> {
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                this,
                                "jobcancel"
                            )
                        }
                        else -> message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }
    }
}
