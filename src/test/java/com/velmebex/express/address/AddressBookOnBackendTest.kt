package com.velmebex.express.address

import android.view.View
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.R
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.s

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
        waitUntil { addresses.first { it.s("id") == kept }.get("dst_default").asBoolean }
        assertTrue(addresses.none { it.s("id") == deleted && it.get("dst_default").asBoolean })
        assertEquals(listOf(kept), picker.addressListAdapter.addressList.filter { it.dst_default }.map { it.id })

        rows.getChildAt(1 - other).findViewById<View>(R.id.deleteAddress).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        waitUntil { picker.addressListAdapter.addressList.none { it.id == deleted } }
        assertTrue(addresses.none { it.s("id") == deleted })
    }
}
