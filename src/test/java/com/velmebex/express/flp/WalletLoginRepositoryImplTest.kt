/*
 * Checks how WalletLoginRepositoryImpl reads the wallet host's envelope, where code 0 is success
 * and any other code is a Fail carrying the server's message. repository() builds one Retrofit
 * whose interceptor records each request in requests and answers with the current status and
 * reply. The test sets these two fields before each call.
 */
package com.velmebex.express.flp

import androidx.test.core.app.ApplicationProvider
import appholder.NativeLoader
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.flp.api.PreLoginBody
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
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

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class WalletLoginRepositoryImplTest {

    /**
     * Every request seen in this test, in order; each repository() call adds to the same list.
     */
    private val requests = mutableListOf<Request>()
    private var reply = ""
    /**
     * HTTP status of fake answers; stays 200 unless a test changes it.
     */
    private var status = 200

    /**
     * Builds a new repository per call, but every instance reads the same reply and status fields,
     * so changing them affects the next call.
     */
    private fun repository() = WalletLoginRepositoryImpl(
        Retrofit.Builder().baseUrl("http://wallet.test/")
            .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
                requests += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("m")
                    .body(reply.toResponseBody("application/json".toMediaType())).build()
            }).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    )

    @Before
    fun setUp() {
        NativeLoader.application = ApplicationProvider.getApplicationContext()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun fidoPreLoginSucceedsOnlyOnCodeZero() = runBlocking {
        reply = """{"code":0,"message":"ok","data":{"challenge":"c1","credentialId":"id1","timestamp":5}}"""
        val ok = repository().preLogin(PreLoginBody("aaguid", "user1")) as SingleResult.Success
        assertEquals("c1", ok.data.challenge)
        // single() also proves the pre-login made exactly one request so far.
        assertEquals("/fido/pre-login", requests.single().url.encodedPath)

        // the gateway's success code 1 is a refusal on the wallet host
        reply = """{"code":1,"message":"no credential","data":null}"""
        // On the wallet host, code 1 is a Fail; the gateway tests treat the same code as success.
        val refused = repository().preLogin(PreLoginBody("aaguid", "user1"))
        assertTrue(refused is SingleResult.Fail)
        assertEquals("no credential", (refused as SingleResult.Fail).message)
    }

    @Test
    fun openLoginRefusedWithAnObjectAsErrorDataIsAFail() = runBlocking {
        // Even with a 423 status, a body whose data is an object is expected to give a Fail with
        // the server's message, not an Error.
        status = 423
        reply = """{"code":1003,"message":"wallet locked","data":{"unlockAt":1700000000}}"""
        val refused = repository().openLogin(WalletLoginBody("open1", "123456"))
        assertEquals("wallet locked", (refused as SingleResult.Fail).message)
    }
}
