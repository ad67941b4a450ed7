package com.velmebex.core.image

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.NetConfig
import com.velmebex.core.net.NetResources
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import uploadapi.ImageUploadApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

object AsyncUploadImage {

    /**
     * 异步：单张图片上传
     * @param host 域名
     */
    suspend fun asyncSingleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        data: LocalFileData,
        host: String,
        token: String,
        showToast: Boolean
    ): Pair<Boolean, OssFileData?> {
        val fileName = data.file_name
        // 获取OSS授权地址
        val ossFileData = if (data.ossFileData != null) {
            // A cached entry whose state is 0 is returned as a success with no upload and no
            // network call.
            if (data.state == 0) {
                    return Pair(true, data.ossFileData)
            }
            // Any other state reuses the cached OSS address and skips the pre-request, but the
            // file is uploaded again.
            data.ossFileData!!
        } else {

            // A missing local file fails at once, before any address is requested.
            if (!File(data.path).exists()) return Pair(false, null)
            // 没有ossFileData, 重新获取
            val photoOssPre = NetConfig.run {
                Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(host ?: ApiUrlProvider.fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                    .getPhotoOssPre(token, fileName)
            }

            val specifiedCodeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()

            val result: DoubleResult<OssFileData> = try {
                val responseData = suspendCancellableCoroutine { cont ->
                    photoOssPre.enqueue(UploadCallbackSecond(cont))
                }

                // Successful responses are matched only against BIZ handlers. Failures below are
                // matched only against NET handlers.
                val handler = specifiedCodeHandlers.firstOrNull { handler ->
                    handler.codeType == CodeType.BIZ && handler.handleCode == responseData.code
                }
                if (handler == null) {
                    // 没有定制的业务错误码处理函数, 使用默认方式
                    DoubleResult.Success(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                } else {
                    // 业务错误码处理结果不影响返回值
                    handler.handle(
                        responseData.code,
                        responseData.message,
                        responseData.data,
                        photoOssPre.request()
                    )
                    // Whatever the handler does, the response is passed on unchanged.
                    DoubleResult.Success(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                }
            } catch (e: FlashErrorResponseX) {
                val handler = specifiedCodeHandlers.firstOrNull { handler ->
                    handler.codeType == CodeType.NET && handler.handleCode == e.code
                }
                if (handler == null) {
                    // 没有定制的业务错误码处理函数, 使用默认方式
                    DoubleResult.Fail(e.code, e.message, e.data ?: null)
                } else {
                    // 从原始响应中重新解析出数据交给处理函数
                    val errorResponse = Gson().fromJson<ResponseData<OssFileData>>(
                        e.oriString,
                        object : TypeToken<ResponseData<OssFileData>>() {}.type
                    )
                    // The loosely typed data goes through JSON and back, so the handler receives
                    // an OssFileData. A missing body gives null.
                    val errorData = Gson().fromJson<OssFileData>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<OssFileData>() {}.type
                    )
                    when (handler.handle(
                        e.code,
                        e.message,
                        errorData,
                        photoOssPre.request()
                    )) {
                        // A Retrofit Call can run only once, so the retry runs a clone.
                        HandleType.RETRY -> {
                            // 复制请求及请求头后重新发起请求
                            try {
                                val retryCall = photoOssPre.clone()
                                for (pair in photoOssPre.request().headers) {
                                    retryCall.request().headers.add(pair.first, pair.second)
                                }
                                val retryResponse = suspendCancellableCoroutine { cont ->
                                    retryCall.enqueue(UploadRetryCallback(cont))
                                }
                                DoubleResult.Success(
                                    retryResponse.code,
                                    retryResponse.message,
                                    retryResponse.data
                                )
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data ?: null)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        // This is the only case that marks a failure as intercepted, so no toast
                        // is shown for it.
                        HandleType.NOT_RETRY_AND_NOT_TRANSMISSION -> {
                            DoubleResult.Fail(e.code, e.message, e.data ?: null).apply {
                                // 不透传
                                intercepted = true
                            }
                        }

                        else -> {
                            // With any other handler result, the failure is passed on as if there
                            // were no handler.
                            DoubleResult.Fail(e.code, e.message, e.data ?: null)
                        }
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            val singleResult: SingleResult<OssFileData> = when (result) {
                is DoubleResult.Error -> {
                    val exception = result.exception
                    when (exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            // Socket, host, connect and timeout errors all show the same
                            // unreachable-network message and hide the exception text.
                            val applicationContext = ExpressApplication.instance().applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(NetResources.StringIds.network_is_unreachable, 1),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        is CancellationException -> {
                            // A cancellation is only logged. It shows no toast, because the
                            // caller's job was cancelled.
                            Log.e("jobcancel", "${photoOssPre.request().url} ${exception.message}")
                        }

                        else -> {
                            // Other errors show a toast only when they carry a message.
                            exception.message?.let { msg ->
                                Toast.makeText(ExpressApplication.instance().applicationContext, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    SingleResult.Error(result.exception)
                }

                is DoubleResult.Fail -> {
                    // Only NOT_RETRY_AND_NOT_TRANSMISSION sets intercepted, and then the toast is
                    // suppressed.
                    if (!result.intercepted) {
                        Toast.makeText(ExpressApplication.instance().applicationContext, result.message, Toast.LENGTH_LONG).show()
                    }

                    // The failure's data is dropped, and only the code, message and intercepted
                    // flag are kept.
                    SingleResult.Fail<OssFileData>(result.code, result.message, null).apply {
                        intercepted = result.intercepted
                    }
                }

                is DoubleResult.Success -> {
                    // 成功码为 1
                    if (result.code == 1) {
                        SingleResult.Success(result.code, result.message, result.data)
                    } else {
                        Toast.makeText(ExpressApplication.instance().applicationContext, result.message, Toast.LENGTH_LONG).show()
                        // A response with a code other than 1 counts as a failure, and its data is
                        // kept in the result.
                        SingleResult.Fail<OssFileData>(result.code, result.message, result.data)
                    }
                }
            }
            // Every failure or error returns (false, null); the branches above have already shown
            // any toast.
            if (singleResult is SingleResult.Fail || singleResult is SingleResult.Error) {
                return Pair(false, null)
            } else {
                (singleResult as SingleResult.Success).data
            }
        }
        // The address is stored on data so that a later call takes the cached branch instead of
        // requesting a new one.
        data.ossFileData = ossFileData.copy()
        // Both the cached and the freshly requested paths end in the same upload.
        return singleUpload(context, scope, data, ossFileData, showToast)
    }

}
