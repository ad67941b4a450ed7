/*
 * Tests the call-courier flow opened from a DeliverTab; the tab's backend store records each call
 * as a ticket. The form helper opens the screen, waits for the address library sync, fills in
 * name, phone and agreement, and hands in an address as the map search's result. Tests then add a
 * remark or packing through child activities, pass those results back with receiveResult, press
 * call, and check toasts, the service point list or the stored ticket. The map test swaps in a
 * shadow SupportMapFragment to tap the pin's info window.
 */
package com.velmebex.common.call

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.delivery.CallCourierActivity
import com.velmebex.enterpriseuser.fill.CourierFillFragment
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.R
import com.velmebex.express.deliver.MaterialFragment
import com.velmebex.express.order.DeliverTab
import com.velmebex.express.remarks.RemarksFragment
import com.velmebex.express.utils.formatAmount
import com.velmebex.widget.tabview.UserTabView
import me.yokeyword.fragmentation.SupportActivity
import android.os.Looper
import com.beldalio.express.launcher.ShadowSupportMapFragment
import com.velmebex.common.location.NewCoordinateData
import org.junit.After
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Calling a courier, as the personal deliver page's call-courier entry opens it. */
@RunWith(RobolectricTestRunner::class)
class CallCourierJobTest {
    /**
     * The tab owns the backend and is closed after each test.
     */
    private val tab = DeliverTab(false)
    /**
     * The getter reads the store on every access, so tickets added during a test are seen.
     */
    private val tickets get() = tab.backend.server.store.tickets

    @After
    fun tearDown() = tab.close()

    /** The call-courier form with a name, a phone of [phone] and the agreement ticked, at the map search's [address]. */
    private fun form(address: FormattedAddressData, phone: String = "081234567"): Pair<CallCourierActivity, CallCourierFragment> {
        // The screen is opened through the deliver page's call-courier entry.
        val activity = tab.open { it.callCourier } as CallCourierActivity
        // the call looks the postcode up in the address library, which the app syncs from the backend as it starts
        waitUntil { activity.getSharedPreferences("address_database", Context.MODE_PRIVATE).getInt("state", 0) == 1 }
        val form = allFragments(activity).filterIsInstance<CallCourierFragment>().single()
        val view = form.requireView()
        view.findViewById<TextView>(R.id.pickupName).text = "Somchai"
        view.findViewById<TextView>(R.id.pickupPhone).text = phone
        view.findViewById<CheckBox>(R.id.agreementCheck).isChecked = true
        // the address the map search gives back
        form.onFragmentResult(CallCourierFragment.REQUEST_CODE_ADDRESS, Activity.RESULT_OK, Bundle().apply { putSerializable("selected_address", address) })
        // Both are returned so tests can check the activity's started intents and finishing state
        // as well as the form's views.
        return activity to form
    }

    @Test
    fun theCallWaitsForAnAddressANameAPhoneOfNineDigitsAndTheAgreementAndRefusesAnAreaOutsideTheService() {
        // The 8-digit phone keeps the call disabled, and postcode 99999 is outside the service
        // area.
        val (_, form) = form(FormattedAddressData(13.72, 100.52, "1 Silom Rd", "99999", "TH", "Thailand"), "08123456")
        val call = form.requireView().findViewById<TextView>(R.id.callCourier)
        // The call button is disabled while the phone has only eight digits.
        assertFalse(call.isEnabled)
        form.requireView().findViewById<TextView>(R.id.pickupPhone).text = "081234567"
        // A 9-digit phone enables the call.
        assertTrue(call.isEnabled)

        call.performClick()
        // The refusal arrives asynchronously as a notInService toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == form.getString(R.string.notInService) }
    }

    @Test
    fun aPickupNearABranchWithARemarkIsCalledAtOnceAndTheCourierIsShown() {
        val (activity, form) = form(FormattedAddressData(18.7953, 98.992, "5 Si Phum Rd", "50200", "TH", "Thailand"))
        // the remark page (RemarksFragment) hands its text back to the form
        form.requireView().findViewById<View>(R.id.pickupRemark).performClick()
        // Peeking keeps the request intent for receiveResult, while startNext then takes it from
        // the queue and starts it.
        val asked = shadowOf(activity).peekNextStartedActivity()
        val remarks = startNext(activity)
        val page = allFragments(remarks as SupportActivity).filterIsInstance<RemarksFragment>().single().requireView()
        page.findViewById<EditText>(R.id.remarksInput).setText("Ring twice")
        page.findViewById<View>(R.id.confirmBtn).performClick()
        // Passes the remarks page's result code and intent back to the form's activity as the
        // answer to that request.
        shadowOf(activity).receiveResult(asked, shadowOf(remarks).resultCode, shadowOf(remarks).resultIntent)
        form.requireView().findViewById<TextView>(R.id.callCourier).performClick()

        waitUntil { activity.isFinishing }
        val ticket = tickets.last()
        // The call stores branch ST50, district TH500101 and the name. The remark is the typed
        // text followed by "；".
        assertEquals(listOf("ST50", "TH500101", "Somchai", "Ring twice；"),
            listOf("pickup_store_id", "src_district_code", "src_name", "remark").map { ticket.get(it).asString })
        // After the call, a courier page holding CourierFillFragment is started.
        val courier = startNext(activity)
        assertTrue(allFragments(courier as SupportActivity).any { it is CourierFillFragment })
    }

