package com.velmebex.express.address

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The address book as the mine tab opens it on the real app, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AddressBookOnBackendTest {

    @Test
    fun theMineTabsReceiverBookListsTheUsersReceiverAddressesFromTheBackend() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            (main.mineFragment as MineHomeFragment).binding.receiverAddress.performClick()

            val intent = nextStarted(main, AddressListActivity::class.java)
            assertEquals(AddressPickerFragment::class.java.canonicalName, intent!!.getStringExtra("fragment_class_name"))
            val book = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
            fun picker() = book.supportFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().firstOrNull()
            waitUntil { picker()?.addressListAdapter?.addressList?.isNotEmpty() == true }
            // the seed's receiver addresses (address_type 2) of this user, not the sender's own nor another user's
            assertEquals(setOf("Malee Receiver", "Anan Phuket"), picker()!!.addressListAdapter.addressList.map { it.name }.toSet())
        }
    }
}
