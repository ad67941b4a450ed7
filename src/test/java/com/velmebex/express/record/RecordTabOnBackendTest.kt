package com.velmebex.express.record

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** The record tab (my parcels) on the real app, against the backend replacement on the Develop hosts. */
@RunWith(RobolectricTestRunner::class)
class RecordTabOnBackendTest {

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    @Test
    fun theRecordTabListsTheUsersSentParcelsNotYetPickedUpFromTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val server = BackendServer.start(0)
        try {
            pointDevelopHostsAt(server.baseUrl)
            // the seed user's parcels all wait for their pickup
            val sent = server.store.parcels.filter { it.get("owner").asString == "20001" }
            sent.forEach { it.addProperty("state", 0) }
            users.saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
            val main = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
            main.tabViews[2].performClick()

            var list: CUserMyParcelListFragment? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                list = find(main.supportFragmentManager, CUserMyParcelListFragment::class.java)
                if (list != null && list.mParcelListAdapter.items.isNotEmpty()) break
                Thread.sleep(50)
            }
            assertTrue(sent.isNotEmpty())
            assertEquals(
                sent.sortedByDescending { it.get("created_at").asLong }.map { it.get("pno").asString },
                list!!.mParcelListAdapter.items.map { it.pno }
            )
        } finally {
            users.cleanUser()
            server.stop()
        }
    }
}
