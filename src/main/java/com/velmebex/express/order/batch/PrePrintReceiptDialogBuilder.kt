/*
 * Builds the pre-print confirmation alert. Its message comes from formatTips. Yes calls the
 * fragment's doPrint through PrePrintReceiptYes. No clicks the fragment's leftButtonInterupt
 * through PrePrintReceiptNo.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class PrePrintReceiptDialogBuilder(
        private val formatTips: String?,
        private val fragment: BaseBatchPrintFragment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val builder = alert as AndroidAlertBuilder
        // formatTips must be non-null when the alert is built, or this throws
        // NullPointerException.
        builder.message = formatTips!!
        builder.positiveButton(
                fragment.getString(R.string.yes),
                PrePrintReceiptYes(fragment)
        )
        builder.negativeButton(
                fragment.getString(R.string.no),
                PrePrintReceiptNo(fragment))
    }
}
