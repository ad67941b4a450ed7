/*
 * Bridges a Retrofit Callback to a coroutine with the same logic as ContinuationCallback.
 * aiSingleResult uses it only for the single retried request.
 */
package com.velmebex.express.callcenter

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * A new instance is made for the retry. Each path through the two methods resumes the continuation
 * exactly once.
 */
class RetryContinuationCallback<T>(val continuation: CancellableContinuation<T>) : Callback<T> {

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // A successful status with an empty body still fails, as an HttpException, so the
            // retry never yields null data.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        }else{
            try {
                // Fall back to a concrete type when the generic token cannot be built
                val errorDataType = try {
                    object : TypeToken<T>() {}.type
                } catch (throwable: Throwable) {
                    object : TypeToken<ResponseData<Any>>() {}.type
                }

                // The error body can be read only once, so its text is kept on the exception as
                // oriString.
                val oriString = response.errorBody()?.string()
                // An absent or unparseable error body makes this line or the next throw. The catch
                // then resumes with that raw exception, which aiSingleResult reports as an Error
                // result.
                val errorData = Gson().fromJson<ResponseData<Any>>(oriString, errorDataType)
                val flashErrorResponseX =
                    FlashErrorResponseX(errorData.code, errorData.message, errorData.data)
                flashErrorResponseX.oriString = oriString
                continuation.resumeWithException(flashErrorResponseX)
            }catch (e:Throwable){
                continuation.resumeWithException(e)
            }
        }
    }
}
