package com.velmebex.express.record

import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.HomeFragment
import com.velmebex.enterpriseuser.record.CancelReasonFragment
import com.velmebex.enterpriseuser.record.RecordListFragment
import com.velmebex.express.R
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import stubserver.s
import stubserver.set
import java.io.File

/** Cancelling a pickup order from the home page's pickup records, with a reason from the synced config. */
@RunWith(RobolectricTestRunner::class)
class PickupRecordCancelJobTest {

    @Test
    fun aPickupWaitingForTheCourierIsCancelledWithAReasonFromTheSyncedConfig() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val server = BackendServer.start(0)
        try {
            pointDevelopHostsAt(server.baseUrl)
            // one of the seed user's pickups still waits for its courier
            val ticket = server.store.tickets.first { it.s("owner") == "20001" }.also { it["state"] = 0 }
            server.store.parcels.filter { it.s("ticket_pickup_id") == ticket.s("id") }.forEach { it["state"] = 0 }
            users.saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
            val main = startNext(launchFromLauncher()) as UserMainActivity
            // coming to the front synced the resource config, which holds the cancel reasons
            waitUntil { File(app.filesDir, "resource_config_file").exists() }
            while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
            (main.homeFragment as HomeFragment).binding.packageApplyProgress.performClick()
            val records = startNext(main) as FragmentActivity
            val list = records.supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().single()
            val rows = list.binding.recordRecycler
            waitUntil { (0 until rows.childCount).any { rows.getChildAt(it).findViewById<View>(R.id.tvCancelTask).isShown } }
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.tvCancelTask) }.first { it.isShown }.performClick()

            val cancel = startNext(records) as FragmentActivity
            val reasons = cancel.supportFragmentManager.fragments.filterIsInstance<CancelReasonFragment>().single()
            val reasonRows = reasons.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reasonRecyclerView)
            waitUntil { reasonRows.childCount > 0 }
            reasonRows.getChildAt(0).performClick()
            reasons.requireView().findViewById<View>(R.id.confirmBtn).performClick()
            waitUntil { cancel.isFinishing }
            assertEquals(9, ticket.get("state").asInt)
        } finally {
            users.cleanUser()
            server.stop()
        }
    }
}
