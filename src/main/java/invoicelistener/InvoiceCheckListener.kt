package invoicelistener

import com.velmebex.common.invoice.view.InvoiceView

/**
 * Told which choice of an InvoiceView's radio pair is checked: 1 for the first button, 2 for the
 * second, 0 for none (InvoiceView.getCheckId).
 */
fun interface InvoiceCheckListener {
    fun onCheckChanged(view: InvoiceView, checkId: Int)
}
