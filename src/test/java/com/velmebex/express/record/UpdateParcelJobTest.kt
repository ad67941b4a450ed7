/*
 * Drives the record tab's operation sheet and the screens it leads to, for parcels the seed user
 * sent and for parcels sent to the seed user's mobile. Each test resets a store parcel to state 0,
 * moves it along with advanceParcel, then opens the list and the parcel's row button. It acts in
 * the dialogs and reads the same JsonObject back to see what the backend wrote: a new route entry,
 * a preference, an inquiry count or new receiver fields. openChangeScreen builds on
 * openOperationSheet. openReceivedOperationSheet leaves the list it used in the list field for
 * later checks.
 */
package com.velmebex.express.record

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.AppOnBackend
import com.google.gson.JsonObject
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.address.AddressSupplierFragment
import com.velmebex.express.address.writeAddress
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.operation.LabeledPickerItem
import com.bigkoo.pickerview.lib.WheelView
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.s

/** The record tab's operation sheet on a C user's parcel not yet out for delivery: a reminder, a change of receiver. */
@RunWith(RobolectricTestRunner::class)
class UpdateParcelJobTest {

    /** The seed user's [parcel], moved [steps] along from its pickup, as the record tab lists it, with its operation sheet opened. */
    private fun openOperationSheet(backend: AppOnBackend, parcel: JsonObject, steps: Int = 1): UserMainActivity {
        // Resetting to state 0 first makes steps count from the pickup: one step is picked up, and
        // three steps is out for delivery.
        parcel.addProperty("state", 0)
        repeat(steps) { backend.server.advanceParcel(parcel.s("pno")!!) }
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[2].performClick()
        var list: CUserMyParcelListFragment? = null
        // The lambda stores the first list fragment that holds the parcel and returns true once
        // one does.
        waitUntil { list = allFragments(main).filterIsInstance<CUserMyParcelListFragment>().firstOrNull { it.mParcelListAdapter.items.any { it.pno == parcel.s("pno") } }; list != null }
        val rows = list!!.binding.recyclerView
        // Measuring and laying out lets the recycler create the row children that are clicked
        // next.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // The parcel's adapter position picks its row, whose _operation button opens the sheet.
        rows.getChildAt(list!!.mParcelListAdapter.items.indexOfFirst { it.pno == parcel.s("pno") }).findViewById<View>(R.id._operation).performClick()
        // The sheet counts as open once its reminder entry is shown.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id._reminder)?.isShown == true }
        return main
    }

    @Test
    fun aParcelOutForDeliveryCanStillBeHurriedButNoLongerChanged() = AppOnBackend().use { backend ->
        // picked up, in transit, out for delivery: the backend takes no more changes to it
        openOperationSheet(backend, backend.server.store.parcels.first { it.s("owner") == "20001" }, steps = 3)
        val sheet = ShadowDialog.getLatestDialog()
        // Visibilities are read in the same order as the ids, so the expected list reads as
        // reminder shown, change gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id._reminder, R.id._update_parcel_msg).map { sheet.findViewById<View>(it).visibility })
    }

    @Test
    fun aReminderWithANoteIsSentForAParcelOnItsWay() = AppOnBackend().use { backend ->
        val parcel = backend.server.store.parcels.first { it.s("owner") == "20001" }
        openOperationSheet(backend, parcel)
        // The reminder opens as a new dialog, so the latest dialog is looked up again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._reminder).performClick()
        val reminder = ShadowDialog.getLatestDialog()
        reminder.findViewById<EditText>(R.id.ro_remark).setText("Needed by Friday")
        reminder.findViewById<View>(R.id.ro_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "We asked the courier to hurry ${parcel.s("pno")}" }
        // The backend records the reminder as the last entry of the parcel's route list.
        val last = parcel.getAsJsonArray("parcel_routes").last().asJsonObject
        assertEquals(listOf("REMINDER", "The sender asked to hurry this parcel: Needed by Friday"), listOf(last.s("route_action"), last.s("message")))
    }

    /** The received list [openReceivedOperationSheet] opened the sheet from. */
    private var list: CMyReceiveParcelListFragment? = null

