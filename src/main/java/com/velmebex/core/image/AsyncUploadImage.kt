/*
 * Uploads local images in two stages: it first asks a server for OSS entries for files that lack
 * one, then hands the files and entries to the upload builder. Each public entry point returns
 * early when every file already has OSS data in state 0. Otherwise it enqueues a Retrofit call,
 * bridges it into the coroutine with suspendCancellableCoroutine, and lets the configured code
 * handlers react to BIZ codes or decide on NET codes whether to retry once or intercept. Only
 * business code 1 counts as success; other outcomes show a toast unless intercepted and return
 * (false, null). Fetched entries are written back onto the caller's LocalFileData objects
 * (asyncMultipleUpload passes them to updateUploadStates instead) before the upload stage takes
 * the single path for one file or a batch path otherwise.
 */
package com.velmebex.core.image

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import upload.UploadBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.express.R
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import upload.ImageUploadApi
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import api.ImageUploadApi
import kotlin.coroutines.coroutineContext
import uploadapi.ImageUploadApi
import com.velmebex.core.app.ApiUrlProvider

/**
 * The object holds no fields. Each call builds its own Retrofit instance and reads the code
 * handlers from AppConfigHolder again, so separate calls only interact through the LocalFileData
 * objects the callers pass in.
 */
object AsyncUploadImage {
    // Suspending helpers that start multiple and single image uploads and resume the caller
    // with each upload's result.
    private suspend fun multipleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFiles: List<LocalFileData>,
        ossFiles: List<OssFileData>,
        flag: Boolean = true
    ): Pair<Boolean, List<OssFileData>> {
        // Suspends until the observer built from this continuation resumes it. The continuation is
        // handed only to multipleUploadObserver, so the caller stays suspended until that observer
        // resumes it or the coroutine is cancelled. The builder gets the file paths in list order,
        // and flag goes only to the implementation factory.
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFiles.map { it.path }.toMutableList())
                .setUploadImpl(multipleUploadImpl(localFiles, scope, context, flag))
                .multipleUploadObserver(multipleUploadObserver(continuation, localFiles, ossFiles))
                .upload()
        }
    }

    /**
     * Variant of multipleUpload whose implementation factory also receives connectSeconds. The
     * observer comes from the matching WithConnectSecond factory, which gets the same
     * continuation, local files and OSS entries.
     */
    private suspend fun multipleUploadWithConnectSecond(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFiles: List<LocalFileData>,
        ossFiles: List<OssFileData>,
        flag: Boolean = true,
        connectSeconds: Int
    ): Pair<Boolean, List<OssFileData>> {
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFiles.map { it.path }.toMutableList())
                .setUploadImpl(
                    multipleUploadWithConnectSecondImpl(
                        localFiles,
                        scope,
                        context,
                        flag,
                        connectSeconds
                    )
                )
                .multipleUploadObserver(
                    multipleUploadWithConnectSecondObserver(
                        continuation,
                        localFiles,
                        ossFiles
                    )
                )
                .upload()
        }
    }

    /**
     * Single-file counterpart of multipleUpload: one path is loaded and the continuation resolves
     * to a pair for that one file.
     */
    private suspend fun singleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFile: LocalFileData,
        ossFile: OssFileData,
        flag: Boolean = true
    ): Pair<Boolean, OssFileData> {
        // Here the OssFileData reaches the implementation factory as well as the observer. On the
        // multiple path the implementation factory receives only the local files.
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFile.path)
                .setUploadImpl(singleUploadImpl(scope, context, ossFile, flag))
                .singleUploadObserver(singleUploadObserver(localFile, continuation, ossFile))
                .upload()
        }
    }

    /**
     * Single-file variant that passes connectSeconds on to its implementation factory.
     * asyncMultipleUploadWithConnectMills uses it when exactly one file and one entry remain.
     */
    private suspend fun singleUploadWithConnectSecond(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFile: LocalFileData,
        ossFile: OssFileData,
        flag: Boolean = true,
        connectSeconds: Int
    ): Pair<Boolean, OssFileData> {
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFile.path)
                .setUploadImpl(
                    singleUploadWithConnectSecondImpl(
                        scope,
                        context,
                        ossFile,
                        flag,
                        connectSeconds
                    )
                )
                .singleUploadObserver(
                    singleUploadWithConnectSecondObserver(
                        localFile,
                        continuation,
                        ossFile
                    )
                )
                .upload()
        }
    }

    /**
     * Fetches OSS entries for the files that lack one, then uploads every file in list. remark
     * chooses the form of the entry request, and forceUpdate becomes the Boolean flag of the
     * upload stage. The result is (false, null) for empty input or for any unsuccessful entry
     * request.
     */
    suspend fun asyncMultipleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        list: List<LocalFileData>,
        baseUrl: String,
        accessToken: String,
        remark: String?,
        forceUpdate: Boolean = false
    ): Pair<Boolean, List<OssFileData>?> {
        // Empty input counts as failure, not as a trivially successful upload.
        if (list.isEmpty()) {
            return Pair(false, null)
        }

        // Ensure all items have a file_name, generating it from the file path if needed.
        list.forEach { item ->
            if (TextUtils.isEmpty(item.file_name)) {
                // The fallback name is the last path segment: for a path ending in /photos/b.jpg,
                // File.name gives b.jpg. The name is written into the caller's object, so it is
                // still there after the call returns.
                item.file_name = File(item.path).name
            }
        }

        // Entries the files already carry are added first, in list order. Entries fetched below
        // are appended after them in the order the server returns them.
        var ossFileList = mutableListOf<OssFileData>()

        // Collect items that already have OSS data
        val alreadyMappedData = list.filter { it.ossFileData != null }
        alreadyMappedData.forEach { ossFileList.add(it.ossFileData!!) }

        // If all items are already mapped AND all have state 0, return early
        if (alreadyMappedData.size == list.size) {
            if (list.all { it.state == 0 }) {
                return Pair(true, ossFileList)
            }
        } else {
            // Identify items that have no OSS data yet
            val unmappedData = list.filter { it.ossFileData == null }

            // A new Retrofit instance is built on each call, on the client from
            // HttpClientProvider, with Gson converting the bodies into ResponseData.
            val api = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl ?: fetchCallUrl())
                .build()
                .create(ImageUploadApi::class.java)
            // With remark null, the names of the unmapped files are joined by commas into one
            // argument: a.jpg and c.jpg become "a.jpg,c.jpg". Otherwise the names go as a list
            // inside ImageUploadCommonBody together with remark.
            val ossPreCall: Call<ResponseData<List<OssFileData>>> = if (remark == null) {
                api.getPhotosOssPre(accessToken, unmappedData.joinToString(",") { it.file_name })
            } else {
                api.commonPhotoOssPre(
                    accessToken,
                    ImageUploadCommonBody(unmappedData.map { it.file_name }, remark)
                )
            }
            // The handler list is read once. It serves both the BIZ check on a received body and
            // the NET decision when the call fails with a FlashErrorResponseX.
            val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()

            val doubleResult: DoubleResult<List<OssFileData>, Any?> = try {
                // Bridges the enqueued call into the coroutine. A non-null body resumes it with
                // the parsed ResponseData; a null body or a transport failure resumes it with an
                // exception that the catch blocks below turn into Fail or Error.
                val responseData = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                    ossPreCall.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                        override fun onResponse(
                            call: Call<ResponseData<List<OssFileData>>>,
                            response: Response<ResponseData<List<OssFileData>>>
                        ) {
                            // Retrofit leaves body() null for non-2xx responses, so an error
                            // status also ends as HttpException. HttpException is not an
                            // IOException, so it reaches the Throwable catch and becomes
                            // DoubleResult.Error.
                            val body = response.body()
                            if (body != null) {
                                continuation.resume(body)
                            } else {
                                continuation.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<ResponseData<List<OssFileData>>>, t: Throwable) {
                            // Any Throwable from the call arrives here. Only a FlashErrorResponseX
                            // goes through the handler lookup; everything else becomes Error.
                            continuation.resumeWithException(t)
                        }
                    })
                }
                // Give a matching business-code handler the chance to react to the response
                if (!handlers.isNullOrEmpty()) {
                    // The BIZ handler's return value is ignored, and the body is wrapped as
                    // Success whatever code it carries. A code other than 1 is rejected later, in
                    // the mapping to SingleResult, not here.
                    handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                        ?.handle(responseData.code, responseData.message, responseData.data, ossPreCall.request())
                }
                DoubleResult.Success(responseData.code, responseData.message, responseData.data)
            } catch (error: FlashErrorResponseX) {
                // Only NET handlers whose handleCode equals the error code are considered. The
                // first match in list order wins, so if two handlers share a code, the later one
                // never runs.
                val handler = if (handlers.isEmpty()) {
                    null
                } else {
                    handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
                }
                if (handler == null) {
                    // With no matching handler the error becomes a plain Fail, and the mapping
                    // below shows its message in a toast.
                    DoubleResult.Fail(error.code, error.message, error.data as List<OssFileData>?)
                } else {
                    // The raw response text is parsed again so that the handler receives typed
                    // data. Malformed JSON yields null here instead of throwing.
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<List<OssFileData>>>(
                            error.oriString,
                            object : TypeToken<ResponseData<List<OssFileData>>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips data through JSON to get a List<OssFileData>. When errorResponse
                    // is null, toJson gives "null" and fromJson turns that back into null, so the
                    // handler then receives null data.
                    val errorData = Gson().fromJson<List<OssFileData>>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<List<OssFileData>>() {}.type
                    )
                    // The handler's HandleType decides the outcome. RETRY sends the request one
                    // more time, INTERCEPT returns a Fail marked so that no toast is shown, and
                    // any other value gives a plain Fail.
                    when (handler.handle(error.code, error.message, errorData, ossPreCall.request())) {
                        HandleType.RETRY -> try {
                            // clone gives a new, unexecuted Call for the same request, so it can
                            // be enqueued although the first call has already run. The retry
                            // happens only once, and its outcome is not passed to the handlers
                            // again.
                            val retryCall = ossPreCall.clone()
                            for ((name, value) in ossPreCall.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            // Same bridging as on the first attempt. A second FlashErrorResponseX
                            // becomes a Fail directly, without another handler lookup.
                            val retryData = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<List<OssFileData>>>,
                                        response: Response<ResponseData<List<OssFileData>>>
                                    ) {
                                        val body = response.body()
                                        if (body != null) {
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
                            // A retried response still needs code 1 in the mapping below to count
                            // as success.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data as List<OssFileData>?)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        // intercepted = true means the handler has taken over the user feedback.
                        // The mapping below skips the toast but still returns failure.
                        HandleType.INTERCEPT -> DoubleResult.Fail(
                            error.code,
                            error.message,
                            error.data as List<OssFileData>?
                        ).apply { intercepted = true }
                        else -> DoubleResult.Fail(error.code, error.message, error.data as List<OssFileData>?)
                    }
                }
            } catch (e: IOException) {
                // IOException and every other Throwable, including the HttpException from the
                // callback, end as Error. Which toast appears is decided later from the exception
                // type.
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            // Reduces the three DoubleResult cases to SingleResult. Success needs code 1, and any
            // other outcome shows a toast unless intercepted. Example: a body with code 0 and
            // message "x" shows the toast "x" and gives Fail.
            val resultData = when (doubleResult) {
                is DoubleResult.Success -> {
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
                    // The Fail keeps the code and message, drops the data, and copies the
                    // intercepted flag from the DoubleResult.
                    SingleResult.Fail<List<OssFileData>>(doubleResult.code, doubleResult.message, null).also {
                        it.intercepted = doubleResult.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    val exception = doubleResult.exception
                    // Connection-level failures show the fixed network_is_unreachable string
                    // instead of the exception's own message.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        val applicationContext = ExpressApplication.instance().applicationContext
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(R.string.network_is_unreachable, 1),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (exception is CancellationException) {
                        // On the JVM a coroutine's cancellation exception is
                        // java.util.concurrent.CancellationException, which kotlinx.coroutines
                        // aliases. It gets no toast here; only the request URL and the message are
                        // logged under the tag jobcancel.
                        Log.e("jobcancel", "${ossPreCall.request().url} ${exception.message}")
                    } else {
                        // Other errors show their message only when it is non-null. An exception
                        // without a message fails without any toast.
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

            // Only a code-1 Success lets the upload stage run. Every other outcome returns (false,
            // null) before anything is uploaded.
            if (resultData is SingleResult.Success) {
                ossFileList.addAll(resultData.data) // Append the newly created OSS entries
            } else {
                return Pair(false, null)
            }
        }

        // updateUploadStates runs on the Default dispatcher with the collected entries and the
        // caller's list, and it finishes before the upload stage reads list.
        withContext(Dispatchers.Default) {
            updateUploadStates(ossFileList, list)
        }

        val finalListTobeUploaded = list

        // The single path needs exactly one file and exactly one entry. Every other combination,
        // including a count mismatch, takes the multiple path.
        return if (finalListTobeUploaded.size == 1 && ossFileList.size == 1) {
            singleUpload(
                context,
                scope,
                finalListTobeUploaded[0],
                ossFileList[0],
                forceUpdate
            ).let {
                // Wraps the single entry in a one-element list, so both paths return a list.
                Pair(
                    it.first,
                    if (it.second != null) listOf(it.second!!) else null
                )
            }
        } else {
            // forceUpdate is passed positionally as the last Boolean, the flag of the upload
            // stage.
            multipleUpload(
                context,
                scope,
                finalListTobeUploaded,
                ossFileList,
                forceUpdate
            )
        }

    }

    /**
     * Uploads copies of list that are paired with ossList by position. The returned pair is then
     * built from the state fields of the caller's original list, not from the copies.
     */
    private suspend fun multipleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        list: List<LocalFileData>,
        ossList: List<OssFileData>,
        forceUpdate: Boolean
    ): Pair<Boolean, List<OssFileData>?> {
        // Every item is copied. ossList is read by the item's position
        // in list. The copies carry only file_name, path and ossFileData.
        val listWithOssData = list.mapIndexedNotNull { index, localFileData ->
            run {
                // ossList must have at least as many entries as list. A shorter ossList makes
                // ossList[index] throw IndexOutOfBoundsException.
                LocalFileData(
                    file_name = localFileData.file_name,
                    path = localFileData.path,
                    ossFileData = ossList[index],
                )
            }
        }
        // first is true when no file in list is in STATE_UPLOAD_FAILED. second holds the
        // ossFileData of the files in STATE_FINISHED, in list order. Example: states finished,
        // failed, finished give (false, [entry 1, entry 3]). The !! throws if a finished file has
        // no ossFileData.
        return uploadImagesMultiInProgressList(context, scope, listWithOssData, forceUpdate).let {
            Pair(
                list.filter { it1 ->
                    it1.state == UpdateImageInfo.STATE_UPLOAD_FAILED
                }.isEmpty(),
                list.filter { it2 ->
                    it2.state == UpdateImageInfo.STATE_FINISHED
                }.map { it3 ->
                    it3.ossFileData!!
                })
        }
    }

    /**
     * Success means that uploadImageSingle returned STATE_FINISHED. The second value is always
     * ossData, whether or not the upload succeeded.
     */
    private suspend fun singleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        it: LocalFileData,
        ossData: OssFileData,
        forceUpdate: Boolean
    ): Pair<Boolean, OssFileData?> {
        return uploadImageSingle(context, scope, it, ossData, forceUpdate).let {
            Pair(
                it == UpdateImageInfo.STATE_FINISHED,
                ossData
            )
        }
    }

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
        // Empty input fails immediately, as in asyncMultipleUpload.
        if (dataList.isEmpty()) {
            return Pair(false, null)
        }
        dataList.forEach {
            if (TextUtils.isEmpty(it.file_name)) {
                // Files without a name get the last segment of their path, so the names sent below
                // are filled in from the path when they are empty.
                it.file_name = File(it.path).name
            }
        }
        // Holds the existing entries in dataList order. When new entries are fetched, this list is
        // replaced below by a merged list.
        var ossInfoList: List<OssFileData> = dataList.filter { it.ossFileData != null }.map { it.ossFileData!! }

        // When every file has an entry but some state is not 0, the request is skipped and the
        // existing entries go to the upload stage.
        if (ossInfoList.size == dataList.size) {
            //已有oss资源，无需请求新资源
            if (dataList.all { it.state == 0 }) {
                return Pair(true, ossInfoList)
            }
        } else {
            val ossFileResult = if (storageId == null) {//资源请求
                // Only files without an entry are named, joined by commas: files a.jpg and c.jpg
                // give "a.jpg,c.jpg", sent together with imageDir.
                val fileNames = dataList.filter { it.ossFileData == null }.joinToString(",") { it.file_name }
                val call = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl ?: fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                    .getPhotosOssPre(imageDir, fileNames)
                // The handlers are read once and serve both the BIZ check and the NET decision for
                // this call.
                val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
                val result = try {
                    val response = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                        call.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                            override fun onResponse(
                                call: Call<ResponseData<List<OssFileData>>>,
                                response: Response<ResponseData<List<OssFileData>>>
                            ) {
                                val body = response.body()
                                // This callback also checks isSuccessful. An error status and a
                                // 2xx response with an empty body both resume with HttpException,
                                // which becomes DoubleResult.Error.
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
                        // A matching BIZ handler is called only for its side effects. The response
                        // is wrapped as Success whatever the handler returns.
                        val handler = handlers.firstOrNull {
                            it.codeType == CodeType.BIZ && it.handleCode == response.code
                        }
                        if (handler != null) {
                            handler.handle(response.code, response.message, response.data, call.request())
                        }
                    }
                    DoubleResult.Success(response.code, response.message, response.data)
                } catch (e: FlashErrorResponseX) {
                    // An empty handler list skips the NET lookup, and the Fail carries the error's
                    // own data.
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
                            // Parsed as ResponseData<Any> first; the JSON round trip below then
                            // narrows data to List<OssFileData>, and a parse failure leaves both
                            // as null.
                            val errorResponse: ResponseData<Any>? = try {
                                Gson().fromJson(
                                    e.oriString,
                                    object : TypeToken<ResponseData<Any>>() {}.type
                                )
                            } catch (parseError: JsonParseException) {
                                null
                            }
                            val errorData: List<OssFileData>? = Gson().fromJson(
                                Gson().toJson(errorResponse?.data),
                                object : TypeToken<List<OssFileData>>() {}.type
                            )
                            // RETRY resends a clone of the call once, INTERCEPT marks the Fail so
                            // no toast follows, and any other HandleType gives a plain Fail.
                            when (handler.handle(e.code, e.message, errorData, call.request())) {
                                HandleType.RETRY -> {
                                    try {
                                        // clone gives a fresh Call for the same request. Its
                                        // outcome skips the handlers and goes straight into
                                        // Success, Fail or Error.
                                        val retryCall = call.clone()
                                        for ((name, value) in call.request().headers) {
                                            retryCall.request().headers.newBuilder().add(name, value)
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

                                // The intercepted flag is copied into the SingleResult below and
                                // suppresses the toast there.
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
                // Same reduction as in asyncMultipleUpload: code 1 is success. A toast shows the
                // message for any other code and for every Fail that is not intercepted.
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
                        // The Fail drops the response data, and intercepted travels on to the
                        // SingleResult.
                        SingleResult.Fail(result.code, result.message, null).apply {
                            intercepted = result.intercepted
                        }
                    }

                    is DoubleResult.Error -> {
                        val exception = result.exception
                        // Socket, DNS, connect and timeout failures show the fixed
                        // network_is_unreachable string.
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
                            // Cancellation is only logged with the request URL, without a toast.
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
            } else {//通用资源请求
                // Branch for a non-null storageId: the file names go in a request body together
                // with storageId, and imageDir is the first argument.
                val api = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl ?: fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                // Only files that still lack an entry are listed, in dataList order.
                val call = api.commonPhotoOssPre(
                    imageDir,
                    ImageUploadCommonBody(
                        dataList.filter { it.ossFileData == null }.map { it.file_name },
                        storageId
                    )
                )
                val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
                // Same bridging, handler lookup and single retry as in the storageId-null branch,
                // applied here to the body-based call.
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
                            val errorResponse: ResponseData<Any>? = try {
                                Gson().fromJson(
                                    e.oriString,
                                    object : TypeToken<ResponseData<Any>>() {}.type
                                )
                            } catch (parseError: JsonParseException) {
                                null
                            }
                            val errorData: List<OssFileData>? = Gson().fromJson(
                                Gson().toJson(errorResponse?.data),
                                object : TypeToken<List<OssFileData>>() {}.type
                            )
                            // The handler decides between one retry, an intercepted Fail and a
                            // plain Fail, exactly as in the other branch.
                            when (handler.handle(e.code, e.message, errorData, call.request())) {
                                HandleType.RETRY -> {
                                    try {
                                        val retryCall = call.clone()
                                        for ((name, value) in call.request().headers) {
                                            retryCall.request().headers.newBuilder().add(name, value)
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
                // Same reduction to SingleResult as above; only code 1 survives as success.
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
                            || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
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
            // Any outcome from either branch other than success ends the call before any upload or
            // write-back.
            if (ossFileResult !is SingleResult.Success) {
                return Pair(false, null)
            }
            // Entries returned by the server fill the files without OSS data in turn, so
            // ossInfoList follows the order of dataList.
            val newOssIterator = (ossFileResult.data as Iterable<OssFileData>).iterator()
            // Example: for dataList [a without entry, b with X, c without entry] and server
            // entries [A, C], the merged list is [A, X, C]. If the server returns only [A], c maps
            // to null and is dropped, giving [A, X].
            ossInfoList = dataList.mapNotNull { it.ossFileData ?: if (newOssIterator.hasNext()) newOssIterator.next() else null }
        }

        val uploadOssList = ossInfoList
        // zip stops at the shorter list, so with [A, X] for three files only a and b get an entry
        // and c keeps a null ossFileData. The context keeps the caller's Job and only switches the
        // dispatcher.
        withContext(coroutineContext + Dispatchers.Default) {
            // 为本地文件关联对应的oss资源
            dataList.zip(uploadOssList).forEach { (localFileData, ossFileData) ->
                localFileData.ossFileData = ossFileData
            }
        }

        // The single path needs one file and one entry. A mismatch left after dropping nulls, such
        // as 3 files and 2 entries, goes to batchUploadFile2 with showToast and connectMills.
        if (dataList.size != 1 || ossInfoList.size != 1) {
            //多个文件上传
            return batchUploadFile2(context, lifecycleScope, dataList, ossInfoList, showToast, connectMills)
        }
        //单类型的文件上传
        val singleResult = singleUploadWithConnectSecond(
            context,
            lifecycleScope,
            dataList[0],
            ossInfoList[0],
            showToast,
            connectMills
        )
        // Wraps the entry in a one-element list, or gives null when there is none.
        return Pair(
            singleResult.first,
            if (singleResult.second == null) null else listOf(singleResult.second!!)
        )
    }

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
        // Empty input fails at once, without a request.
        if (files.isEmpty()) return Pair(first = false, second = null)
        files.forEach {
            if (TextUtils.isEmpty(it.file_name)) {
                val file = File(it.path)
                // Files without a name get their file name from the path; the change stays on the
                // caller's objects.
                it.file_name = file.name
            }
        }
        //本地已经存在的ossFileData对象
        val ossFileDataList = files.mapNotNull { it.ossFileData }
        // uploadedList is assigned on exactly one branch: either the existing entries or the list
        // merged with the server's entries.
        val uploadedList: List<OssFileData>
        // ossFileData对象都存在
        if (ossFileDataList.size == files.size) {
            //实际情况只要files数组 所有的本地文件对象的状态都为0 则认为全部上传成功了 无需在次发送请求
            val filter = files.filter { it.state != 0 }
            if (filter.isEmpty())
                return Pair(first = true, second = ossFileDataList)
            // At least one file has a non-zero state, so the existing entries are reused and the
            // upload stage runs without a new request.
            uploadedList = ossFileDataList
        } else {
            //将传入的待上传文件数组 按照bucketName 归类 后面请求上传图片凭证的时候 需要传入
            val hashMap = linkedMapOf<String?, MutableList<LocalFileData>>()
            files.filter { it.ossFileData == null }.forEach {
                // linkedMapOf keeps the buckets in first-seen order, and inside a bucket the files
                // keep their order in files. Example: a(b1), b(b2), c(b1) give b1:[a, c] and then
                // b2:[b].
                val list = hashMap.getOrPut(it.bucket_name) { mutableListOf() }
                list.add(it)
            }
            //将每个bucketName 下的 文件名字拿出来组合netBody
            val netBodyList = hashMap.map {
                // One body per bucket. Every file without an entry needs a non-null bucket_name;
                // otherwise key!! throws a NullPointerException before any request is sent.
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

            // All the bucket bodies go in one request, so a single failure fails every bucket
            // together.
            val call = imageUploadApi.commonPhotoOssPres(token, netBodyList)

            val codeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
            // Same bridging as the other entry points: a non-null body on a successful response
            // resumes the coroutine, and anything else resumes it with an exception.
            val doubleResult = try {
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
                    val handler = codeHandlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                    handler?.handle(data.code, data.message, data.data, call.request())
                }
                DoubleResult.Success(data.code, data.message, data.data)
            } catch (e: FlashErrorResponseX) {
                // An empty or null handler list gives no handler, so it is treated the same as no
                // matching code.
                val handler = if (codeHandlers.isNullOrEmpty()) null
                else codeHandlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw text is parsed again so the handler gets typed data. If parsing
                    // fails, handleData ends as null through the "null" JSON round trip.
                    val responseData = try {
                        Gson().fromJson<ResponseData<List<OssFileData>>>(
                            e.oriString,
                            object : TypeToken<ResponseData<List<OssFileData>>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handleData = Gson().fromJson<List<OssFileData>>(
                        Gson().toJson(responseData?.data),
                        object : TypeToken<List<OssFileData>>() {}.type
                    )
                    // RETRY resends once, INTERCEPT returns a Fail with no toast, and any other
                    // result gives a plain Fail.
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
                            // The retried body still has to carry code 1 in the mapping below to
                            // count as success.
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
            // Only a Success with code 1 becomes SingleResult.Success. Network errors show the
            // unreachable string, cancellation is only logged, and other failures toast their
            // message when one exists.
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
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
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
            // Any outcome other than code-1 success returns (false, null) before any file is
            // changed.
            if (singleResult !is SingleResult.Success) return Pair(first = false, second = null)
            // Entries returned by the server fill the files without OSS data in turn, so the list
            // follows the order of files.
            val newOssIterator = (singleResult.data as Iterable<OssFileData>).iterator()
            // Example: files [a, b with X, c] and server entries [A, C] give [A, X, C]. With only
            // [A] from the server, c is dropped, giving [A, X].
            uploadedList = files.mapNotNull { it.ossFileData ?: if (newOssIterator.hasNext()) newOssIterator.next() else null }
        }
        withContext(Dispatchers.Default) {
            // Assigns by index with getOrNull. With [A, X] for three files, a gets A, b keeps X
            // and c gets null; a shorter list clears the entries of the trailing files instead of
            // throwing.
            files.forEachIndexed { index, localFileData ->
                localFileData.ossFileData = uploadedList.getOrNull(index)
            }
        }
        if(files.size ==1 && uploadedList.size ==1){//如果总共只有一个文件还是走单个文件上传接口
            val second = uploadedList.get(0)
            // isMax1 becomes the Boolean flag of the upload stage.
            val singleUpload = singleUpload(context, scope, files[0], second, isMax1)
            // A non-null entry is wrapped in a one-element list; a null entry gives null.
            return Pair(first = singleUpload.first, second = singleUpload.second?.let { listOf(it) })
        }
        // Reached for several files, or whenever the file and entry counts differ.
        return multipleUpload(context, scope, files, uploadedList, isMax1)
    }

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
        // The name is used as it is. Unlike the multiple variants, it is not filled in from the
        // path when empty.
        val fileName = data.file_name
        // 获取OSS授权地址
        val ossFileData = if (data.ossFileData != null) {
            // An entry with state 0 counts as already uploaded and is returned without any network
            // access. Any other state reuses the entry for a new upload.
            if (data.state == 0) {
                    return Pair(true, data.ossFileData)
            }
            data.ossFileData!!
        } else {

            // A missing local file fails before the entry request is made.
            if (!File(data.path).exists()) return Pair(false, null)
            // 没有ossFileData, 重新获取
            val photoOssPre = HttpClientProvider.run {
                Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(host ?: ApiUrlProvider.fetchCallUrl())
                    .build()
                    .create(ImageUploadApi::class.java)
                    .getPhotoOssPre(token, fileName)
            }

            val specifiedCodeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()

            // Here data is a single OssFileData, not a list as in the multiple variants.
            val result: DoubleResult<OssFileData, Any?> = try {
                // The caller stays suspended until UploadCallbackSecond, the only holder of the
                // continuation, resumes it.
                val responseData = suspendCancellableCoroutine { cont ->
                    photoOssPre.enqueue(UploadCallbackSecond(cont))
                }

                // No emptiness check is needed: firstOrNull on an empty list returns null, and the
                // default branch builds the same Success.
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
                    DoubleResult.Success(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                }
            } catch (e: FlashErrorResponseX) {
                // A FlashErrorResponseX only goes to a NET handler whose handleCode equals its
                // code; otherwise it becomes a plain Fail.
                val handler = specifiedCodeHandlers.firstOrNull { handler ->
                    handler.codeType == CodeType.NET && handler.handleCode == e.code
                }
                if (handler == null) {
                    // 没有定制的业务错误码处理函数, 使用默认方式
                    DoubleResult.Fail(e.code, e.message, e.data ?: null)
                } else {
                    // 从原始响应中重新解析出数据交给处理函数
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<OssFileData>>(
                            e.oriString,
                            object : TypeToken<ResponseData<OssFileData>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // Round-trips data into a single OssFileData. A parse failure above leaves
                    // errorResponse null, and then errorData is null too.
                    val errorData = Gson().fromJson<OssFileData>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<OssFileData>() {}.type
                    )
                    // The handler's HandleType chooses between one retry, an intercepted Fail and
                    // a plain Fail.
                    when (handler.handle(
                        e.code,
                        e.message,
                        errorData,
                        photoOssPre.request()
                    )) {
                        HandleType.RETRY -> {
                            // 复制请求及请求头后重新发起请求
                            try {
                                // clone gives a fresh Call for the same request, which can be
                                // enqueued although the first call already ran.
                                val retryCall = photoOssPre.clone()
                                for (pair in photoOssPre.request().headers) {
                                    retryCall.request().headers.newBuilder().add(pair.first, pair.second)
                                }
                                // The retry is enqueued with UploadRetryCallback, not with
                                // UploadCallbackSecond as the first attempt.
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

                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data ?: null).apply {
                                // 不透传
                                intercepted = true
                            }
                        }

                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data ?: null)
                        }
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            // Same reduction as the other entry points, written as a when on the exception type.
            // Network failures show the unreachable string, cancellation is only logged, and other
            // failures toast their message if it is non-null.
            val singleResult: SingleResult<OssFileData> = when (result) {
                is DoubleResult.Error -> {
                    val exception = result.exception
                    when (exception) {
                        is SocketTimeoutException,
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                            val applicationContext = ExpressApplication.instance().applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(R.string.network_is_unreachable, 1),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        is CancellationException -> {
                            Log.e("jobcancel", "${photoOssPre.request().url} ${exception.message}")
                        }

                        else -> {
                            exception.message?.let { msg ->
                                Toast.makeText(ExpressApplication.instance().applicationContext, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    SingleResult.Error(result.exception)
                }

                is DoubleResult.Fail -> {
                    // Only INTERCEPT sets intercepted, and then the toast is
                    // suppressed.
                    if (!result.intercepted) {
                        Toast.makeText(ExpressApplication.instance().applicationContext, result.message, Toast.LENGTH_LONG).show()
                    }

                    SingleResult.Fail<OssFileData>(result.code, result.message, null).apply {
                        intercepted = result.intercepted
                    }
                }

                is DoubleResult.Success -> {
                    // 成功码为 1
                    if (result.code == 1) {
                        // Only code 1 yields the entry; any other code shows the server message
                        // and fails.
                        SingleResult.Success(result.code, result.message, result.data)
                    } else {
                        Toast.makeText(ExpressApplication.instance().applicationContext, result.message, Toast.LENGTH_LONG).show()
                        SingleResult.Fail<OssFileData>(result.code, result.message, result.data)
                    }
                }
            }
            // Fail and Error return (false, null). The else branch yields the fetched entry as the
            // value of the if expression that initialises ossFileData.
            if (singleResult is SingleResult.Fail || singleResult is SingleResult.Error) {
                return Pair(false, null)
            } else {
                (singleResult as SingleResult.Success).data
            }
        }
        // data receives the result of copy(), while the upload stage gets ossFileData itself.
        data.ossFileData = ossFileData.copy()
        // showToast becomes the Boolean flag of singleUpload.
        return singleUpload(context, scope, data, ossFileData, showToast)
    }

    /**
     * 通过获取获取bucket型文件上传
     */
    suspend fun asyncSingleUploadWithBucket(
        context: Context, scope: LifecycleCoroutineScope,
        data: LocalFileData, mchId: String,
        token: String, mchType: String, singleUploadFlag: Boolean
    ): Pair<Boolean, OssFileData?> {
        // The name is used as it is, without the fallback to the path that the multiple variants
        // use.
        val pic = data.file_name//文件名
        val ossData: OssFileData
        if (null != data.ossFileData) {
            if (data.state == 0) {
                // An entry in state 0 is returned as already uploaded, and no request is made.
                return Pair(true, data.ossFileData)
            }
            ossData = data.ossFileData!!
        } else {
            //判断文件是否存在本地
            val exist = File(data.path).exists()
            if (!exist) {
               // A missing local file fails before any request.
               return Pair(false, null)
            }
            //第一步请求上传凭证
            val model = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mchId ?: ApiUrlProvider.fetchCallUrl())
                .build()
                .create(ImageUploadApi::class.java)
            // mchId serves as the Retrofit base URL; getBucketOssPre receives the token, the file
            // name and mchType.
            val call = model.getBucketOssPre(token, pic, mchType)
            val specifiedCodeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
            val doubleResult = try {
                // The first attempt is enqueued with UploadCallbackFourth, which holds the
                // continuation.
                val response = suspendCancellableCoroutine<ResponseData<OssFileData>> {
                    call.enqueue(UploadCallbackFourth(it))
                }
                //业务码命中特定处理器时先交给处理器处理
                if (!specifiedCodeHandlers.isNullOrEmpty()) {
                    val handler = specifiedCodeHandlers.firstOrNull {
                        it.codeType == CodeType.BIZ && it.handleCode == response.code
                    }
                    if (handler != null) {
                        handler.handle(response.code, response.message, response.data, call.request())
                    }
                }
                DoubleResult.Success(response.code, response.message, response.data)
            } catch (ee: FlashErrorResponseX) {
                // An empty handler list skips the NET lookup, and the Fail carries the error's own
                // data.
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
                        // ResponseDataTypeToken and ObjectTypeToken supply the types here, so
                        // errorData is typed Any? and is not narrowed to OssFileData.
                        val errorResponse: ResponseData<*>? = try {
                            Gson().fromJson(ee.oriString, ResponseDataTypeToken().type)
                        } catch (parseError: JsonParseException) {
                            null
                        }
                        val errorData: Any? =
                            Gson().fromJson(Gson().toJson(errorResponse?.data), ObjectTypeToken().type)
                        // RETRY resends a clone once, INTERCEPT marks the Fail so no toast is
                        // shown, and any other value gives a plain Fail.
                        when (handler.handle(ee.code, ee.message, errorData, call.request())) {
                            HandleType.RETRY -> try {
                                val newCall = call.clone()
                                for ((name, value) in call.request().headers) {
                                    newCall.request().headers.newBuilder().add(name, value)
                                }
                                // The retry is enqueued with UploadRetryCallback, and its outcome
                                // does not go through the handlers again.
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

            // Same reduction as in the other entry points: code 1 is the only success, and a toast
            // appears unless the failure was intercepted or was a cancellation.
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
                    if (exception is SocketException || exception is UnknownHostException
                        || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                    ) {
                        val applicationContext = ExpressApplication.instance().applicationContext
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(
                                R.string.network_is_unreachable, 1
                            ),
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
                    SingleResult.Error(doubleResult.exception)
                }
            }

            // Every outcome other than success returns (false, null) before the upload.
            if (singleResult !is SingleResult.Success) {
                return Pair(false, null)
            }
            // The Success data is cast to OssFileData for the upload stage below.
            ossData = singleResult.data as OssFileData
        }

        //第二步直接上传到服务器
        data.ossFileData = ossData.copy()
        // data already holds the result of copy(), while singleUpload receives ossData itself with
        // singleUploadFlag as its flag.
        return singleUpload(context, scope, data, ossData, singleUploadFlag)
    }
}
