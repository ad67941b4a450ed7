/*
 * No-op click handler for the not-supported alert's confirm button; the dialog closes on its own.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

internal object PrePrintReceiptDismiss : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}

}
