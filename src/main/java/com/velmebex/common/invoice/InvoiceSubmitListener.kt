/*
 * Submits the confirm dialog's invoiceData through the fragment only when it is non-null; the
 * Boolean argument is ignored.
 */
package com.velmebex.common.invoice

internal class InvoiceSubmitListener(
  private val fragment: InvoiceApplyFragment,
  private val dialog: InvoiceConfirmDialog
) : Function1<Boolean, Unit> {

  override fun invoke(value: Boolean) {
    dialog.invoiceData?.let {
      fragment.submitInvoice(it)
    }
  }


}
