/*
 * Drives FlpLogin's login, logout and unbind against a fake FLP host and checks both the results
 * and the request bodies sent. FlpApplication's generated component implements FlpLoginCallback,
 * so FlpLogin gets the Retrofit stored in the companion. The @Before step must assign that
 * Retrofit before any FlpLogin call. The interceptor records each request as its path plus UTF-8
 * body, so asked[0] to asked[3] follow the four calls in order.
 */
package com.velmebex.express.flp.login

import appholder.NativeLoader
import com.velmebex.core.app.AppConfigInterface
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.DefaultAppConfigImpl
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.flp.api.PasswordPaymentInfo
import com.velmebex.express.flp.api.WalletLoginBody
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app whose Hilt component hands FlpLogin the test's FLP Retrofit. */
class FlpApplication : ExpressApplication(), GeneratedComponentManager<Any> {
    /**
     * Only stores the instance and initialises ApplicationHolder; nothing else runs at start.
     */
    override fun onCreate() {
        instance = this
        ApplicationHolder.init(this)
    }

    override fun onTerminate() {}

    override fun getAppConfig(): AppConfigInterface = DefaultAppConfigImpl()

    /**
     * The returned component is an FlpLoginCallback whose createFlpRetrofit hands out the
     * companion's retrofit, which routes FlpLogin's calls to the fake host.
     */
    override fun generatedComponent(): Any = object : FlpLoginCallback, GeneratedComponent {
        override fun createFlpRetrofit(): Retrofit = retrofit
    }

    companion object {
        /**
         * lateinit: reading it before app() assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var retrofit: Retrofit
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FlpApplication::class)
class FlpLoginTest {

    private val asked = mutableListOf<String>()
    private var reply = 200 to "{}"

    @Before
    fun app() {
        NativeLoader.application = RuntimeEnvironment.getApplication()
        FlpApplication.retrofit = Retrofit.Builder().baseUrl("http://flp.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
                // Entries look like "/wallet/open-login {...}": the path, one space, then the JSON
                // sent.
                asked += chain.request().url.encodedPath + " " + body
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("status")
                    .body(reply.second.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .callbackExecutor { it.run() }
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Test
    fun theWalletAnswersCodeZeroForSuccessAndAnythingElseFails() = runBlocking {
        reply = 200 to """{"code":0,"message":"ok","data":null}"""
        // Code 0 with status 200 is the only case expected to return true.
        assertTrue(FlpLogin.login(WalletLoginBody("user-1", "1234")))
        assertTrue(FlpLogin.loginOut())
        reply = 200 to """{"code":1,"message":"wrong pin","data":null}"""
        assertFalse(FlpLogin.login(WalletLoginBody("user-1", "0000")))
        // an error status is a failure too
        reply = 500 to """{"code":9,"message":"busy","data":null}"""
        // The 500 reply is still recorded in asked before the call fails.
        assertFalse(FlpLogin.unbind(2, PasswordPaymentInfo("device", "v1", "secret")))
        assertEquals("/wallet/open-login {\"openUserId\":\"user-1\",\"pin\":\"1234\"}", asked[0])
        // The logout body starts with "{", so cutting there leaves only the path and its trailing
        // space.
        assertEquals("/wallet/open-logout ", asked[1].substringBefore("{"))
        // the unbind request id is a dashless UUID: 32 hex characters
        val requestId = Regex("\"([0-9a-f]{32})\"").find(asked[3])
        // The recorded entry is the assertion message, so a failure prints what was actually sent.
        assertTrue(asked[3], asked[3].startsWith("/fido/unbind ") && requestId != null)
    }
}
