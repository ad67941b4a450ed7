package com.velmebex.express.parcel.query.ui

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonObject
import com.lzy.imagepicker.bean.ImageItem
import com.velmebex.common.HomeFragment
import com.velmebex.express.R
import com.velmebex.express.image.ImageDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowViewRootImpl
import stubserver.s

/** Tracking parcels typed on the home page's tracking screen, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class InquireRouteJobTest {

    /** The tracking screen, opened from the C user's home page. */
    private fun openTracking(backend: AppOnBackend): InquireRouteFragment {
        val main = backend.mainTabs()
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.homeFragment as HomeFragment).binding.shipTrackingView.performClick()
        val query = startNext(main) as FragmentActivity
        return query.supportFragmentManager.fragments.filterIsInstance<InquireRouteFragment>().single()
    }

    /** Types [numbers], taps the query button and waits for the backend's answer. */
    private fun InquireRouteFragment.query(numbers: String) {
        binding.inputPno.setText(numbers)
        binding.toInquire.performClick()
        waitForAnswer()
    }

    private fun InquireRouteFragment.waitForAnswer() = waitUntil { progressDialog?.isShowing == false }

    private fun <T : View> laidOut(view: T): T = view.apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    private fun RecyclerView.row(position: Int): View = laidOut(this).findViewHolderForAdapterPosition(position)!!.itemView

    /** The seed's branch in the receiver's province of [parcel]. */
    private fun receiversBranch(backend: AppOnBackend, parcel: JsonObject): JsonObject =
        backend.server.store.list("stores").map { it.asJsonObject }.first { it.s("province_code") == parcel.s("dst_province_code") }

    @Test
    fun typedNumbersComeBackFoundWithTheirRouteOrNotFoundAndStayInTheHistory() = AppOnBackend().use { backend ->
        // a parcel the courier has picked up, so it has a route
        val parcel = backend.server.store.parcels.first { it.get("state").asInt in 1..5 }
        val pno = parcel.s("pno")!!
        val inquire = openTracking(backend)

        inquire.query("$pno, th9999999999 ,$pno")
        val adapter = inquire.mParcelListAdapter
        assertEquals(listOf(pno), adapter.returnDataList.map { it.pno })
        assertEquals(listOf("th9999999999"), adapter.notFoundList)
        // the one parcel found is opened on its route
        val rows = laidOut(inquire.binding.parcelListRecyclerView)
        val lastRoute = parcel.getAsJsonArray("parcel_routes").last().asJsonObject.s("message")!!
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).any { it.contains(lastRoute) })
        // both numbers, once each, head the query history
        assertEquals(listOf(pno, "th9999999999"), inquire.history!!.arrayList!!.take(2).map { it.pno })
    }

    @Test
    fun aNumberTappedInTheHistoryIsQueriedAgainAndItsLastRowClearsIt() = AppOnBackend().use { backend ->
        val pno = backend.server.store.parcels.first { it.get("state").asInt in 1..5 }.s("pno")!!
        val inquire = openTracking(backend)
        inquire.query("$pno,TH9999999999")

        // the number field taking focus shows the history: a title row, the numbers newest first, a row that clears them
        val input = inquire.binding.inputPno
        input.clearFocus(); input.requestFocus()
        val history = inquire.binding.historyView
        assertEquals(View.VISIBLE, history.visibility)
        history.row(2).performClick()
        inquire.waitForAnswer()
        assertEquals("TH9999999999", input.text.toString())
        assertEquals(listOf("TH9999999999"), inquire.mParcelListAdapter.notFoundList)
        assertTrue(inquire.mParcelListAdapter.returnDataList.isEmpty())
        assertEquals(listOf("TH9999999999", pno), inquire.history!!.arrayList!!.take(2).map { it.pno })

        input.clearFocus(); input.requestFocus()
        history.row(history.adapter!!.itemCount - 1).performClick()
        assertEquals(View.GONE, history.visibility)
        assertTrue(inquire.history!!.arrayList!!.isEmpty())
    }

    @Test
    fun numbersOnTheClipboardArePastedOnceTheUserAgrees() = AppOnBackend().use { backend ->
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "TH1000023 TH1000031"))
        val inquire = openTracking(backend)

        // the screen's window takes focus, as when the user comes back from the app the numbers were copied in
        Shadow.extract<ShadowViewRootImpl>(inquire.requireActivity().window.decorView.parent).callWindowFocusChanged(true)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("TH1000023 TH1000031", inquire.binding.inputPno.text.toString())
        // the clipboard is emptied, so the prompt is not shown again
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aDeliveredParcelsRouteShowsTheCourierCallsAndSignImagesAndDialsTheCourierOrBranch() = AppOnBackend().use { backend ->
        val parcel = backend.server.store.parcels.first { it.get("state").asInt == 5 }
        val inquire = openTracking(backend)
        inquire.query(parcel.s("pno")!!)
        val item = inquire.binding.parcelListRecyclerView.row(0)
        val routes = laidOut(item.findViewById<RecyclerView>(R.id.returnView))

        // the out-for-delivery step (below the delivery) lists the courier's calls to the receiver: the first at once, the rest on "show all"
        val delivering = routes.row(1)
        val phone = parcel.s("dst_phone")!!
        assertEquals("$phone(${inquire.getString(R.string.ring_time).format(30)})",
            delivering.findViewById<TextView>(R.id._call_record_first).text.toString())
        delivering.findViewById<View>(R.id._show_record).performClick()
        val more = delivering.findViewById<RecyclerView>(R.id._recycler_record_more)
        assertEquals("$phone(${inquire.getString(R.string.call_time).format(45)})",
            more.row(0).findViewById<TextView>(R.id._call_record).text.toString())

        // the delivery shows the signature and the photo of the parcel handed over; one opens full size
        assertEquals(2, laidOut(routes.row(0).findViewById<RecyclerView>(R.id.signImg)).childCount)
        // the route tab is on; the logged-in user's sign-record tab hides the route list under the signer's record
        val routeList = item.findViewById<View>(R.id.routeListViews)
        assertEquals(View.VISIBLE, routeList.visibility)
        item.findViewById<View>(R.id.rbtImage).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(routeList, item.findViewById<View>(R.id.returnDataView)).map { it.visibility })
        val signImages = item.findViewById<RecyclerView>(R.id.signerImage)
        signImages.row(1).performClick()
        val shown = shadowOf(inquire.requireActivity()).nextStartedActivity
        assertEquals(ImageDisplayActivity::class.java.name, shown.component!!.className)
        val url = parcel.getAsJsonObject("signed_info").getAsJsonArray("image_url_list")[1].asJsonObject.s("other_image_url")
        assertEquals(url, (shown.getSerializableExtra("extra_image_items") as ArrayList<*>).map { (it as ImageItem).path }.single())

        // the step's courier and the receiver's branch are a tap away on the dialer
        val branch = receiversBranch(backend, parcel)
        val phones = laidOut(delivering.findViewById<RecyclerView>(R.id.TagChoose))
        val dialed = (0 until 2).map { i ->
            phones.row(i).findViewById<View>(R.id._phone).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { it.action to it.data.toString() }
        }
        assertEquals(listOf(Intent.ACTION_DIAL to "tel:${parcel.s("staff_info_mobile")}", Intent.ACTION_DIAL to "tel:${branch.s("phone")}"), dialed)
    }

    @Test
    fun aDeliveredParcelReportedNotReceivedListsWhomToCallAndIsThenBeingLookedInto() = AppOnBackend().use { backend ->
        val parcel = backend.server.store.parcels.first { it.get("state").asInt == 5 }
        val inquire = openTracking(backend)
        inquire.query(parcel.s("pno")!!)
        val routes = inquire.binding.parcelListRecyclerView.row(0).findViewById<RecyclerView>(R.id.returnView)

        routes.row(0).findViewById<View>(R.id.not_received_status).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // the courier, then the receiver's branch
        val branch = receiversBranch(backend, parcel)
        val phones = laidOut(dialog.findViewById<RecyclerView>(R.id.nrp_recycler))
        assertEquals(listOf(parcel.s("staff_info_mobile"), branch.s("phone")), (0..1).map { phones.row(it).findViewById<TextView>(R.id.nrp_call_phone).text.toString() })
        phones.row(0).findViewById<View>(R.id.nrp_call_phone).performClick()
        assertEquals("tel:${parcel.s("staff_info_mobile")}", shadowOf(inquire.requireActivity()).nextStartedActivity.data.toString())

        dialog.findViewById<View>(R.id.nrp_confirm).performClick()
        waitUntil { parcel.has("inquiries") }
        // the report is taken and the parcel queried again: its label now says it is being looked into
        waitUntil { inquire.mParcelListAdapter.returnDataList.single().signed_not_received_enabled == 1 }
    }
}
