/*
 * Sets up an alert with a confirm button that resets the print status to INIT and a cancel button.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class ResetAlertDialog(private val fragment: BaseBatchPrintFragment) : (AlertBuilder<*>) -> Unit {

    override fun invoke(alert: AlertBuilder<*>) {
        val confirmText = fragment.getString(R.string.confirm)
        val builder = alert as AndroidAlertBuilder
        builder.positiveButton(confirmText) {
            fragment.setPrintStatus(BaseBatchPrintFragment.PrintOrderStatus.INIT, null)
        }
        // The empty cancel handler leaves the print status unchanged.
        builder.negativeButton(fragment.getString(R.string.cancel)) { }
    }
}
