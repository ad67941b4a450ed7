/*
 * Exercises SelectItemDialog with three configuration items and one listener shared by three
 * successive dialogs, so the reported list accumulates across them. Confirm on an untouched wheel
 * reports the first item. Confirm after the wheel settles on a row reports that row, and cancel
 * adds nothing. A fresh dialog is built for each step because both buttons leave the dialog no
 * longer showing.
 */
package com.velmebex.creditpay.dialog

import android.os.Looper
import android.widget.TextView
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.creditpay.utils.ConfigurationUtil
import com.velmebex.express.R
import com.velmebex.widget.wheelview.WheelView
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
class SelectItemDialogTest {

    @Test
    fun confirmReportsTheRowTheWheelSettledOnAndCancelReportsNothing() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val items = arrayListOf(
            ConfigurationUtil.ConfigItem(1, "primary"),
            ConfigurationUtil.ConfigItem(2, "secondary"),
            ConfigurationUtil.ConfigItem(3, "bachelor")
        )
        val reported = arrayListOf<ConfigurationUtil.ConfigItem>()
        val listener = ConfigSelectListener { reported.add(it) }

        // untouched wheel: the first item
        var dialog = SelectItemDialog(items, activity, listener)
        dialog.findViewById<TextView>(R.id.ds_confirm).performClick()
        assertEquals(listOf(items[0]), reported)
        assertFalse(dialog.isShowing)

        // the wheel settles on the third row: its item is reported
        dialog = SelectItemDialog(items, activity, listener)
        val wheel = dialog.findViewById<WheelView>(R.id.ds_wheel_item)
        assertEquals(3, wheel.itemsCount)
        // Setting currentItem moves the wheel, and onItemSelected notifies the dialog. Idling the
        // main looper then runs any callback posted on it before confirm is clicked.
        wheel.currentItem = 2
        wheel.onItemSelected()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<TextView>(R.id.ds_confirm).performClick()
        assertEquals(items[2], reported.last())

        dialog = SelectItemDialog(items, activity, listener)
        dialog.findViewById<TextView>(R.id.ds_cancel).performClick()
        // Still two entries, from the first and second dialogs; the cancel added none.
        assertEquals(2, reported.size)
        assertFalse(dialog.isShowing)
    }
}
