/*
 * Opens three printer dialogs on a bare Robolectric activity and checks what each returns or
 * shows. PrintBottomDialog passes the trimmed text to its callback and closes, or stays open when
 * nothing was typed; PrintImageOpDialog sets its two sliders from fractions on a 0 to 100 scale
 * and can reset them; PrintSettingDialog edits its own setting, leaving the PrintSetting it was
 * given unchanged while editing.
 */
package com.velmebex.express.printer.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import com.velmebex.express.R
import com.velmebex.express.printer.data.PrintSetting
import com.velmebex.express.printer.ui.preview.FindDeviceCallback
import com.velmebex.express.printer.ui.preview.PrintPreviewSeniorFragment
import com.velmebex.express.printer.widget.PrintSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrintDialogsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun labelTextSubmitsTrimmedAndClosesWhileEmptyTextKeepsTheSheetOpen() {
        val submitted = mutableListOf<String>()
        val empty = PrintBottomDialog("", activity, { submitted += it })
        // Submitting with nothing typed neither closes the dialog nor calls the callback.
        empty.findViewById<View>(R.id._icon_submit)!!.performClick()
        assertTrue(empty.isShowing)
        assertTrue(submitted.isEmpty())

        val filled = PrintBottomDialog("", activity, { submitted += it })
        // Surrounding spaces are trimmed: "  TH123  " arrives as TH123.
        filled.findViewById<EditText>(R.id._input_text)!!.setText("  TH123  ")
        filled.findViewById<View>(R.id._icon_submit)!!.performClick()
        assertFalse(filled.isShowing)
        assertEquals(listOf("TH123"), submitted)
    }

    @Test
    fun imageSlidersOpenAtTheGivenFractionsAndResetToTheMidpoint() {
        // Fractions map to progress on a max of 100: 0.25 gives 25 and 0.8 gives 80.
        val dialog = PrintImageOpDialog(activity, 0.25f, 0.8f)
        val light = dialog.findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)!!
        val contrast = dialog.findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast)!!
        assertEquals(100, light.max)
        assertEquals(25, light.progress)
        assertEquals(80, contrast.progress)
        // Reset puts both sliders at 50, the midpoint.
        dialog.resetSeekBarProgress()
        assertEquals(50, light.progress)
        assertEquals(50, contrast.progress)
    }

    @Test
    fun printSettingsEditACopyWithAtLeastOneCopyAndTheChosenModeAndDensity() {
        val original = PrintSetting(copies = 1)
        val dialog = PrintSettingDialog(activity, original, FindDeviceCallback(PrintPreviewSeniorFragment()))
        val minus = dialog.findViewById<ImageView>(R.id.btn_minus)!!
        // At one copy minus is disabled, and a click anyway leaves copies at 1, so one is the
        // minimum.
        assertFalse(minus.isEnabled)
        minus.performClick()
        assertEquals(1, dialog.setting.copies)

        // Plus raises copies to 2 and enables minus.
        dialog.findViewById<ImageView>(R.id.btn_plus)!!.performClick()
        assertEquals(2, dialog.setting.copies)
        assertTrue(minus.isEnabled)

        // Choosing the text mode and light density sets contentType to PRINT_MODE_TEXT and density
        // to 0 on the dialog's setting.
        dialog.findViewById<RadioGroup>(R.id.rg_mode)!!.check(R.id.text)
        dialog.findViewById<RadioGroup>(R.id.rg_density)!!.check(R.id.light)
        assertEquals(PrintSetting.PRINT_MODE_TEXT, dialog.setting.contentType)
        assertEquals(0, dialog.setting.density)
        // the preview's own settings change only on confirm
        assertEquals(1, original.copies)
        assertEquals(PrintSetting.PRINT_MODE_IMAGE_TEXT, original.contentType)
    }
}
