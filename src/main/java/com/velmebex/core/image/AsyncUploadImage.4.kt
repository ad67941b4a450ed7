package com.velmebex.core.image

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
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
import uploadapi.ImageUploadApi
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.velmebex.express.R

object AsyncUploadImage {

    /**
     * 多图上传
     * @return pair.first=只有是 都上传成功时 返回true;有其中一张图片上传失败则返回false;pair.second=上传成功的图片对象会存储在这里
     */
    suspend fun asyncMultipleUploads(
        context: Context,
        scope: LifecycleCoroutineScope,
        files: List<LocalFileData>,
        baseUrl: String,
        token: String,
        isMax1:Boolean = false
    ): Pair<Boolean, List<OssFileData>?> {
        // An empty list counts as a failure and returns no data, so callers never get (true,
        // empty).
        if (files.isEmpty()) return Pair(first = false, second = null)
        // file_name must be filled before the request body is built, because each name is read
        // with !! when grouping by bucket.
        files.forEach {
            if (TextUtils.isEmpty(it.file_name)) {
                val file = File(it.path)
                it.file_name = file.name
            }
        }
        //本地已经存在的ossFileData对象
        val ossFileDataList = files.mapNotNull { it.ossFileData }
        val uploadedList: List<OssFileData>
        // ossFileData对象都存在
        if (ossFileDataList.size == files.size) {
            //实际情况只要files数组 所有的本地文件对象的状态都为0 则认为全部上传成功了 无需在次发送请求
            val filter = files.filter { it.state != 0 }
            if (filter.isEmpty())
                return Pair(first = true, second = ossFileDataList)
            uploadedList = ossFileDataList
        } else {
            //将传入的待上传文件数组 按照bucketName 归类 后面请求上传图片凭证的时候 需要传入
            val hashMap = linkedMapOf<String?, MutableList<LocalFileData>>()
            files.forEach {
                val list = hashMap.getOrPut(it.bucket_name) { mutableListOf() }
                list.add(it)
            }
            //将每个bucketName 下的 文件名字拿出来组合netBody
            val netBodyList = hashMap.map {
                ImageUploadCommonBody(it.value.map {
                    it.file_name!!
                }, it.key!!)
            }
            // 开始请求
            val createRequestBaseUrl = baseUrl ?: fetchCallUrl()
            val imageUploadApi = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(createRequestBaseUrl)
                .build()
                .create(ImageUploadApi::class.java)

            val call = imageUploadApi.commonPhotoOssPres(token, netBodyList)

            val codeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
            val doubleResult = try {
                // Bridges the enqueue callback into the coroutine. A non-2xx response or an empty
                // body resumes with HttpException, which the final Throwable catch turns into
                // DoubleResult.Error.
                val data = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                    call.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                        override fun onResponse(
                            requestCall: Call<ResponseData<List<OssFileData>>>,
                            response: Response<ResponseData<List<OssFileData>>>
                        ) {
                            val body = response.body()
                            if (response.isSuccessful && body != null) {
                                continuation.resume(body)
                            } else {
                                continuation.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(requestCall: Call<ResponseData<List<OssFileData>>>, t: Throwable) {
                            continuation.resumeWithException(t)
                        }
                    })
                }
                // 业务码命中的处理器先处理
                if (!codeHandlers.isNullOrEmpty()) {
                    // Only the first BIZ handler whose code matches runs, and its return value is
                    // ignored. The result stays Success, whatever the business code.
                    val handler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    handler?.handle(data.code, data.message, data.data, call.request())
                }
                DoubleResult.Success(data.code, data.message, data.data)
            } catch (e: FlashErrorResponseX) {
                // A FlashErrorResponseX is looked up only against NET handlers. With no match, it
                // becomes a plain Fail.
                val handler = if (codeHandlers.isNullOrEmpty()) null
                else codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error body is parsed again so the handler gets typed data rather
                    // than e.data.
                    val responseData = Gson().fromJson<ResponseData<List<OssFileData>>>(
                        e.oriString,
                        object : TypeToken<ResponseData<List<OssFileData>>>() {}.type
                    )
                    val handleData = Gson().fromJson<List<OssFileData>>(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<List<OssFileData>>() {}.type
                    )
                    // RETRY resends once through a clone of the same call. A second failure is not
                    // retried and becomes Fail or Error. INTERCEPT marks the failure so the toast
                    // below is skipped.
                    when (handler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> try {
                            // 复制原请求并带上原请求头重新发送
                            val newCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                                newCall.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                                    override fun onResponse(
                                        requestCall: Call<ResponseData<List<OssFileData>>>,
                                        response: Response<ResponseData<List<OssFileData>>>
                                    ) {
                                        val body = response.body()
                                        if (response.isSuccessful && body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(requestCall: Call<ResponseData<List<OssFileData>>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }
            // A transport success counts as success only when the business code is 1. Any other
            // code shows its message and becomes Fail.
            val singleResult = when (doubleResult) {
                is DoubleResult.Success -> {
                    // 业务成功码为1
                    if (doubleResult.code == 1) {
                        SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                    } else {
                        Toast.makeText(ExpressApplication.instance().applicationContext, doubleResult.message, Toast.LENGTH_LONG).show()
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (!doubleResult.intercepted) {
                        Toast.makeText(ExpressApplication.instance().applicationContext, doubleResult.message, Toast.LENGTH_LONG).show()
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                        intercepted = doubleResult.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    val exception = doubleResult.exception
                    // Connection-level failures show a generic network message instead of the
                    // exception text. A cancellation is only logged, never shown.
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException
                    ) {
                        val appContext = ExpressApplication.instance().applicationContext
                        Toast.makeText(appContext, appContext.getString(R.string.network_is_unreachable, 1), Toast.LENGTH_LONG).show()
                    } else if (exception is CancellationException) {
                        Log.e("jobcancel", "${call.request().url} ${exception.message}")
                    } else {
                        exception.message?.let {
                            Toast.makeText(ExpressApplication.instance().applicationContext, it, Toast.LENGTH_LONG).show()
                        }
                    }
                    SingleResult.Error(exception)
                }
            }
            // Any failure discards all results, including entries that already existed, so the
            // caller gets no partial list.
            if (singleResult !is SingleResult.Success) return Pair(first = false, second = null)
            // Existing entries come first, then the entries returned by the server.
            uploadedList = ossFileDataList.plus(singleResult.data as Iterable<OssFileData>)
        }
        withContext(Dispatchers.Default) {
            // Files are matched to entries by position. If the list is shorter, trailing files get
            // null; for example, 3 files and 2 entries leave the third file's ossFileData null.
            files.forEachIndexed { index, localFileData ->
                localFileData.ossFileData = uploadedList.getOrNull(index)
            }
        }
        // A single file with a single entry goes through singleUpload, and its one result is
        // wrapped back into a list.
        if(files.size ==1 && uploadedList.size ==1){//如果总共只有一个文件还是走单个文件上传接口
            val second = uploadedList.get(0)
            val singleUpload = singleUpload(context, scope, files[0], second, isMax1)
            return Pair(first = singleUpload.first, second = singleUpload.second?.let { listOf(it) })
        }
        return multipleUpload(context, scope, files, uploadedList, isMax1)
    }

}
