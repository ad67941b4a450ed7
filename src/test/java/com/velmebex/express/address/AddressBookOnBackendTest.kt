package com.velmebex.express.address

import android.os.Looper
import android.provider.Settings
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** The address book as the mine tab opens it on the real app, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AddressBookOnBackendTest {

    @Test
    fun theMineTabsReceiverBookListsTheUsersReceiverAddressesFromTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val server = BackendServer.start(0)
        try {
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
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                picker = book.supportFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().firstOrNull()
                if (picker != null && picker.addressListAdapter.addressList.isNotEmpty()) break
                Thread.sleep(50)
            }
            // the seed's receiver addresses (address_type 2) of this user, not the sender's own nor another user's
            assertEquals(setOf("Malee Receiver", "Anan Phuket"), picker!!.addressListAdapter.addressList.map { it.name }.toSet())
        } finally {
            users.cleanUser()
            server.stop()
        }
    }
}
