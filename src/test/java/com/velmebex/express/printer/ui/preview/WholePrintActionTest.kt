package com.velmebex.express.printer.ui.preview

import android.graphics.Bitmap
import com.velmebex.express.printer.data.PrintSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import receipt.ReceiptPrintBuilder

@RunWith(RobolectricTestRunner::class)
class WholePrintActionTest {

    @Test
    fun eachCopyFeedsBeforeItsImageAndOnlyTheLastCopyFeedsThePaperOut() {
        // what reaches the printer, as width x height
        val sent = mutableListOf<Pair<Int, Int>>()
        val setting = PrintSetting(copies = 2)
        for (copy in 1..2) {
            val image = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)
            WholePrintAction(image, copy, setting).invoke(ReceiptPrintBuilder { sent += it.width to it.height })
            assertTrue(image.isRecycled)
        }
        assertEquals(listOf(384 to 10, 200 to 50, 384 to 10, 200 to 50, 200 to 400), sent)
    }
}
