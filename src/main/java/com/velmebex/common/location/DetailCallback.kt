/*
 * Hands the result of a Retrofit call returning ResponseData of NewCoordinateData lists to a
 * waiting coroutine through its CancellableContinuation. onFailure forwards the throwable.
 * onResponse resumes with the body for a 2xx reply. Otherwise it decodes the error body with the
 * type from DetailErrorType1, or from DetailErrorType2 when the first throws.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class DetailCallback (private val cont : CancellableContinuation<ResponseData<List<NewCoordinateData>>>) : Callback<ResponseData<List<NewCoordinateData>>> {
    override fun onFailure(call: Call<ResponseData<List<NewCoordinateData>>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<List<NewCoordinateData>>>, response: Response<ResponseData<List<NewCoordinateData>>>) {
        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val errorType = runCatching { DetailErrorType1().type }
                .getOrElse {
                    runCatching { DetailErrorType2().type }
                        .getOrElse {
                            cont.resumeWithException(it)
                            return
                        }
                }
            // The parsed error body is delivered to the caller as a FlashErrorResponseX exception
            cont.runCatching {
                val errorBody = response.errorBody()
                val errorJson = errorBody?.string()
                // The explicit type argument only sets the static return type. Gson builds the
                // object from errorType, which is ResponseData<*>.
                val error = Gson().fromJson<ResponseData<List<NewCoordinateData>>>(errorJson, errorType)
                val errorResponse = FlashErrorResponseX(error.code, error.message, error.data)
                errorResponse.oriString = errorJson
                resumeWithException(errorResponse)
            }.onFailure {
                // Reached when reading or parsing throws, for example when a null error body makes
                // error.code fail. That throwable becomes the coroutine's failure.
                cont.resumeWithException(it)
            }
        }
    }
}
