/*
 * Checks how AddressRecommendDialog reports a choice to its AddressRecommendListener. Each row
 * click, and the cancel button, hands over an index and a confirm flag, and the dialog closes.
 * Rows are tab-separated name parts ending in a postcode, and the last row is the address the user
 * picked. A fresh dialog is built for each case.
 */
package com.velmebex.express.address.addressdialog

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class AddressRecommendDialogTest {

    @Test
    fun aRecommendationConfirmsTheUsersOwnLastRowDoesNotAndCancelDeclines() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // two recommendations, then the address the user picked
        val rows = arrayListOf("Bang Rak\tBangkok\tBangkok\t10500", "Sathon\tBangkok\tBangkok\t10120", "Pathum Wan\tBangkok\tBangkok\t10330")
        // Collects every (index, isConfirm) call in order, so the later cases read only the last
        // entry.
        val reported = arrayListOf<Pair<Int, Boolean>>()
        val listener = AddressRecommendListener { index, isConfirm -> reported.add(index to isConfirm) }

        // Measures and lays out the list by hand and drains the main looper so the adapter binds
        // its view holders. Without this step, findViewHolderForAdapterPosition finds no holder.
        fun clickRow(dialog: AddressRecommendDialog, position: Int) {
            val list = dialog.findViewById<RecyclerView>(R.id.rl_dal_items)
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        var dialog = AddressRecommendDialog(activity, rows, listener)
        clickRow(dialog, 1)
        assertEquals(listOf(1 to true), reported)
        assertFalse(dialog.isShowing)

        dialog = AddressRecommendDialog(activity, rows, listener)
        clickRow(dialog, 2)
        // Position 2 is the last row, the user's own address, and it is reported with isConfirm
        // false.
        assertEquals(2 to false, reported.last())

        dialog = AddressRecommendDialog(activity, rows, listener)
        dialog.findViewById<TextView>(R.id.tv_dal_cancel).performClick()
        // Cancel reports index 0 with false, so a listener must read the flag, not the index, to
        // tell a cancel from a choice of the first row.
        assertEquals(0 to false, reported.last())
        assertFalse(dialog.isShowing)
    }
}
