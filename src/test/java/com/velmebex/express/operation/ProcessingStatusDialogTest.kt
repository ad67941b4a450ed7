/*
 * Checks that tapping a row of ProcessingStatusDialog passes that row's ProcessingStatus to the
 * callback and closes the sheet. The second callback value is true only for code "2". The dialog
 * is opened twice on one activity, and a single list records each (code, flag) pair it hands on.
 */
package com.velmebex.express.operation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.ProcessingStatus
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The processing-status sheet of the parcel lists: what a tapped row hands to its StatusCallback. */
@RunWith(RobolectricTestRunner::class)
class ProcessingStatusDialogTest {

    @Test
    fun aTappedRowHandsItsOwnStatusAndOnlyCodeTwoAsksForTheProcessingResult() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Only pno is set; the dialog needs a parcel but the test checks no other field.
        val parcel = Gson().fromJson("{\"pno\":\"TH01\"}", OrderListData::class.java)
        // Row 0 is code "1" and row 1 is code "2", in list order.
        val statuses = listOf(ProcessingStatus("1", "View detail"), ProcessingStatus("2", "Processing result"))
        val handed = mutableListOf<Pair<String, Boolean>>()
        // Builds a new dialog each time, because a tapped row closes its dialog.
        fun open(): Pair<ProcessingStatusDialog, RecyclerView> {
            val dialog = ProcessingStatusDialog(activity, parcel, statuses) { status, toastEnable ->
                handed.add(status.code to toastEnable)
            }
            // Lets the adapter's posted work run before the rows are measured.
            ShadowLooper.idleMainLooper()
            val recycler = dialog.findViewById<RecyclerView>(R.id.rv_dpr)
            // Exact width 720 with unbounded height lays out every row as a child of the recycler.
            recycler.measure(
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            recycler.layout(0, 0, 720, recycler.measuredHeight)
            return dialog to recycler
        }

        val (dialog, rows) = open()
        assertEquals(2, rows.childCount)
        assertEquals("Processing result", rows.getChildAt(1).findViewById<TextView>(R.id.tv_ipr).text.toString())
        // The second row is code "2", the processing result, which should report true.
        rows.getChildAt(1).performClick()
        // A tap on a row also dismisses the sheet.
        assertFalse(dialog.isShowing)

        val (_, again) = open()
        // The first row, code "1", on a fresh dialog.
        again.getChildAt(0).performClick()
        // Calls are recorded in tap order: code "2" with true, then code "1" with false.
        assertEquals(listOf("2" to true, "1" to false), handed)
    }
}
