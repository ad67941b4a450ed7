/*
 * Robolectric tests of PrintOrderBiz on two paths: the receipt bitmap's width follows the printer
 * named in VelmeBexPrinter.deviceName, and clipboard text is offered in a dialog and handed to the
 * form's callback only when the user accepts. deviceName is global state that the tests set and
 * the @After step resets, so the tests can run in any order.
 */
package com.velmebex.express.order.biz

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.order.VelmeBexPrinter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class PrintOrderBizTest {

    /**
     * Every field is a fixed positional value except remark and note, the only inputs the receipt
     * tests change.
     */
    private fun order(remark: String?, note: String) = MeowResData(
        "TH0101", "ENC0101", "Somchai", "0811111111", "TH", "TH01", "BKK", "TH0101", "TH010101", "12 Main Rd",
        "10110", "Thailand", "Bangkok", "Khlong Toei", "Khlong Tan", "Suda", "0822222222", "TH", "TH02", "TH0201",
        "CNX", "TH020101", "50000", "5 River Rd", "Thailand", "Chiang Mai", "Mueang", "Si Phum", true, 1500, remark, note
    )

    @After
    fun resetPrinter() {
        // Without this reset, the printer named in one test would still be set when the next test
        // starts.
        VelmeBexPrinter.deviceName = ""
    }

    @Test
    fun receiptIsRenderedAtThePrintersPaperWidth() {
        val context = RuntimeEnvironment.getApplication()
        VelmeBexPrinter.deviceName = "PeriPage+ 01"
        // With "PeriPage+ 01" the bitmap must be 576 px wide; the !! turns a null bitmap into a
        // test failure.
        assertEquals(576, PrintOrderBiz().buildReceiptBitmap(context, order("Fragile", "Call first"))!!.width)
        VelmeBexPrinter.deviceName = "Alison-P1"
        // A null remark with an empty note must still render, here at 384 px for "Alison-P1".
        assertEquals(384, PrintOrderBiz().buildReceiptBitmap(context, order(null, ""))!!.width)
    }

    @Test
    fun pastedTextReachesTheFormOnlyOnPasteAndTheClipboardIsOfferedOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "Suda 0822222222 5 River Rd"))
        val pasted = ArrayList<CharSequence?>()

        // Each text the callback receives is collected, so the test can check that nothing arrives
        // before the user answers.
        PrintOrderBiz().copyFromClipboard(activity, { pasted.add(it) })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertTrue(pasted.isEmpty())
        // The clipboard is already emptied while the dialog is still showing, before any button is
        // pressed.
        assertEquals("", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs any work the click posted to the main looper, so the pasted list is complete before
        // it is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Suda 0822222222 5 River Rd"), pasted.map { it.toString() })

        // the text was taken: a second look at the clipboard offers nothing
        PrintOrderBiz().copyFromClipboard(activity, { pasted.add(it) })
        // No new dialog was created, so the emptied clipboard produced no second offer.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }
}
