/*
 * Runs the whole app against the stub backend to cancel a pickup. It seeds a waiting ticket for
 * user 20001, opens the pickup records from the home page, taps the one visible cancel button,
 * picks the first reason and confirms. The ticket object edited at the start is read again at the
 * end, so the final check sees the backend's change to that same object.
 */
package com.velmebex.express.record

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.HomeFragment
import com.velmebex.enterpriseuser.record.CancelReasonFragment
import com.velmebex.enterpriseuser.record.RecordListFragment
import com.velmebex.express.R
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.s
import stubserver.set
import java.io.File

/** Cancelling a pickup order from the home page's pickup records, with a reason from the synced config. */
@RunWith(RobolectricTestRunner::class)
class PickupRecordCancelJobTest {

    @Test
    fun aPickupWaitingForTheCourierIsCancelledWithAReasonFromTheSyncedConfig() = AppOnBackend().use { backend ->
        // one of the seed user's pickups still waits for its courier
        val store = backend.server.store
        val ticket = store.tickets.first { it.s("owner") == "20001" }.also { it["state"] = 0 }
        // The ticket's parcels are given the same state as the ticket itself.
        store.parcels.filter { it.s("ticket_pickup_id") == ticket.s("id") }.forEach { it["state"] = 0 }
        val main = backend.mainTabs() as UserMainActivity
        // coming to the front synced the resource config, which holds the cancel reasons
        waitUntil { File(RuntimeEnvironment.getApplication().filesDir, "resource_config_file").exists() }
        // Drains the activities started during launch, so startNext below returns the screen that
        // the tap opens.
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.homeFragment as HomeFragment).binding.pickupComplaint.performClick()
        val records = startNext(main) as FragmentActivity
        val rows = records.supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().single().binding.recordRecycler
        fun cancelButtons() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.tvCancelTask) }.filter { it.isShown }
        waitUntil { cancelButtons().isNotEmpty() }
        // single() fails unless exactly one row shows a cancel button.
        cancelButtons().single().performClick()

        val cancel = startNext(records) as FragmentActivity
        val reasons = cancel.supportFragmentManager.fragments.filterIsInstance<CancelReasonFragment>().single().requireView()
        val reasonRows = reasons.findViewById<RecyclerView>(R.id.reasonRecyclerView)
        waitUntil { reasonRows.childCount > 0 }
        reasonRows.getChildAt(0).performClick()
        reasons.findViewById<View>(R.id.confirmBtn).performClick()
        // Waits for the cancel screen to finish before the ticket's state is read.
        waitUntil { cancel.isFinishing }
        assertEquals(4, ticket.get("state").asInt)
    }
}
