/*
 * On a button click, shows an alert asking to confirm the invoice deletion, and
 * DeleteInvoiceRiseAlertBuilder adds its confirm button.
 */
package com.velmebex.common.invoice

import android.widget.Button
import com.velmebex.express.R
import org.jetbrains.anko.alert

internal class ConfirmDeleteButtonAction(private val fragment: EditInvoiceFragment) : (Button) -> Unit {
    override fun invoke(it: Button) {
        val string = fragment.getString(R.string.sure_delete_invoice_rise)
        val alertInit = DeleteInvoiceRiseAlertBuilder(fragment)
        val activity = fragment.requireActivity()
        // The title is null, so the alert shows only the message.
        activity.alert(string, null, alertInit).show()
    }
}
