/*
 * Checks how WholePrintAction turns one rendered label into the bitmaps a printer receives: a 384
 * x 10 feed strip before every copy's image, and a 200 x 400 feed-out after the final copy only.
 * Each source bitmap is recycled once it is used. The first test records sizes through a
 * ReceiptPrintBuilder lambda. The second sends one copy through VelmeBexPrinter to a connected
 * Bluetooth printer and counts the bytes written to its port.
 */
package com.velmebex.express.printer.ui.preview

import android.graphics.Bitmap
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.data.PrintSetting
import com.velmebex.express.printer.receiver.BluetoothPrinter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import receipt.ReceiptPrintBuilder
import receipt.printReceipt

@RunWith(RobolectricTestRunner::class)
class WholePrintActionTest {

    @Test
    fun eachCopyFeedsBeforeItsImageAndOnlyTheLastCopyFeedsThePaperOut() {
        // what reaches the printer, as width x height
        val sent = mutableListOf<Pair<Int, Int>>()
        val setting = PrintSetting(copies = 2)
        for (copy in 1..2) {
            val image = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)
            // The lambda receives each bitmap the action emits; one action runs per copy, sharing
            // the same two-copy setting.
            WholePrintAction(image, copy, setting).invoke(ReceiptPrintBuilder { sent += it.width to it.height })
            assertTrue(image.isRecycled)
        }
        // Copy 1 of 2 yields feed then image; copy 2 adds the feed-out. That gives five entries,
        // and the feed-out takes the label's width, not the feed's 384.
        assertEquals(listOf(384 to 10, 200 to 50, 384 to 10, 200 to 50, 200 to 400), sent)
    }

    @Test
    @Config(application = HandlersApplication::class)
    fun theDesignersPrintSendsTheLabelToTheConnectedPrinter() = runBlocking {
        // The print needs a connected device; the finally block disconnects so no later test
        // inherits it.
        assertTrue(VelmeBexPrinter.connectDevice(BluetoothPrinter("Alison-P1", "00:11:22:33:44:55")))
        try {
            val image = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)
            assertTrue(VelmeBexPrinter.printReceipt(true, WholePrintAction(image, 1, PrintSetting(copies = 1))))
            // feed 384 x 10, the label 200 x 50, feed out 200 x 400: 4 bytes a pixel
            assertEquals((384 * 10 + 200 * 50 + 200 * 400) * 4, VelmeBexPrinter.printPP.connection.port.written.size())
        } finally {
            VelmeBexPrinter.disconnect()
        }
    }
}
