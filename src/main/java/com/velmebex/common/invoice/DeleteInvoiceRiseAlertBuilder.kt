package com.velmebex.common.invoice

import com.velmebex.express.R
import org.jetbrains.anko.AndroidAlertBuilder
import org.jetbrains.anko.a_2

internal class DeleteInvoiceRiseAlertBuilder(
    private val fragment: EditInvoiceFragment
) : (a_2) -> Unit {
    /**
     * Adds the confirm label with its delete action to the dialog.
     */
    override fun invoke(alert: a_2) {
        val string = fragment.resources.getString(R.string.confirm)
        val onConfirm = DeleteInvoiceRiseConfirmAction(fragment)
        (alert as AndroidAlertBuilder).positiveButton(string, onConfirm)

    }
}
