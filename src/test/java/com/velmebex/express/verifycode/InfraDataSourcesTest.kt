/*
 * Tests three screenless data sources (verify code, radar, call center) against Retrofit instances
 * whose interceptor answers every request itself. Each request is recorded as host, path, a space
 * and its UTF-8 body; the answer is the status and body in `reply`. The tests show the success
 * rules: code 1 succeeds for the SMS, picture and radar calls and for the call-center flag, while
 * the chat redirect succeeds only on code 0. They also show that a SpecifiedNetHandler in
 * HandlersApplication.handlers returning INTERCEPT for a code turns that error into a Fail marked
 * intercepted, with no toast.
 */
package com.velmebex.express.verifycode

import appholder.NativeLoader
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.SpecifiedNetHandler
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.callcenter.CallCenterDataSource
import com.velmebex.express.callcenter.data.CallCenterBody
import com.velmebex.express.radar.api.RadarCheck
import com.velmebex.express.radar.datasource.RadarDataSource
import com.velmebex.express.verifycode.api.SmsCodeData
import com.velmebex.express.verifycode.datasource.VerifyCodeDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The screenless data services: which answer counts as success, and how a handled error code ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class InfraDataSourcesTest {

    private val asked = mutableListOf<String>()
    private var reply = 200 to "{}"

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val body = chain.request().body?.let { Buffer().also { b -> it.writeTo(b) }.readUtf8() } ?: ""
            asked += chain.request().url.host + chain.request().url.encodedPath + " " + body
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                .body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Before
    fun app() {
        NativeLoader.application = RuntimeEnvironment.getApplication()
        // Handlers is shared state reached through the class, and two tests install one, so it is
        // reset before each test.
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun smsCodeIsAskedWithThePictureCodeAndOnlyCodeOneSucceeds() = runBlocking {
        val source = VerifyCodeDataSource(retrofit("http://user.test/"))
        reply = 200 to """{"code":1,"message":"sent","data":{"description":"60s"}}"""
        assertEquals(SingleResult.Success(1, "sent", SmsCodeData("60s")), source.getSmsCode("4721", "1", "0812345678"))
        val sent = asked.single()
        // The recorded line doubles as the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.startsWith("user.test/auth/send_sms_code "))
        // The three arguments go into the body as image_code, type and mobile, in that order.
        assertTrue(sent, sent.contains("\"image_code\":\"4721\"") && sent.contains("\"type\":\"1\"") && sent.contains("\"mobile\":\"0812345678\""))
        // another code is a failure that keeps the server's message
        reply = 200 to """{"code":0,"message":"wrong picture code","data":null}"""
        val wrong = source.getSmsCode("0000", "1", "0812345678")
        assertTrue(wrong is SingleResult.Fail && wrong.message == "wrong picture code")
        reply = 200 to """{"code":1,"message":"ok","data":{"image":"x"}}"""
        assertTrue(source.getImageCode("0812345678") is SingleResult.Success)
        assertTrue(asked.last().startsWith("user.test/auth/get_image_code "))
    }

    @Test
    fun anErrorCodeAHandlerInterceptsIsAQuietFailure() = runBlocking {
        var handled = 0
        // Registers a handler for NET-type code 100112 that counts its calls and intercepts.
        HandlersApplication.handlers = listOf(object : SpecifiedNetHandler {
            override val codeType = CodeType.NET
            override val handleCode = 100112
            override suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType {
                handled++
                return HandleType.INTERCEPT
            }
        })
        // The 401 body's code is what is matched against handleCode 100112.
        reply = 401 to """{"code":100112,"message":"session expired","data":null}"""
        val result = RadarDataSource(retrofit("http://user.test/")).radarCheck()
        assertEquals(1, handled)
        // The handler ran exactly once, and the result keeps the code and is flagged intercepted.
        assertTrue(result is SingleResult.Fail && result.intercepted && result.code == 100112)
        // an unhandled error code is an ordinary failure
        reply = 400 to """{"code":2001,"message":"bad","data":null}"""
        val plain = VerifyCodeDataSource(retrofit("http://user.test/")).getSmsCode("1", "1", "1")
        // With no handler for 2001, the 400 answer is a Fail with intercepted false and the body's
        // code.
        assertTrue(plain is SingleResult.Fail && !plain.intercepted && plain.code == 2001)
        reply = 200 to """{"code":1,"message":"ok","data":{"cnt":2,"flag":true,"msg":"2 couriers near"}}"""
        // The data object's cnt, flag and msg fill RadarCheck in that order.
        assertEquals(SingleResult.Success(1, "ok", RadarCheck(2, true, "2 couriers near")), RadarDataSource(retrofit("http://user.test/")).radarCheck())
    }

    @Test
    fun theChatRedirectSucceedsOnCodeZeroTheOtherCallsOnOne() = runBlocking {
        // The first instance is the user host and the second the desk host: the redirect is asked
        // on desk.test and the flag on user.test.
        val source = CallCenterDataSource(retrofit("http://user.test/"), retrofit("http://desk.test/"))
        reply = 200 to """{"code":0,"message":"ok","data":null}"""
        // With code 0 the redirect succeeds while the flag call on the same reply fails; code 1
        // below inverts both.
        assertTrue(source.getRedirect(CallCenterBody("order 1")) is SingleResult.Success)
        assertTrue(source.callCenterFlag() is SingleResult.Fail)
        reply = 200 to """{"code":1,"message":"ok","data":null}"""
        assertTrue(source.getRedirect(CallCenterBody("order 1")) is SingleResult.Fail)
        assertTrue(source.callCenterFlag() is SingleResult.Success)
        // Entries follow call order, so the redirect's request comes first.
        assertTrue(asked[0].startsWith("desk.test/fd/openapi/chat/getRedirect "))
        assertTrue(asked[1].startsWith("user.test/customer/service/identify"))
    }

    @Test
    fun aChatRedirectAHandlerInterceptsIsAQuietMarkedFailure() = runBlocking {
        HandlersApplication.handlers = listOf(object : SpecifiedNetHandler {
            override val codeType = CodeType.NET
            override val handleCode = 100112
            override suspend fun handle(code: Int, message: String?, data: Any?, request: Request) = HandleType.INTERCEPT
        })
        reply = 401 to """{"code":100112,"message":"session expired","data":null}"""
        val result = CallCenterDataSource(retrofit("http://user.test/"), retrofit("http://desk.test/")).getRedirect(CallCenterBody("order 1"))
        assertTrue(result is SingleResult.Fail && result.intercepted && result.code == 100112)
        // The intercepted failure must leave no toast behind.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
