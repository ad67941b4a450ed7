package com.velmebex.core.image

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import api.ImageUploadApi
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.NetResources
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AsyncUploadImage {

    /**
     * 通过获取获取bucket型文件上传
     */
    suspend fun asyncSingleUploadWithBucket(
        context: Context, scope: LifecycleCoroutineScope,
        data: LocalFileData, mchId: String,
        token: String, mchType: String, singleUploadFlag: Boolean
    ): Pair<Boolean, OssFileData?> {
        val pic = data.file_name//文件名
        val ossData: OssFileData
        // Credentials cached on data from an earlier call skip step one. With state 0, the cached
        // value is returned at once and nothing is uploaded.
        if (null != data.ossFileData) {
            if (data.state == 0) {
                return Pair(true, data.ossFileData)
            }
            ossData = data.ossFileData!!
        } else {
            //判断文件是否存在本地
            val exist = File(data.path).exists()
            // A missing local file fails before any network request is made.
            if (!exist) {
               return Pair(false, null)
            }
            //第一步请求上传凭证
            val model = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mchId ?: ApiUrlProvider.fetchCallUrl())
                .build()
                .create(ImageUploadApi::class.java)
            val call = model.getBucketOssPre(token, pic, mchType)
            val specifiedCodeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
            val doubleResult = try {
                // Suspends until the callback resumes. A server error arrives as
                // FlashErrorResponseX and lands in the catch below.
                val response = suspendCancellableCoroutine<ResponseData<OssFileData>> {
                    call.enqueue(UploadCallbackFourth(it))
                }
                //业务码命中特定处理器时先交给处理器处理
                if (!specifiedCodeHandlers.isNullOrEmpty()) {
                    // Only the first handler matching a business code runs. Its return value is
                    // ignored, and the response still counts as a transport success.
                    val handler = specifiedCodeHandlers.firstOrNull {
                        it.codeType == CodeType.BIZ && it.handleCode == response.code
                    }
                    if (handler != null) {
                        handler.handle(response.code, response.message, response.data, call.request())
                    }
                }
                DoubleResult.Success(response.code, response.message, response.data)
            } catch (ee: FlashErrorResponseX) {
                if (specifiedCodeHandlers.isEmpty()) {
                    DoubleResult.Fail(ee.code, ee.message, ee.data)
                } else {
                    //网络错误码命中特定处理器时由处理器决定是否重试
                    val handler = specifiedCodeHandlers.firstOrNull {
                        it.codeType == CodeType.NET && it.handleCode == ee.code
                    }
                    if (handler == null) {
                        DoubleResult.Fail(ee.code, ee.message, ee.data)
                    } else {
                        // The raw error body is parsed again and its data turned into a plain
                        // object, so the handler gets a generic value rather than OssFileData.
                        val errorResponse: ResponseData<*>? =
                            Gson().fromJson(ee.oriString, ResponseDataTypeToken().type)
                        val errorData: Any? =
                            Gson().fromJson(Gson().toJson(errorResponse?.data), ObjectTypeToken().type)
                        when (handler.handle(ee.code, ee.message, errorData, call.request())) {
                            HandleType.RETRY -> try {
                                // A Retrofit call can run only once, so the retry runs on a clone
                                // of the same request.
                                val newCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    newCall.request().headers.add(name, value)
                                }
                                val retryResponse = suspendCancellableCoroutine<ResponseData<OssFileData>> {
                                    newCall.enqueue(UploadRetryCallback(it))
                                }
                                DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (e: IOException) {
                                DoubleResult.Error(e)
                            } catch (e: Throwable) {
                                DoubleResult.Error(e)
                            }
                            // Marking the result as intercepted stops the failure toast further
                            // down.
                            HandleType.INTERCEPT -> DoubleResult.Fail(ee.code, ee.message, ee.data).apply {
                                intercepted = true
                            }
                            else -> DoubleResult.Fail(ee.code, ee.message, ee.data)
                        }
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            val singleResult = when (doubleResult) {
                is DoubleResult.Success -> {
                    //只有业务码为1才算成功
                    if (doubleResult.code == 1) {
                        SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                    } else {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            doubleResult.message,
                            Toast.LENGTH_LONG
                        ).show()
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (!doubleResult.intercepted) {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            doubleResult.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                        intercepted = doubleResult.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    val exception = doubleResult.exception
                    // Connection-level failures show a generic unreachable message instead of the
                    // exception text.
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException
                    ) {
                        val applicationContext = ExpressApplication.instance().applicationContext
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(
                                NetResources.StringIds.network_is_unreachable, 1
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (exception is CancellationException) {
                        // A cancelled job is only logged, with no toast, since the user has left
                        // the screen.
                        Log.e("jobcancel", "${call.request().url} ${exception.message}")
                    } else {
                        // Other errors show a toast only when the exception has a message.
                        exception.message?.let {
                            Toast.makeText(
                                ExpressApplication.instance().applicationContext,
                                it,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    SingleResult.Error(doubleResult.exception)
                }
            }

            // Any failure, interception or error returns (false, null), so callers cannot tell
            // these cases apart.
            if (singleResult !is SingleResult.Success) {
                return Pair(false, null)
            }
            // Success here always came through step one, so the data is OssFileData.
            ossData = singleResult.data as OssFileData
        }

        //第二步直接上传到服务器
        data.ossFileData = ossData.copy()
        return singleUpload(context, scope, data, ossData, singleUploadFlag)
    }

}
