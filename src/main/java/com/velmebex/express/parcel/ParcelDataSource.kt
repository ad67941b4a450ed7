package com.velmebex.express.parcel

import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.category.MultiResultCallback
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.creditpay.login.ContinuationCallback
import com.velmebex.enterpriseuser.record.CheckCodMsg
import com.velmebex.express.R
import com.velmebex.express.parcel.data.CheckCodReturnBoy
import com.velmebex.express.user.api.UserCacheService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

class ParcelDataSource(
    val retrofit: Retrofit,
    commonRetrofit: Retrofit,
    val mUserCacheService: UserCacheService,
) {

    suspend fun checkCodSigneRefund(param: CheckCodReturnBoy): SingleResult<CheckCodMsg> {
        val call = retrofit.create(ParcelApi::class.java).checkCodSigneRefund(param)
        // The application must implement AppHost, or this cast throws before any request is sent.
        val specifiedCodeHandlers =
            (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()

        // Every outcome, including a thrown cancellation, becomes a DoubleResult, so nothing is
        // rethrown to the caller.
        val ret: DoubleResult<CheckCodMsg, Any?> = try {
            val iRet =
                suspendCancellableCoroutine<ResponseData<CheckCodMsg>> { con ->
                    call.enqueue(
                        MultiResultCallback(con, 18)
                    )
                }

            // A business-code handler is notified, the response is returned unchanged
            val t = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == iRet.code }
            if (t != null) {
                t.handle(iRet.code, iRet.message, iRet.data, call.request())
            }
            DoubleResult.Success(iRet.code, iRet.message, iRet.data)
        } catch (e: FlashErrorResponseX) {
            // Only NET handlers whose code matches are consulted; with none, the failure passes
            // through unchanged.
            val t = specifiedCodeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
            if (t == null) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // The raw error body is re-parsed as a full envelope so the handler gets typed
                // data rather than the untyped e.data.
                val response = Gson().fromJson<ResponseData<CheckCodMsg>>(
                    e.oriString,
                    object : TypeToken<ResponseData<CheckCodMsg>>() {}.type
                )
                // Converting data to JSON and back turns it into a CheckCodMsg; a missing envelope
                // or data field gives a null errorData.
                val errorData = Gson().fromJson<CheckCodMsg>(
                    Gson().toJson(response?.data),
                    object : TypeToken<CheckCodMsg>() {}.type
                )
                // The handler's answer decides the outcome: RETRY re-sends, INTERCEPT suppresses
                // the toast below, anything else is a plain failure.
                val retryType = t.handle(e.code, e.message, errorData, call.request())
                when (retryType) {
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit Call can be executed only once, so the retry runs on a
                            // clone.
                            val clone = call.clone()
                            // Carry the original request headers over to the cloned call
                            for (pair in call.request().headers) {
                                clone.request().headers.newBuilder().add(pair.first, pair.second)
                            }
                            // There is a single retry, and its failure is returned without asking
                            // the handlers again.
                            val retried = suspendCancellableCoroutine<ResponseData<CheckCodMsg>> { con ->
                                clone.enqueue(
                                    ContinuationCallback(con, 18)
                                )
                            }
                            DoubleResult.Success(retried.code, retried.message, retried.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }
                    HandleType.INTERCEPT -> {
                        val fail = DoubleResult.Fail(e.code, e.message, e.data)
                        fail.intercepted = true
                        fail
                    }
                    else -> DoubleResult.Fail(e.code, e.message, e.data)
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        var finalRet: SingleResult<CheckCodMsg>

        when (ret) {
            is DoubleResult.Error -> {
                finalRet = SingleResult.Error(ret.exception)

                if (true) {
                    when (ret.exception) {
                        is SocketException,
                        is UnknownHostException,
                        is ConnectException,
                        is TimeoutException,
                        -> {
                            // Connection-level failures show the unreachable-network message
                            // instead of the exception text.
                            val ctx = ExpressApplication.instance!!.applicationContext
                            CommonHelper.showFormattedToast(
                                ctx,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                ctx,
                                1
                            )
                        }
                        is CancellationException -> {
                            // A cancellation is only logged and never shown to the user.
                            val sb = StringBuilder()
                            CommonHelper.logErrorDetails(
                                sb,
                                call.request().url,
                                ' ',
                                ret.exception,
                                "jobcancel"
                            )
                        }
                        else -> {
                            val message = ret.exception.message
                            // Any other error shows its message, and nothing if the message is
                            // null.
                            if (message != null) {
                                CommonHelper.showToast(ExpressApplication.instance, message, 1)
                            }
                        }
                    }
                }
            }
            is DoubleResult.Fail -> {
                // The failure's data is dropped here; callers receive null.
                finalRet = SingleResult.Fail(ret.code, ret.message, null)
                if (true && !ret.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, ret.message, 1)
                }
                // The intercepted flag is carried over so callers can tell a handler already dealt
                // with the failure.
                finalRet.intercepted = ret.intercepted
            }
            is DoubleResult.Success -> {
                // A delivered response whose code is not 1 still becomes a Fail; its data is kept
                // and its message is shown.
                finalRet = if (ret.code == 1) {
                    SingleResult.Success(ret.code, ret.message, ret.data)
                } else {
                    val message = ret.message
                    if (true) {
                        CommonHelper.showToast(ExpressApplication.instance, message, 1)
                    }
                    SingleResult.Fail(ret.code, ret.message, ret.data)
                }
            }
        }

        return finalRet
    }

}
