package com.velmebex.enterpriseuser.warehouse

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.velmebex.common.activity.me.WarehouseActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import config.ConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer

/** The KA user's pickup warehouses, on the real application against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class WarehouseListFragmentTest {

    private lateinit var server: BackendServer.Handle
    private lateinit var users: UserCacheImpl
    private val savedEnv = ExpressApplication.envName
    private val savedApiHost = BaseURL.debugApiHost

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        ExpressApplication.envName = "1"
        BaseURL.debugApiHost = server.baseUrl
        val app = RuntimeEnvironment.getApplication()
        users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val session = server.store.openSession(server.store.users.first { it.get("id").asString == "CA3001" })
        users.saveKaUser(KAUserData("t-ka", session, null, null))
        // Robolectric has no android_id, which the session headers fall back to for the device id
        ConfigManager.putString("client_id", "test-device")
    }

    @After
    fun tearDown() {
        users.cleanUser()
        ExpressApplication.envName = savedEnv
        BaseURL.debugApiHost = savedApiHost
        server.stop()
    }

    /** Runs the main looper until [done] holds or ten seconds pass (the calls go out on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theListShowsTheAccountsWarehousesAndTheLastOneCannotBeDeleted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WarehouseActivity::class.java)
            .putExtra("fragment_class_name", WarehouseListFragment::class.java.canonicalName)
        val activity = Robolectric.buildActivity(WarehouseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WarehouseListFragment>().single()

        waitFor { fragment.adapter.items.isNotEmpty() }
        val warehouses = fragment.adapter.items.filterIsInstance<WarehouseAddressData>()
        assertEquals(listOf("Demo Trading Warehouse"), warehouses.map { it.name })
        assertTrue(fragment.hasNoMoreData)

        // with a single warehouse, delete only tells the user one must stay, and nothing is sent
        fragment.refreshDelegate.onDeleteWarehouse(warehouses[0])
        val hint = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvHint)
        assertEquals(fragment.getString(R.string.hintWarehouseLess1), hint.text.toString())
        assertEquals(1, server.store.warehouses.size)
    }
}
