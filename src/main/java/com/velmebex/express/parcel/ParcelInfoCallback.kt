/*
 * Adapts Retrofit's callback interface to a suspended coroutine for a call returning
 * ResponseData<ParcelInfo>. onFailure forwards transport errors and onResponse returns a 2xx body.
 * Every other outcome resumes with an exception, including a FlashErrorResponseX made from the
 * JSON error body.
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

class ParcelInfoCallback(private val continuation: CancellableContinuation<ResponseData<ParcelInfo>>) :
    Callback<ResponseData<ParcelInfo>> {
    override fun onFailure(call: Call<ResponseData<ParcelInfo>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<ParcelInfo>>,
        response: Response<ResponseData<ParcelInfo>>
    ) {
        if (response.isSuccessful) {
            // A 200 with a parsed body resumes normally; a 204, which Retrofit reports with a null
            // body, resumes with HttpException.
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
                    return
                }
            }
            try {
                val errorString = response.errorBody()?.string()
                val gson = Gson()
                // A 400 reply with a JSON error body is decoded against the captured
                // ResponseData<ParcelInfo> type, so data comes back as a ParcelInfo when present.
                val errorModel = gson.fromJson<ResponseData<ParcelInfo>>(errorString, type)
                val e = FlashErrorResponseX(
                    errorModel.code,
                    errorModel.message,
                    errorModel.data
                )
                e.oriString = errorString
                continuation.resumeWithException(e)
            } catch (e: Throwable) {
                // Malformed JSON, a null error body or a read failure lands here, so the caller is
                // still resumed.
                continuation.resumeWithException(e)
            }
        }
    }

    class PrimaryType: TypeToken<ResponseData<ParcelInfo>>()
    class FallbackType: TypeToken<ResponseData<ParcelInfo>>()
}
