/*
 * Exercises data sources and a view model against a Retrofit whose OkHttp client never reaches a
 * network. An interceptor logs each request's encoded path in asked and answers with the next
 * queued status and body from replies. Each test therefore queues exactly one reply for every HTTP
 * call it expects, retries included, and an empty queue makes removeFirst throw
 * NoSuchElementException. JUnit builds a fresh instance for each test, so the queue and the log
 * start empty. The @Before method also empties the global handler list.
 */
package com.velmebex.common

import appholder.NativeLoader
import android.os.Looper
import com.velmebex.common.coupon.CouponBalance
import com.velmebex.common.coupon.CouponDataSource
import com.velmebex.common.inquire.InquireDatasource
import com.velmebex.common.inquire.InquirePriceBatchBody
import com.velmebex.common.location.AddressData
import com.velmebex.common.location.FlashLocationDatasource
import com.velmebex.common.location.FlashLocationRepository
import com.velmebex.common.location.NewAddressSuggestionBody
import com.velmebex.common.upcountry.UpcountryData
import com.velmebex.common.upcountry.UpcountryDataSource
import com.velmebex.common.upcountry.UpcountryReqData
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.SpecifiedNetHandler
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class CommonDataSourcesTest {

    /**
     * The queue is FIFO, and every HTTP call consumes one (status, body) pair. For example, a
     * retried call uses two pairs.
     */
    private val replies = ArrayDeque<Pair<Int, String>>()
    private val asked = mutableListOf<String>()

    /**
     * The interceptor never calls proceed, so the gateway.test host is never resolved.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://gateway.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            asked += chain.request().url.encodedPath
            val (status, body) = replies.removeFirst()
            // Response.Builder needs a message, but its value plays no part in the tests.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("status")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    private val remote = UpcountryReqData("TH0101", "TH010101", "10200")

    /**
     * Builds a NET handler that answers a fixed HandleType for one code, so a test can force a
     * retry or an interception.
     */
    private fun netHandler(code: Int, type: HandleType) = object : SpecifiedNetHandler {
        override val codeType = CodeType.NET
        override val handleCode = code
        override suspend fun handle(code: Int, message: String?, data: Any?, request: Request) = type
    }

    @Before
    fun app() {
        // The application is set before any data source in the test is built.
        NativeLoader.application = RuntimeEnvironment.getApplication()
        // With no handlers, no error code gets special treatment unless a test installs a handler.
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun remoteAreaFeeSucceedsOnlyOnCodeOne() = runBlocking {
        val source = UpcountryDataSource(retrofit)
        replies += 200 to """{"code":1,"message":"ok","data":{"upcountry_charge":true,"upcountry_amount":5000,"region_surcharge_category":1,"region_surcharge_amount":200}}"""
        // Code 1 maps to Success with the decoded UpcountryData.
        assertEquals(SingleResult.Success(1, "ok", UpcountryData(true, 5000, 1, 200)), source.isUpcountry(remote))
        // any other business code fails but keeps the data
        replies += 200 to """{"code":0,"message":"no area","data":null}"""
        // Code 0 in a 200 reply gives Fail carrying the gateway's code and message, with null data
        // because the reply sent null.
        assertEquals(SingleResult.Fail<UpcountryData>(0, "no area", null), source.isUpcountry(remote))
        // Two calls logged the same path twice, one for each queued reply.
        assertEquals(listOf("/oms/customer/api/rate/rate_remote_areas", "/oms/customer/api/rate/rate_remote_areas"), asked)
    }

    @Test
    fun aNetHandlerRetriesOnceOrInterceptsTheError() = runBlocking {
        val source = UpcountryDataSource(retrofit)
        // The 401 reply carries code 100, the handler answers RETRY, and the call is repeated and
        // consumes the second reply. That is why asked holds two paths.
        HandlersApplication.handlers = listOf(netHandler(100, HandleType.RETRY))
        replies += 401 to """{"code":100,"message":"session","data":null}"""
        replies += 200 to """{"code":1,"message":"ok","data":{"upcountry_charge":false,"upcountry_amount":0,"region_surcharge_category":2,"region_surcharge_amount":0}}"""
        assertTrue(source.isUpcountry(remote) is SingleResult.Success)
        assertEquals(2, asked.size)
        // an intercepted failure is flagged so the caller shows nothing
        HandlersApplication.handlers = listOf(netHandler(100, HandleType.INTERCEPT))
        replies += 401 to """{"code":100,"message":"session","data":null}"""
        // With INTERCEPT only one reply is consumed. The result is a Fail with code 100 and its
        // intercepted flag set.
        val intercepted = source.isUpcountry(remote) as SingleResult.Fail
        assertEquals(100, intercepted.code)
        assertTrue(intercepted.intercepted)
    }

    @Test
    fun priceBatchErrorBodyBecomesAFailWithoutData() = runBlocking {
        val source = InquireDatasource(retrofit)
        // The 400 reply's body holds code, message and data. The Fail keeps code 1002 and the
        // message but not the max field.
        replies += 400 to """{"code":1002,"message":"weight too big","data":{"max":50}}"""
        val body = InquirePriceBatchBody("TH", "TH01", "TH0101", "road 1", "TH", "TH02", "TH0201", "road 2", 1, 1000, 0, 0.0,
            "TH010101", "TH020101", "10200", "20000", listOf(1, 2))
        val fail = source.inquirePriceBatch(body) as SingleResult.Fail
        assertEquals(1002, fail.code)
        assertEquals("weight too big", fail.message)
        assertNull(fail.data)
        assertEquals(listOf("/oms/pub/customer/rate/batch"), asked)
    }

    @Test
    fun couponBalanceComesFromTheGateway() = runBlocking {
        // The same Retrofit is passed for all three dependencies, so every coupon call draws on
        // this one queue.
        val source = CouponDataSource(retrofit, retrofit, retrofit)
        replies += 200 to """{"code":1,"message":"ok","data":{"balance_amount":"120","balance_amount_text":"฿120"}}"""
        assertEquals(SingleResult.Success(1, "ok", CouponBalance("120", "฿120")), source.couponBalance())
        // a non-2xx status has no body: an error, not a failure
        replies += 500 to """{"code":3,"message":"busy"}"""
        // A 500 gives Error even though its body holds a code and message.
        assertTrue(source.couponBalance() is SingleResult.Error)
    }

    @Test
    fun addressSuggestionsReachTheirOwnResult() {
        val viewModel = FlashLocationViewModel(FlashLocationRepository(FlashLocationDatasource(retrofit)))
        replies += 200 to """{"code":1,"message":"ok","data":[{"placeId":"p1","description":"d","mainText":"Silom","secondaryText":"Bangkok"}]}"""
        viewModel.newGetSuggestionAddress(NewAddressSuggestionBody(null, null, "silom", "token"))
        // the reply resumes on the main thread: run its queue until the result is posted
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.newGetSuggestionAddress.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(SingleResult.Success(1, "ok", listOf(AddressData("p1", "d", "Silom", "Bangkok"))),
            viewModel.newGetSuggestionAddress.value?.content)
        // The detail address LiveData gets no value, so the suggestion reply did not reach it.
        assertNull(viewModel.newGetDetailAddress.value)
        assertEquals(listOf("/oms/customer/maps/suggest_address"), asked)
    }
}
