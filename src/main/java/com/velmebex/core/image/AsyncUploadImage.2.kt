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
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.velmebex.express.R

object AsyncUploadImage {

    /**
     * Returns (success, OSS entries). An empty list returns (false, null) without any request.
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
        if (list.isEmpty()) {
            return Pair(false, null)
        }

        // Ensure all items have a file_name, generating it from the file path if needed.
        list.forEach { item ->
            if (TextUtils.isEmpty(item.file_name)) {
                // This mutates the caller's items. For example, "/sdcard/a/b.jpg" becomes "b.jpg".
                // It must run before the names are sent in the pre-upload request.
                item.file_name = File(item.path).name
            }
        }

        // Order matters: entries for already-mapped items come first, and new server entries are
        // appended after them at 237.
        var ossFileList = mutableListOf<OssFileData>()

        // Collect items that already have OSS data
        val alreadyMappedData = list.filter { it.ossFileData != null }
        alreadyMappedData.forEach { ossFileList.add(it.ossFileData!!) }

        // If all items are already mapped AND all have state 0, return early
        if (alreadyMappedData.size == list.size) {
            // If every item is mapped but some state is not 0, no request is made. The items go
            // straight to the state update and upload.
            if (list.all { it.state == 0 }) {
                return Pair(true, ossFileList)
            }
        } else {
            // Identify items that have no OSS data yet
            val unmappedData = list.filter { it.ossFileData == null }

            // Built outside the try, so a malformed baseUrl throws to the caller instead of
            // becoming DoubleResult.Error.
            val api = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl ?: fetchCallUrl())
                .build()
                .create(ImageUploadApi::class.java)
            // Without a remark, names go comma-joined, e.g. "a.jpg,b.jpg". With a remark, they go
            // as a list in a request body.
            val ossPreCall: Call<ResponseData<List<OssFileData>>> = if (remark == null) {
                api.getPhotosOssPre(accessToken, unmappedData.joinToString(",") { it.file_name })
            } else {
                api.commonPhotoOssPre(
                    accessToken,
                    ImageUploadCommonBody(unmappedData.map { it.file_name }, remark)
                )
            }
            val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()

            val doubleResult: DoubleResult<List<OssFileData>> = try {
                val responseData = suspendCancellableCoroutine<ResponseData<List<OssFileData>>> { continuation ->
                    ossPreCall.enqueue(object : Callback<ResponseData<List<OssFileData>>> {
                        override fun onResponse(
                            call: Call<ResponseData<List<OssFileData>>>,
                            response: Response<ResponseData<List<OssFileData>>>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                continuation.resume(body)
                            } else {
                                // Retrofit gives a null body for non-2xx responses. This turns
                                // that into an HttpException, which ends as DoubleResult.Error.
                                continuation.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<ResponseData<List<OssFileData>>>, t: Throwable) {
                            continuation.resumeWithException(t)
                        }
                    })
                }
                // Give a matching business-code handler the chance to react to the response
                if (!handlers.isNullOrEmpty()) {
                    // Only the first BIZ handler whose code matches is called. Its return value is
                    // ignored, and the response still becomes Success.
                    handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == responseData.code }
                        ?.handle(responseData.code, responseData.message, responseData.data, ossPreCall.request())
                }
                DoubleResult.Success(responseData.code, responseData.message, responseData.data)
            } catch (error: FlashErrorResponseX) {
                val handler = if (handlers.isEmpty()) {
                    null
                } else {
                    handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
                }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data as List<OssFileData>?)
                } else {
                    // Re-parses the raw error body so the handler gets typed data. If oriString is
                    // null or empty, Gson returns null, toJson(null) yields "null", and errorData
                    // ends up null rather than throwing.
                    val errorResponse = Gson().fromJson<ResponseData<List<OssFileData>>>(
                        error.oriString,
                        object : TypeToken<ResponseData<List<OssFileData>>>() {}.type
                    )
                    val errorData = Gson().fromJson<List<OssFileData>>(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<List<OssFileData>>() {}.type
                    )
                    when (handler.handle(error.code, error.message, errorData, ossPreCall.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit Call can run only once, so the retry needs a clone. The
                            // retry is made a single time, and its failures are not passed to the
                            // handlers again.
                            val retryCall = ossPreCall.clone()
                            for ((name, value) in ossPreCall.request().headers) {
                                retryCall.request().headers.add(name, value)
                            }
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
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data as List<OssFileData>?)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        // Marking the result as intercepted suppresses the toast further down,
                        // because the handler has already dealt with the error.
                        HandleType.INTERCEPT -> DoubleResult.Fail(
                            error.code,
                            error.message,
                            error.data as List<OssFileData>?
                        ).apply { intercepted = true }
                        else -> DoubleResult.Fail(error.code, error.message, error.data as List<OssFileData>?)
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            val resultData = when (doubleResult) {
                is DoubleResult.Success -> {
                    // Only business code 1 counts as success. Any other code shows the server
                    // message and becomes Fail, keeping the data.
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
                    // Fail carries no data, even when the server sent some.
                    SingleResult.Fail<List<OssFileData>>(doubleResult.code, doubleResult.message, null).also {
                        it.intercepted = doubleResult.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    val exception = doubleResult.exception
                    // kotlinx coroutine cancellation uses this same CancellationException type.
                    // The Throwable catch above turns a cancelled request into Error, and it is
                    // only logged here, never shown as a toast.
                    if (exception is SocketException || exception is UnknownHostException ||
                        exception is ConnectException || exception is TimeoutException
                    ) {
                        val applicationContext = ExpressApplication.instance().applicationContext
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(R.string.network_is_unreachable, 1),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (exception is CancellationException) {
                        Log.e("jobcancel", "${ossPreCall.request().url} ${exception.message}")
                    } else {
                        // An exception with no message produces no toast.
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

            if (resultData is SingleResult.Success) {
                ossFileList.addAll(resultData.data) // Append the newly created OSS entries
            } else {
                // Any failure discards the already-mapped entries too. The caller only gets
                // (false, null).
                return Pair(false, null)
            }
        }

        // Runs after ossFileList holds both the existing and the new entries.
        withContext(Dispatchers.Default) {
            updateUploadStates(ossFileList, list)
        }

        val finalListTobeUploaded = list

        // The single-file path is taken only when there is exactly one item and exactly one OSS
        // entry.
        return if (finalListTobeUploaded.size == 1 && ossFileList.size == 1) {
            singleUpload(
                context,
                scope,
                finalListTobeUploaded[0],
                ossFileList[0],
                forceUpdate
            ).let {
                Pair(
                    it.first,
                    if (it.second != null) listOf(it.second!!) else null
                )
            }
        } else {
            multipleUpload(
                context,
                scope,
                finalListTobeUploaded,
                ossFileList,
                forceUpdate
            )
        }

    }

    private suspend fun multipleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        list: List<LocalFileData>,
        ossList: List<OssFileData>,
        forceUpdate: Boolean
    ): Pair<Boolean, List<OssFileData>?> {
        // Items that already carry ossFileData are skipped. ossList is read by the item's position
        // in list. The copies carry only file_name, path and ossFileData.
        val listWithOssData = list.mapIndexedNotNull { index, localFileData ->
            if (localFileData.ossFileData != null) null
            else {
                LocalFileData(
                    file_name = localFileData.file_name,
                    path = localFileData.path,
                    ossFileData = ossList[index],
                )
            }
        }
        return uploadImagesMultiInProgressList(context, scope, listWithOssData, forceUpdate).let {
            // first is true when no item in list is STATE_UPLOAD_FAILED. second holds the
            // ossFileData of finished items, and every finished item must have one or the !!
            // throws.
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

    private suspend fun singleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        it: LocalFileData,
        ossData: OssFileData,
        forceUpdate: Boolean
    ): Pair<Boolean, OssFileData?> {
        // Success only on STATE_FINISHED. ossData is returned whatever the outcome.
        return uploadImageSingle(context, scope, it, ossData, forceUpdate).let {
            Pair(
                it == UpdateImageInfo.STATE_FINISHED,
                ossData
            )
        }
    }

}
