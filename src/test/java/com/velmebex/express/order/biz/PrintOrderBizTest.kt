package com.velmebex.express.order.biz

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.gson.Gson
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.order.VelmeBexPrinter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class PrintOrderBizTest {

    private val order: MeowResData = Gson().fromJson(
        """{"meow_pno":"TH01","encrypt_recent_pno":"TH0100000001","src_name":"Ann","src_phone":"0800000001",
            "src_abbreviation":"BKK","src_detail_address":"1 Rama Rd","src_postal_code":"10110",
            "src_province_name":"Bangkok","src_city_name":"Khlong Toei","src_district_name":"Khlong Tan",
            "dst_name":"Ben","dst_phone":"0800000002","dst_abbreviation":"CNX","dst_detail_address":"2 Nimman Rd",
            "dst_postal_code":"50200","dst_province_name":"Chiang Mai","dst_city_name":"Mueang","dst_district_name":"Suthep",
            "cod_enabled":true,"cod_amount":15000,"remark":"Fragile","fh_delivery_note":"Call first"}""",
        MeowResData::class.java
    )

    @After
    fun clearPrinter() {
        VelmeBexPrinter.deviceName = ""
    }

    @Test
    fun theReceiptIsAsWideAsThePrinterNamedPaper() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        VelmeBexPrinter.deviceName = "PeriPage+ 01"
        assertEquals(576, PrintOrderBiz().buildReceiptBitmap(activity, order)!!.width)
        VelmeBexPrinter.deviceName = "FlashToy-F2 07"
        assertEquals(576, PrintOrderBiz().buildReceiptBitmap(activity, order)!!.width)
        VelmeBexPrinter.deviceName = "FlashToy-F1 03"
        assertEquals(384, PrintOrderBiz().buildReceiptBitmap(activity, order)!!.width)
        assertNull(PrintOrderBiz().buildReceiptBitmap(null, order))
    }

    @Test
    fun pastedTextReachesTheFormOnlyOnPasteAndTheClipboardIsOfferedOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "Ben 0800000002 2 Nimman Rd"))
        val pasted = ArrayList<CharSequence?>()

        PrintOrderBiz().copyFromClipboard(activity, { pasted.add(it) })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertTrue(pasted.isEmpty())
        assertEquals("", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<CharSequence?>("Ben 0800000002 2 Nimman Rd"), pasted.map { it.toString() })

        // the text was taken: a second look at the clipboard offers nothing
        PrintOrderBiz().copyFromClipboard(activity, { pasted.add(it) })
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }
}
