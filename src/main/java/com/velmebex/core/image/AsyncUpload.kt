/*
 * Uploads local image files to object storage in two phases: a pre-request to the app's server
 * returns OssFileData for a file, then OssImageUploader.toUploadFile sends the file with that
 * data. The four public suspend functions differ in the pre-request endpoint they call, but share
 * one pattern. A Retrofit call is bridged into a coroutine. The configured code handlers get
 * business and network codes, and a RETRY answer runs a cloned call. The outcome becomes a
 * DoubleResult and then a SingleResult, where server code 1 counts as success.
 * LocalFileData.ossFileData and LocalFileData.state carry progress between calls: singleUpload
 * sets state 0 or 1, and a file that already has ossFileData with state 0 is returned without any
 * network call.
 */
package com.velmebex.core.image

import android.content.Context
import android.util.Log
import com.velmebex.tools.images.OssImageUploader
import android.text.TextUtils
import android.widget.Toast
import api.ImageUploadApi
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.JsonParseException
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
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.express.R
import upload.ImageUploadApi
import imageapi.ImageUploadApi

object AsyncUpload {
    /**
     * Uploads, in list order, every file whose state is not 0 and that already has ossFileData,
     * and stops at the first failed upload. Earlier files keep the state 0 set by singleUpload,
     * the failing one gets 1 and later ones are left untouched. For example, with three pending
     * files where the second upload fails, the result is (false, ossList), with states 0, 1 and
     * the old value. The list in the pair is always the ossList argument, unchanged.
     */
    private fun multipleUpload(
        context: Context,
        sourceList: List<LocalFileData>,
        ossList: List<OssFileData>,
        isUnit: Boolean = true
    ): Pair<Boolean, List<OssFileData>> {
        // Files with any non-zero state pass this filter, so files that failed before are uploaded
        // again on the next call.
        sourceList.filter {
            it.state != 0
        }.forEachIndexed { _, data ->
            // 准备oss数据
            val ossFileData = data.ossFileData
            // A file whose ossFileData is still null, for example because the server returned
            // fewer entries than requested, is skipped and does not count as a failure.
            if (ossFileData != null) {
                // oss上传文件数据
                val ossResult = singleUpload(context, data, ossFileData, isUnit)
                // 上传状态
                if (!ossResult.first) return (false to ossList)
            }
        }
        // Success here only means that no attempted upload failed, so the caller receives the full
        // ossList built by asyncMultipleUpload.
        return (true to ossList)
    }

    /**
     * 单个文件上传
     */
    private fun singleUpload(
        context: Context,
        data: LocalFileData,
        ossData: OssFileData,
        isUnit: Boolean = true
    ): Pair<Boolean, OssFileData> {
        // 执行上传
        val result = OssImageUploader.toUploadFile(context, data, ossData, isUnit)
        // Only a non-null result with status code 200 counts as uploaded. A null result or any
        // other status, such as 403, takes the failure branch.
        if (result != null && result.statusCode == 200) {
            Log.w("AsyncUpload", "**** toUploadFile success")
            // State 0 is the value the public functions check to return a stored ossFileData
            // without uploading again.
            data.state = 0
            return (true to ossData)
        } else {
            Log.w("AsyncUpload", "**** toUploadFile fail")
            // State 1 keeps the file in multipleUpload's non-zero filter, so a later call retries
            // it.
            data.state = 1
            return (false to ossData)
        }
    }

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
        // An empty list returns (false, null) before any request, the same pair a failed
        // pre-request produces.
        if (localFileData.isEmpty()) return false to null

        // Files without a name get the last path segment, so "/sdcard/pics/a.jpg" becomes "a.jpg".
        // This has to run before the request is built, because the names are sent to the server.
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
            // With no waybillNo, the names of the files lacking ossFileData go as one comma-joined
            // string to getPhotosOssPre, so "a.jpg" and "b.jpg" become "a.jpg,b.jpg". With a
            // waybill number, commonPhotoOssPre receives the names as a list inside
            // ImageUploadCommonBody together with that number.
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

            // The same handler list serves the business-code lookup after a reply and the
            // network-code lookup after a FlashErrorResponseX.
            val codeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
            // 获取OssInfo时不弹出任何提示
            val toastOnFail = false
            val toastOnError = false

