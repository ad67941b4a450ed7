package com.velmebex.express.order.biz

import com.velmebex.core.netx.HandlersApplication
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.order.VelmeBexPrinter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class PrintOrderBizTest {

    private fun order(remark: String?, note: String) = MeowResData(
        "TH0101", "ENC0101", "Somchai", "0811111111", "TH", "TH01", "BKK", "TH0101", "TH010101", "12 Main Rd",
        "10110", "Thailand", "Bangkok", "Khlong Toei", "Khlong Tan", "Suda", "0822222222", "TH", "TH02", "TH0201",
        "CNX", "TH020101", "50000", "5 River Rd", "Thailand", "Chiang Mai", "Mueang", "Si Phum", true, 1500, remark, note
    )

    @After
    fun resetPrinter() {
        VelmeBexPrinter.deviceName = ""
    }

    @Test
    fun receiptIsRenderedAtThePrintersPaperWidth() {
        val context = RuntimeEnvironment.getApplication()
        VelmeBexPrinter.deviceName = "PeriPage+ 01"
        assertEquals(576, PrintOrderBiz().buildReceiptBitmap(context, order("Fragile", "Call first"))!!.width)
        VelmeBexPrinter.deviceName = "Alison-P1"
        assertEquals(384, PrintOrderBiz().buildReceiptBitmap(context, order(null, ""))!!.width)
    }
}
