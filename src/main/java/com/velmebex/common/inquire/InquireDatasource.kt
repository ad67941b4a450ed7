/*
 * Runs a batch price inquiry through Retrofit and turns its outcome into a SingleResult, showing a
 * toast for most failures. inquirePriceBatch suspends on the enqueued call and builds an
 * intermediate DoubleResult. A FlashErrorResponseX goes to handleFlashError instead, which may run
 * a matching NET code handler and retry the call once through a clone. toSingle then maps Success,
 * Fail and Error to SingleResult and decides whether to toast. The code handlers are read from the
 * application config on every call.
 */
package com.velmebex.common.inquire

import android.widget.Toast

import com.velmebex.common.CommonHelper.logErrorDetails
import com.velmebex.common.CommonHelper.showFormattedToast
import com.velmebex.common.CommonHelper.showToast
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

import handler.CodeHandler

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.suspendCancellableCoroutine

import appholder.NativeLoader

import retrofit2.Call
import retrofit2.Retrofit

class InquireDatasource(private val retrofit: Retrofit) {

    // 批量询价
    suspend fun inquirePriceBatch(body: InquirePriceBatchBody):SingleResult<InquirePriceBatchData> {
        val call = retrofit.create(InquireApi::class.java).queryRateBatch(body)
        // This runs before the try, so a failed cast or config lookup is thrown to the caller
        // instead of becoming a DoubleResult.Error.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        // The whole try/catch is one expression: whichever branch produces the DoubleResult, that
        // value is passed to toSingle(call) at the end.
        return try {
            // Suspends until ResponseCallback resumes the continuation, either with the parsed
            // body or with an exception that the catches below receive.
            val response = suspendCancellableCoroutine<ResponseData<InquirePriceBatchData>> { continuation ->
                call.enqueue(ResponseCallback<ResponseData<InquirePriceBatchData>>(continuation, 0))
            }
            // Only a BIZ handler whose handleCode equals response.code is run. Its return value is
            // ignored and the result is Success either way, so success is still decided later by
            // toSingle's check for code 1.
            val handler = handlers.find { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            if(handler != null) {
                handler.handle(response.code,response.message,response.data,call.request())//处理业务码
                DoubleResult.Success(response.code, response.message, response.data)
            } else {
               DoubleResult.Success(response.code, response.message, response.data)
            }
        }  catch (e: FlashErrorResponseX) {
             // This catch comes first, so a FlashErrorResponseX never reaches the generic Error
             // branches below.
             handleFlashError(e, call, handlers)
        } catch (e: IOException) {
            DoubleResult.Error(e)
        }
        // 捕获其余异常，是否提示在 toSingle 中决定
        catch (e: Throwable) {
            DoubleResult.Error(e)
        }.toSingle(call)
    }

    @Throws(FlashErrorResponseX::class)
    private suspend fun handleFlashError(
        e: FlashErrorResponseX,
        call: Call<ResponseData<InquirePriceBatchData>>,
        handlers: List<CodeHandler>
    ): DoubleResult<InquirePriceBatchData, Any?> {
        // With no handlers configured, nothing is parsed and the server's code, message and data
        // pass straight through as a Fail.
        if(handlers.isEmpty()) {
           return DoubleResult.Fail(e.code, e.message, e.data)
        }
        val handler = handlers.find { it.codeType == CodeType.NET && it.handleCode == e.code }
        if(handler == null) {
            return  DoubleResult.Fail(e.code, e.message, e.data)
        }
        // 从原始报文重新解析出 data 交给处理器
        val response = try {
            // Re-reads the raw response text kept on the exception. If it cannot be parsed, the
            // result falls back to the same plain Fail as when no handler matches.
            Gson().fromJson<ResponseData<InquirePriceBatchData>>(
                e.oriString,
                object : TypeToken<ResponseData<InquirePriceBatchData>>() {}.type
            )
        } catch (parseError: Exception) {
            return DoubleResult.Fail(e.code, e.message, e.data)
        }
        // Round-trips data through JSON to get a typed InquirePriceBatchData. With Gson, a null
        // response or data serialises to "null" and parses back to null, so the handler then
        // receives null.
        val data = Gson().fromJson<InquirePriceBatchData>(
            Gson().toJson(response?.data),
            object : TypeToken<InquirePriceBatchData>() {}.type
        )
        //有netcode处理器则走处理器，如果是重试，则重试后返回结果
        when(handler.handle(e.code,e.message,data,call.request())) {
            HandleType.RETRY -> {
                return try {
                    // A Retrofit Call can be executed only once, so the retry runs on a fresh
                    // clone of the same request.
                    val retry = call.clone()
                    call.request().headers.forEach {
                        retry.request().headers.newBuilder().add(it.first,it.second)
                    }
                    // The retry goes through IndexedResponseCallback and is not checked against
                    // handlers again, so at most one retry happens. Any reply counts as Success
                    // here, and toSingle still requires code 1.
                    val result = suspendCancellableCoroutine<ResponseData<InquirePriceBatchData>> { continuation ->
                        retry.enqueue(com.velmebex.common.category.IndexedResponseCallback(continuation, 1))
                    }
                    DoubleResult.Success(result.code, result.message, result.data)
                } catch (error: FlashErrorResponseX) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } catch (error: IOException) {
                    DoubleResult.Error(error)
                } catch (error: Throwable) {
                    DoubleResult.Error(error)
                }
            }
            HandleType.INTERCEPT -> {
                // The intercepted flag tells toSingle to skip the toast, and it is copied onto the
                // SingleResult for the caller.
                return DoubleResult.Fail(e.code, e.message, e.data).also {
                    it.intercepted = true
                }
            }
            // NORMAL and any other value both give a plain Fail, so the toast is still shown.
            HandleType.NORMAL -> {
                return DoubleResult.Fail(e.code, e.message, e.data)
            }
            else -> {
                return DoubleResult.Fail(e.code, e.message, e.data)
            }
        }
    }