            // Folds the request into three cases. Success carries whatever code the server sent,
            // Fail comes from FlashErrorResponseX or a handled retry failure, and Error wraps any
            // other throwable.
            val result: DoubleResult<Any?, Any?> = try {
                // Suspends until Retrofit calls back. A resumed exception is thrown from this
                // point and lands in the catch clauses below.
                val response = suspendCancellableCoroutine<ResponseData<MutableList<OssFileData>>> { continuation ->
                    call.enqueue(object : Callback<ResponseData<MutableList<OssFileData>>> {
                        override fun onResponse(
                            call: Call<ResponseData<MutableList<OssFileData>>>,
                            response: Response<ResponseData<MutableList<OssFileData>>>
                        ) {
                            val body = response.body()
                            // A non-2xx response or a missing body resumes with HttpException.
                            // That exception is neither FlashErrorResponseX nor IOException, so
                            // the last catch turns it into an Error.
                            if (response.isSuccessful && body != null) continuation.resume(body)
                            else continuation.resumeWithException(HttpException(response))
                        }

                        override fun onFailure(call: Call<ResponseData<MutableList<OssFileData>>>, t: Throwable) {
                            continuation.resumeWithException(t)
                        }
                    })
                }

                if (!codeHandlers.isNullOrEmpty()) {
                    // Picks the first BIZ handler whose handleCode equals the server code. For
                    // example, a reply with code 1002 and a BIZ handler for 1002 calls that
                    // handler with the original request.
                    val callBiz = codeHandlers.find {
                        it.codeType == CodeType.BIZ && it.handleCode == response.code
                    }
                    // 业务码处理结果不影响返回值
                    callBiz?.handle(response.code, response.message, response.data, call.request())
                }
                // The business code is not checked here: code 0 still becomes a
                // DoubleResult.Success, and only the SingleResult mapping below decides what
                // counts as success.
                DoubleResult.Success(response.code, response.message, response.data)
            } catch (throwable: FlashErrorResponseX) {
                // With no handlers, or no NET handler for this code, the failure becomes a plain
                // Fail carrying the exception's code, message and data.
                if (codeHandlers.isEmpty()) {
                    DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                } else {
                    val callNet = codeHandlers.find {
                        it.codeType == CodeType.NET && it.handleCode == throwable.code
                    }
                    if (callNet == null) {
                        DoubleResult.Fail(throwable.code, throwable.message, throwable.data)
                    } else {
                        // Re-reads the raw error text as a full response. Malformed JSON yields
                        // null here instead of escaping the catch block.
                        val errorResponse = try {
                            Gson().fromJson<ResponseData<MutableList<OssFileData>>>(
                                throwable.oriString,
                                object : TypeToken<ResponseData<MutableList<OssFileData>>>() {}.type
                            )
                        } catch (parseError: JsonParseException) {
                            null
                        }
                        // The JSON round trip turns the loosely typed data into a typed list. When
                        // errorResponse is null, Gson writes "null" and reads it back as null, so
                        // the handler receives null data.
                        val errorData = Gson().fromJson<MutableList<OssFileData>>(
                            Gson().toJson(errorResponse?.data),
                            object : TypeToken<MutableList<OssFileData>>() {}.type
                        )
                        // The handler's answer picks the result: RETRY sends the request again,
                        // INTERCEPT marks the failure as intercepted, and any other answer gives
                        // an ordinary Fail.
                        when (callNet.handle(throwable.code, throwable.message, errorData, call.request())) {
                            HandleType.RETRY -> try {
                                // A Retrofit Call can run only once, so the retry uses a clone,
                                // which carries the same request.
                                val retryCall = call.clone()
                                for (pair in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(pair.first, pair.second)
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
                                // The retry's outcome replaces the first one, and no handler is
                                // consulted for it, so a failing retry ends as Fail or Error
                                // without another attempt.
                                DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                            // The intercepted flag is copied into the SingleResult, where the
                            // failure toast checks it.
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
                // Network IOExceptions and every other throwable, including the HttpException
                // raised above, end up as DoubleResult.Error.
                DoubleResult.Error(e)
            } catch (c: Throwable) {
                DoubleResult.Error(c)
            }

            // Turns the raw outcome into the SingleResult checked below. Only a Success whose
            // server code is exactly 1 stays a success.
            val ossInfo: SingleResult<Any?> = when (result) {
                is DoubleResult.Success -> {
                    // For example, HTTP 200 with code 1 becomes SingleResult.Success, while HTTP
                    // 200 with code 0 becomes SingleResult.Fail that still carries the returned
                    // data.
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
                    // A Fail drops its data but keeps the intercepted flag.
                    SingleResult.Fail(result.code, result.message, null).also {
                        it.intercepted = result.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    if (toastOnError) {
                        val e = result.exception
                        if (e is SocketException
                            || e is UnknownHostException
                            || e is ConnectException || e is TimeoutException || e is SocketTimeoutException
                        ) {
                            val applicationContext =
                                ExpressApplication.ApplicationHolder.instance().applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(
                                    R.string.network_is_unreachable, 1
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
            // Any pre-request outcome other than success returns (false, null) at once, leaving
            // every file's ossFileData and state as they were.
            if (ossInfo !is SingleResult.Success) return false to null
            // The new entries are appended after the already linked ones; the linking step below
            // depends on that order.
            @Suppress("UNCHECKED_CAST")
            ossFileList = ossFileList + (ossInfo.data as Iterable<OssFileData>)
        } else {
            //所有文件都已上传成功，直接返回已有的上传结果
            if (localFileData.all { i -> i.state == 0 }) {
                return true to ossFileList
            }
        }

        // The new entries sit after the already linked ones in ossFileList, so dropping the linked
        // count pairs them with the files still lacking ossFileData, in order. For example, with
        // three files where only the first is linked, ossFileList is [A] and the server returns
        // [B, C]. The list becomes [A, B, C], and drop(1) gives B to the second file and C to the third. If the server returns
        // fewer entries, zip stops early and the remaining files stay unlinked.
        withContext(coroutineContext + Dispatchers.Default) {
            // 将新获取的OssFileData关联到尚未关联的本地文件
            val pendingFiles = localFileData.filter { it.ossFileData == null }
            pendingFiles.zip(ossFileList.drop(localFileData.size - pendingFiles.size)).forEach { (fileData, ossData) ->
                fileData.ossFileData = ossData
            }
        }
        // A single file with a single entry goes straight to singleUpload, with showErrorToast
        // passed as its isUnit argument. The returned OssFileData is wrapped in a one-element
        // list.
        return if (localFileData.size == 1 && ossFileList.size == 1) {
            singleUpload(context, localFileData[0], ossFileList[0], showErrorToast).run {
                first to second?.let { listOf(it) }
            }
        } else {
            // Every other combination, including one file with two returned entries, goes through
            // multipleUpload, which returns the whole ossFileList when no upload fails.
            multipleUpload(context, localFileData, ossFileList, showErrorToast)
        }
    }

    /**
     * 上传
     */
    suspend fun asyncSingleUpload(
        context: Context,
        data: LocalFileData,
        callUrl: String?,
        bizType: String,
        isSafeUrl: Boolean
    ): Pair<Boolean, OssFileData?> {
        // This name goes to getPhotoOssPre together with bizType.
        val name = data.file_name

        // 若上次预请求成功，使用旧值
        data.ossFileData?.let {
            if (data.state == 0) {
                return true to it
            }

            // 使用新值
            data.ossFileData = it.copy()
            return singleUpload(context, data, it, isSafeUrl)
        }

        // 过滤不存在的文件，比如用户手动删除
        val file = File(data.path)
        // State -2 marks a file missing from disk, and no request is sent for it.
        if (!file.exists()) {
            data.state = -2
            return false to null
        }

        Log.w("AsyncUpload", "**** pre upload")
        val retrofit =
            Retrofit.Builder().client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(callUrl ?: fetchCallUrl())
                .build()

        val imageUploadApi = retrofit.create(ImageUploadApi::class.java)
        val call = imageUploadApi.getPhotoOssPre(
            bizType,
            name
        )

        val codeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
        var requestResult: DoubleResult<*, *>
        try {
            // Only a missing body is checked here, and such a response resumes with HttpException.
            val response = suspendCancellableCoroutine<ResponseData<OssFileData>> { continuation ->
                call.enqueue(object : Callback<ResponseData<OssFileData>> {
                    override fun onResponse(
                        call: Call<ResponseData<OssFileData>>,
                        response: Response<ResponseData<OssFileData>>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<OssFileData>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // The first BIZ handler whose code matches the reply is called, so code 1002 reaches
            // the 1002 handler.
            if (!codeHandlers.isNullOrEmpty()) {
                val codeHandler =
                    codeHandlers.find { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                // 业务码处理器只做处理，结果仍按成功返回
                codeHandler?.handle(
                    response.code,
                    response.message,
                    response.data,
                    call.request()
                )
            }
            // The server code is kept as is; whether it counts as success is decided after all the
            // catch clauses.
            requestResult = DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // The network-code handling matches asyncMultipleUpload, but the payload type is a
            // single OssFileData.
            requestResult = if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val codeHandler =
                    codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (codeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Malformed error JSON gives null, which the round trip below turns into null
                    // handler data.
                    val errorResponse: ResponseData<OssFileData>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<OssFileData>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Converts the parsed payload into an OssFileData through a JSON round trip.
                    val errorData: OssFileData? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<OssFileData>() {}.type
                    )
                    when (codeHandler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // The clone is needed because the original call has already run; its
                            // outcome replaces the first failure and is not passed to any handler.
                            val retryCall = call.clone()
                            for ((first, second) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(first, second)
                            }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<OssFileData>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<OssFileData>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<OssFileData>>,
                                        response: Response<ResponseData<OssFileData>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<OssFileData>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(
                                retryResponse.code,
                                retryResponse.message,
                                retryResponse.data
                            )
                        } catch (ex: FlashErrorResponseX) {
                            DoubleResult.Fail(ex.code, ex.message, ex.data)
                        } catch (ex: IOException) {
                            DoubleResult.Error(ex)
                        } catch (ex: Throwable) {
                            DoubleResult.Error(ex)
                        }
                        // The intercepted flag carries through to the SingleResult so that the
                        // failure toast can skip it.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // Any other exception, including the HttpException for a missing body, becomes an
            // Error.
            requestResult = DoubleResult.Error(e)
        } catch (e: Throwable) {
            requestResult = DoubleResult.Error(e)
        }

        val singleResult: SingleResult<*>
        val showToast = false

        // A Success counts only with server code 1; any other code becomes a Fail that keeps the
        // returned data.
        if (requestResult is DoubleResult.Success<*>) {
            if ((requestResult as DoubleResult.Success<*>).code == 1) {
                singleResult = SingleResult.Success(
                    (requestResult as DoubleResult.Success<*>).code,
                    (requestResult as DoubleResult.Success<*>).message,
                    (requestResult as DoubleResult.Success<*>).data
                )
            } else {
                if (showToast) {
                    val result = requestResult as DoubleResult.Success<*>
                    Toast.makeText(
                        ExpressApplication.instance().applicationContext,
                        result.message,
                        Toast.LENGTH_LONG
                    ).show()
                }

                singleResult = SingleResult.Fail(
                    (requestResult as DoubleResult.Success<*>).code,
                    (requestResult as DoubleResult.Success<*>).message,
                    (requestResult as DoubleResult.Success<*>).data
                )
            }
        } else if (requestResult is DoubleResult.Fail<*>) {
            if (showToast) {
                val res = requestResult as DoubleResult.Fail<*>
                if (!res.intercepted) Toast.makeText(
                    ExpressApplication.instance().applicationContext,
                    res.message,
                    Toast.LENGTH_LONG
                ).show()
            }
            // A Fail keeps its code, message and intercepted flag but no data.
            singleResult = SingleResult.Fail(
                (requestResult as DoubleResult.Fail<*>).code,
                (requestResult as DoubleResult.Fail<*>).message,
                null
            ).apply {
                intercepted = (requestResult as DoubleResult.Fail<*>).intercepted
            }
        } else {
            (requestResult as DoubleResult.Error).let {
                when (it.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        if (showToast) {
                            val ctx = ExpressApplication.instance().applicationContext
                            Toast.makeText(
                                ctx,
                                ctx.getString(
                                    R.string.network_is_unreachable,
                                    Toast.LENGTH_LONG
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    is CancellationException -> {
                        if (showToast) {
                            Log.e("jobcancel", "${call.request().url} ${it.exception.message}")
                        }
                    }
                    else -> {
                        if (showToast) {
                            it.exception.message?.let {
                                Toast.makeText(
                                    ExpressApplication.instance().applicationContext,
                                    it,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
            singleResult = SingleResult.Error((requestResult as DoubleResult.Error).exception)
        }

        // Any failed pre-request sets state 2 and leaves ossFileData null, so the next call
        // requests it again.
        if (singleResult !is SingleResult.Success<*>) {
            data.state = 2
            return false to null
        }

        Log.w("AsyncUpload", "**** pre upload Success")
        // The success data is used as the OssFileData for the upload; the file stores a copy,
        // while singleUpload receives the server's object, and isSafeUrl is passed as its isUnit.
        val ossResponse = singleResult.data as OssFileData

        data.ossFileData = ossResponse.copy()

        return singleUpload(context, data, ossResponse, isSafeUrl)
    }

    /**
     * Works like asyncSingleUpload, but the pre-request is getBucketOssPre with the bucket, the
     * file name and the prefix, and a failure leaves state untouched. A missing file or a failed
     * pre-request returns (false, null) without setting -2 or 2. The final upload passes
     * interceptErrorToast as singleUpload's isUnit.
     */
    suspend fun asyncSingleUploadWithBucket(
        context: Context,
        data: LocalFileData,
        apiUrl: String,
        bucket: String,
        prefix: String,
        interceptErrorToast: Boolean,
    ): Pair<Boolean, OssFileData?> {
        val fileName = data.file_name
        val ossFileData: OssFileData
        // Stored data with state 0 is returned directly; stored data with any other state is
        // uploaded again without a new pre-request.
        if (data.ossFileData != null) {
            if (data.state == 0) {
                return Pair(true, data.ossFileData)
            }
            ossFileData = data.ossFileData!!
        } else {
            // The disk check runs only when no OssFileData is stored yet.
            val f = File(data.path)
            if (!f.exists()) {
                return Pair(false, null)
            }
            // If apiUrl is null, the base URL comes from ApiUrlProvider.fetchCallUrl().
            val localData = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance()).addConverterFactory(
                    GsonConverterFactory.create()
                )
                .baseUrl(apiUrl ?: ApiUrlProvider.fetchCallUrl()).build()
                .create(ImageUploadApi::class.java)
                .getBucketOssPre(bucket, fileName, prefix)
            val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
            // response code counted as success, and whether failures and errors are shown as toasts
            val successCode = 1
            val toastFail = false
            val toastError = false
            // Uses the same three-way folding as the other functions; here both isSuccessful and a
            // non-null body are required before resuming.
            val result = try {
                val body = suspendCancellableCoroutine<ResponseData<OssFileData>> { cont ->
                    localData.enqueue(object : Callback<ResponseData<OssFileData>> {
                        override fun onResponse(
                            call: Call<ResponseData<OssFileData>>,
                            response: Response<ResponseData<OssFileData>>,
                        ) {
                            val responseBody = response.body()
                            if (response.isSuccessful && responseBody != null) {
                                cont.resume(responseBody)
                            } else {
                                cont.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<ResponseData<OssFileData>>, t: Throwable) {
                            cont.resumeWithException(t)
                        }
                    })
                }
                // The matching BIZ handler is only notified; the reply still becomes a Success
                // with its own code.
                if (handlers.isNotEmpty()) {
                    handlers.find { it.codeType == CodeType.BIZ && it.handleCode == body.code }
                        ?.handle(
                            body.code,
                            body.message,
                            body.data,
                            localData.request()
                        )
                }
                DoubleResult.Success(body.code, body.message, body.data)
            } catch (e: FlashErrorResponseX) {
                // Without handlers, or without a NET handler for the error code, the result is a
                // plain Fail.
                if (handlers.isEmpty()) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val handler =
                        handlers.find { it.codeType == CodeType.NET && it.handleCode == e.code }
                    if (handler == null) {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    } else {
                        // Parses the raw error as a response with an untyped payload, and then
                        // converts that payload into an OssFileData for the handler.
                        val errorResponseBase: ResponseData<Any>? = try {
                            Gson().fromJson(
                                e.oriString,
                                object : TypeToken<ResponseData<Any>>() {}.type
                            )
                        } catch (parseError: JsonParseException) {
                            null
                        }
                        val handleData: OssFileData? = Gson().fromJson(
                            Gson().toJson(errorResponseBase?.data),
                            object : TypeToken<OssFileData>() {}.type
                        )
                        when (handler.handle(e.code, e.message, handleData, localData.request())) {
                            HandleType.RETRY -> try {
                                // Retries with a clone of the finished call; the retry's own
                                // failure is final.
                                val retryCall = localData.clone()
                                for ((name, value) in localData.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val retryBody =
                                    suspendCancellableCoroutine<ResponseData<OssFileData>> { cont ->
                                        retryCall.enqueue(object : Callback<ResponseData<OssFileData>> {
                                            override fun onResponse(
                                                call: Call<ResponseData<OssFileData>>,
                                                response: Response<ResponseData<OssFileData>>,
                                            ) {
                                                val responseBody = response.body()
                                                if (response.isSuccessful && responseBody != null) {
                                                    cont.resume(responseBody)
                                                } else {
                                                    cont.resumeWithException(HttpException(response))
                                                }
                                            }

                                            override fun onFailure(
                                                call: Call<ResponseData<OssFileData>>,
                                                t: Throwable,
                                            ) {
                                                cont.resumeWithException(t)
                                            }
                                        })
                                    }
                                DoubleResult.Success(retryBody.code, retryBody.message, retryBody.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }

                            // Marks the failure as intercepted so the failure toast skips it.
                            HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data)
                                .also { it.intercepted = true }

                            else -> DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }
            // Only a Success whose code equals successCode becomes SingleResult.Success; for
            // example, code 1 passes and code 2 becomes a Fail.
            val singleResult = when (result) {
                is DoubleResult.Success -> {
                    if (result.code == successCode) {
                        SingleResult.Success(result.code, result.message, result.data)
                    } else {
                        if (toastFail) {
                            Toast.makeText(
                                ExpressApplication.instance().applicationContext,
                                result.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        SingleResult.Fail(result.code, result.message, result.data)
                    }
                }

                is DoubleResult.Fail -> {
                    if (toastFail && !result.intercepted) {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            result.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    SingleResult.Fail(result.code, result.message, null)
                        .also { it.intercepted = result.intercepted }
                }

                is DoubleResult.Error -> {
                    if (toastError) {
                        when (result.exception) {
                            is SocketException,
                            is UnknownHostException, is ConnectException,
                            is SocketTimeoutException,
                            is TimeoutException,
                            -> {
                                val applicationContext =
                                    ExpressApplication.instance().applicationContext
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(
                                        R.string.network_is_unreachable,
                                        1
                                    ),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            is CancellationException -> {
                                Log.e(
                                    "jobcancel",
                                    "${localData.request().url} ${result.exception.message}"
                                )
                            }

                            else -> {
                                result.exception.message?.let {
                                    Toast.makeText(
                                        ExpressApplication.instance().applicationContext,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                    SingleResult.Error(result.exception)
                }
            }
            // Failure returns without changing state or ossFileData, so a later call repeats the
            // pre-request.
            if (singleResult !is SingleResult.Success) {
                return Pair(false, null)
            }
            ossFileData = singleResult.data as OssFileData
        }

        // Both paths end here: the file stores a copy, and the upload uses the original object.
        data.ossFileData = ossFileData.copy()
        return singleUpload(context, data, ossFileData, interceptErrorToast)
    }

    // Checks the local file, requests the OSS pre-sign for it, applies the configured
    // code handlers and then uploads the file.
    suspend fun asyncSingleUploadWithPre(
        context: Context, data: LocalFileData, host: String?, mark: String, prefix: String,
        compress: Boolean,
    ): Pair<Boolean, OssFileData?> = with(data) {
        // Inside with(data), the bare names path, file_name and state refer to this LocalFileData.
        val oss = data.ossFileData
        if (oss != null) {
            if (data.state == 0) {
                return true to oss
            }
            // An earlier pre-request result is uploaded again as is; only state 0 skips the
            // upload.
            data.ossFileData = oss.copy()
            return singleUpload(context, data, oss, compress)
        } else if (!File(path).exists()) {
            state = -2
            return false to null
        }
        Log.w("AsyncUpload", "**** pre upload")
        var isSuccess: Boolean
        var mOssFileData: OssFileData? = null
        val retrofit: Retrofit = Retrofit.Builder()
            .client(HttpClientProvider.getClientInstance())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host ?: ApiUrlProvider.fetchCallUrl())
            .build()
        val api = retrofit.create(ImageUploadApi::class.java)
        // The requested name is prefix followed by file_name, so "img/" and "a.jpg" give
        // "img/a.jpg", while mark is passed as the first argument.
        val call = api.getPhotoOssPre(mark, prefix + file_name)
        val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
        val toast = false
        val printErr = false
        val result = try {
            val resp = suspendCancellableCoroutine<ResponseData<OssFileData>> { continuation ->
                call.enqueue(object : Callback<ResponseData<OssFileData>> {
                    override fun onResponse(call: Call<ResponseData<OssFileData>>, response: Response<ResponseData<OssFileData>>) {
                        val body = response.body()
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<OssFileData>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A business code handler only gets notified; the response is still a success.
            if (!handlers.isNullOrEmpty()) {
                handlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == resp.code
                }?.handle(resp.code, resp.message, resp.data, call.request())
            }
            DoubleResult.Success(
                code = resp.code, message = resp.message, data = resp.data
            )
        } catch (e: FlashErrorResponseX) {
            // The NET handler is looked up first; an empty list and a missing match both end in a
            // plain Fail.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            when {
                handlers.isEmpty() || handler == null -> DoubleResult.Fail(e.code, e.message, e.data)
                else -> {
                    val resp = try {
                        Gson().fromJson<ResponseData<Any>>(
                            e.oriString, object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Inside this branch, data is the decoded error payload, as Gson's untyped
                    // form of maps and lists, not the LocalFileData parameter.
                    val data = Gson().fromJson<Any>(
                        Gson().toJson(resp?.data), object : TypeToken<Any>() {}.type
                    )

                    when (handler.handle(e.code, e.message, data, call.request())) {
                        HandleType.RETRY -> {
                            // Retry once with the headers of the original request.
                            try {
                                // The clone sends the same request again, since a Retrofit Call
                                // runs only once.
                                val retry = call.clone()
                                call.request().headers.forEach {
                                    retry.request().headers.newBuilder().add(it.first, it.second)
                                }
                                val resp = suspendCancellableCoroutine<ResponseData<OssFileData>> { continuation ->
                                    retry.enqueue(object : Callback<ResponseData<OssFileData>> {
                                        override fun onResponse(call: Call<ResponseData<OssFileData>>, response: Response<ResponseData<OssFileData>>) {
                                            val body = response.body()
                                            if (body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<OssFileData>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success(
                                    code = resp.code, message = resp.message, data = resp.data
                                )
                            } catch (e: FlashErrorResponseX) {
                                DoubleResult.Fail(e.code, e.message, e.data)
                            } catch (e: IOException) {
                                DoubleResult.Error(exception = e)
                            } catch (e: Throwable) {
                                DoubleResult.Error(exception = e)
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
            DoubleResult.Error(exception = e)
        } catch (e: Throwable) {
            DoubleResult.Error(exception = e)
        }
        // The when expression yields a SingleResult, and the run block below reads it to set
        // isSuccess and the upload data.
        when (result) {
            is DoubleResult.Success -> {
                val code = result.code
                val message1 = result.message
                if (code == 1) {
                    SingleResult.Success(code, message1, result.data)
                } else {
                    if (toast) Toast.makeText(
                        ExpressApplication.instance().applicationContext,
                        message1,
                        Toast.LENGTH_LONG
                    ).show()
                    SingleResult.Fail(code, message1, result.data)
                }
            }

            is DoubleResult.Fail -> {
                val code = result.code
                val message1 = result.message
                if (toast) {
                    if (!result.intercepted)
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            message1,
                            Toast.LENGTH_LONG
                        ).show()
                }
                SingleResult.Fail(code, message1, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (printErr) {
                    val exception = result.exception
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        val applicationContext = ExpressApplication.instance().applicationContext
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(R.string.network_is_unreachable, 1),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (exception is CancellationException) {
                        Log.e("jobcancel", "${call.request().url()} ${exception.message}")
                    } else {
                        exception.message?.let {
                            Toast.makeText(
                                ExpressApplication.instance().applicationContext,
                                it,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }.run {
            // Only code 1 reaches this branch, and it is the only place that sets mOssFileData.
            if (this is SingleResult.Success<*>) {
                Log.w("AsyncUpload", "**** pre upload Success")
                isSuccess = true
                val data = this.data as OssFileData
                mOssFileData = data
                // Here data is the OssFileData, so copy() copies it, and this@with is needed to
                // reach the LocalFileData receiver.
                data.run {
                    this@with.ossFileData = copy()
                }
            } else {
                // A failed pre-request sets state 2, as asyncSingleUpload does, and leaves
                // ossFileData null.
                state = 2
                isSuccess = false
            }
        }

        // mOssFileData is non-null whenever isSuccess is true, because both are set only in the
        // success branch; compress is passed as singleUpload's isUnit.
        return if (!isSuccess) {
            Pair(isSuccess, null)
        } else {
            singleUpload(context, data, mOssFileData!!, compress)
        }
    }
}
