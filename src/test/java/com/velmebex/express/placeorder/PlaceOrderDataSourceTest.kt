/*
 * Runs PlaceOrderRepository over a real Retrofit client against the stub BackendServer, with no
 * screen involved. setUp installs HostApp as NativeLoader's application, starts the server and
 * builds Retrofit on its URL, and tearDown stops the server after each test. The test asks for the
 * category relations and for prompts by activity name, and checks what comes back.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import android.app.Application
import appholder.NativeLoader
import com.velmebex.core.app.AppConfigInterface
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.BuildEnvType
import com.velmebex.core.netx.SingleResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.BackendServer

@RunWith(RobolectricTestRunner::class)
class PlaceOrderDataSourceTest {

    /**
     * A minimal application whose config has an empty host URL and hooks that do nothing.
     */
    private class HostApp : ExpressApplication() {
        override fun getAppConfig() = object : AppConfigInterface {
            override val envType = BuildEnvType.values().first()
            override fun config(app: Application) {}
            override fun getAppHostUrl(nativeServer: Boolean, urlType: String) = ""
            override fun onAppToFront(activity: Activity?) {}
            override fun unConfig(app: Application) {}
        }
    }

    private lateinit var server: BackendServer.Handle
    private lateinit var repository: PlaceOrderRepository

    @Before
    fun setUp() {
        NativeLoader.application = HostApp()
        // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
        server = BackendServer.start(0)
        // Retrofit needs a base URL that ends in "/". The callback executor runs callbacks on the
        // calling thread, so no main looper is involved.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl + "/").callbackExecutor { it.run() }
            .addConverterFactory(GsonConverterFactory.create()).build()
        // One Retrofit instance serves both constructor arguments.
        repository = PlaceOrderRepository(PlaceOrderDataSource(retrofit, retrofit))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFormOffersTheExpressCategoriesAndPromptsTheBackendSends() = runBlocking {
        val relation = repository.relation() as SingleResult.Success
        // The stub returns categories 1, 2 and 4, in that order.
        assertEquals(listOf(1, 2, 4), relation.data.map { it.expressCategory })
        assertEquals(2, relation.data[0].settlementType.size)
        val prompts = repository.find(HappyReturnBody(activity_name = listOf("on_time_delivery", "unknown"), language = "en"))
            as SingleResult.Success
        // The name the backend does not know, "unknown", gets no prompt back.
        assertEquals(listOf("on_time_delivery"), prompts.data.map { it.activity_name })
    }
}
