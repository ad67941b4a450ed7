/*
 * Drives the problem-shipment screens on the real application against AppOnBackend's stub server.
 * Each test starts from the main tabs. It follows the deliver page's problem entry into
 * IssueOrderActivity, opens the single pending problem's detail, and acts on it. Then it checks
 * what the server's store holds: the problem's state and negotiation text, or the parcel's new
 * receiver. Shared helpers keep the tabs and detail activity controllers in fields so tests can
 * pause, resume or recreate them later. A separate test covers the self-resolve entry, where an
 * image code must match before the problem tabs open.
 */
package com.velmebex.express.problematic

import android.content.DialogInterface
import android.os.Bundle
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.openInShell
import com.velmebex.express.main.DeliveryIndexFragment
import com.beldalio.express.launcher.waitUntil
import android.os.Looper
import com.velmebex.common.activity.delivery.IssueOrderActivity
import com.velmebex.express.R
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.record.RouteFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.widget.code.ImageCodeInputView
import android.widget.EditText
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.velmebex.express.main.ui.BaseMainActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The problem shipments job on the real application, against the backend replacement on a free port. */
@RunWith(RobolectricTestRunner::class)
class ProblemShipmentsTest {

    /**
     * One backend per test instance; tearDown closes it after every test.
     */
    private val backend = AppOnBackend()
    /**
     * Set by openPendingProblem and reused by tests that need the list tabs after the detail
     * closes.
     */
    private lateinit var tabs: ActivityController<IssueOrderActivity>
    /**
     * Set by openPendingProblem so a test can recreate the detail activity.
     */
    private lateinit var detailScreen: ActivityController<UserShellActivity>

    @After
    fun tearDown() = backend.close()

    /** From the app's start, the deliver page's problem entry (DeliveryMenuClickListener kind 5), then the pending problem's detail. */
    private fun openPendingProblem(main: BaseMainActivity = backend.mainTabs()): Pair<UserShellActivity, ProblematicParcelDetailFragment> {
        (main.deliverFragment as DeliveryIndexFragment).binding.problemaitcProcess.performClick()
        // The click only records an intent; building it into a started activity is what actually
        // opens the tabs.
        this.tabs = Robolectric.buildActivity(IssueOrderActivity::class.java, nextStarted(main, IssueOrderActivity::class.java)).setup()
        val tabs = this.tabs.get()
        // Several list pages exist; the pending one is picked by its page type.
        val pending = allFragments(tabs).filterIsInstance<ProblematicListFragment>().first { it.pageType == "USER_PENDING" }
        // The list fills asynchronously from the backend, so the test waits for the seeded
        // problem's single row.
        waitUntil { pending.adapter.itemCount == 1 }
        // the row and the detail read the deadline once: the words, then the backend's end time
        val end = SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(backend.server.store.problems.single().get("user_operated_end_at").asDouble.toLong() * 1000))
        val deadline = "Please process the waybill information before $end"
        val row = pending.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(deadline, row.findViewById<TextView>(R.id._end_time).text.toString())

