/*
 * Drives the real app from the home page to a change of a placed order's receiver and checks the
 * stub store afterwards. The test first changes the store in place: the first ticket owned by user
 * 20001 and its parcel are set to state 0 before the screens load them. It then moves through the
 * pickup records, the one shown modify button, the pickup's order list and the receiver form,
 * following each started activity with startNext. After saving, it waits for the order list to
 * come back and reads the parcel's dst_name from the store.
 */
package com.velmebex.express.placeorder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.HomeFragment
import com.velmebex.enterpriseuser.record.RecordListFragment
import com.velmebex.express.R
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.record.COrderTaskDetailFragment
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.s
import stubserver.set

/** A personal user changes the receiver of an order still waiting for its courier, from the home page's pickup records. */
@RunWith(RobolectricTestRunner::class)
class ModifyPlacedOrderJobTest {

    @Test
    fun theReceiverOfAnOrderWaitingForPickupIsChangedAndTheBackendHoldsTheChange() = AppOnBackend().use { backend ->
        // one of the seed user's pickups still waits for its courier
        val store = backend.server.store
        // The change is made on the store's own JSON object, so the backend serves it from here
        // on.
        val ticket = store.tickets.first { it.s("owner") == "20001" }.also { it["state"] = 0 }
        // The parcel belongs to the ticket through ticket_pickup_id.
        val parcel = store.parcels.first { it.s("ticket_pickup_id") == ticket.s("id") }.also { it["state"] = 0 }
        val main = backend.mainTabs() as UserMainActivity
        // Drops activities the main screen has already queued, so startNext below gets the records
        // screen.
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.homeFragment as HomeFragment).binding.pickupComplaint.performClick()
        val records = startNext(main) as FragmentActivity
        val rows = records.supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().single().binding.recordRecycler
        // Read again on each call because rows are bound after the list loads; hidden buttons are
        // filtered out, so only modifiable rows count.
        fun modifyButtons() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.tvModify) }.filter { it.isShown }
        waitUntil { modifyButtons().isNotEmpty() }
        // single fails unless exactly one row can be modified.
        modifyButtons().single().performClick()

        // the pickup's orders, each open to change while it waits
        val orders = startNext(records) as SupportActivity
        val list = allFragments(orders).filterIsInstance<COrderTaskDetailFragment>().single()
        val orderRows = list.requireView().findViewById<RecyclerView>(R.id.recyclerRecordView)
        waitUntil { orderRows.childCount > 0 }
        orderRows.getChildAt(0).performClick()
        waitUntil { orders.topFragment is CReceiverAlterFillFragment }
        val form = orders.topFragment as CReceiverAlterFillFragment
        // The test types only once the form shows the stored name, so a late load cannot overwrite
        // the new name.
        waitUntil { form.binding.receiverName.text.toString() == parcel.s("dst_name") }

        form.binding.receiverName.setText("Anan Changed")
        form.binding.fillDone.performClick()
        // Saving returns the order list to the top.
        waitUntil { orders.topFragment is COrderTaskDetailFragment }
        // single also fails if the order_id matches more than one stored parcel.
        assertEquals("Anan Changed", store.parcels.single { it.s("order_id") == parcel.s("order_id") }.s("dst_name"))
    }
}
