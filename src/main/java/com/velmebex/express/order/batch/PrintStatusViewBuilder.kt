/*
 * Adds a confirm button to the print status alert that only closes it.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class PrintStatusViewBuilder(private val fragment: BaseBatchPrintFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    /**
     * A builder that is not an AndroidAlertBuilder throws ClassCastException here.
     */
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        (alert as AndroidAlertBuilder).positiveButton(
                fragment.getString(R.string.confirm),
                PrintStatusDismiss
        )
    }
}