        // Clicking the row queues a UserShellActivity intent on the tabs activity, read on the
        // next line.
        row.performClick()
        val toDetail = shadowOf(tabs).nextStartedActivity
        assertEquals(UserShellActivity::class.java.name, toDetail.component!!.className)
        detailScreen = Robolectric.buildActivity(UserShellActivity::class.java, toDetail).setup()
        val detail = detailScreen.get()
        val screen = allFragments(detail).filterIsInstance<ProblematicParcelDetailFragment>().single()
        // The detail must be for the same parcel number the store holds.
        assertEquals(backend.server.store.problems.single().get("pno").asString, screen.mPno)
        assertEquals(deadline, screen.binding.endTime.text.toString())
        return detail to screen
    }

    @Test
    fun aPendingProblemOpensFromTheListAndDiscardingItHandlesItAndFlagsBothListsForRefresh() {
        val (detail, screen) = openPendingProblem()
        val problem = backend.server.store.problems.single()

        // The drop action asks for confirmation; only the dialog's positive button sends the
        // request.
        screen.binding.drop.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        // State 2 is what the store holds after the discard call succeeds.
        assertEquals(2, problem.get("state").asInt)
        assertEquals("Dispose of the parcel", problem.get("negotiation_result_text").asString)
        // Both static flags are set, so both lists reload when shown again.
        assertTrue(ProblematicListFragment.needRefreshPending && ProblematicListFragment.needRefreshSolved)
    }

    @Test
    fun theDetailScreenRecreatedShowsTheParcelsRouteAgain() {
        // Counts the route rows the visible RouteFragment shows in the given detail activity.
        fun routesShown(detail: UserShellActivity): Int {
            val screen = allFragments(detail).filterIsInstance<ProblematicParcelDetailFragment>().single()
            waitUntil { screen.binding.tvparcelNo.text.contains(screen.mPno) } // the route arrives with the parcel's number
            // Runs the queued main-looper work so the route fragment is attached and its list
            // bound before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val route = allFragments(detail).filterIsInstance<RouteFragment>().single { it.isVisible }
            return route.requireView().findViewById<RecyclerView>(R.id.routeRecycler).adapter!!.itemCount
        }
        val shown = routesShown(openPendingProblem().first)
        assertTrue(shown > 0)
        // After recreation the detail must load and show the same number of route rows.
        assertEquals(shown, routesShown(detailScreen.recreate().get()))
    }

    @Test
    fun theDeliverPageCountsThePendingProblemAndReturningItToTheSenderMovesItToTheHandledList() {
        val main = backend.mainTabs()
        val count = (main.deliverFragment as DeliveryIndexFragment).binding.problemaitcNum
        // The deliver page's badge shows the pending count once its request answers.
        waitUntil { count.text.toString() == "1" }
        val (detail, screen) = openPendingProblem(main)
        // Looked up before the action while the tabs activity is still live, and checked empty so
        // the later count of 1 comes from the refresh.
        val handled = allFragments(tabs.get()).filterIsInstance<ProblematicListFragment>().single { it.pageType == "SOLVED" }
        assertEquals(0, handled.adapter.itemCount)

        // The modify-info action is the return-to-sender path and is confirmed through the same
        // dialog.
        screen.binding.modifyInfo.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        assertEquals("Return to sender", backend.server.store.problems.single().get("negotiation_result_text").asString)
        // Pausing and resuming the tabs activity is what lets the handled list load again.
        tabs.pause().resume()
        waitUntil { handled.adapter.itemCount == 1 }
    }

    @Test
    fun editingTheReceiverRefusesAShortPhoneThenSendsTheNewReceiverAndHandlesTheProblem() {
        val (detail, screen) = openPendingProblem()
        // Clicking before the listener is attached would do nothing, so the test waits for it.
        waitUntil { screen.binding.refund.hasOnClickListeners() } // set once the parcel's details arrive
        screen.binding.refund.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = allFragments(detail).filterIsInstance<ProblematicInfoFragment>().single()
        edit.binding.nameInput.setText("Niran New")
        edit.binding.addressInput.setText("9 Nimman Rd")
        // A four-digit number must be refused with the phone error toast, and the screen stays
        // open.
        edit.binding.numberInput.setText("0899")
        edit.binding.confirm.performClick()
        assertEquals(detail.getString(R.string.phoneErorr), ShadowToast.getTextOfLatestToast())
        assertTrue(!detail.isFinishing)

        edit.binding.numberInput.setText("0899999999")
        edit.binding.confirm.performClick()
        waitUntil { detail.isFinishing }
        val problem = backend.server.store.problems.single()
        // The parcel is matched by the problem's parcel number to check that the new receiver
        // reached the store.
        val parcel = backend.server.store.parcels.first { it.get("pno").asString == problem.get("pno").asString }
        assertEquals(listOf("Niran New", "0899999999", "9 Nimman Rd"),
            listOf("dst_name", "dst_phone", "dst_detail_address").map { parcel.get(it).asString })
        // A receiver change leaves the problem in the same handled state as a discard.
        assertEquals(2, problem.get("state").asInt)
    }

    @Test
    fun theSelfResolveEntryVerifiesThePhoneByImageCodeBeforeTheProblemTabsOpen() {
        // the deliver page's self-resolve entry (DeliveryIndexOnViewPrepared13)
        val activity = openInShell(IssueOrderActivity::class.java, OrderVerificationFragment::class.java,
            Bundle().apply { putInt("Seller_Type", 2) })
        // The fragment is opened directly in IssueOrderActivity with seller type 2.
        val view = allFragments(activity).filterIsInstance<OrderVerificationFragment>().single().requireView()
        val query = view.findViewById<android.view.View>(R.id.warrant_query)
        val codeInput = view.findViewById<ImageCodeInputView>(R.id.imageCodeInput)
        view.findViewById<EditText>(R.id.et_phone).setText("0823456789")
        // The query button starts disabled.
        assertTrue(!query.isEnabled)

        // Refreshing the image code makes the server issue a code for this phone, which the test
        // reads back later.
        codeInput.mVerifyCodeRefreshView.performClick()
        waitUntil { backend.server.lastImageCode("0823456789") != null }
        codeInput.mCodeInputEditView.setText("wrong")
        query.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the wrong-code response time to arrive and be handled before asserting that
        // nothing was started.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Entering the code the server last issued for this phone is what lets the query pass.
        codeInput.mCodeInputEditView.setText(backend.server.lastImageCode("0823456789"))
        Thread.sleep(2100) // the query button ignores a second click within two seconds
        query.performClick()
        waitUntil { activity.isFinishing }
        val toTabs = shadowOf(activity).nextStartedActivity
        // On success the activity finishes and opens ProblemTabsFragment in a shell, passing the
        // verified phone.
        assertEquals(ProblemTabsFragment::class.java.canonicalName, toTabs.getStringExtra("fragment_class_name"))
        assertEquals("0823456789", toTabs.getBundleExtra("params")!!.getString("phone"))
    }
}
