/*
 * Checks how the suggestion data source routes its calls and how it turns answers into
 * SingleResult values. Body code 1 gives Success, any other body code gives Fail, and a non-2xx
 * status gives Error. Each Retrofit instance built here has an interceptor that answers every
 * request itself without calling chain.proceed. The interceptor records host plus path in `asked`
 * and replies with whatever `reply` holds at that moment, so each step sets `reply` before its
 * call. The callback executor runs callbacks inline on the calling thread.
 */
package com.velmebex.express.suggestion

import androidx.test.core.app.ApplicationProvider
import appholder.NativeLoader
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class SuggestionDataSourceTest {

    /**
     * Request log in call order, one "host/path" entry per call, e.g.
     * "app.test/suggest/saveCustomerInquiry"; JUnit builds a fresh instance per test, so it starts
     * empty.
     */
    private val asked = mutableListOf<String>()
    /**
     * Status code and JSON body that the next request gets back; reassigned between calls.
     */
    private var reply = 200 to "{}"

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            asked += chain.request().url.host + chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                .body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Constructor order matters: the first instance is the php host and the second the app host,
     * so saveCustomerInquiry lands on app.test and the list call on php.test, as the assertion on
     * `asked` shows.
     */
    private val source = SuggestionDataSource(retrofit("http://php.test/"), retrofit("http://app.test/"))

    @Before
    fun app() {
        // Data sources run under a registered application and an empty handler list, so no net
        // handler can intercept an error code.
        NativeLoader.application = ApplicationProvider.getApplicationContext()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun complaintsGoToTheAppHostFeedbackToThePhpHostAndOnlyCodeOneSucceeds() = runBlocking {
        reply = 200 to """{"code":1,"message":"ok","data":"saved"}"""
        // Code 1 maps its code, message and data straight into Success.
        assertEquals(SingleResult.Success<Any?>(1, "ok", "saved"), source.saveCustomerInquiry(SaveCustomerInquiryBody("TH0001")))
        // a delivered body with another code is a failure
        reply = 200 to """{"code":0,"message":"closed","data":null}"""
        assertEquals(SingleResult.Fail<Any?>(0, "closed", null), source.getSuggestionList(SuggestType()))
        assertEquals(listOf("app.test/suggest/saveCustomerInquiry", "php.test/suggest/list"), asked)
        // a non-2xx status has no body to judge: it is an error, not a failure
        reply = 500 to """{"code":3,"message":"busy"}"""
        // Both the tag call and the list call turn the 500 into Error, whatever code the body
        // carries.
        assertTrue(source.getSuggestReportTag(TagType()) is SingleResult.Error)
        assertTrue(source.getSuggestionList(SuggestType()) is SingleResult.Error)
    }
}
