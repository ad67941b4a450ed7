package com.velmebex.core.image

import android.content.Context
import android.util.Log
import android.widget.Toast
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
import kotlinx.coroutines.suspendCancellableCoroutine
import com.velmebex.express.R

/**
 * Pre-requests upload data for a local file, caches it on the LocalFileData, then hands the actual
 * upload to singleUpload. The returned pair holds the success flag and the upload data, which is
 * null on failure.
 */
class AsyncUpload {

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
        val name = data.file_name

        // 若上次预请求成功，使用旧值
        data.ossFileData?.let {
            // A cached pre-request result with state 0 is returned as is, and nothing is uploaded.
            // Any other state reuses the cached result and uploads again without a new
            // pre-request.
            if (data.state == 0) {
                return true to it
            }

            // 使用新值
            data.ossFileData = it.copy()
            return singleUpload(context, data, it, isSafeUrl)
        }

        // 过滤不存在的文件，比如用户手动删除
        val file = File(data.path)
        if (!file.exists()) {
            // A missing file is marked -2 and returns before any network call.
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

        // The same handlers serve two steps: the business-code hook after a parsed response, and
        // the network-code retry or intercept decision on FlashErrorResponseX.
        val codeHandlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
        var requestResult: DoubleResult<*>
        try {
            val response = suspendCancellableCoroutine<ResponseData<OssFileData>> { continuation ->
                call.enqueue(object : Callback<ResponseData<OssFileData>> {
                    override fun onResponse(
                        call: Call<ResponseData<OssFileData>>,
                        response: Response<ResponseData<OssFileData>>
                    ) {
                        val body = response.body()
                        // Retrofit gives a null body for non-2xx responses, so those end as an
                        // HttpException. That is not an IOException, so the Throwable branch turns
                        // it into an Error.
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
            requestResult = DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            requestResult = if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val codeHandler =
                    codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (codeHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The original error text is parsed again to give the handler typed data. The
                    // Gson round trip turns data into OssFileData, and null text or null data both
                    // give null.
                    val errorResponse: ResponseData<OssFileData>? = Gson().fromJson(
                        e.oriString,
                        object : TypeToken<ResponseData<OssFileData>>() {}.type
                    )
                    val errorData: OssFileData? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<OssFileData>() {}.type
                    )
                    when (codeHandler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // A Retrofit Call can run only once, so the retry goes through a
                            // clone. It is tried once, and its outcome replaces the first failure.
                            val retryCall = call.clone()
                            for ((first, second) in call.request().headers) {
                                retryCall.request().headers.add(first, second)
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
                        // Setting intercepted lets the Fail branch skip its toast, and the flag is
                        // copied onto the SingleResult.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            requestResult = DoubleResult.Error(e)
        } catch (e: Throwable) {
            requestResult = DoubleResult.Error(e)
        }

        val singleResult: SingleResult<*>
        // With this fixed at false, none of the toast or log branches below run; only the mapping
        // to SingleResult takes effect.
        val showToast = false

        if (requestResult is DoubleResult.Success<*>) {
            // Only business code 1 counts as success. A parsed body with any other code becomes a
            // Fail that keeps its code, message and data.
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
            // Fail results drop their data; only the code, the message and the intercepted flag
            // pass on.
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

        if (singleResult !is SingleResult.Success<*>) {
            // Any failed pre-request marks state 2, whether it was a code other than 1, an
            // interception or an exception. This is kept apart from -2 for a missing file.
            data.state = 2
            return false to null
        }

        Log.w("AsyncUpload", "**** pre upload Success")
        // A code-1 response must carry data; a null here makes the cast throw.
        val ossResponse = singleResult.data as OssFileData

        // Caching this lets a later call skip the pre-request.
        data.ossFileData = ossResponse.copy()

        return singleUpload(context, data, ossResponse, isSafeUrl)
    }

}
