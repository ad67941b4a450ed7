/*
 * Builds DeliveryMethodDialog and CdcDialog on a fresh SupportActivity each time, lays out their
 * RecyclerViews so rows can be clicked, then confirms and reads what the callback received. In the
 * delivery method picker a row whose third argument is false cannot be selected. Confirming with
 * nothing selected closes the dialog without a callback. The settlement picker starts on the index
 * of the type it was given and hands back whichever type was tapped. With no type given and none
 * tapped, it hands back SettlementType(0, "").
 */
package com.velmebex.express.operation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.deliver.SettlementType
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The pickers the price estimate and the call-courier form open: what a tap and confirm hand back. */
@RunWith(RobolectricTestRunner::class)
class OperationDialogsTest {

    /**
     * Each dialog gets a new activity, so a dismissed dialog never shares its host with the next
     * one.
     */
    private fun activity(): SupportActivity {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return activity
    }

    /**
     * Idles the main looper so pending adapter work runs, then measures at an exact width of 720
     * and unbounded height, and lays the list out so its rows exist as child views that getChildAt
     * can reach.
     */
    private fun rows(dialog: android.app.Dialog, recyclerId: Int): RecyclerView {
        ShadowLooper.idleMainLooper()
        val recycler = dialog.findViewById<RecyclerView>(recyclerId)
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laying out at the measured height from the unbounded pass gives room for every row, so
        // both rows are children at the same time.
        recycler.layout(0, 0, 720, recycler.measuredHeight)
        return recycler
    }

    @Test
    fun deliveryMethodPickerTakesOnlyAnEnabledMethodAndConfirmWithoutOneReportsNothing() {
        val picked = mutableListOf<DeliveryMethod>()
        // Home's third argument is false and Counter's is true, and only Counter can be selected.
        val home = DeliveryMethod(1, "Home", false)
        val counter = DeliveryMethod(2, "Counter", true)
        val dialog = DeliveryMethodDialog(activity(), listOf(home, counter)) { picked.add(it) }
        val recycler = rows(dialog, R.id.rv_dpr)
        assertEquals(2, recycler.childCount)
        assertEquals("Home", recycler.getChildAt(0).findViewById<TextView>(R.id.delivery_name).text.toString())

        // a method the server has not enabled cannot be chosen
        recycler.getChildAt(0).performClick()
        // Tapping the disabled row leaves selectedPosition null.
        assertNull(dialog.selectedPosition)
        dialog.findViewById<TextView>(R.id.confirm).performClick()
        assertEquals(emptyList<DeliveryMethod>(), picked)
        // Confirm closes the dialog even when nothing was picked and the callback did not run.
        assertFalse(dialog.isShowing)

        val again = DeliveryMethodDialog(activity(), listOf(home, counter)) { picked.add(it) }
        val rows = rows(again, R.id.rv_dpr)
        rows.getChildAt(1).performClick()
        // Tapping row 1 selects Counter, so confirm hands it back.
        assertEquals(1, again.selectedPosition)
        again.findViewById<TextView>(R.id.confirm).performClick()
        assertEquals(listOf(counter), picked)
    }

    @Test
    fun settlementPickerStartsOnTheGivenTypeAndConfirmHandsBackTheTappedOne() {
        val picked = mutableListOf<SettlementType>()
        val sender = SettlementType(1, "Sender")
        val receiver = SettlementType(2, "Receiver")
        val dialog = CdcDialog(activity(), listOf(sender, receiver), { picked.add(it) }, receiver)
        // Receiver is at index 1 in the list, so the picker starts with index 1 selected.
        assertEquals(1, dialog.selectedIndex)
        val recycler = rows(dialog, R.id.recycler_cdc)
        assertEquals("Receiver", recycler.getChildAt(1).findViewById<TextView>(R.id._item_cdc_type).text.toString())

        // The click goes to the status image inside row 0, not the row itself, and moves the
        // choice to Sender.
        recycler.getChildAt(0).findViewById<ImageView>(R.id._item_type_status).performClick()
        dialog.findViewById<TextView>(R.id.bt_cdc).performClick()
        assertEquals(listOf(sender), picked)

        // with no type given and none tapped, confirm hands back an empty type
        val none = CdcDialog(activity(), listOf(sender, receiver), { picked.add(it) }, null)
        none.findViewById<TextView>(R.id.bt_cdc).performClick()
        // With a null initial type and no tap, confirm still calls back, with SettlementType(0,
        // "").
        assertEquals(SettlementType(0, ""), picked.last())
    }
}
