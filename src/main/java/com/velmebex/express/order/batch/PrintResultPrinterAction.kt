/*
 * Printer action for one bitmap that calls e() on the PrintPP, then d with the bitmap, then e()
 * again.
 */
package com.velmebex.express.order.batch

import android.graphics.Bitmap
import com.example.sdk.PrintPP

internal class PrintResultPrinterAction(private val bm: Bitmap) : (PrintPP) -> Unit {
    override fun invoke(it: PrintPP) {
        it.e()
        it.d(bm)
        it.e()
    }
}
