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
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import imageapi.ImageUploadApi
import kotlinx.coroutines.suspendCancellableCoroutine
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

object AsyncUpload {

    // Checks the local file, requests the OSS pre-sign for it, applies the configured
    // code handlers and then uploads the file.
    suspend fun asyncSingleUploadWithPre(
        context: Context, data: LocalFileData, host: String?, mark: String, prefix: String,
        compress: Boolean,
    ): Pair<Boolean, OssFileData?> = with(data) {
        val oss = data.ossFileData
        if (oss != null) {
            // With pre-sign data already stored and state 0, this returns success with the stored
            // data and makes no network call. Any other state re-uploads with the stored pre-sign
            // and skips the pre-sign request.
            if (data.state == 0) {
                return true to oss
            }
            // A copy is stored back, so data does not share the instance that is passed to
            // singleUpload.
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
            .client(HttpClientProvider.clientInstance)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host ?: ApiUrlProvider.fetchCallUrl())
            .build()
        val api = retrofit.create(ImageUploadApi::class.java)
        // The object key is prefix followed directly by file_name, with no separator added. For
        // example, "img/" and "a.jpg" give "img/a.jpg".
        val call = api.getPhotoOssPre(mark, prefix + file_name)
        val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
        val toast = false
        val printErr = false
        val result = try {
            val resp = suspendCancellableCoroutine<ResponseData> { continuation ->
                call.enqueue(object : Callback<ResponseData> {
                    override fun onResponse(call: Call<ResponseData>, response: Response<ResponseData>) {
                        val body = response.body()
                        // Retrofit gives a null body for non-2xx responses. That raises
                        // HttpException, which ends up as DoubleResult.Error rather than Fail, so
                        // code handlers never see it.
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData>, t: Throwable) {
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
            // Only a handler registered for NET codes matches a failed response. If several match,
            // the first one in list order wins.
            val handler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == e.code
            }
            when {
                handlers.isEmpty() || handler == null -> DoubleResult.Fail(e.code, e.message, e.data)
                else -> {
                    // The handler receives the error's data re-read from the raw error body. The
                    // Gson round trip turns it into plain maps, lists and primitives instead of
                    // typed objects.
                    val resp = Gson().fromJson<ResponseData>(
                        e.oriString, object : TypeToken<ResponseData>() {}.type
                    )
                    val data = Gson().fromJson<Any>(
                        Gson().toJson(resp?.data), object : TypeToken<Any>() {}.type
                    )

                    // RETRY sends the request once more. If the retry fails, the result goes back
                    // without consulting the handlers again, so the retry cannot loop.
                    when (handler.handle(e.code, e.message, data, call.request())) {
                        HandleType.RETRY -> {
                            // Retry once with the headers of the original request.
                            try {
                                val retry = call.clone()
                                call.request().headers().forEach {
                                    retry.request().headers().add(it.first, it.second)
                                }
                                val resp = suspendCancellableCoroutine<ResponseData> { continuation ->
                                    retry.enqueue(object : Callback<ResponseData> {
                                        override fun onResponse(call: Call<ResponseData>, response: Response<ResponseData>) {
                                            val body = response.body()
                                            if (body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData>, t: Throwable) {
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

                        // The intercepted flag is copied onto the SingleResult, so an intercepted
                        // failure suppresses the toast and callers can tell it apart.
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
        when (result) {
            is DoubleResult.Success -> {
                val code = result.code
                val message1 = result.message
                // Only code 1 counts as success. A delivered body with any other code becomes Fail
                // and keeps its data.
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
                // The failure data is dropped here, unlike the non-1 code branch above.
                SingleResult.Fail(code, message1, null).also {
                    it.intercepted = result.intercepted
                }
            }

            is DoubleResult.Error -> {
                if (printErr) {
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
            if (this is SingleResult.Success<*>) {
                Log.w("AsyncUpload", "**** pre upload Success")
                isSuccess = true
                // Success data must be an OssFileData. Any other type throws here, outside the try
                // block, so it is not turned into a failed result.
                val data = this.data as OssFileData
                mOssFileData = data
                data.run {
                    // this@with is data, so the fetched pre-sign is kept on data as a copy. A
                    // later call then takes the early branch above and skips the pre-sign request.
                    this@with.ossFileData = copy()
                }
            } else {
                // Both Fail and Error from the pre-sign request set state 2 and skip the upload.
                state = 2
                isSuccess = false
            }
        }

        return if (!isSuccess) {
            Pair(isSuccess, null)
        } else {
            // The non-null assertion holds because mOssFileData is set whenever isSuccess is true.
            singleUpload(context, data, mOssFileData!!, compress)
        }
    }
}
