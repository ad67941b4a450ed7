/*
 * Fills an Anko alert telling the user the printer is not supported, with a single confirm button
 * that does nothing beyond closing the dialog.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class PrePrintReceiptBuilder(private val fragment: BaseBatchPrintFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        // Any builder that is not an AndroidAlertBuilder throws ClassCastException.
        val builder = alert as AndroidAlertBuilder
        builder.message = fragment.getString(R.string.printer_not_support)
        // PrePrintReceiptDismiss is a no-op, so the click only closes the dialog.
        builder.positiveButton(
                fragment.getString(R.string.confirm),
                PrePrintReceiptDismiss
        )
    }
}
