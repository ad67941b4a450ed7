package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns a Retrofit callback into a single resume of cont.
 */
internal class SendSmsCodeCallback(
    private val cont: Continuation<Any?>,
) : Callback<ResponseData<Any>> {

    /**
     * Invoked for a received HTTP response.
     *
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call [Response.isSuccessful] to determine if the response indicates success.
     */
    override fun onResponse(call: Call<ResponseData<Any>>, response: Response<ResponseData<Any>>) {
        if (response.isSuccessful) {
            // A null success body is passed on as null.
            cont.resume(response.body())
        } else {
            val errorResponseType = try {
                SendSmsCodeSingleResultExtraResponseType().type
            } catch (error: Throwable) {
                try {
                    SendSmsCodeSingleResultExtraFallbackType().type
                } catch (throwable: Throwable) {
                    cont.resumeWithException(throwable)
                    // Returning keeps the parse below from resuming the coroutine a second time.
                    return
                }
            }
            try {
                // string() consumes the body stream, so the text is read once and reused for
                // oriString.
                val errorBody: String? = response.errorBody()?.string()

                // A null or empty body makes fromJson return null, which fails the non-null
                // declaration and lands in the catch below.
                val errorResponse: ResponseData<*> = Gson().fromJson(
                    errorBody,
                    errorResponseType
                )
                val expect = FlashErrorResponseX(
                    code = errorResponse.code,
                    message = errorResponse.message,
                    data = errorResponse.data
                )
                expect.oriString = errorBody//FlashErrorResponseX属于API异常,这里可以获取到请求API的原始内容
                cont.resumeWithException(expect)
            } catch (error: Throwable) {
                // Parse failures reach the caller as the exception rather than escaping the
                // callback.
                cont.resumeWithException(error)
            }
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    override fun onFailure(call: Call<ResponseData<Any>>, throwable: Throwable) {
        cont.resumeWithException(throwable)
    }
}
