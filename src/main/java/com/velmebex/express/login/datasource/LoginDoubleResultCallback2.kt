/*
 * Bridges a login Retrofit call to a waiting coroutine. A 2xx body resumes it normally, while
 * transport failures and bodiless 2xx replies resume it with exceptions. For non-2xx replies the
 * error JSON is decoded with a resolved type and raised as FlashErrorResponseX, carrying code,
 * message, data and the raw text.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.user.api.common.UserData
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LoginDoubleResultCallback2(
    private val cont: CancellableContinuation<ResponseData<UserData>>,
) : Callback<ResponseData<UserData>> {
    override fun onFailure(call: Call<ResponseData<UserData>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(call: Call<ResponseData<UserData>>, response: Response<ResponseData<UserData>>) {
        if (response.isSuccessful) {
            response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
        } else {
            val type: Type = try {
                LoginDoubleResultCallback2ResponseType().type
            } catch (e: Throwable) {
                try {
                    LoginDoubleResultCallback2FallbackType().type
                } catch (e1: Throwable) {
                    cont.resumeWithException(e1)
                    // Returning here is required, because falling through would attempt a second
                    // resume after this one.
                    return
                }
            }
            // The error body is parsed as ResponseData and delivered as a FlashErrorResponseX failure
            try {
                // string() consumes the error body, so it is read once and the same text is used
                // for both parsing and oriString.
                val errorBodyJson = response.errorBody()?.string()
                val rd = Gson().fromJson<ResponseData<Any>>(errorBodyJson, type)
                cont.resumeWithException(FlashErrorResponseX(rd.code, rd.message, rd.data).apply { this.oriString = errorBodyJson })
            } catch (e2: Throwable) {
                cont.resumeWithException(e2)
            }
        }
    }
}