    /** Opens the change screen of [parcel] from its operation sheet and waits until the form has loaded the parcel. */
    private fun openChangeScreen(backend: AppOnBackend, parcel: JsonObject): Pair<UserShellActivity, UpdateParcelFragment> {
        val main = openOperationSheet(backend, parcel)
        // Tapping the change entry brings up a confirm dialog, and its positive button opens the
        // change screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._update_parcel_msg).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var open: Intent? = null
        waitUntil { open = nextStarted(main, UserShellActivity::class.java); open != null }
        // Robolectric only records the started intent, so the shell activity is built from it
        // here.
        val shell = Robolectric.buildActivity(UserShellActivity::class.java, open).setup().get()
        val update = allFragments(shell).filterIsInstance<UpdateParcelFragment>().single()
        // the form loads the parcel as it stands on the backend
        waitUntil { update.parcelDetail != null }
        return shell to update
    }

    /** The seed KA account's parcel to the seed user's mobile, picked up, on the record tab's received list, its operation sheet opened. */
    private fun openReceivedOperationSheet(backend: AppOnBackend, button: Int = R.id._operation, steps: Int = 1): JsonObject {
        // The parcel is found by its receiver's mobile and reset to state 0, so steps counts from
        // the pickup as in openOperationSheet.
        val parcel = backend.server.store.parcels.first { it.s("dst_phone") == "0812345678" }.also { it.addProperty("state", 0) }
        repeat(steps) { backend.server.advanceParcel(parcel.s("pno")!!) }
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[2].performClick()
        allFragments(main).filterIsInstance<ParcelHomeFragment>().single().requireView().findViewById<View>(R.id.myReceive).performClick()
        // The list is kept in the field, so a test can compare its items before and after an
        // action.
        waitUntil { list = allFragments(main).filterIsInstance<CMyReceiveParcelListFragment>().firstOrNull { it.mParcelListAdapter.items.any { it.pno == parcel.s("pno") } }; list != null }
        val rows = list!!.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // button picks which control on the row is tapped: _operation opens the sheet, while a
        // test may pass another id such as not_receive_parcel.
        rows.getChildAt(list!!.mParcelListAdapter.items.indexOfFirst { it.pno == parcel.s("pno") }).findViewById<View>(button).performClick()
        return parcel
    }

