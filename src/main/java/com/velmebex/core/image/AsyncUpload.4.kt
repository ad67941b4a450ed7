package com.velmebex.core.image

import android.content.Context
import android.util.Log
import android.widget.Toast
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import upload.ImageUploadApi

class AsyncUpload {

    /**
     * Resolves OSS upload parameters for one local file from the given bucket, file name and
     * prefix. It then hands the upload to singleUpload. Returns (false, null) when the local file
     * is missing or the pre-sign request does not succeed.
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
        // A stored ossFileData means the pre-sign step already ran, so the request is skipped.
        // With state 0 the stored data is returned as is and singleUpload is not called.
        if (data.ossFileData != null) {
            if (data.state == 0) {
                return Pair(true, data.ossFileData)
            }
            ossFileData = data.ossFileData!!
        } else {
            val f = File(data.path)
            // A missing local file fails at once, without any network request.
            if (!f.exists()) {
                return Pair(false, null)
            }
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
            // Every outcome, including cancellation, becomes a DoubleResult, so no exception
            // escapes the pre-sign step.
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
                                // A non-2xx status or an empty body raises HttpException. That is
                                // not a FlashErrorResponseX, so it ends in the Throwable catch as
                                // an Error and is never a Fail.
                                cont.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<ResponseData<OssFileData>>, t: Throwable) {
                            cont.resumeWithException(t)
                        }
                    })
                }
                // The BIZ handler runs only for its side effects. Its return value is ignored and
                // the result stays a Success whatever it returns.
                if (handlers.isNotEmpty()) {
                    handlers.find { it.codeType == CodeType.BIZ && it.handleCode == body.code }
                        ?.handle(
                            body.code,
                            body.message,
                            body.data,
                            localData.request()
                        )
                }
                // Success here only means a 2xx response with a body. Whether body.code equals
                // successCode is checked later, when converting to SingleResult.
                DoubleResult.Success(body.code, body.message, body.data)
            } catch (e: FlashErrorResponseX) {
                // For this exception only NET handlers are looked up. With no matching handler it
                // is a plain Fail.
                if (handlers.isEmpty()) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    val handler =
                        handlers.find { it.codeType == CodeType.NET && it.handleCode == e.code }
                    if (handler == null) {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    } else {
                        // The raw error text is parsed twice. The untyped data is serialised back
                        // to JSON and read as OssFileData, so the handler gets a typed value. It
                        // gets null when the error body has no data.
                        val errorResponseBase: ResponseData<Any>? = Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                        val handleData: OssFileData? = Gson().fromJson(
                            Gson().toJson(errorResponseBase?.data),
                            object : TypeToken<OssFileData>() {}.type
                        )
                        when (handler.handle(e.code, e.message, handleData, localData.request())) {
                            HandleType.RETRY -> try {
                                // A Retrofit Call can run only once, so the retry goes through a
                                // clone of the original call.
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
                                // The retry outcome is final. Handlers are not consulted again, so
                                // a failing retry is not retried.
                                DoubleResult.Success(retryBody.code, retryBody.message, retryBody.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }

                            // The intercepted flag stops the Fail toast further down, even when
                            // toastFail is on.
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
                    // Fail drops the response data and passes on only the code, message and
                    // intercepted flag.
                    SingleResult.Fail(result.code, result.message, null)
                        .also { it.intercepted = result.intercepted }
                }

                is DoubleResult.Error -> {
                    if (toastError) {
                        when (result.exception) {
                            is SocketException,
                            is UnknownHostException, is ConnectException,
                            is TimeoutException,
                            -> {
                                val applicationContext =
                                    ExpressApplication.instance().applicationContext
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(
                                        NetResources.StringIds.network_is_unreachable,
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
                                // An error without a message shows no toast.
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
            // Any Fail or Error, including a Success whose code is not successCode, returns
            // (false, null) without uploading.
            if (singleResult !is SingleResult.Success) {
                return Pair(false, null)
            }
            ossFileData = singleResult.data as OssFileData
        }

        // Storing a separate instance lets the next call for this LocalFileData take the cached
        // branch above. The object passed to singleUpload is not the stored one.
        data.ossFileData = ossFileData.copy()
        return singleUpload(context, data, ossFileData, interceptErrorToast)
    }
}
