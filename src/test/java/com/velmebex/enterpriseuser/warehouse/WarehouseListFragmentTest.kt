package com.velmebex.enterpriseuser.warehouse

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.velmebex.enterpriseuser.mineTab
import android.widget.TextView
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.me.WarehouseActivity
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The KA user's pickup warehouses, opened from the Mine tab on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class WarehouseListFragmentTest {

    private val backend = AppOnBackend(SeedLogin.KA)

    @After
    fun tearDown() = backend.close()

    @Test
    fun theListShowsTheAccountsWarehousesAndTheLastOneCannotBeDeleted() {
        val mine = backend.mineTab()
        mine.binding.warehouseSettings.performClick()
        val activity = startNext(mine.requireActivity()) as WarehouseActivity
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WarehouseListFragment>().single()
        assertEquals(mine.getString(R.string.pickupAddress), fragment.binding.titleBar.tvTitle.text.toString())

        waitUntil { fragment.adapter.items.isNotEmpty() }
        val warehouses = fragment.adapter.items.filterIsInstance<WarehouseAddressData>()
        assertEquals(listOf("Demo Trading Warehouse"), warehouses.map { it.name })
        assertTrue(fragment.hasNoMoreData)

        // with a single warehouse, delete only tells the user one must stay, and nothing is sent
        fragment.refreshDelegate.onDeleteWarehouse(warehouses[0])
        val hint = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvHint)
        assertEquals(fragment.getString(R.string.hintWarehouseLess1), hint.text.toString())
        assertEquals(1, backend.server.store.warehouses.size)
    }
}
