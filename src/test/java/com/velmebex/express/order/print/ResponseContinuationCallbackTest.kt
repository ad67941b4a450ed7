/*
 * Tests that ResponseContinuationCallback turns a Retrofit Call into a resumed coroutine. upload()
 * builds a client whose interceptor answers every request with a chosen status and body. It
 * enqueues the call with the callback and blocks until the continuation resumes. A 2xx reply
 * yields the parsed ResponseData. An error reply with a JSON body is thrown as
 * FlashErrorResponseX. An error body that cannot be parsed is thrown as some other failure.
 */
package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST

/** The order upload's answer as CPrintOrderFragment awaits it: the body, or the server's error. */
class ResponseContinuationCallbackTest {

    /**
     * Only the declared return type matters, because the interceptor gives every path the same
     * reply.
     */
    private interface CreateApi {
        @POST("orders/create/meow")
        fun create(): Call<ResponseData<String>>
    }

    /** A client whose every request gets the given status and body, without a network. */
    private fun upload(status: Int, body: String): ResponseData<String> {
        // The interceptor never calls chain.proceed, so the reply is built locally and no
        // connection is opened.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(status).message("status $status")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The Gson converter turns the reply body into ResponseData<String> through the
        // interface's return type.
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(CreateApi::class.java)
        return runBlocking {
            // runBlocking waits until the callback resumes cont; an exception it resumes with is
            // rethrown from upload.
            suspendCancellableCoroutine { cont -> api.create().enqueue(ResponseContinuationCallback(cont, 4)) }
        }
    }

    @Test
    fun aSuccessfulAnswerResumesWithItsBody() {
        val answer = upload(200, """{"code":1,"message":"ok","data":"TH0101"}""")
        assertEquals(1, answer.code)
        assertEquals("TH0101", answer.data)
    }

    @Test
    fun anErrorAnswerResumesWithTheServersCodeMessageAndRawText() {
        val errorText = """{"code":100417,"message":"COD over limit","data":null}"""
        // The server's error JSON must come back whole: the code, the message as the exception
        // message, and the raw text in oriString.
        try {
            upload(400, errorText)
            fail("an error answer must not resume with a body")
        } catch (e: FlashErrorResponseX) {
            assertEquals(100417, e.code)
            assertEquals("COD over limit", e.message)
            assertEquals(errorText, e.oriString)
        }
    }

    @Test
    fun anUnreadableErrorBodyResumesWithTheParseFailureNotAServerError() {
        try {
            // The HTML body is not JSON, so the parse failure itself must surface rather than a
            // server error.
            upload(502, "<html>Bad gateway</html>")
            fail("an unreadable error answer must not resume with a body")
        } catch (e: Throwable) {
            assertFalse(e is FlashErrorResponseX)
        }
    }
}
