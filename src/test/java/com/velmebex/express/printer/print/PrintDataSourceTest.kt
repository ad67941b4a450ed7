/*
 * Checks that the print data source sends a printer report to the user host when the cache holds
 * no KA user and to the KA host once it does, and how it maps replies into SingleResult. Two
 * Retrofit instances with different base URLs share one fake interceptor, which records host plus
 * path into asked and answers with whatever status and body reply holds, so no call reaches a
 * network. The fake user cache returns the ka field, so the test switches hosts by setting that
 * field between calls.
 */
package com.velmebex.express.printer.print

import appholder.NativeLoader
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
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
class PrintDataSourceTest {

    /**
     * Host and encoded path of every request in call order, compared at the end against
     * user.test/orders/printer/report followed by ka.test/orders/printer/report.
     */
    private val asked = mutableListOf<String>()
    /**
     * Status code and JSON body the interceptor returns for the next call; it is reassigned before
     * each call so one fake serves every case.
     */
    private var reply = 200 to "{}"
    /**
     * Returned by the fake cache's kaUser: null before the first call and set before the second,
     * which is the only change between the two routed requests.
     */
    private var ka: KAUserData? = null

    /**
     * The interceptor never calls chain.proceed and builds the response itself, so no connection
     * is opened; the direct callback executor runs Retrofit callbacks on the calling thread.
     */
    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            asked += chain.request().url.host + chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                .body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Only kaUser carries state; every other member returns null or does nothing.
     */
    private val users = object : UserCacheService {
        override fun commonUser(): UserData? = null
        override fun saveUser(userData: UserData?) {}
        override fun saveKaUser(kaUserData: KAUserData?) {}
        override fun kaUser() = ka
        override fun cleanUser() {}
    }

    /**
     * The first Retrofit serves the user host and the second the KA host, matching the two entries
     * expected in asked.
     */
    private val source = PrintDataSource(retrofit("http://user.test/"), retrofit("http://ka.test/"), users)

    @Before
    fun app() {
        // Gives NativeLoader the Robolectric application and HandlersApplication an empty handler
        // list before each test.
        NativeLoader.application = RuntimeEnvironment.getApplication()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun aKaUserReportsThroughTheKaHostAndOnlyCodeOneSucceeds() = runBlocking {
        val printer = PrintReportData("P1", "device", "00:11")
        reply = 200 to """{"code":1,"message":"ok","data":true}"""
        // A reply with code 1 maps to Success carrying the code, the message and the data.
        assertEquals(SingleResult.Success<Any?>(1, "ok", true), source.printReport(printer))
        ka = KAUserData("tid", "session", null, null)
        reply = 200 to """{"code":2,"message":"no printer","data":false}"""
        // A 200 status with code 2 still maps to Fail, keeping the message and the data.
        assertEquals(SingleResult.Fail<Any?>(2, "no printer", false), source.printReport(printer))
        assertEquals(listOf("user.test/orders/printer/report", "ka.test/orders/printer/report"), asked)
        // a non-2xx status is a failure with no data
        reply = 500 to """{"code":3,"message":"busy","data":[]}"""
        assertTrue(source.printListData("device") is SingleResult.Fail)
    }
}
