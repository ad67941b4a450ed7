/*
 * Drives the KA user's receiver address book through the real screens against the backend
 * replacement, then checks the backend's store after each action. Every test opens the book the
 * same way: the Mine tab's address settings starts an AddressListActivity, whose
 * BAddressBookFragment is looked up and waited on until its adapter holds rows. One test deletes a
 * row through the confirm dialog, one adds a receiver through AddReceiverFragment, and one edits
 * the first row in UpdateReceiverAddressFragment. The add and edit forms open as the activity's
 * top fragment and hand back to the book once saved.
 */
package com.velmebex.enterpriseuser.receiveradderess

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.velmebex.enterpriseuser.answerRegionPicker
import com.velmebex.enterpriseuser.mineTab
import android.view.View
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The KA user's receiver address book, opened from the Mine tab on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BAddressBookFragmentTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own backend seeded
     * with the KA login, and tearDown closes it after every test.
     */
    private val backend = AppOnBackend(SeedLogin.KA)

    @After
    fun tearDown() = backend.close()

    @Test
    fun theBookListsTheAccountsReceiversAndADeleteConfirmedInTheDialogRemovesTheRow() {
        val mine = backend.mineTab()
        mine.binding.addressSettings.performClick()
        // The cast fails the test at once if the settings row opened any screen other than the
        // address list.
        val activity = startNext(mine.requireActivity()) as AddressListActivity
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BAddressBookFragment>().single()
        // The book loads its rows from the backend asynchronously, so names are read only after
        // the first rows arrive.
        waitUntil { fragment.addressListAdapter.addressList.isNotEmpty() }
        val names = fragment.addressListAdapter.addressList.map { it.name }
        // The names list is the assertion message, so a failure shows what the book actually held.
        assertTrue(names.toString(), "Shop Customer" in names)

        val first = fragment.addressListAdapter.addressList[0]
        // findViewHolderForAdapterPosition returns null until row 0 is laid out; the !! turns that
        // into a test failure.
        val row = fragment.binding.addressRecycleView.findViewHolderForAdapterPosition(0)!!.itemView
        // the KA book keeps no defaults: the rows offer no default boxes
        assertTrue(listOf(R.id.defaultReceiverAddress, R.id.defaultDeliverAddress).none { row.findViewById<View>(it).isShown })
        row.findViewById<View>(R.id.deleteAddress).performClick()
        // bt_right is the dialog's confirming button; the delete is sent only after it is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        waitUntil { fragment.addressListAdapter.addressList.size == names.size - 1 }
        // The store is searched by the deleted row's id, not its name, so a second receiver with
        // the same name cannot hide a failed delete.
        assertTrue(backend.server.store.addresses.none { it.get("id").asString == first.id })
        // Subtracting removes only the first matching name and keeps order: if the book held A,
        // Shop Customer, B and A was deleted, the list must read Shop Customer, B.
        assertEquals(names - first.name, fragment.addressListAdapter.addressList.map { it.name })
    }

    @Test
    fun aNewReceiverWithItsDistrictIsSavedOnTheBackendAndTheBookListsIt() {
        val mine = backend.mineTab()
        mine.binding.addressSettings.performClick()
        val activity = startNext(mine.requireActivity()) as AddressListActivity
        val book = activity.supportFragmentManager.fragments.filterIsInstance<BAddressBookFragment>().single()
        waitUntil { book.addressListAdapter.addressList.isNotEmpty() }
        // The row count before adding lets the later wait spot exactly one new row.
        val before = book.addressListAdapter.addressList.size
        book.binding.titleBar.tvRight.performClick()
        waitUntil { activity.topFragment is AddReceiverFragment }
        val form = activity.topFragment as AddReceiverFragment
        // the region picker answers with a district
        form.binding.addressZoneSelector.performClick()
        // The district chosen here is the one later expected as district_code.
        answerRegionPicker(activity)
        form.binding.addressInput.setText("12 Bang Na-Trat Rd")
        form.binding.nameInput.setText("Malee New")
        form.binding.numberInput.setText("0867778888")
        form.binding.titleBar.tvRight.performClick()

        // Both conditions are needed: the book back on top and its list reloaded with the new row.
        waitUntil { activity.topFragment is BAddressBookFragment && book.addressListAdapter.addressList.size == before + 1 }
        val saved = backend.server.store.addresses.single { it.get("name").asString == "Malee New" }
        // The owner is the same value other tests use to find this login's parcels, so the new
        // receiver belongs to the logged-in account.
        assertEquals(listOf("CA3001", "0867778888", "TH013901"), listOf("owner", "phone", "district_code").map { saved.get(it).asString })
    }

    @Test
    fun aReceiverEditedOnItsFormIsSavedByTheConfirmButtonOnceItsNameIsGivenAndTheBookListsIt() {
        val mine = backend.mineTab()
        mine.binding.addressSettings.performClick()
        val activity = startNext(mine.requireActivity()) as AddressListActivity
        val book = activity.supportFragmentManager.fragments.filterIsInstance<BAddressBookFragment>().single()
        waitUntil { book.addressListAdapter.addressList.isNotEmpty() }
        val names = book.addressListAdapter.addressList.map { it.name }
        // The record is later found by this row's id, because its name changes during the test.
        val edited = book.addressListAdapter.addressList[0]
        book.binding.addressRecycleView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.editAddress).performClick()
        waitUntil { activity.topFragment is UpdateReceiverAddressFragment }
        val form = activity.topFragment as UpdateReceiverAddressFragment
        // the form looks the receiver's zone up (its loading dialog), then the receiver moves to another district;
        // the title bar's right button deletes
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        // On this form the right button deletes, so saving goes through confirmBtn.
        assertEquals(form.getString(R.string.delete), form.binding.titleBar.tvRight.text.toString())
        form.binding.addressZoneSelector.performClick()
        answerRegionPicker(activity)

        // a receiver without a name is refused on the form: nothing is sent
        form.binding.nameInput.setText("")
        form.binding.confirmBtn.performClick()
        assertEquals(form.getString(R.string.inputName), ShadowToast.getTextOfLatestToast())
        // The stored name is compared with the name from before editing, proving the refused
        // confirm left the record unchanged.
        assertEquals(edited.name, backend.server.store.addresses.single { it.get("id").asString == edited.id }.get("name").asString)

        form.binding.nameInput.setText("Shop Customer Two")
        form.binding.addressInput.setText("88 Rama IV Rd")
        form.binding.confirmBtn.performClick()
        waitUntil { activity.topFragment is BAddressBookFragment && book.addressListAdapter.addressList.any { it.name == "Shop Customer Two" } }
        val saved = backend.server.store.addresses.single { it.get("id").asString == edited.id }
        // district_code carries the district picked before the refused confirm, so the zone change
        // survives into the later save.
        assertEquals(listOf("Shop Customer Two", "88 Rama IV Rd", "TH013901"),
            listOf("name", "detail_address", "district_code").map { saved.get(it).asString })
        // the other receivers stay as they were
        assertEquals(names.map { if (it == edited.name) "Shop Customer Two" else it }.toSet(), book.addressListAdapter.addressList.map { it.name }.toSet())
    }
}
