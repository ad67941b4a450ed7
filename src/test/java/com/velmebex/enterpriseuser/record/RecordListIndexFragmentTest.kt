/*
 * Drives the pickup-task history screen end to end on a Robolectric device, against an in-process
 * backend whose store the tests read and change directly. Each test gets a fresh backend logged in
 * as the KA seed user, and tearDown closes it afterwards. history() opens the screen from the
 * delivery tab and waits for the first load. The tests then lay out the recycler by hand to reach
 * its rows, tap row controls, take the started activity with startNext, and check both the screen
 * and the store's JSON records.
 */
package com.velmebex.enterpriseuser.record

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.velmebex.enterpriseuser.deliveryTab
import androidx.fragment.app.FragmentActivity
import app.component.formatCentsLong
import com.google.gson.JsonObject
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.common.evaluate.PickEvaluateFragment
import com.velmebex.express.R
import com.velmebex.express.placeorder.ReceiverAlterFillFragment
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The KA user's pickup-task records, opened from the delivery tab's order history on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RecordListIndexFragmentTest {

    /**
     * JUnit builds a new instance for each test, so every test runs on its own seeded server and
     * store.
     */
    private val backend = AppOnBackend(SeedLogin.KA)

    @After
    fun tearDown() = backend.close()

    /** The account's first pickup task once its courier has picked its parcel up. */
    private fun aTaskPickedUpByItsCourier(): JsonObject {
        // Returns the store's own JsonObject rather than a copy of its fields, so later checks
        // such as has("evaluation") see what the server writes into it; first throws
        // NoSuchElementException if no ticket is owned by CA3001.
        val store = backend.server.store
        val ticket = store.tickets.first { it.get("owner").asString == "CA3001" }
        // Finds the ticket's parcel through ticket_pickup_id and advances it on the server by its
        // pno. It must run before history(), so that the list loads the advanced state.
        backend.server.advanceParcel(store.parcels.first { it.get("ticket_pickup_id").asString == ticket.get("id").asString }.get("pno").asString)
        return ticket
    }

    /**
     * Returns the hosting activity together with the fragment, because result delivery and dialog
     * lookups go through the activity.
     */
    private fun history(): Pair<FragmentActivity, RecordListIndexFragment> {
        val delivery = backend.deliveryTab()
        delivery.binding.orderRecord.performClick()
        val history = startNext(delivery.requireActivity()) as FragmentActivity
        // single() fails if the activity holds no history fragment or more than one.
        val fragment = history.supportFragmentManager.fragments.filterIsInstance<RecordListIndexFragment>().single()
        // Returns only once the first page is in, so every caller can index mAdapter.items[0] at
        // once.
        waitUntil { fragment.mAdapter.items.isNotEmpty() }
        return history to fragment
    }

    @Test
    fun theOrderHistoryListsTheAccountsPickupTasks() {
        val (_, fragment) = history()
        // get("owner") gives null for a ticket without that member, and the safe call keeps such
        // tickets out of the count instead of throwing.
        val seeded = backend.server.store.tickets.filter { it.get("owner")?.asString == "CA3001" }
        assertEquals(seeded.size, fragment.mAdapter.items.size)
    }

    @Test
    fun aTaskPickedUpByItsCourierListsTheCouriersPhone() {
        val ticket = aTaskPickedUpByItsCourier()
        val (_, fragment) = history()
        val rows = fragment.binding.recordRecycler
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000x4000 layout makes the RecyclerView
        // create child views; child index equals adapter index only while every row up to it fits
        // in that height.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // the task has its courier's number and no branch number
        val phones = rows.getChildAt(fragment.mAdapter.items.indexOfFirst { it.id == ticket.get("id").asString }).findViewById<RecyclerView>(R.id._phone)
        // The layout is repeated inside the wait because the row's nested phone list fills later,
        // and each pass binds what has arrived. It passes once any visible text contains the
        // ticket's staff_info_mobile.
        waitUntil { rows.measure(0, 0); rows.layout(0, 0, 1000, 4000); visibleTexts(phones).any { ticket.get("staff_info_mobile").asString in it } }
    }

    @Test
    fun aTaskCancelledWithAReasonIsCancelledOnTheBackendAndTheListReloads() {
        // Two cancel categories, 1 and 2, with English labels, so the reason list has two rows and
        // row 1, category 2, is the last.
        backend.keepConfigPackage("""{"cancel_pickup_category":[1,2],"i18n":{"en":{"cancel_pickup_category.1":"No longer needed","cancel_pickup_category.2":"Wrong address"}}}""")
        val (history, fragment) = history()
        val rows = fragment.binding.recordRecycler
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val task = fragment.mAdapter.items[0]
        rows.getChildAt(0).findViewById<View>(R.id.tvCancelTask).performClick()

        // peekNextStartedActivity leaves the intent queued for startNext and keeps it for
        // receiveResult later.
        val ask = shadowOf(history).peekNextStartedActivity()
        val shell = startNext(history) as FragmentActivity
        val cancel = shell.supportFragmentManager.fragments.filterIsInstance<CancelReasonFragment>().single()
        val reasons = cancel.requireView().findViewById<RecyclerView>(R.id.reasonRecyclerView)
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
        // the last reason asks for the user's own words before confirm is enabled
        reasons.getChildAt(1).performClick()
        val confirm = cancel.requireView().findViewById<View>(R.id.confirmBtn)
        // Confirm stays disabled until otherReasonInput holds text; typing the reason enables it.
        assertFalse(confirm.isEnabled)
        cancel.requireView().findViewById<EditText>(R.id.otherReasonInput).setText("Sent by another carrier")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The shell finishing marks the end of the cancel request, so the store can be read after
        // this.
        waitUntil { shell.isFinishing }

        val ticket = backend.server.store.tickets.single { it.get("id").asString == task.id }
        assertEquals(4, ticket.get("state").asInt)
        assertEquals("Sent by another carrier", ticket.get("cancel_reason").asString)
        // Robolectric does not pass results between activities by itself. This hands the shell's
        // result code and intent back to the history activity, and the reload awaited next depends
        // on it.
        shadowOf(history).receiveResult(ask, shadowOf(shell).resultCode, shadowOf(shell).resultIntent)
        waitUntil { fragment.mAdapter.items.firstOrNull { it.id == task.id }?.state == 4 }
    }

    @Test
    fun aTaskIsCancelledForALateCourierOnceTheComplaintAboutHimIsTickedAndUnticked() {
        // Category 8 is listed first, so reason row 0 is the one offering the courier complaint,
        // whose categories 3 and 4 get labels too.
        backend.keepConfigPackage("""{"cancel_pickup_category":[8,2],"cancel_pickup_complaint_category":[3,4],"i18n":{"en":{"cancel_pickup_category.8":"Courier is late","cancel_pickup_category.2":"Wrong address","cancel_pickup_complaint_category.3":"Courier was rude","cancel_pickup_complaint_category.4":"Something else"}}}""")
        val (history, fragment) = history()
        val rows = fragment.binding.recordRecycler
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val task = fragment.mAdapter.items[0]
        rows.getChildAt(0).findViewById<View>(R.id.tvCancelTask).performClick()

        val shell = startNext(history) as FragmentActivity
        val cancel = shell.supportFragmentManager.fragments.filterIsInstance<CancelReasonFragment>().single()
        val reasons = cancel.requireView().findViewById<RecyclerView>(R.id.reasonRecyclerView)
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
        // reason 8 offers a complaint about the courier, which the user ticks and then leaves out
        reasons.getChildAt(0).performClick()
        val complaint = cancel.requireView().findViewById<View>(R.id.ctv_complaint_courier)
        complaint.performClick()
        // The second click unticks the complaint, so the cancel goes out without it and confirm
        // needs no typed text.
        complaint.performClick()
        val confirm = cancel.requireView().findViewById<View>(R.id.confirmBtn)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitUntil { shell.isFinishing }
        // No result is handed back here, so only the store is checked, not the list.
        assertEquals(4, backend.server.store.tickets.single { it.get("id").asString == task.id }.get("state").asInt)
    }

    @Test
    fun aTaskOpensItsOrdersWithTheirSummedFeeAndAnOrderOpensItsDetail() {
        val (history, fragment) = history()
        val rows = fragment.binding.recordRecycler
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val task = fragment.mAdapter.items[0]
        rows.getChildAt(0).performClick()
        val shell = startNext(history) as FragmentActivity
        val detail = shell.supportFragmentManager.fragments.filterIsInstance<OrderTaskDetailFragment>().single()
        // Orders of a task are the parcels whose ticket_pickup_id equals the task id; waiting for
        // that count means the whole set is loaded before the fee is read.
        val orders = backend.server.store.parcels.filter { it.get("ticket_pickup_id").asString == task.id }
        waitUntil { detail.mAdapter.items.size == orders.size }
        // The label must equal formatCentsLong of the summed estimate_total_amount; for example,
        // parcels of 1500 and 300 give 1800 before formatting.
        assertEquals(formatCentsLong(orders.sumOf { it.get("estimate_total_amount").asLong }), detail.binding.tvPriceAll.text.toString())

        val orderRows = detail.binding.recyclerRecordView
        orderRows.measure(0, 0); orderRows.layout(0, 0, 1000, 4000)
        orderRows.getChildAt(0).performClick()
        val receiver = detail.mAdapter.items[0].dst_name
        // allFragments is used because OrderInfoFragment is looked for among all of the shell's
        // fragments, not just its top-level list.
        waitUntil { allFragments(shell).filterIsInstance<OrderInfoFragment>().any { it.infoBinding.tvDstName.text.contains(receiver) } }
    }

    @Test
    fun theReceiverOfAnOrderOfATaskWaitingForTheCourierIsChangedOnTheBackend() {
        val (history, fragment) = history()
        val rows = fragment.binding.recordRecycler
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        rows.getChildAt(0).findViewById<View>(R.id.tvModify).performClick()
        // the task's orders, each open to change while it waits
        val shell = startNext(history) as SupportActivity
        val orders = allFragments(shell).filterIsInstance<OrderTaskDetailFragment>().single()
        waitUntil { orders.mAdapter.items.isNotEmpty() }
        val orderRows = orders.binding.recyclerRecordView
        orderRows.measure(0, 0); orderRows.layout(0, 0, 1000, 4000)
        val order = orders.mAdapter.items[0]
        orderRows.getChildAt(0).performClick()
        waitUntil { shell.topFragment is ReceiverAlterFillFragment }
        val form = shell.topFragment as ReceiverAlterFillFragment
        // Typing waits until the form shows the order's current receiver, so the new name goes
        // into a loaded form.
        waitUntil { form.binding.receiverName.text.toString() == order.dst_name }

        form.binding.receiverName.setText("Nok Changed")
        form.binding.fillDone.performClick()
        waitUntil { shell.topFragment is OrderTaskDetailFragment }
        // The parcel is matched by order_id against the list item's id.
        assertEquals("Nok Changed", backend.server.store.parcels.single { it.get("order_id").asString == order.id }.get("dst_name").asString)
    }

    @Test
    fun theCourierOfAPickedUpTaskIsRatedOnTheBackendAndTheTaskThenOffersTheRating() {
        val ticket = aTaskPickedUpByItsCourier()
        val (history, fragment) = history()
        val rows = fragment.binding.recordRecycler
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        rows.getChildAt(0).findViewById<View>(R.id.toEvaluate).performClick()
        var found: PickEvaluateFragment? = null
        // The rating dialog is polled by its tag until it is attached.
        waitUntil { found = history.supportFragmentManager.findFragmentByTag("dialog_fragment") as? PickEvaluateFragment; found != null }
        val rating = found!!
        // four stars, once the backend's labels are in
        waitUntil { rating.labelData != null }
        rating.binding.chooseStar.getChildAt(3).performClick()
        rating.binding.submitEvaluate.performClick()
        waitUntil { ticket.has("evaluation") }
        assertEquals(4, ticket.getAsJsonObject("evaluation").get("star_level").asInt)
        // The list must then mark that same ticket as rated.
        waitUntil { fragment.mAdapter.items.first { it.id == ticket.get("id").asString }.evaluation }
    }
}
