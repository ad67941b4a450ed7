/*
 * Runs one address-resolution request as a suspendable action. It builds an API client, sends the
 * input text, and folds the outcome into a DoubleResult of success, failure or error. Handlers
 * from the app config may react to business codes after a reply, or to network codes after a
 * failure; on failure they can mark it intercepted or ask for one retry of a cloned call. The
 * DoubleResult is then narrowed to a SingleResult, with code 1 as the only success and toasts for
 * most other outcomes. That SingleResult is handed to handleSingleSuccess together with a callback
 * built from the constructor arguments.
 */
package com.velmebex.express.address

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddResolutionQuestBody
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import address.api.AddressApi
import appholder.NativeLoader
import app.util3.AppUtils.handleSingleSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed wherever a suspend
 * block taking a scope is expected. Only inputText is sent to the server; parser through map go
 * unchanged into DealWithAddressParseCallback.
 */
class DealWithAddressParse2(
    private val inputText: String,
    private val parser: AddressIntelligentParser,
    private val activity: Activity,
    private val fragment: Fragment,
    private val text: String,
    private val preAction: (originText: String, inputText: String, invalidAddressZone: String) -> Unit,
    private val errorAction: () -> Unit,
    private val invalidAddressZone: (invalidAddressZone: String?) -> Unit,
    private val resultAction: (prefix: String?, suffix: String?, text: String) -> Unit,
    private val map: Map<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = AppUrlHelper.getHostUrl("getway", true)
        val retrofitBuilder = RetrofitBuilder(5).apply {
            client = NetClientUtils.getHttpClient()
            // The Gson converter lets the response body be read as ResponseData.
            addConverterFactory(GsonConverterFactory.create())
        }
        // getHostUrl may return null, in which case the common host is used as the base URL.
        val baseUrl = value ?: AppUrlHelper.getCommonHostUrl()
        val addressApi = CommonHelper.createApi(retrofitBuilder, baseUrl, AddressApi::class.java)

        val call = addressApi.resolveAddress(AddResolutionQuestBody(inputText))
        // The same handler list serves two purposes: BIZ entries are matched after a reply
        // arrives, and NET entries are matched after a FlashErrorResponseX.
        val specifiedCodeHandlers =
            (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

        val doubleResult: DoubleResult<ResponseData?, Any?> = try {
            // Suspends until ContinuationCallback resumes. It either returns the body or throws,
            // and the catch blocks below sort what it throws.
            val result = suspendCancellableCoroutine<ResponseData> { cancellableContinuation ->
                call.enqueue(ContinuationCallback(cancellableContinuation))
            }

            // Only the first BIZ handler whose handleCode equals the reply code runs. Its return
            // value is ignored, and the result stays Success whatever the code is, because the
            // code is only checked later.
            val matchedHandler = specifiedCodeHandlers.find {
                it.codeType == CodeType.BIZ && it.handleCode == result.code
            }
            matchedHandler?.handle(result.code, result.message, result.data, call.request())

            DoubleResult.Success(result.code, result.message, result.data)
        } catch (error: FlashErrorResponseX) {
            val netHandler = specifiedCodeHandlers.find {
                it.codeType == CodeType.NET && it.handleCode == error.code
            }
            // With no matching NET handler the failure passes through as a plain, non-intercepted
            // Fail.
            if (specifiedCodeHandlers.isEmpty() || netHandler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                val typeTokenRoot =
                    object : TypeToken<ResponseData?>() {}.type
                // Malformed JSON in the raw error string leaves root null. The round trip below
                // then turns null data into null, because Gson writes null as "null" and reads
                // that back as null.
                val root = try {
                    Gson().fromJson<ResponseData?>(error.oriString, typeTokenRoot)
                } catch (parseError: JsonParseException) {
                    null
                }

                val typeTokenData = object : TypeToken<Any?>() {}.type

                // Re-reading the data as Any turns it into Gson's generic maps, lists and
                // primitives before it is given to the handler.
                val data = Gson().fromJson<Any?>(Gson().toJson(root?.data), typeTokenData)

                val handleType = netHandler.handle(error.code, error.message, data, call.request())

                when (handleType) {
                    // An intercepted Fail suppresses the failure toast further down.
                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(error.code, error.message, error.data).also {
                            it.intercepted = true
                        }
                    }

                    // Only one retry is made. A failure of the clone is not offered to the
                    // handlers again and is never marked intercepted, and a success is not checked
                    // against BIZ handlers.
                    HandleType.RETRY -> {
                        try {
                            // Send a copy of the call again, carrying the original request headers
                            val deepCall = call.clone()
                            call.request().headers.toList().forEach {
                                deepCall.request().headers.add(it.first, it.second)
                            }
                            val result =
                                suspendCancellableCoroutine<ResponseData> { cancellableContinuation ->
                                    deepCall.enqueue(ContinuationCallback(cancellableContinuation))
                                }
                            DoubleResult.Success(result.code, result.message, result.data)
                        } catch (error: FlashErrorResponseX) {
                            DoubleResult.Fail(error.code, error.message, error.data)
                        } catch (ex: IOException) {
                            DoubleResult.Error(ex)
                        } catch (ex: Throwable) {
                            DoubleResult.Error(ex)
                        }
                    }

                    else -> {
                        // Any other handle type leaves the original failure unchanged.
                        DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            }
        } catch (ex: IOException) {
            DoubleResult.Error(ex)
        } catch (ex: Throwable) {
            // Coroutine cancellation also arrives here, since kotlinx CancellationException is an
            // alias of the java.util.concurrent one on the JVM.
            DoubleResult.Error(ex)
        }

        val singleResult: SingleResult<ResponseData?> = when (doubleResult) {
            is DoubleResult.Success -> {
                // Only code 1 counts as success. For example, a reply with code 0 and message "x"
                // shows the toast "x" and becomes a Fail that keeps its data.
                when (doubleResult.code) {
                    1 -> {
                        SingleResult.Success(
                            doubleResult.code, doubleResult.message, doubleResult.data
                        )
                    }

                    else -> {
                        CommonHelper.showToast(
                            ExpressApplication.instance, doubleResult.message, 1
                        )
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }
            }

            is DoubleResult.Fail -> {
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // The Fail drops its data and carries the intercepted flag forward.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).also {
                    it.intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                // Network-level exceptions show the long network_is_unreachable toast.
                // Cancellation is logged with the request URL instead of shown to the user.
                when (doubleResult.exception) {
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException,
                    is SocketTimeoutException -> {
                        val applicationContext =
                            ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(Toast.LENGTH_LONG),
                            applicationContext,
                            Toast.LENGTH_LONG
                        )
                    }

                    is CancellationException -> {
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            doubleResult.exception,
                            "jobcancel"
                        )
                    }

                    else -> {
                        // Other errors show a toast only when the exception has a non-null
                        // message.
                        doubleResult.exception.message?.also {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                // Every error branch yields the same Error carrying the exception, so the toasts
                // above are its only difference.
                SingleResult.Error(doubleResult.exception)
            }
        }

        // Runs after any toast has been shown, so the callback receives the already-narrowed
        // result.
        handleSingleSuccess(
            singleResult,
            DealWithAddressParseCallback(
                parser, activity, fragment, text, preAction, errorAction, invalidAddressZone,
                resultAction, map
            )
        )
    }
}
