/*
 * Adds a positive confirm button to the delete alert, and clicking it runs
 * DeleteInvoiceRiseConfirmAction.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AndroidAlertBuilder
import org.jetbrains.anko.AlertBuilder

internal class DeleteInvoiceRiseAlertBuilder(
    private val fragment: EditInvoiceFragment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val string = fragment.resources.getString(R.string.confirm)
        // positiveButton is called on AndroidAlertBuilder, so the builder that Anko passes in must
        // be of that type.
        val onConfirm = DeleteInvoiceRiseConfirmAction(fragment)
        (alert as AndroidAlertBuilder).positiveButton(string, onConfirm)

    }
}
