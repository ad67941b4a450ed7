/*
 * Checks the KA user's pickup-warehouse list, opened from the Mine tab, against a fresh per-test
 * backend. The tests go from the list to the add or edit form and back, waiting on topFragment for
 * each move. Each result is checked both in the adapter and in the store's warehouse records,
 * which one test seeds with a second warehouse before opening the screen.
 */
package com.velmebex.enterpriseuser.warehouse

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.velmebex.enterpriseuser.answerRegionPicker
import com.velmebex.enterpriseuser.mineTab
import android.view.View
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
import org.robolectric.shadows.ShadowToast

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
        // The screen's title must be the pickupAddress string.
        assertEquals(mine.getString(R.string.pickupAddress), fragment.binding.titleBar.tvTitle.text.toString())

        waitUntil { fragment.adapter.items.isNotEmpty() }
        val warehouses = fragment.adapter.items.filterIsInstance<WarehouseAddressData>()
        assertEquals(listOf("Demo Trading Warehouse"), warehouses.map { it.name })
        // The seed holds one warehouse, and hasNoMoreData shows that the first load already
        // reached the end.
        assertTrue(fragment.hasNoMoreData)

        // with a single warehouse, delete only tells the user one must stay, and nothing is sent
        fragment.refreshDelegate.onDeleteWarehouse(warehouses[0])
        val hint = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvHint)
        assertEquals(fragment.getString(R.string.hintWarehouseLess1), hint.text.toString())
        assertEquals(1, backend.server.store.warehouses.size)
    }

    @Test
    fun aNewWarehouseNeedsAPhoneOfNineDigitsThenIsSavedOnTheBackendAndListed() {
        val mine = backend.mineTab()
        mine.binding.warehouseSettings.performClick()
        val activity = startNext(mine.requireActivity()) as WarehouseActivity
        val list = activity.supportFragmentManager.fragments.filterIsInstance<WarehouseListFragment>().single()
        waitUntil { list.adapter.items.isNotEmpty() }
        // The list's title-bar right button opens the add form, and the form's own right button
        // saves it.
        list.binding.titleBar.tvRight.performClick()
        waitUntil { activity.topFragment is WarehouseFragment }
        val form = activity.topFragment as WarehouseFragment
        form.binding.warehouseName.setText("Second Store")
        // the region picker answers with a district
        form.binding.addressZoneSelector.performClick()
        // answerRegionPicker fills the zone that the form needs before saving.
        answerRegionPicker(activity)
        form.binding.nameInput.setText("Wichai")
        form.binding.numberInput.setText("08123456")
        form.binding.addressInput.setText("7 Sukhumvit 101")
        form.binding.titleBar.tvRight.performClick()
        // An eight-digit phone is refused with the phoneErorr toast.
        assertEquals(form.getString(R.string.phoneErorr), ShadowToast.getTextOfLatestToast())

        form.binding.numberInput.setText("081234567")
        form.binding.titleBar.tvRight.performClick()
        // Nine digits pass; the form pops back and the list reloads with two entries.
        waitUntil { activity.topFragment is WarehouseListFragment && list.adapter.items.size == 2 }
        val saved = backend.server.store.warehouses.single { it.get("name").asString == "Second Store" }
        // The saved record takes phone and src_name from the form and district_code from the
        // region picker.
        assertEquals(listOf("081234567", "TH013901", "Wichai"), listOf("phone", "district_code", "src_name").map { saved.get(it).asString })
    }

    @Test
    fun aWarehouseIsEditedFromItsRowAndOfTwoOneIsDeletedAfterTheConfirm() {
        val store = backend.server.store
        // deepCopy leaves the seed record unchanged, and the copy gets its own id W2 and name.
        store.warehouses.add(store.warehouses[0].deepCopy().apply { addProperty("id", "W2"); addProperty("name", "Second Store") })
        val mine = backend.mineTab()
        mine.binding.warehouseSettings.performClick()
        val activity = startNext(mine.requireActivity()) as WarehouseActivity
        val list = activity.supportFragmentManager.fragments.filterIsInstance<WarehouseListFragment>().single()
        // The recycler is laid out again on each call because rows rebind after every reload. The
        // safe cast skips adapter items that are not warehouses when finding the row's index.
        fun row(id: String): View {
            val rows = list.binding.addressRecycleView
            rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
            return rows.getChildAt(list.adapter.items.indexOfFirst { (it as? WarehouseAddressData)?.id == id })
        }
        waitUntil { list.adapter.items.size == 2 }
        row("W2").findViewById<View>(R.id.editAddress).performClick()
        waitUntil { activity.topFragment is UpdateWarehouseFragment }
        val form = activity.topFragment as UpdateWarehouseFragment
        form.binding.numberInput.setText("0899990000")
        form.binding.titleBar.tvRight.performClick()
        // Waits for both the list on top and the store holding the new ten-digit phone.
        waitUntil { activity.topFragment is WarehouseListFragment && store.warehouses.single { it.get("id").asString == "W2" }.get("phone").asString == "0899990000" }

        // the list reloaded after the edit (a reload answered after the delete would bring the row back)
        waitUntil { list.adapter.items.size == 2 && list.adapter.items.any { (it as? WarehouseAddressData)?.phone == "0899990000" } }
        row("W2").findViewById<View>(R.id.deleteAddress).performClick()
        // bt_right confirms the delete dialog; the list then drops to one row and only W1 remains
        // in the store.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        waitUntil { list.adapter.items.size == 1 }
        assertEquals(listOf("W1"), store.warehouses.map { it.get("id").asString })
    }
}
