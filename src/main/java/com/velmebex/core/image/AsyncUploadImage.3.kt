package com.velmebex.core.image

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import api.ImageUploadApi
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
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
import com.velmebex.express.R

object AsyncUploadImage {
    /**
     * 上传多个文件
     *
     * @param dataList 本地文件
     * @param baseUrl 请求oss资源的服务地址
     * @param imageDir 请求oss资源时的路径参数
     * @param storageId 不为空时走通用资源请求
     * @param showToast
     * @param connectMills
     * @return 上传结果
     */
    suspend fun asyncMultipleUploadWithConnectMills(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        dataList: List<LocalFileData>,
        baseUrl: String,
        imageDir: String,
        storageId: String?,
        showToast: Boolean,
        connectMills: Int
    ): Pair<Boolean, List<OssFileData>?> {
        // An empty list returns (false, null) at once and makes no network call.
        if (dataList.isEmpty()) {
            return Pair(false, null)
        }
        dataList.forEach {
            if (TextUtils.isEmpty(it.file_name)) {
                // A missing file_name is filled from the last part of the path. That name is what
                // gets sent to the server when asking for OSS resources.
                it.file_name = File(it.path).name
            }
        }
        // Files that already have OSS data keep it, in the same order as dataList.
        var ossInfoList: List<OssFileData> = dataList.filter { it.ossFileData != null }.map { it.ossFileData!! }

        // When every file already carries OSS data, no request is made; an early return happens
        // only if every state is 0, otherwise the existing entries go straight to the upload step
        // below.
        if (ossInfoList.size == dataList.size) {
            //已有oss资源，无需请求新资源
            if (dataList.all { it.state == 0 }) {
                return Pair(true, ossInfoList)
            }
        } else {
            val ossFileResult = if (storageId == null) {//资源请求
                // Only files without OSS data are requested, joined with commas, for example
                // "a.jpg,b.jpg".
                val fileNames = dataList.filter { it.ossFileData == null }.joinToString(",") { it.file_name }
                val call = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl ?: fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                    .getPhotosOssPre(imageDir, fileNames)
                // The handler list is read once and used for both the BIZ lookup on success and
                // the NET lookup on error.
                val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
                val result = try {
                    // Wraps the async enqueue in a suspend call. A non-2xx status or an empty body
                    // resumes with HttpException, which lands in the Throwable catch as Error
                    // rather than Fail.
                    val response = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                        call.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                            override fun onResponse(
                                call: Call<ResponseData<List<OssFileData>>>,
                                response: Response<ResponseData<List<OssFileData>>>
                            ) {
                                val body = response.body()
                                if (response.isSuccessful && body != null) {
                                    continuation.resume(body)
                                } else {
                                    continuation.resumeWithException(HttpException(response))
                                }
                            }

                            override fun onFailure(call: Call<ResponseData<List<OssFileData>>>, t: Throwable) {
                                continuation.resumeWithException(t)
                            }
                        })
                    }
                    // 业务码处理器
                    if (!handlers.isNullOrEmpty()) {
                        // Only the first BIZ handler whose code matches is run. Its return value
                        // is ignored, and the response still goes on as Success.
                        val handler = handlers.firstOrNull {
                            it.codeType == CodeType.BIZ && it.handleCode == response.code
                        }
                        if (handler != null) {
                            // The handler gets the original request so it can see which endpoint
                            // the code came from.
                            handler.handle(response.code, response.message, response.data, call.request())
                        }
                    }
                    // Success here only means a body arrived; the business code is checked after
                    // this try block.
                    DoubleResult.Success(response.code, response.message, response.data)
                } catch (e: FlashErrorResponseX) {
                    // With no handlers configured, a server error becomes a plain Fail with no
                    // retry and no interception.
                    if (handlers.isEmpty()) {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    } else {
                        // 网络码处理器
                        val handler = handlers.firstOrNull {
                            it.codeType == CodeType.NET && it.handleCode == e.code
                        }
                        if (handler == null) {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        } else {
                            // The raw error body is parsed as ResponseData<Any>, and its data is
                            // turned back into JSON and parsed again to get it typed as
                            // List<OssFileData> for the handler. If the body has no data,
                            // errorData is null.
                            val errorResponse: ResponseData<Any>? = Gson().fromJson(
                                e.oriString,
                                object : TypeToken<ResponseData<Any>>() {}.type
                            )
                            val errorData: List<OssFileData>? = Gson().fromJson(
                                Gson().toJson(errorResponse?.data),
                                object : TypeToken<List<OssFileData>>() {}.type
                            )
                            when (handler.handle(e.code, e.message, errorData, call.request())) {
                                HandleType.RETRY -> {
                                    try {
                                        // A Retrofit Call can be executed only once, so the retry
                                        // uses a clone carrying the same request.
                                        val retryCall = call.clone()
                                        for ((name, value) in call.request().headers) {
                                            retryCall.request().headers.add(name, value)
                                        }
                                        val response =
                                            suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                                                retryCall.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                                                    override fun onResponse(
                                                        call: Call<ResponseData<List<OssFileData>>>,
                                                        response: Response<ResponseData<List<OssFileData>>>
                                                    ) {
                                                        val body = response.body()
                                                        if (response.isSuccessful && body != null) {
                                                            continuation.resume(body)
                                                        } else {
                                                            continuation.resumeWithException(HttpException(response))
                                                        }
                                                    }

                                                    override fun onFailure(
                                                        call: Call<ResponseData<List<OssFileData>>>,
                                                        t: Throwable
                                                    ) {
                                                        continuation.resumeWithException(t)
                                                    }
                                                })
                                            }
                                        DoubleResult.Success(response.code, response.message, response.data)
                                    } catch (retryError: FlashErrorResponseX) {
                                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                                    } catch (retryError: IOException) {
                                        DoubleResult.Error(retryError)
                                    } catch (retryError: Throwable) {
                                        DoubleResult.Error(retryError)
                                    }
                                }

                                // An intercepted Fail skips the failure toast below, because the
                                // handler has already dealt with this code.
                                HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                                    intercepted = true
                                }

