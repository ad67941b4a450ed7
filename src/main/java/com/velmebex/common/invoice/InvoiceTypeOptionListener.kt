/*
 * Handles a choice in the invoice-type popup. Type 0 shows orders that can still be invoiced,
 * together with the bottom bar and hint. Any other type shows already-invoiced orders without
 * them. The list is then refreshed and the popup closed.
 */
package com.velmebex.common.invoice

import android.view.View
import android.widget.PopupWindow
import com.velmebex.express.R

class InvoiceTypeOptionListener(
    private val fragment: InvoiceFragment,
    private val popup: PopupWindow,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any nonzero type is stored as 1.
        fragment.filterType = if (type == 0) 0 else 1
        fragment.binding.apply {
            if (type == 0) {
                titleText.text = fragment.getString(R.string.order_available_to_make_out_invoice)
                bottomLayout.visibility = View.VISIBLE
                tipHint.visibility = View.VISIBLE
            } else {
                titleText.text = fragment.getString(R.string.e_invoice_already_invoiced)
                bottomLayout.visibility = View.GONE
                // INVISIBLE keeps the hint's space, so the layout does not shift when the type
                // changes.
                tipHint.visibility = View.INVISIBLE
            }
            refreshLayout.beginRefreshing()
            popup.dismiss()
        }
    }
}
