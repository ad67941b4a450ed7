/*
 * Sets up an alert with one confirm button that resets the fragment's print status to INIT,
 * passing null as the second argument.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class ConfirmResetAlert(private val fragment: BaseBatchPrintFragment) : (AlertBuilder<*>) -> Unit {

    override fun invoke(alert: AlertBuilder<*>) {
        val confirmText = fragment.getString(R.string.confirm)
        (alert as AndroidAlertBuilder).positiveButton(confirmText) {
            fragment.setPrintStatus(BaseBatchPrintFragment.PrintOrderStatus.INIT, null)
        }
    }
}
