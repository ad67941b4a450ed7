/*
 * When the user confirms, sends a delete request for the fragment's current invoice through its
 * view model.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody

internal class DeleteInvoiceRiseConfirmAction(
    private val fragment: EditInvoiceFragment
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        val viewModel = fragment.viewModel
        // This throws if invoiceTitleData is null, so no request is sent.
        var item = fragment.invoiceTitleData!!
        var id = item.id
        viewModel.deleteInvoiceRise(DeleteInvoiceRiseBody(id))
    }
}
