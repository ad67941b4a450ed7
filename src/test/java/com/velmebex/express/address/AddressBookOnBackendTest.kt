package com.velmebex.express.address

import android.provider.Settings
import android.view.View
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.R
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import stubserver.s

/** The address book as the mine tab opens it on the real app, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AddressBookOnBackendTest {
    private val app = RuntimeEnvironment.getApplication()
    private val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
    private val server = BackendServer.start(0)

    @After
    fun tearDown() {
        users.cleanUser()
        server.stop()
    }

    /** Logs the seed user in, opens the mine tab's receiver book and waits for its rows. */
    private fun openReceiverBook(): AddressPickerFragment {
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        pointDevelopHostsAt(server.baseUrl)
        users.saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
        val main = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.receiverAddress.performClick()

        var intent = shadowOf(main).nextStartedActivity
        while (intent != null && intent.component?.className != AddressListActivity::class.java.name) {
            intent = shadowOf(main).nextStartedActivity
        }
        assertEquals(AddressPickerFragment::class.java.canonicalName, intent!!.getStringExtra("fragment_class_name"))
        val book = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
        var picker: AddressPickerFragment? = null
        waitUntil {
            picker = book.supportFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().firstOrNull()
            picker != null && picker!!.binding.addressRecycleView.childCount > 0
        }
        return picker!!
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
        // the seed's default receiver gives its place to the other one, then is deleted
        val other = picker.addressListAdapter.addressList.indexOfFirst { !it.dst_default }
        val kept = picker.addressListAdapter.addressList[other].id
        val deleted = picker.addressListAdapter.addressList[1 - other].id

        rows.getChildAt(other).findViewById<View>(R.id.defaultReceiverAddress).performClick()
        waitUntil { server.store.addresses.first { it.s("id") == kept }.get("dst_default").asBoolean }
        assertTrue(server.store.addresses.none { it.s("id") == deleted && it.get("dst_default").asBoolean })
        assertEquals(listOf(kept), picker.addressListAdapter.addressList.filter { it.dst_default }.map { it.id })

        rows.getChildAt(1 - other).findViewById<View>(R.id.deleteAddress).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        waitUntil { picker.addressListAdapter.addressList.none { it.id == deleted } }
        assertTrue(server.store.addresses.none { it.s("id") == deleted })
    }
}
