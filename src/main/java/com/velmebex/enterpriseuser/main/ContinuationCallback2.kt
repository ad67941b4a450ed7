/*
 * Works the same way as ContinuationCallback but draws its types from RawTypeToken2 and
 * ResponseDataTypeToken2. Success resumes cont with the body as ResponseData. A non-successful
 * response becomes a FlashErrorResponseX built from the Gson-parsed error body. A network failure
 * resumes with its throwable. Each branch returns after resuming, so cont is resumed only once.
 */
package com.velmebex.enterpriseuser.main

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallback2(private val cont: CancellableContinuation<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A null or non-ResponseData successful body makes this cast throw, and cont resumes with that exception.
            val body = try {
                (response.body() as ResponseData<*>)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
                return
            }
            cont.resume(body)
        } else {
            // ResponseDataTypeToken2 is consulted only when building RawTypeToken2 throws; a
            // second failure ends the call with that exception.
            val type: Type = try {
                RawTypeToken2().type
            } catch (e: Throwable) {
                try {
                    ResponseDataTypeToken2().type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // A null or empty error body makes fromJson yield null, so reading code throws and
                // the catch below resumes with that exception instead.
                val errorBody =
                    Gson().fromJson<ResponseData<*>>(response.errorBody()?.string(), type)
                val error = FlashErrorResponseX(
                    errorBody.code,
                    errorBody.message,
                    errorBody.data
                )
                cont.resumeWithException(error)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        cont.resumeWithException(t)
    }
}
