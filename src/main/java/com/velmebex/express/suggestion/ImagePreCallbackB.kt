/*
 * Adapts a Retrofit callback for ResponseData<ImagePreItem> to coroutine resumption. A failure
 * resumes the continuation with its Throwable, and a successful HTTP response resumes with the
 * body. A non-successful response has its error body parsed with Gson into a ResponseData. It is
 * then rethrown as a FlashErrorResponseX carrying the server's code, message, data and raw text.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Turns a Retrofit callback into coroutine resumption; a successful response without a body
 * resumes with null.
 */
class ImagePreCallbackB(private val cont: CancellableContinuation<Any?>) :
    Callback<ResponseData<ImagePreItem>> {
    override fun onFailure(call: Call<ResponseData<ImagePreItem>>, t: Throwable) {
        cont.resumeWith(Result.failure<Nothing>(t))
    }

    override fun onResponse(
        call: Call<ResponseData<ImagePreItem>>,
        response: Response<ResponseData<ImagePreItem>>
    ) {
        if (response.isSuccessful) {
            cont.resume(response.body())
        } else {
            // The token for parsing comes from ImagePreTypeB1, with ImagePreTypeB2 tried if
            // constructing the first throws. A second failure ends the coroutine with that
            // exception and returns early.
            val errType = try {
                val type = ImagePreTypeB1().type
                type
            } catch (e: Throwable) {
                try {
                    val type = ImagePreTypeB2().type
                    type
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
            }
            try {
                // The error body's text is consumed here. If it is null or not valid JSON for the
                // token type, the exception lands in the catch and becomes the coroutine's
                // failure.
                val string = response.errorBody()?.string()
                val resp: ResponseData<*> = Gson().fromJson<ResponseData<*>>(string, errType)
                val err = FlashErrorResponseX(resp.code, resp.message, resp.data)
                // oriString stores the unparsed body so the original response text survives
                // alongside the decoded fields.
                err.oriString = string
                cont.resumeWithException(err)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }

}
