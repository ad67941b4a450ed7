/*
 * Runs the credit data sources over a real Retrofit stack whose only interceptor answers each call
 * from a queue of status-and-body pairs and records each encoded path. Replies are consumed in
 * call order, so a test must queue one reply per request it expects, counting each retry. The
 * assertions pin the mapping seen here: code 0 gives Success and other codes give Fail. A non-2xx
 * status keeps the body's code and message but drops data, and an unparsable body gives Error.
 */
package com.velmebex.creditpay.login

import androidx.test.core.app.ApplicationProvider
import appholder.NativeLoader
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.SpecifiedNetHandler
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.bill.bill.CreditBillDataSource
import com.velmebex.creditpay.repayment.instalment.instalment.InstalmentDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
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

/** The credit host's rule through the login and bill data sources: only code 0 succeeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class CreditHostCallsTest {

    /**
     * Encoded paths in request order, including the repeat a retry causes.
     */
    private val asked = mutableListOf<String>()
    private val replies = ArrayDeque<Pair<Int, String>>()

    /**
     * The base URL ends in /api/, so relative endpoint paths resolve under it, while a path
     * starting with a slash resolves from the host root, as the bill detail call shows.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://credit.test/api/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            asked += chain.request().url.encodedPath
            // A request beyond the queued replies makes removeFirst throw, which fails the call.
            val reply = replies.removeFirst()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                .body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Before
    fun app() {
        // The handler list is a global, so it is cleared before every test; otherwise a handler
        // from another test could act on these codes.
        NativeLoader.application = ApplicationProvider.getApplicationContext()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun onlyCodeZeroSucceedsAndAnErrorBodyIsAFailureWithoutData() = runBlocking {
        val source = OpenLoginDataSource(retrofit)
        // Four replies for four calls: success with null data, a business failure, an HTTP 401
        // whose data must be dropped, and a body Gson cannot parse.
        replies += 200 to """{"code":0,"message":"ok","data":null}"""
        replies += 200 to """{"code":7,"message":"no device","data":"kept"}"""
        replies += 401 to """{"code":401,"message":"expired","data":"dropped"}"""
        replies += 200 to "not json"
        assertEquals(SingleResult.Success<Any?>(0, "ok", null), source.openLogout())
        assertEquals(SingleResult.Fail<Any?>(7, "no device", "kept"), source.openLogout())
        // Status 401 still yields Fail with the body's code and message, but data comes back null
        // even though the body held "dropped".
        assertEquals(SingleResult.Fail<Any?>(401, "expired", null), source.openLogin(OpenLoginBody("u1", "pin")))
        assertTrue(source.openLogout() is SingleResult.Error)
        assertEquals(listOf("/api/user/open-logout", "/api/user/open-logout", "/api/user/open-login", "/api/user/open-logout"), asked)
    }

    @Test
    fun aNetHandlerAskingForRetrySendsTheBillCallOnceMore() = runBlocking {
        var handled = 0
        // Registers a handler for code 100401 that answers RETRY. The first reply carries that
        // code, so the same request is sent again and consumes the second reply.
        HandlersApplication.handlers = listOf(object : SpecifiedNetHandler {
            override val codeType = CodeType.NET
            override val handleCode = 100401
            override suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType {
                handled++
                return HandleType.RETRY
            }
        })
        replies += 401 to """{"code":100401,"message":"token","data":null}"""
        replies += 200 to """{"code":0,"message":"ok","data":[]}"""
        assertEquals(SingleResult.Success(0, "ok", emptyList<Any>()), CreditBillDataSource(retrofit).listHistoryBill())
        assertEquals(1, handled)
        // the detail path starts with a slash: it is asked from the host root
        replies += 200 to """{"code":3,"message":"none","data":null}"""
        assertEquals(SingleResult.Fail<Any?>(3, "none", null), CreditBillDataSource(retrofit).getBillDetails("B1"))
        // The history path appears twice, once per attempt, and the detail path sits outside
        // /api/.
        assertEquals(listOf("/api/bill/list-history-month-bill", "/api/bill/list-history-month-bill", "/bill/get-bill-detail"), asked)
    }

    @Test
    fun anInstalmentCallAnsweredWithAnErrorStatusKeepsTheServersCodeAndMessage() = runBlocking {
        replies += 404 to """{"code":100404,"message":"Bill not found","data":null}"""
        // A 404 with a JSON body keeps the body's code and message instead of the HTTP status.
        assertEquals(SingleResult.Fail<Any?>(100404, "Bill not found", null), InstalmentDataSource(retrofit).defaultInstalment("B9"))
        assertEquals(listOf("/api/instalment/get-default-instalment"), asked)
    }
}
