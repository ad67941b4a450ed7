/*
 * Handles the pre-print no button by simulating a click on the fragment's leftButtonInterupt view.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

internal class PrePrintReceiptNo(private val fragment: BaseBatchPrintFragment) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // performClick runs whatever listener that button already has.
        fragment.binding.leftButtonInterupt.performClick()
    }

}
