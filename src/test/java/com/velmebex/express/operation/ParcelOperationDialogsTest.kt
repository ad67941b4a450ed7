/*
 * Checks three dialogs that act on a received parcel: the operation sheet, the not-received dialog
 * and the receipt-preference dialog. Each dialog is built on a fresh Robolectric activity, its
 * views are clicked, and the callback it was given records what it reports. The operation sheet's
 * callback gets a code, the parcel number and a mode. The not-received dialog reports only the
 * parcel number. The receipt-preference dialog sends a ReceiptPreferenceBody built from a parcel
 * preference config that the test saves beforehand.
 */
package com.velmebex.express.operation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.velmebex.enterpriseuser.record.LocalReceiptPreference
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import com.velmebex.express.deliver.NoteConfig
import com.velmebex.express.deliver.ParcelPreferenceConfig
import config.ConfigManager
import com.velmebex.enterpriseuser.record.PhoneDetail
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The received-parcel lists' actions: reminder, receipt preference, not received. */
@RunWith(RobolectricTestRunner::class)
class ParcelOperationDialogsTest {

    /**
     * Each call gives a new, fully set-up activity, so no dialog shares a window or state with
     * another.
     */
    private fun activity(): SupportActivity {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        // The dialogs use this activity as their context, so the AppCompat theme is set on it
        // before any dialog is built.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return activity
    }

    /**
     * Only dst_preference_enabled changes between orders; pno "TH1" is the value the callbacks are
     * expected to hand on.
     */
    private fun order(preference: Boolean): OrderListData = Gson().fromJson(
        "{\"id\":\"O1\",\"express_category\":1,\"state\":2,\"pno\":\"TH1\",\"dst_preference_enabled\":$preference}",
        OrderListData::class.java
    )

    @Test
    fun operationSheetRemindsWithTheParcelAndOffersThePreferenceOnlyWhereEnabled() {
        // Each entry records one callback call as (code, pno, mode), in order.
        val calls = mutableListOf<Triple<Int, String?, Int>>()
        // With the order's flag and the last argument both false, the preference and revision-time
        // rows are expected to stay hidden.
        val plain = OperationDialog(activity(), order(false), 1, false) { code, pno, mode -> calls.add(Triple(code, pno, mode)) }
        assertEquals(View.GONE, plain.findViewById<View>(R.id.receipt_preference).visibility)
        assertEquals(View.GONE, plain.findViewById<View>(R.id._revision_time).visibility)
        // Tapping reminder should report NotReceivePackage with the parcel's "TH1" and mode 1,
        // then close the sheet.
        plain.findViewById<View>(R.id._reminder).performClick()
        assertEquals(listOf(Triple(Constants.NotReceivePackage, "TH1", 1)), calls)
        assertFalse(plain.isShowing)

        // Both the order flag and the last argument are true here, which shows the
        // receipt-preference row.
        val withPreference = OperationDialog(activity(), order(true), 1, true) { code, pno, mode -> calls.add(Triple(code, pno, mode)) }
        assertEquals(View.VISIBLE, withPreference.findViewById<View>(R.id.receipt_preference).visibility)
        withPreference.findViewById<View>(R.id.receipt_preference).performClick()
        // last() is used because the list still holds the reminder entry from the first sheet.
        assertEquals(Triple(Constants.ReceiptPreferences, "TH1", 1), calls.last())
    }

    @Test
    fun notReceivedDialogListsCourierThenStorePhonesAndConfirmReportsTheParcel() {
        val reported = mutableListOf<String>()
        val activity = activity()
        // One courier phone "0811", one store phone "0822", and true in the third field, which
        // lets the dialog offer confirm.
        val dialog = NotReceiveOperationDialog(activity, "TH9", PhoneDetail(mutableListOf("0811"), mutableListOf("0822"), true)) { reported.add(it) }
        // Runs the work posted to the main looper so the phone list is filled before it is
        // measured.
        ShadowLooper.idleMainLooper()
        val recycler = dialog.findViewById<RecyclerView>(R.id.nrp_recycler)
        // Gives an exact width of 720 and an unbounded height, so every row fits and gets laid out
        // as a child.
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        recycler.layout(0, 0, 720, recycler.measuredHeight)
        // One courier phone and one store phone give two rows: courier first, then store.
        assertEquals(2, recycler.childCount)
        assertEquals(activity.getString(R.string.poster_phone), recycler.getChildAt(0).findViewById<TextView>(R.id.nrp_call_role).text.toString())
        assertEquals("0822", recycler.getChildAt(1).findViewById<TextView>(R.id.nrp_call_phone).text.toString())

        // Confirm should hand on the dialog's own parcel number, "TH9".
        dialog.findViewById<View>(R.id.nrp_confirm).performClick()
        assertEquals(listOf("TH9"), reported)

        // without feedback enabled only calling is offered: no confirm, and cancel just closes
        val callOnly = NotReceiveOperationDialog(activity, "TH9", PhoneDetail(mutableListOf(), mutableListOf(), null)) { reported.add(it) }
        // Passing null in place of true hides confirm.
        assertEquals(View.GONE, callOnly.findViewById<View>(R.id.nrp_confirm).visibility)
        callOnly.findViewById<View>(R.id.nrp_cancel).performClick()
        assertFalse(callOnly.isShowing)
        // The list still holds only the first report, so cancel reported nothing.
        assertEquals(listOf("TH9"), reported)
    }

    @Test
    fun receiptPreferenceSendsTheChosenTagsCodesAndTheRemarks() {
        // ConfigManager needs its SharedPreferences assigned before save can write to them.
        ConfigManager.preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        // Two receive-type tags (11 and 12) and one second-list tag (21), stored under the key the
        // dialog is expected to read.
        ConfigManager.save(
            ParcelPreferenceConfig(
                arrayListOf(NoteConfig(11, "Front door"), NoteConfig(12, "Guard house")),
                arrayListOf(NoteConfig(21, "Call first"))
            ),
            "parcel_preference_config"
        )
        val sent = mutableListOf<ReceiptPreferenceBody>()
        val dialog = ReceiptPreferenceDialog(activity(), LocalReceiptPreference("TH1", 0)) { sent.add(it) }
        // Selecting index 1 of the receive-type tags should pick NoteConfig 12, "Guard house".
        dialog.receiveTypeTagFlowLayout.selectedList.add(1)
        // Leading and trailing spaces are expected to be trimmed off in the body that is sent.
        dialog.remarksEditText.setText("  Leave it with the guard ")
        dialog.findViewById<View>(R.id.drp_confirm).performClick()
        // The body holds pno "TH1", code 12, null because nothing is picked from the second list,
        // and the trimmed remarks.
        assertEquals(listOf(ReceiptPreferenceBody("TH1", 12, null, "Leave it with the guard")), sent)
    }
}
