/*
 * Exercises the material-ordering adapter and the quantity-entry widgets without a backend. A bare
 * SupportActivity hosts a row holder created straight from the adapter. Check listeners, the
 * typed-quantity confirm listener and the input watcher are then called directly, and the test
 * reads item quantities, the stepper value and the adapter's running total.
 */
package com.velmebex.express.adapter

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.R
import com.velmebex.express.service.MaterialData
import com.velmebex.widget.addorsub.NewNumberAddSubView
import com.velmebex.widget.addorsub.NumberInputConfirmListener
import com.velmebex.widget.addorsub.NumberInputWatcher
import com.velmebex.widget.dialog.CenterDialog
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ordering packaging materials: checked rows, typed quantities and the total. */
@RunWith(RobolectricTestRunner::class)
class MaterialSelectAdapterTest {

    @Test
    fun checkingARowStartsItAtOneAndTheTotalCountsOnlyRowsWithAQuantity() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val box = MaterialData("B1", 0, "Box", "", 1500, "S", null)
        // The second argument is the starting quantity and the fifth the unit price, so Bag counts
        // 2 x 300 from the start.
        val bag = MaterialData("B2", 2, "Bag", "", 300, "M", null)
        val adapter = MaterialSelectAdapter(arrayListOf(box, bag))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        val stepper = holder.itemView.findViewById<NewNumberAddSubView>(R.id.materialNumber)

        // Checking row 0 sets Box to 1, so the total is 1x1500 + 2x300 = 2100.
        MaterialCheckListener(adapter, 0, holder, 0).onCheckedChanged(null, true)
        assertEquals(1, box.num)
        assertEquals(1, stepper.value)
        assertEquals(1 * 1500L + 2 * 300L, adapter.totalPrice)

        // Unchecking sets Box back to 0, which leaves 600 and only Bag in the chosen list, since
        // only rows with a quantity count.
        MaterialCheckListener(adapter, 0, holder, 0).onCheckedChanged(null, false)
        assertEquals(0, box.num)
        assertEquals(600L, adapter.totalPrice)
        assertEquals(listOf(bag), adapter.getMaterialChoosedList())

        // a typed quantity reaches the stepper's listener; an empty entry counts as zero
        val told = mutableListOf<Int>()
        stepper.setOnButtonClickListener { told.add(it) }
        val typed = AppCompatEditText(activity).apply { setText("12") }
        // The confirm listener reads the dialog's text and hands the number to the stepper's click
        // listener; clearing the text then sends 0 and sets the stepper to 0.
        NumberInputConfirmListener(CenterDialog(activity), typed, stepper).onClick(null)
        typed.setText("")
        NumberInputConfirmListener(CenterDialog(activity), typed, stepper).onClick(null)
        assertEquals(listOf(12, 0), told)
        assertEquals(0, stepper.value)
    }

    @Test
    fun aPastedQuantityTooLongForAnIntIsCappedAt10000() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val typed = AppCompatEditText(activity)
        typed.addTextChangedListener(NumberInputWatcher(typed))
        // Eleven digits exceed Int's maximum of 2147483647, and the watcher puts 10000 in their
        // place.
        typed.setText("12345678901")
        assertEquals("10000", typed.text.toString())
    }
}
