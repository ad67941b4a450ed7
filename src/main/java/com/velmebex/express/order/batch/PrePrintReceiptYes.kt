/*
 * Handles the pre-print yes button by starting printing through the fragment's doPrint.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

internal class PrePrintReceiptYes(private val fragment: BaseBatchPrintFragment) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        fragment.doPrint()
    }

}