    @Test
    fun packingChosenOnTheMaterialPageIsBroughtByTheCourierCalled() {
        val (activity, form) = form(FormattedAddressData(18.7953, 98.992, "5 Si Phum Rd", "50200", "TH", "Thailand"))
        form.requireView().findViewById<View>(R.id.fragment_call_courier_material).performClick()
        val asked = shadowOf(activity).peekNextStartedActivity()
        val picker = startNext(activity) as SupportActivity
        val page = allFragments(picker).filterIsInstance<MaterialFragment>().single()
        val rows = page.binding.materialRecycler
        // The material list shows three rows once loaded.
        waitUntil { rows.childCount == 3 }
        page.binding.confirmBtn.performClick()
        // Confirming with nothing chosen shows hintNoMaterial and keeps the picker open.
        assertEquals(page.getString(R.string.hintNoMaterial), ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)
        rows.getChildAt(1).performClick()
        // Choosing the second row once gives a total of formatAmount(1500).
        assertEquals(formatAmount(1500), page.binding.totalMatrialMoney.text.toString())
        page.binding.confirmBtn.performClick()
        shadowOf(activity).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The form's material row shows the choice as "Box M(x1)".
        assertEquals("Box M(x1)", form.requireView().findViewById<UserTabView>(R.id.fragment_call_courier_material).tvMiddle.text.toString())
        form.requireView().findViewById<TextView>(R.id.callCourier).performClick()

        waitUntil { activity.isFinishing }
        val material = tickets.last().getAsJsonArray("ticket_pickup_material").single().asJsonObject
        // The ticket carries material code 2, count 1 and amount 1500.
        assertEquals(listOf("2", "1", "1500"), listOf("material_code", "material_count", "amount").map { material.get(it).asString })
    }

    @Test
    fun aPickupFarFromEveryBranchListsTheBranchesNearestFirstAndCallsTheOneChosen() {
        val (activity, form) = form(FormattedAddressData(7.884, 98.392, "7 Thalang Rd", "83000", "TH", "Thailand"))
        form.requireView().findViewById<TextView>(R.id.callCourier).performClick()

        // Far from every branch, the call opens the service point list instead of calling.
        waitUntil { activity.topFragment is ServicePointFragment }
        val points = activity.topFragment as ServicePointFragment
        val list = points.requireView().findViewById<RecyclerView>(R.id.servicePointsView)
        waitUntil { list.childCount == 2 }
        // The rows are ordered nearest first.
        assertEquals(listOf("Phra Nakhon branch", "Chiang Mai Si Phum branch"),
            (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.isp_tv_name).text.toString() })
        // No ticket with "quick" set to true is stored while the list is shown.
        assertTrue(tickets.none { it.get("quick")?.asBoolean == true })
        // Picking the second, Chiang Mai branch makes the call for ST50.
        list.getChildAt(1).performClick()
        points.requireView().findViewById<TextView>(R.id.callCourier).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("ST50", tickets.last().get("pickup_store_id").asString)
    }

    @Test
    @Config(shadows = [ShadowSupportMapFragment::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun aSuggestionPickedInTheMapSearchMovesThePinAndItsInfoWindowConfirmsTheAddressOnTheForm() {
        val activity = tab.open { it.callCourier } as CallCourierActivity
        val form = allFragments(activity).filterIsInstance<CallCourierFragment>().single()
        // The map search opens inside the same activity as a fragment.
        form.requireView().findViewById<View>(R.id.searchLocation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = allFragments(activity).filterIsInstance<SearchLocationFragment>().single()
        // the suggestion picked on the address search
        val picked = NewCoordinateData("TH", "Thailand", "88 Bang Na-Trat Rd, Bang Na, Bangkok 10260", "TH01", "Bangkok", "TH0139", "Bang Na",
            "TH013901", "Bang Na", "10260", 13.668, 100.604)
        // The suggestion is handed to the search fragment as its own location result.
        search.onFragmentResult(SearchLocationFragment.REQUEST_CODE_LOCATION, Activity.RESULT_OK,
            Bundle().apply { putSerializable(SearchLocationFragment.SELECTED_ADDRESS, picked) })
        // The shadow map taps the pin's info window, which confirms the address.
        ShadowSupportMapFragment.tapInfoWindow()
        shadowOf(Looper.getMainLooper()).idle()
        // The form's location field shows the suggestion's detailAddress.
        assertEquals(picked.detailAddress, form.requireView().findViewById<TextView>(R.id.searchLocation).text.toString())
    }
}
