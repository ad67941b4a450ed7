package com.velmebex.express.address

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressSearchFragment
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.s

/**
 * Picks the first zone on the address library's search screen that [from] opened (AddressManager.startActivity), as
 * a tap does, and hands the result back to [from]. The library lists what the app synced from the backend's regions.
 */
fun pickFirstZone(from: Activity): AddressTableItem {
    waitUntil { shadowOf(from).peekNextStartedActivity() != null }
    val request = shadowOf(from).peekNextStartedActivity()
    val zones = startNext(from) as FragmentActivity
    val rows = zones.supportFragmentManager.fragments.filterIsInstance<AddressSearchFragment>().single()
        .requireView().findViewById<RecyclerView>(R.id.searchedAddressView)
    waitUntil { rows.childCount > 0 }
    rows.getChildAt(0).performClick()
    shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(zones).resultIntent)
    return shadowOf(zones).resultIntent.getSerializableExtra("address_item_key") as AddressTableItem
}

/** The address book as the mine tab opens it on the real app, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AddressBookOnBackendTest {
    private val backend = AppOnBackend()

    @After
    fun tearDown() = backend.close()

    /** Opens the mine tab's receiver book from the launcher and waits for its rows. */
    private fun openReceiverBook(): AddressPickerFragment {
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.receiverAddress.performClick()

        val intent = nextStarted(main, AddressListActivity::class.java)
        assertEquals(AddressPickerFragment::class.java.canonicalName, intent!!.getStringExtra("fragment_class_name"))
        val book = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
        fun picker() = book.supportFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().firstOrNull()
        waitUntil { (picker()?.binding?.addressRecycleView?.childCount ?: 0) > 0 }
        return picker()!!
    }

    @Test
    fun theMineTabsReceiverBookListsTheUsersReceiverAddressesFromTheBackend() {
        val picker = openReceiverBook()
        // the seed's receiver addresses (address_type 2) of this user, not the sender's own nor another user's
        assertEquals(setOf("Malee Receiver", "Anan Phuket"), picker.addressListAdapter.addressList.map { it.name }.toSet())
    }

    @Test
    fun aRowMadeTheDefaultReceiverAndAnotherDeletedChangeTheBookOnTheBackend() {
        val picker = openReceiverBook()
        val rows = picker.binding.addressRecycleView
        val addresses = backend.server.store.addresses
        // the seed's default receiver gives its place to the other one, then is deleted
        val other = picker.addressListAdapter.addressList.indexOfFirst { !it.dst_default }
        val kept = picker.addressListAdapter.addressList[other].id
        val deleted = picker.addressListAdapter.addressList[1 - other].id

        rows.getChildAt(other).findViewById<View>(R.id.defaultReceiverAddress).performClick()
        waitUntil { picker.addressListAdapter.addressList.filter { it.dst_default }.map { it.id } == listOf(kept) }
        assertEquals(listOf(kept), addresses.filter { it.get("dst_default").asBoolean && it.s("owner") == "20001" }.map { it.s("id") })

        rows.getChildAt(1 - other).findViewById<View>(R.id.deleteAddress).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        waitUntil { picker.addressListAdapter.addressList.none { it.id == deleted } }
        assertTrue(addresses.none { it.s("id") == deleted })
    }

    @Test
    fun aReceiverWrittenWithAZoneFromTheSyncedAddressLibraryIsAddedToTheBook() {
        val picker = openReceiverBook()
        picker.binding.titleBar.tvRight.performClick()
        val form = startNext(picker.requireActivity()) as FragmentActivity
        val supplier = form.supportFragmentManager.fragments.filterIsInstance<AddressSupplierFragment>().single()
        supplier.binding.nameInput.setText("Niran Buyer")
        supplier.binding.numberInput.setText("0834567890")
        supplier.binding.addressInput.setText("9 Sukhumvit Rd")

        supplier.binding.addressZoneSelector.performClick()
        val zone = pickFirstZone(form)

        supplier.binding.confirmBtn.performClick()
        val addresses = backend.server.store.addresses
        waitUntil { addresses.any { it.s("name") == "Niran Buyer" } }
        val added = addresses.first { it.s("name") == "Niran Buyer" }
        assertEquals(listOf(zone.province_code, zone.city_code, zone.district_code, "2"),
            listOf(added.s("province_code"), added.s("city_code"), added.s("district_code"), added.s("address_type")))
    }

    @Test
    fun anEditedReceiverKeepsItsZoneAndIsSavedOnTheBackend() {
        val picker = openReceiverBook()
        val address = picker.addressListAdapter.addressList[0]
        picker.binding.addressRecycleView.getChildAt(0).findViewById<View>(R.id.editAddress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = picker.requireActivity().supportFragmentManager.fragments.filterIsInstance<AddressUpdateFragment>().single()
        // the form finds the address's zone in the address library
        waitUntil { form.selectedAddress != null }
        form.binding.nameInput.setText("Malee Moved")
        form.binding.addressInput.setText("77 Huay Kaew Rd")
        form.binding.confirmBtn.performClick()

        val saved = backend.server.store.addresses.first { it.s("id") == address.id }
        waitUntil { saved.s("name") == "Malee Moved" }
        assertEquals(listOf("77 Huay Kaew Rd", address.district_code), listOf(saved.s("detail_address"), saved.s("district_code")))
    }
}
