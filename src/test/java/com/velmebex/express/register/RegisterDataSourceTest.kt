/*
 * Tests the registration and email data sources against an OkHttp interceptor that records each
 * request and answers with the reply the test has set, so no call leaves the process. Each test
 * sets reply, calls a source method, and then checks the returned SingleResult together with the
 * recorded request paths and body.
 */
package com.velmebex.express.register

import appholder.NativeLoader
import com.google.gson.JsonParser
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.email.datasource.EmailDataSource
import com.velmebex.express.register.data.RegisSendSmsCodeBody
import com.velmebex.express.register.datasource.RegisterDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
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
class RegisterDataSourceTest {

    /**
     * Each request's host, path and query, in call order.
     */
    private val asked = mutableListOf<String>()
    /**
     * The last request's body as text, empty when it had none.
     */
    private var sent = ""
    /**
     * HTTP status and JSON body of the answer to the next request.
     */
    private var reply = 200 to "{}"

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            asked += request.url.host + request.url.encodedPath + (request.url.query?.let { "?$it" } ?: "")
            // The body is copied into a buffer to read it, and only the latest one is kept.
            sent = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() } ?: ""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                .body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * One client per host: the user, auto and gateway base URLs go to the three constructor slots
     * in that order.
     */
    private val source = RegisterDataSource(retrofit("http://user.test/"), retrofit("http://auto.test/"), retrofit("http://gateway.test/"))

    @Before
    fun app() {
        NativeLoader.application = RuntimeEnvironment.getApplication()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun registerSendsEachFieldUnderItsOwnNameAndOnlyCodeOneSucceeds() = runBlocking {
        reply = 200 to """{"code":1,"message":"ok","data":{}}"""
        assertTrue(source.register("123456", "0812345678", "0899999999", "42", "secret1") is SingleResult.Success)
        val body = JsonParser.parseString(sent).asJsonObject
        assertEquals("123456", body["sms_code"].asString)
        assertEquals("0812345678", body["mobile"].asString)
        assertEquals("0899999999", body["referee_mobile"].asString)
        // The staff id string "42" is sent as a number.
        assertEquals(42L, body["referee_staff_id"].asLong)
        assertEquals("secret1", body["password"].asString)
        // a blank staff id is sent as none
        source.register("123456", "0812345678", null, "", null)
        assertTrue(!JsonParser.parseString(sent).asJsonObject.has("referee_staff_id"))
        // another code is a failure
        reply = 200 to """{"code":0,"message":"taken","data":null}"""
        // A reply code other than 1 becomes Fail, carrying the reply's code, message and data.
        assertEquals(SingleResult.Fail<Any?>(0, "taken", null), source.register("1", "0812345678", null, null, null))
        // All three register calls hit the same path on the user host.
        assertEquals(listOf("user.test/auth/new_user_reg", "user.test/auth/new_user_reg", "user.test/auth/new_user_reg"), asked)
    }

    @Test
    fun aStaffIdThatIsNotANumberIsAnErrorAndNothingIsSent() = runBlocking {
        assertTrue(source.register("123456", "0812345678", null, "AB12", null) is SingleResult.Error)
        // No request was recorded, so the bad id is caught before sending.
        assertTrue(asked.isEmpty())
    }

    @Test
    fun smsCodeAndSwitchesGoToTheGatewayAndAFailedStatusIsAnError() = runBlocking {
        reply = 200 to """{"code":1,"message":"ok","data":null}"""
        assertTrue(source.sendSmsCode(RegisSendSmsCodeBody("0812345678", 3, 2)) is SingleResult.Success)
        // A 500 status, even with a JSON body, is expected to come back as Fail rather than
        // Success.
        reply = 500 to """{"code":3,"message":"busy"}"""
        val switches = source.hideCfg()
        assertTrue(switches.toString(), switches is SingleResult.Fail)
        // Both calls go to the gateway host, in call order.
        assertEquals("gateway.test/auth/customer/account/user/send_sms_code", asked[0])
        assertEquals("gateway.test/oms/pub/customer/config/get_hide_cfg", asked[1])
    }

    @Test
    fun emailIsSentAsAQueryAndOnlyCodeOneSucceeds() = runBlocking {
        // A separate client to the user host, feeding the same recorder.
        val email = EmailDataSource(retrofit("http://user.test/"))
        reply = 200 to """{"code":1,"message":"ok","data":null}"""
        assertTrue(email.modifyEmail("a@b.co") is SingleResult.Success)
        reply = 200 to """{"code":5,"message":"bad address","data":null}"""
        assertEquals(SingleResult.Fail<Any?>(5, "bad address", null), email.modifyEmail("nope"))
        // The address travels as the email query parameter, not in a body.
        assertEquals(listOf("user.test/info/modify_email?email=a@b.co", "user.test/info/modify_email?email=nope"), asked)
    }
}
