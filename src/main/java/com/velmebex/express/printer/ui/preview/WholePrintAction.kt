/*
 * Prints one copy into a receipt builder: a short feed, then the bitmap, which is then recycled,
 * then a long feed after the last copy.
 */
package com.velmebex.express.printer.ui.preview

import android.graphics.Bitmap
import app.text.PrintPreviewData
import receipt.ReceiptPrintBuilder

class WholePrintAction(private val filter : Bitmap, private val indexL : Int, private val printSetting : PrintPreviewData) : Function1<ReceiptPrintBuilder, Unit> {
    override fun invoke(builder: ReceiptPrintBuilder) {
        builder.feed(10)
        builder.printBitmap(filter)
        filter.recycle()
        if(indexL==printSetting.copies) builder.feed(400)
    }
}