    @Test
    fun theReceiverHurriesAParcelSentToThemFromTheReceivedList() = AppOnBackend().use { backend ->
        val parcel = openReceivedOperationSheet(backend)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._reminder).performClick()
        // Confirming with no note gives the route message without the colon and note that the
        // sender's case has.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ro_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "We asked the courier to hurry ${parcel.s("pno")}" }
        assertEquals("The receiver asked to hurry this parcel", parcel.getAsJsonArray("parcel_routes").last().asJsonObject.s("message"))
    }

    @Test
    fun theReceiverLeavesADeliveryPreferenceOnAParcelSentToThem() = AppOnBackend().use { backend ->
        val parcel = openReceivedOperationSheet(backend)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.receipt_preference).performClick()
        // the note categories come with the order-form config
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.drp_confirm)?.isShown == true }
        val preference = ShadowDialog.getLatestDialog()
        val places = preference.findViewById<ViewGroup>(R.id.drp_fl_receive_type)
        places.measure(0, 0); places.layout(0, 0, 1000, 400)
        // The place chips only exist as children after measure and layout; the second one is saved
        // as category "2" below.
        places.getChildAt(1).performClick()
        preference.findViewById<EditText>(R.id.drp_remarks_input).setText("Gate code 42")
        preference.findViewById<View>(R.id.drp_confirm).performClick()
        // The backend adds a preference object to the parcel once it takes the note.
        waitUntil { parcel.has("preference") }
        assertEquals(listOf("2", "Gate code 42"), listOf(parcel.getAsJsonObject("preference").s("locationNoteCategory"), parcel.getAsJsonObject("preference").s("receiverNote")))
    }

    @Test
    fun theReceiverAsksForAnotherDeliveryDayFromTheReceivedList() = AppOnBackend().use { backend ->
        val parcel = openReceivedOperationSheet(backend)
        // Keeps the shown item, so a reload of the list can be seen as this object disappearing.
        val shown = list!!.mParcelListAdapter.items.first { it.pno == parcel.s("pno") }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._revision_time).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.options1)?.isShown == true }
        val picker = ShadowDialog.getLatestDialog()
        // the day after tomorrow, the day wheel's second day
        val days = picker.findViewById<WheelView>(R.id.options1).apply { setCurrentItem(1) }
        picker.findViewById<EditText>(R.id.editText).setText("Back on Monday")
        picker.findViewById<View>(R.id._confirm).performClick()
        // The picked day is the wheel item's value in epoch seconds, turned into a date in the
        // store clock's zone so it matches the day the backend writes; a value at 23:30 UTC on one
        // day becomes the next day in a zone one hour ahead.
        val day = Instant.ofEpochSecond((days.adapter.getItem(1) as LabeledPickerItem).value).atZone(backend.server.store.clock.zone).toLocalDate()
        // The list has reloaded once no item is the same object as before; an equal item with a
        // new identity still counts as reloaded.
        waitUntil { !picker.isShowing && list!!.mParcelListAdapter.items.none { it === shown } }
        val last = parcel.getAsJsonArray("parcel_routes").last().asJsonObject
        assertEquals(listOf("RENEWAL", "The receiver asked for delivery on $day: Back on Monday"), listOf(last.s("route_action"), last.s("message")))
    }

    @Test
    fun theReceiverReportsADeliveredParcelNotReceived() = AppOnBackend().use { backend ->
        // delivered: picked up, in transit, out for delivery, signed for
        val parcel = openReceivedOperationSheet(backend, R.id.not_receive_parcel, steps = 4)
        // the courier's and the store's phones come first, then the report
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.nrp_confirm)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.nrp_confirm).performClick()
        // The backend marks the report by adding an inquiries count to the parcel.
        waitUntil { parcel.has("inquiries") }
        // the app has the answer (its toast), so nothing of this test's reaches the next one
        waitUntil { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.platform_processing_success) }
        // One report gives a count of 1, made by user 20001.
        assertEquals(listOf(1, "20001"), listOf(parcel.get("inquiries").asInt, parcel.s("last_inquiry_by")))
    }

    @Test
    fun aNewReceiverPickedOnTheChangeScreenIsSavedOnTheParcel() = AppOnBackend().use { backend ->
        // a parcel picked up, not yet out for delivery
        val parcel = backend.server.store.parcels.first { it.s("owner") == "20001" }
        val (shell, update) = openChangeScreen(backend, parcel)
        // The form starts with the parcel's current receiver.
        assertEquals(parcel.s("dst_name"), update.mReceiverAddressData?.name)

        update.binding.receiverContact.performClick()
        // The request is peeked before startNext takes it, so the form's result can be handed back
        // to it.
        val request = shadowOf(shell).peekNextStartedActivity()
        val form = startNext(shell) as FragmentActivity
        val supplier = form.supportFragmentManager.fragments.filterIsInstance<AddressSupplierFragment>().single()
        writeAddress(supplier, form, "Niran Buyer", "0834567890", "9 Sukhumvit Rd")
        waitUntil { form.isFinishing }
        // Robolectric does not pass results between activities on its own, so the form's result
        // code and intent are delivered here.
        shadowOf(shell).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        // The title bar's right button saves, and its confirm dialog must be accepted before
        // anything is sent.
        update.binding.fillTitle.tvRight.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The change screen finishes after the save.
        waitUntil { shell.isFinishing }
        assertEquals(listOf("Niran Buyer", "0834567890", "9 Sukhumvit Rd"), listOf(parcel.s("dst_name"), parcel.s("dst_phone"), parcel.s("dst_detail_address")))
    }

    @Test
    fun theChangeScreenShowsTheOuterPackagingFeeBesideTheFuelSurcharge() = AppOnBackend().use { backend ->
        val parcel = backend.server.store.parcels.first { it.s("owner") == "20001" }.apply {
            // Amounts are in cents: 1000 shows as 10.00 and 500 as 5.00.
            addProperty("opd_insure_enabled", true); addProperty("opd_insure_amount", 1000); addProperty("fuel_surcharge_amount", 500)
        }
        val update = openChangeScreen(backend, parcel).second
        // The labels keep the two spaces that the screen puts between name and amount.
        assertEquals(listOf("Outer packaging damaged  10.00", "Fuel surcharge  5.00"),
            listOf(update.binding.tvDamage, update.binding.fuelSurchargeAmount).map { it.text.toString() })
    }
}
