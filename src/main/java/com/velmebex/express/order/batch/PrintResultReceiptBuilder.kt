/*
 * Receipt job for one bitmap. It feeds 10, prints the bitmap, then feeds 400, so nearly all
 * spacing comes after the image.
 */
package com.velmebex.express.order.batch

import android.graphics.Bitmap
import receipt.ReceiptPrintBuilder

internal class PrintResultReceiptBuilder(private val bm: Bitmap) : (ReceiptPrintBuilder) -> Unit {
    override fun invoke(it: ReceiptPrintBuilder) {
        it.feed(10)
        it.printBitmap(bm)
        it.feed(400)
    }
}
