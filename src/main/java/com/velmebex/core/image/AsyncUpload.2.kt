package com.velmebex.core.image

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import api.ImageUploadApi
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.AppConfigHolder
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AsyncUpload(val context: Context) {

    interface UploadResult {
        fun onUploadSuccess(data: List<OssFileData>?)

        fun onUploadFail()

        fun onUploading(progress: Double)
    }

    /**
     * 图片上传
     * @param waybillNo 运单号
     * */
    suspend fun asyncMultipleUpload(
        context: Context,
        localFileData: MutableList<LocalFileData>,
        uploadBaseUrl: String?,
        token: String,
        waybillNo: String?,
        showErrorToast: Boolean,
    ): Pair<Boolean, List<OssFileData>?> {
        // Empty input makes no request and reports failure.
        if (localFileData.isEmpty()) return false to null

        // Missing names are filled from the path's last segment, because the pre-request sends
        // file names to the server.
        localFileData.forEach {
            if (TextUtils.isEmpty(it.file_name)) {
                it.file_name = File(it.path).name
            }
        }
        //OssFileData在本地图片
        var ossFileList = localFileData.mapNotNull {
            it.ossFileData
        }

        //存在未上传的文件，重新获取OssData信息
        if (ossFileList.size != localFileData.size) {
            // Without a waybill number, the names go as one comma-joined string. With one, they go
            // as a list in a body together with the waybill.
            val call: Call<ResponseData<MutableList<OssFileData>>> = if (waybillNo == null) {
                Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(uploadBaseUrl ?: ApiUrlProvider.fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                    .getPhotosOssPre(
                        token,
                        localFileData.filter { it.ossFileData == null }
                            .joinToString(",") { it.file_name }
                    )
            } else {
                Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(uploadBaseUrl ?: ApiUrlProvider.fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                    .commonPhotoOssPre(
                        token,
                        ImageUploadCommonBody(
                            localFileData.filter { it.ossFileData == null }.map { it.file_name },
                            waybillNo
                        )
                    )
            }

            // Both flags are false, so none of the toast branches below ever runs for this
            // request.
            val codeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
            // 获取OssInfo时不弹出任何提示
            val toastOnFail = false
            val toastOnError = false

            val result: DoubleResult<Any?> = try {
                // This turns the enqueued call into a suspend point. A non-2xx status or a missing
                // body is raised as HttpException.
                val response = suspendCancellableCoroutine<ResponseData<MutableList<OssFileData>>> { continuation ->
                    call.enqueue(object : Callback<ResponseData<MutableList<OssFileData>>> {
                        override fun onResponse(
                            call: Call<ResponseData<MutableList<OssFileData>>>,
                            response: Response<ResponseData<MutableList<OssFileData>>>
                        ) {
                            val body = response.body()
                            if (response.isSuccessful && body != null) continuation.resume(body)
                            else continuation.resumeWithException(HttpException(response))
                        }

                        override fun onFailure(call: Call<ResponseData<MutableList<OssFileData>>>, t: Throwable) {
                            continuation.resumeWithException(t)
                        }
                    })
                }

                // The BIZ handler runs only when its code matches the response code. Its result is
                // ignored, and the response is still reported as Success.
                if (!codeHandlers.isNullOrEmpty()) {
                    val callBiz = codeHandlers.find {
                        it.codeType == CodeType.BIZ && it.handleCode == response.code
                    }
                    // 业务码处理结果不影响返回值
                    callBiz?.handle(response.code, response.message, response.data, call.request())
                }
                DoubleResult.Success(response.code, response.message, response.data)
            } catch (throwable: FlashErrorResponseX) {
                // A FlashErrorResponseX is turned into Fail unless a NET handler is registered for
                // its code.
                if (codeHandlers.isEmpty()) {
                    DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                } else {
                    val callNet = codeHandlers.find {
                        it.codeType == CodeType.NET && it.handleCode == throwable.code
                    }
                    if (callNet == null) {
                        DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                    } else {
                        // The raw error body is parsed again so the handler receives the data as a
                        // typed OssFileData list.
                        val errorResponse = Gson().fromJson<ResponseData<MutableList<OssFileData>>>(
                            throwable.oriString,
                            object : TypeToken<ResponseData<MutableList<OssFileData>>>() {}.type
                        )
                        val errorData = Gson().fromJson<MutableList<OssFileData>>(
                            Gson().toJson(errorResponse?.data),
                            object : TypeToken<MutableList<OssFileData>>() {}.type
                        )
                        when (callNet.handle(throwable.code, throwable.message, errorData, call.request())) {
                            // RETRY sends the cloned request once. Any failure on that second
                            // attempt is final, and no further handler lookup happens.
                            HandleType.RETRY -> try {
                                val retryCall = call.clone()
                                for (pair in call.request().headers()) {
                                    retryCall.request().headers().add(pair.first, pair.second)
                                }
                                val retryResponse =
                                    suspendCancellableCoroutine<ResponseData<MutableList<OssFileData>>> { continuation ->
                                        retryCall.enqueue(object : Callback<ResponseData<MutableList<OssFileData>>> {
                                            override fun onResponse(
                                                call: Call<ResponseData<MutableList<OssFileData>>>,
                                                response: Response<ResponseData<MutableList<OssFileData>>>
                                            ) {
                                                val body = response.body()
                                                if (response.isSuccessful && body != null) continuation.resume(body)
                                                else continuation.resumeWithException(HttpException(response))
                                            }

                                            override fun onFailure(
                                                call: Call<ResponseData<MutableList<OssFileData>>>,
                                                t: Throwable
                                            ) {
                                                continuation.resumeWithException(t)
                                            }
                                        })
                                    }
                                DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                            // INTERCEPT marks the Fail as intercepted, which suppresses the
                            // failure toast below.
                            HandleType.INTERCEPT -> DoubleResult.Fail(
                                throwable.code,
                                throwable.message,
                                throwable.data
                            ).apply { intercepted = true }
                            else -> DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                        }
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (c: Throwable) {
                DoubleResult.Error(c)
            }

            val ossInfo: SingleResult<Any?> = when (result) {
                is DoubleResult.Success -> {
                    // Only business code 1 counts as success. Any other code in an HTTP-successful
                    // response becomes a Fail.
                    if (result.code == 1) {
                        SingleResult.Success(result.code, result.message, result.data)
                    } else {
                        if (toastOnFail) {
                            Toast.makeText(
                                ExpressApplication.ApplicationHolder.instance().applicationContext,
                                result.message, Toast.LENGTH_LONG
                            ).show()
                        }
                        SingleResult.Fail(result.code, result.message, result.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (toastOnFail) {
                        if (!result.intercepted)
                            Toast.makeText(
                                ExpressApplication.ApplicationHolder.instance().applicationContext,
                                result.message, Toast.LENGTH_LONG
                            ).show()
                    }
                    // On Fail the payload is dropped and only code, message and the intercepted
                    // flag are kept.
                    SingleResult.Fail(result.code, result.message, null).also {
                        it.intercepted = result.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    if (toastOnError) {
                        val e = result.exception
                        if (e is SocketException
                            || e is UnknownHostException
                            || e is ConnectException || e is TimeoutException
                        ) {
                            val applicationContext =
                                ExpressApplication.ApplicationHolder.instance().applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(
                                    NetResources.StringIds.network_is_unreachable, 1
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (e is CancellationException) {
                            Log.e("jobcancel", call.request().url().toString() + " " + e.message)
                        } else e.message?.let {
                            Toast.makeText(
                                ExpressApplication.ApplicationHolder.instance().applicationContext,
                                it, Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    SingleResult.Error(result.exception)
                }
            }
            // Any failure, interception or exception while fetching OSS info ends the whole call
            // before any upload starts.
            if (ossInfo !is SingleResult.Success) return false to null
            // This cast assumes the server returns one OssFileData per requested name, in request
            // order. The pairing below depends on that.
            @Suppress("UNCHECKED_CAST")
            ossFileList = ossFileList + (ossInfo.data as Iterable<OssFileData>)
        } else {
            //所有文件都已上传成功，直接返回已有的上传结果
            if (localFileData.all { i -> i.state == 0 }) {
                return true to ossFileList
            }
        }

        // The new entries sit at the end of ossFileList, so takeLast pairs them with the files
        // still lacking ossFileData, in order. For example, with three files where only the first
        // is linked, ossFileList is [A] and the server returns [B, C]. The list becomes [A, B, C],
        // and takeLast(2) gives B to the second file and C to the third. If the server returns
        // fewer entries, zip stops early and the remaining files stay unlinked.
        withContext(coroutineContext + Dispatchers.Default) {
            // 将新获取的OssFileData关联到尚未关联的本地文件
            val pendingFiles = localFileData.filter { it.ossFileData == null }
            pendingFiles.zip(ossFileList.takeLast(pendingFiles.size)).forEach { (fileData, ossData) ->
                fileData.ossFileData = ossData
            }
        }
        // A single file with a single OSS entry goes through singleUpload. Its one result is
        // wrapped in a list so both paths return the same shape.
        return if (localFileData.size == 1 && ossFileList.size == 1) {
            singleUpload(context, localFileData[0], ossFileList[0], showErrorToast).run {
                first to second?.let { listOf(it) }
            }
        } else {
            multipleUpload(context, localFileData, ossFileList, showErrorToast)
        }
    }

}
