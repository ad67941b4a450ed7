/*
 * Checks that MaterialDataSource sends each call through the Retrofit instance meant for it and
 * turns the JSON envelope into SingleResult values. All three Retrofit instances come from
 * retrofit() and share one fake interceptor. It records the host and path of each request in asked
 * and answers with whatever reply holds when the request is made, so the test sets reply before
 * each call. The calls run in a fixed order because asked is compared as an ordered list.
 */
package com.velmebex.express.deliver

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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class MaterialDataSourceTest {

    /**
     * One entry per request in call order, host followed by encoded path, e.g.
     * "pub.test/app/get_biz_rules".
     */
    private val asked = mutableListOf<String>()
    /**
     * Status code and JSON body for the next fake response; reassigning it between calls changes
     * only later answers.
     */
    private var reply = 200 to "{}"

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            asked += chain.request().url.host + chain.request().url.encodedPath
            // The interceptor never calls chain.proceed, so no request leaves the process; the
            // response is built straight from reply.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                .body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Three distinct hosts let asked show which instance served a call; by the checks below,
     * bizRules uses the second, bulky the first and config the third.
     */
    private val source = MaterialDataSource(retrofit("http://user.test/"), retrofit("http://pub.test/"), retrofit("http://gateway.test/"))

    @Before
    fun app() {
        NativeLoader.application = RuntimeEnvironment.getApplication()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun eachCallGoesToItsHostAndOnlyCodeOneSucceeds() = runBlocking {
        reply = 200 to """{"code":1,"message":"ok","data":{}}"""
        val rules = source.bizRules(DeliveryMethodBody())
        assertTrue(rules is SingleResult.Success && rules.data is BaseCusDeliveryMethod)
        // another code is a failure that keeps its data
        reply = 200 to """{"code":0,"message":"too big","data":"limits"}"""
        assertEquals(SingleResult.Fail<Any?>(0, "too big", "limits"), source.bulky(BulkyBody()))
        reply = 200 to """{"code":0,"message":"closed","data":null}"""
        assertEquals(SingleResult.Fail<Any?>(0, "closed", null), source.config())
        // Confirms the order and routing of the three calls above; the failed prompt call is made
        // after this check.
        assertEquals(listOf("pub.test/app/get_biz_rules", "user.test/orders/validate/bulky", "gateway.test/oms/customer/config"), asked)
        // a non-2xx status has no body: it is an error
        reply = 500 to """{"code":3,"message":"busy"}"""
        // A 500 status yields Error rather than Fail, even though the body carries a code and
        // message.
        assertTrue(source.prompt(PromptBody()) is SingleResult.Error)
    }
}
