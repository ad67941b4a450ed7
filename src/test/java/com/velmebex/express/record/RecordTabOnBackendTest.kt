/*
 * Opens the record tab of the real app, backed by the stub store, and checks two things. The sent
 * list must show the seed user's waiting parcels, newest first. A delivered parcel's row on the
 * Received tab must offer the courier evaluation, which opens as a dialog fragment carrying that
 * parcel. Each test edits the store's parcels before the main screen comes up, so the lists load
 * the edited data.
 */
package com.velmebex.express.record

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.main.ui.UserMainActivity
import android.os.Looper
import android.widget.FrameLayout
import com.velmebex.common.evaluate.DeliveryEvaluateFragment
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The record tab (my parcels) on the real app, against the backend replacement on the Develop hosts. */
@RunWith(RobolectricTestRunner::class)
class RecordTabOnBackendTest {

    @Test
    fun theRecordTabListsTheUsersSentParcelsNotYetPickedUpFromTheBackend() {
        AppOnBackend().use { backend ->
            // the seed user's parcels all wait for their pickup
            val sent = backend.server.store.parcels.filter { it.get("owner").asString == "20001" }
            // Setting every one of the user's parcels to state 0 before launch is what lets the
            // list below equal all of them.
            sent.forEach { it.addProperty("state", 0) }
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[2].performClick()

            fun list() = allFragments(main).filterIsInstance<CUserMyParcelListFragment>().firstOrNull()
            waitUntil { list()?.mParcelListAdapter?.items?.isNotEmpty() == true }
            // Makes a failure point at the seed if user 20001 owns no parcel.
            assertTrue(sent.isNotEmpty())
            // The expected order is by created_at, newest first.
            assertEquals(
                sent.sortedByDescending { it.get("created_at").asLong }.map { it.get("pno").asString },
                list()!!.mParcelListAdapter.items.map { it.pno }
            )
        }
    }

    @Test
    fun aDeliveredParcelsRowOffersTheCourierEvaluationAndOpensIt() {
        AppOnBackend().use { backend ->
            val delivered = backend.server.store.parcels.first { it.get("owner").asString == "20001" }.apply {
                addProperty("state", 5); addProperty("state_text", "Signed"); addProperty("staff_info_name", "Somsak")
                addProperty("finished_at", System.currentTimeMillis() / 1000)
            }
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[2].performClick()

            // a delivered parcel stands on the sent list's Received tab
            fun list() = allFragments(main).filterIsInstance<CUserMyReceivedParcelListFragment>().firstOrNull()
            waitUntil { list()?.mParcelListAdapter?.items?.any { it.pno == delivered.get("pno").asString } == true }
            val adapter = list()!!.mParcelListAdapter
            val row = adapter.items.indexOfFirst { it.pno == delivered.get("pno").asString }
            // The holder is created and bound by hand, with a bare FrameLayout as parent, so the
            // row can be checked without laying out the recycler.
            val holder = adapter.createViewHolder(FrameLayout(main), adapter.getItemViewType(row)) as MyParcelListAdapter.ParcelViewHolder
            adapter.bindViewHolder(holder, row)
            assertEquals(main.getString(R.string.complaint_evaluation), holder.tvToEvaluate!!.text.toString())

            holder.tvToEvaluate!!.performClick()
            // Runs the main looper, so the dialog fragment the click shows is committed before it
            // is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val evaluation = main.supportFragmentManager.findFragmentByTag("dialog_fragment")
            assertTrue(evaluation is DeliveryEvaluateFragment)
            assertEquals(delivered.get("pno").asString, (evaluation!!.requireArguments().getSerializable("OrderListData") as OrderListData).pno)
        }
    }
}