                                else -> DoubleResult.Fail(e.code, e.message, e.data)
                            }
                        }
                    }
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    // Catching Throwable also catches coroutine cancellation, so a cancelled job
                    // ends here as Error rather than being rethrown. The Error branch below logs
                    // it instead of showing a toast.
                    DoubleResult.Error(e)
                }
                when (result) {
                    is DoubleResult.Success -> if (result.code == 1) {
                        SingleResult.Success(result.code, result.message, result.data)
                    } else {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            result.message,
                            Toast.LENGTH_LONG
                        ).show()
                        SingleResult.Fail(result.code, result.message, result.data)
                    }

                    is DoubleResult.Fail -> {
                        if (!result.intercepted) {
                            Toast.makeText(
                                ExpressApplication.instance().applicationContext,
                                result.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Fail carries no data onward, only the code, the message and whether it
                        // was intercepted.
                        SingleResult.Fail(result.code, result.message, null).apply {
                            intercepted = result.intercepted
                        }
                    }

                    is DoubleResult.Error -> {
                        val exception = result.exception
                        // Connectivity failures show one shared "network unreachable" string
                        // instead of the exception text.
                        if (exception is SocketException || exception is UnknownHostException
                            || exception is ConnectException || exception is TimeoutException
                        ) {
                            val applicationContext = ExpressApplication.instance().applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(R.string.network_is_unreachable, 1),
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (exception is CancellationException) {
                            // Cancellation is only logged with the request URL, since a cancelled
                            // job has no screen to show a toast to.
                            Log.e("jobcancel", "${call.request().url} ${exception.message}")
                        } else {
                            // Any other error shows a toast only when the exception has a message;
                            // a null message stays silent.
                            exception.message?.let {
                                Toast.makeText(
                                    ExpressApplication.instance().applicationContext,
                                    it,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        SingleResult.Error(result.exception)
                    }
                }
            } else {//通用资源请求
                // The common-resource branch follows the same flow as above. The difference is
                // that the names of files without OSS data, together with storageId, go in a
                // request body instead of a comma-joined string.
                val api = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl ?: fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                val call = api.commonPhotoOssPre(
                    imageDir,
                    ImageUploadCommonBody(
                        dataList.filter { it.ossFileData == null }.map { it.file_name },
                        storageId
                    )
                )
                val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
                val result = try {
                    val response = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                        call.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                            override fun onResponse(
                                call: Call<ResponseData<List<OssFileData>>>,
                                response: Response<ResponseData<List<OssFileData>>>
                            ) {
                                val body = response.body()
                                if (response.isSuccessful && body != null) {
                                    continuation.resume(body)
                                } else {
                                    continuation.resumeWithException(HttpException(response))
                                }
                            }

                            override fun onFailure(call: Call<ResponseData<List<OssFileData>>>, t: Throwable) {
                                continuation.resumeWithException(t)
                            }
                        })
                    }
                    // 业务码处理器
                    if (!handlers.isNullOrEmpty()) {
                        val handler = handlers.firstOrNull {
                            it.codeType == CodeType.BIZ && it.handleCode == response.code
                        }
                        if (handler != null) {
                            handler.handle(response.code, response.message, response.data, call.request())
                        }
                    }
                    DoubleResult.Success(response.code, response.message, response.data)
                } catch (e: FlashErrorResponseX) {
                    if (handlers.isEmpty()) {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    } else {
                        // 网络码处理器
                        val handler = handlers.firstOrNull {
                            it.codeType == CodeType.NET && it.handleCode == e.code
                        }
                        if (handler == null) {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        } else {
                            val errorResponse: ResponseData<Any>? = Gson().fromJson(
                                e.oriString,
                                object : TypeToken<ResponseData<Any>>() {}.type
                            )
                            val errorData: List<OssFileData>? = Gson().fromJson(
                                Gson().toJson(errorResponse?.data),
                                object : TypeToken<List<OssFileData>>() {}.type
                            )
                            when (handler.handle(e.code, e.message, errorData, call.request())) {
                                HandleType.RETRY -> {
                                    try {
                                        val retryCall = call.clone()
                                        for ((name, value) in call.request().headers) {
                                            retryCall.request().headers.add(name, value)
                                        }
                                        val response =
                                            suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                                                retryCall.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                                                    override fun onResponse(
                                                        call: Call<ResponseData<List<OssFileData>>>,
                                                        response: Response<ResponseData<List<OssFileData>>>
                                                    ) {
                                                        val body = response.body()
                                                        if (response.isSuccessful && body != null) {
                                                            continuation.resume(body)
                                                        } else {
                                                            continuation.resumeWithException(HttpException(response))
                                                        }
                                                    }

                                                    override fun onFailure(
                                                        call: Call<ResponseData<List<OssFileData>>>,
                                                        t: Throwable
                                                    ) {
                                                        continuation.resumeWithException(t)
                                                    }
                                                })
                                            }
                                        DoubleResult.Success(response.code, response.message, response.data)
                                    } catch (retryError: FlashErrorResponseX) {
                                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                                    } catch (retryError: IOException) {
                                        DoubleResult.Error(retryError)
                                    } catch (retryError: Throwable) {
                                        DoubleResult.Error(retryError)
                                    }
                                }

                                HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                                    intercepted = true
                                }

                                else -> DoubleResult.Fail(e.code, e.message, e.data)
                            }
                        }
                    }
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }
                when (result) {
                    is DoubleResult.Success -> if (result.code == 1) {
                        SingleResult.Success(result.code, result.message, result.data)
                    } else {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            result.message,
                            Toast.LENGTH_LONG
                        ).show()
                        SingleResult.Fail(result.code, result.message, result.data)
                    }

                    is DoubleResult.Fail -> {
                        if (!result.intercepted) {
                            Toast.makeText(
                                ExpressApplication.instance().applicationContext,
                                result.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        SingleResult.Fail(result.code, result.message, null).apply {
                            intercepted = result.intercepted
                        }
                    }

                    is DoubleResult.Error -> {
                        val exception = result.exception
                        if (exception is SocketException || exception is UnknownHostException
                            || exception is ConnectException || exception is TimeoutException
                        ) {
                            val applicationContext = ExpressApplication.instance().applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(R.string.network_is_unreachable, 1),
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (exception is CancellationException) {
                            Log.e("jobcancel", "${call.request().url} ${exception.message}")
                        } else {
                            exception.message?.let {
                                Toast.makeText(
                                    ExpressApplication.instance().applicationContext,
                                    it,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        SingleResult.Error(result.exception)
                    }
                }
            }
            // Any outcome other than Success stops the whole upload with (false, null). The user
            // has already been told through the toasts above.
            if (ossFileResult !is SingleResult.Success) {
                return Pair(false, null)
            }
            // Entries returned by the server are appended after the ones that already existed, so
            // ossInfoList lists the reused entries first and the new ones after them.
            ossInfoList = ossInfoList + (ossFileResult.data as Iterable<OssFileData>)
        }

        val uploadOssList = ossInfoList
        // Adding the caller's coroutineContext keeps its Job, so cancelling the caller also
        // cancels this step; only the dispatcher changes to Default. zip pairs the lists by index
        // and stops at the shorter one, so extra items on either side are left unassigned.
        withContext(coroutineContext + Dispatchers.Default) {
            // 为本地文件关联对应的oss资源
            dataList.zip(uploadOssList).forEach { (localFileData, ossFileData) ->
                localFileData.ossFileData = ossFileData
            }
        }

        // The single upload path is used only when there is exactly one file and exactly one OSS
        // entry. Every other count goes through the batch upload.
        if (dataList.size != 1 || ossInfoList.size != 1) {
            //多个文件上传
            return batchUploadFile2(context, lifecycleScope, dataList, ossInfoList, showToast, connectMills)
        }
        //单类型的文件上传
        val singleResult = singleUpload(
            context,
            lifecycleScope,
            dataList[0],
            ossInfoList[0],
            showToast,
            connectMills
        )
        // The single result is wrapped in a one-item list so callers get the same shape as a batch
        // upload; a null result stays null.
        return Pair(
            singleResult.first,
            if (singleResult.second == null) null else listOf(singleResult.second!!)
        )
    }
}
