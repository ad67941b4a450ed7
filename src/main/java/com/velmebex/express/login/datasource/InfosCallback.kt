/*
 * Delivers the outcome of a Retrofit call returning ResponseData<List<Infos>> to a suspended
 * coroutine typed Any?. A 2xx status resumes it with the body, which may be null. A transport
 * failure resumes it with the thrown error. Any other status reads the error body once as text,
 * parses it with Gson through a ResponseData token, and raises FlashErrorResponseX holding code,
 * message, data and the raw text.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.login.data.Infos
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InfosCallback(
    private val cont: CancellableContinuation<Any?>,
) : Callback<ResponseData<List<Infos>>> {
    override fun onFailure(call: Call<ResponseData<List<Infos>>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }

    override fun onResponse(
        call: Call<ResponseData<List<Infos>>>,
        response: Response<ResponseData<List<Infos>>>,
    ) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            // If the first token's type lookup throws, the second is tried. If both fail, the
            // coroutine receives the last error and the early return skips parsing, so it is
            // resumed only once.
            val errType =
                try { InfosResponseToken().type }
                catch (throwable: Throwable) {
                    try { InfosResponseToken2().type }
                    catch (throwable: Throwable) {
                        cont.resumeWithException(throwable); return
                    }
                }
            // The error body is parsed as a ResponseData and handed back as a failure
            try {
                val str = response.errorBody()?.string()
                // A null error body leads Gson to return null. The non-null declaration then
                // throws, and the catch below forwards that to the coroutine.
                val data: ResponseData<*> = Gson().fromJson(str, errType)
                val errX = FlashErrorResponseX(data.code, data.message, data.data)
                errX.oriString = str
                cont.resumeWithException(errX)
            } catch (throwable: Throwable) {
                cont.resumeWithException(throwable)
            }
        }
    }
}
