/*
 * Resumes a coroutine waiting on a Retrofit call for a list of ParcelNote values: a 2xx body is
 * returned, and everything else becomes an exception. For non-2xx replies the error body is parsed
 * with Gson, and its code, message and data are wrapped in FlashErrorResponseX, with the raw text
 * kept alongside.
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

class NoteCallback(private val continuation: CancellableContinuation<ResponseData<List<ParcelNote>>>) :
    Callback<ResponseData<List<ParcelNote>>> {
    override fun onFailure(call: Call<ResponseData<List<ParcelNote>>>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<List<ParcelNote>>>,
        response: Response<ResponseData<List<ParcelNote>>>
    ) {
        if (response.isSuccessful) {
            response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
        } else {
            // 从errorBody取出 code。
            val type: Type = try {
                // If capturing the primary token throws, the fallback is tried; both capture
                // ResponseData<*>.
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
                // With the wildcard type, Gson reads data as untyped JSON values rather than
                // ParcelNote objects. A null error body yields a null model, and the field reads
                // below then throw into the catch.
                val errorModel = gson.fromJson<ResponseData<List<ParcelNote>>>(errorString, type)
                val e = FlashErrorResponseX(
                    errorModel.code,
                    errorModel.message,
                    errorModel.data
                )
                e.oriString = errorString
                continuation.resumeWithException(e)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

    class PrimaryType: TypeToken<ResponseData<*>>()
    class FallbackType: TypeToken<ResponseData<*>>()
}
