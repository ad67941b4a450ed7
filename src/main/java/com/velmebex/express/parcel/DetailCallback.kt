/*
 * Bridges a Retrofit callback for a ResponseData<ParcelDetail> call into a suspended coroutine,
 * resuming the supplied CancellableContinuation once on each path. Transport failures and empty
 * 2xx bodies resume with an exception. A non-2xx reply becomes a FlashErrorResponseX built from
 * its JSON error body.
 */
package com.velmebex.express.parcel

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class DetailCallback(private val continuation: CancellableContinuation<ResponseData<ParcelDetail>>) :
    Callback<ResponseData<ParcelDetail>> {
    override fun onFailure(call: Call<ResponseData<ParcelDetail>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<ParcelDetail>>,
        response: Response<ResponseData<ParcelDetail>>
    ) {
        if (response.isSuccessful) {
            // isSuccessful covers codes 200 to 299. A null body, as Retrofit gives for a 204,
            // resumes with HttpException instead of a value.
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // 从errorBody取出 code。
            val type: Type = try {
                PrimaryType().type
            } catch (_: Throwable) {
                try {
                    FallbackType().type
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                    // This return is required: type has no value yet, and falling through would
                    // resume the continuation a second time.
                    return
                }
            }
            try {
                // The error body can be read only once, so its text is kept in errorString for
                // oriString.
                val errorString = response.errorBody()?.string()
                val gson = Gson()
                val errorModel = gson.fromJson<ResponseData<ParcelDetail>>(errorString, type)
                val e = FlashErrorResponseX(
                    errorModel.code,
                    errorModel.message,
                    errorModel.data,
                )
                e.oriString = errorString
                continuation.resumeWithException(e)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

    class PrimaryType: TypeToken<ResponseData<ParcelDetail>>()
    class FallbackType: TypeToken<ResponseData<ParcelDetail>>()
}
