/*
 * Runs SwitchDataSource and VerifyCodeDataSource against Retrofit instances that share one
 * interceptor. The interceptor logs each request as host plus path plus body and answers with the
 * next queued pair of HTTP status and body. The results show that status 200 with business code 1
 * is a Success, and any other code is a Fail that keeps its data. A non-2xx status with no handler
 * is a Fail without data. A SpecifiedNetHandler in HandlersApplication.handlers can answer RETRY,
 * which sends the request once more, or INTERCEPT, which marks the Fail as intercepted. handlers
 * is a shared static, so the @Before method clears it for every test.
 */
package com.velmebex.express.main

import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.SpecifiedNetHandler
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.main.data.UnpaidData
import com.velmebex.express.main.datasource.SwitchDataSource
import com.velmebex.express.verifycode.api.ImageCodeData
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
class SwitchAndVerifyCodeDataSourceTest {

    /**
     * Entries are joined with no separator, for example
     * pub.test/oms/pub/customer/config/get_hide_cfg with an empty body adding nothing.
     */
    private val asked = mutableListOf<String>()
    /**
     * Each request takes the next (status, body) pair, and removeFirst throws if a request comes
     * with none queued.
     */
    private val replies = ArrayDeque<Pair<Int, String>>()

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            asked += chain.request().url.host + chain.request().url.encodedPath + body
            val reply = replies.removeFirst()
            // The queued status becomes the response code, so Retrofit sees non-2xx replies as
            // failed calls, whatever the JSON code is.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                .body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * A handler registered for handleCode that counts each time it is asked and always gives the
     * same answer.
     */
    private class Answering(override val handleCode: Int, val answer: HandleType) : SpecifiedNetHandler {
        override val codeType = CodeType.NET
        var calls = 0
        override suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType {
            calls++
            return answer
        }
    }

    @Before
    fun app() {
        ApplicationHolder.init(RuntimeEnvironment.getApplication())
        // Tests that install handlers would otherwise leave them in place for the tests that run
        // after them.
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun switchCallsGoToTheirHostsAndOnlyCodeOneSucceeds() = runBlocking {
        val source = SwitchDataSource(retrofit("http://pub.test/"), retrofit("http://gateway.test/"))
        replies += 200 to """{"code":1,"message":"ok","data":{"MY_COUPON":1}}"""
        val config = source.hideCfg()
        assertTrue(config is SingleResult.Success && config.data?.MY_COUPON == 1)
        // another business code is a failure that keeps its data
        replies += 200 to """{"code":0,"message":"refused","data":[]}"""
        // Status 200 with code 0 gives a Fail that still carries the decoded data, here an empty
        // list.
        assertEquals(SingleResult.Fail(0, "refused", listOf<Any>()), source.agreeAgreement(AgreementBody(listOf("CUSTOMER_BASE_INFO"))))
        // The hide config goes to the pub host without a body, and the agreement call goes to the
        // gateway host with its list serialized under agreement_list.
        assertEquals(listOf("pub.test/oms/pub/customer/config/get_hide_cfg",
            """gateway.test/oms/customer/api/agreement/add_agree_agreement{"agreement_list":["CUSTOMER_BASE_INFO"]}"""), asked)
        // a non-2xx status without a handler is a failure without data
        replies += 500 to """{"code":3,"message":"busy","data":{"payment_view_url":"x"}}"""
        // Status 500 drops the data even though the body holds a payment_view_url.
        assertEquals(SingleResult.Fail<UnpaidData>(3, "busy", null), source.unpaid())
    }

    @Test
    fun aNetHandlerRetriesOnceOrInterceptsTheFailure() = runBlocking {
        val source = SwitchDataSource(retrofit("http://pub.test/"), retrofit("http://gateway.test/"))
        val retry = Answering(401, HandleType.RETRY)
        HandlersApplication.handlers = listOf(retry)
        replies += 401 to """{"code":401,"message":"expired","data":null}"""
        replies += 200 to """{"code":1,"message":"ok","data":{"payment_view_url":"https://pay"}}"""
        // The first 401 goes to the handler, which answers RETRY, and the resent request reads the
        // second reply, a Success; the handler was asked once.
        assertEquals(SingleResult.Success(1, "ok", UnpaidData("https://pay")), source.unpaid())
        assertEquals(1, retry.calls)
        // the retry's own failure is not offered to the handler again
        replies += 401 to """{"code":401,"message":"expired","data":null}"""
        replies += 401 to """{"code":401,"message":"still expired","data":null}"""
        // Both queued replies are 401, and the resent request's failure comes back as it is, so
        // the handler's count rises by only one, to 2.
        assertEquals(SingleResult.Fail<UnpaidData>(401, "still expired", null), source.unpaid())
        assertEquals(2, retry.calls)

        HandlersApplication.handlers = listOf(Answering(402, HandleType.INTERCEPT))
        replies += 402 to """{"code":402,"message":"pin","data":null}"""
        val intercepted = source.disAgreeAgreement(AgreementBody(listOf()))
        // The handler for 402 answers INTERCEPT, so the result is a Fail with intercepted set.
        assertTrue(intercepted is SingleResult.Fail && intercepted.intercepted)
        // An empty queue shows that every queued reply was used and that no request followed the
        // interception.
        assertTrue(replies.isEmpty())
    }

    @Test
    fun verifyCodesSendTheirBodiesAndOnlyCodeOneSucceeds() = runBlocking {
        val source = VerifyCodeDataSource(retrofit("http://user.test/"))
        replies += 200 to """{"code":1,"message":"ok","data":{"mine":"image/png","base64":"AAA"}}"""
        // The image-code reply maps its mine and base64 fields into ImageCodeData, with the values
        // passed through unchanged.
        assertEquals(SingleResult.Success(1, "ok", ImageCodeData("image/png", "AAA")), source.getImageCode("0812345678"))
        replies += 200 to """{"code":2,"message":"wrong image code","data":null}"""
        // Code 2 on status 200 is a Fail carrying that code.
        val sms = source.getSmsCode("7K3Q", "2", "0812345678")
        assertTrue(sms is SingleResult.Fail && sms.code == 2)
        // startsWith is used because the body may go on with more fields after the mobile number.
        assertTrue(asked[0].startsWith("""user.test/auth/get_image_code{"mobile":"0812345678""""))
        assertTrue(asked[1].startsWith("""user.test/auth/send_sms_code{"image_code":"7K3Q","type":"2","mobile":"0812345678""""))
    }
}