    private fun DoubleResult<InquirePriceBatchData, Any?>.toSingle(call: Call<*>): SingleResult<InquirePriceBatchData> {
        return when (this) {
            is DoubleResult.Success ->
                // 业务成功码为 1
                if (this.code == 1) {
                    SingleResult.Success(this.code, this.message, this.data)
                }else {
                    showToast(ExpressApplication.instance, this.message, Toast.LENGTH_LONG)
                    SingleResult.Fail(this.code, this.message, this.data)
                }

            is DoubleResult.Fail -> {
                if(!this.intercepted) {
                    showToast(ExpressApplication.instance, this.message, Toast.LENGTH_LONG)
                }
                // Unlike the non-1 Success path, a Fail here drops its data and passes null.
                SingleResult.Fail(this.code, this.message, null).also {
                    it.intercepted = this.intercepted
                }
            }

            is DoubleResult.Error ->{
                // The network exceptions listed all share one localised unreachable toast. A
                // CancellationException is only logged with the request URL and shows no toast.
                // Any other exception is toasted only when its message is non-null.
                when(this.exception) {
                    is SocketTimeoutException,
                    is SocketException,  is UnknownHostException,is ConnectException,is TimeoutException -> {
                        val application = ExpressApplication.instance!!.applicationContext
                        showFormattedToast(application, R.string.network_is_unreachable, arrayOf<Any>(1), application, Toast.LENGTH_LONG)
                    }
                    is CancellationException -> {
                        logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            this.exception,
                            "jobcancel"
                        )
                    }
                    else -> {
                        val message = this.exception.message
                        if (message != null) {
                            showToast(ExpressApplication.instance, message, Toast.LENGTH_LONG)
                        }
                    }
                }
                // Whichever branch ran, the original exception is returned unchanged in the Error.
                SingleResult.Error(this.exception)
            }
        }

    }


}
