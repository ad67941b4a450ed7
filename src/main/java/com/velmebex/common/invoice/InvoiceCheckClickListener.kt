/*
 * Routes a click to one of two handlers, chosen by type, using four untyped values captured at
 * construction. Each branch casts those values to its own types, so a mismatched combination
 * throws ClassCastException on click.
 */
package com.velmebex.common.invoice

import android.view.View
import android.widget.CheckBox
import app.component.formatCentsInt
import com.velmebex.enterpriseuser.record.CancelReasonFragment
import com.velmebex.express.R
import com.velmebex.express.invoice.InvoiceItemData

// type 0 handles an invoice item's check box, any other type a cancel reason item click
class InvoiceCheckClickListener(val v: Any?, val p: Any?, val item: Any?, val adapter: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // A new InvoiceItemCheckListener is built on every click and given the clicked view.
            0 -> InvoiceItemCheckListener(this.v as CheckBox, p as InvoiceFragment, item as InvoiceItemData, adapter as InvoiceAdapter).onClick(v)
            else -> CancelReasonFragment.CancelReasonAdapter.ItemViewHolder.handleItemClick(
                this.v as CancelReasonFragment.CancelReasonAdapter,
                p as CancelReasonFragment.CancelReasonAdapter.ItemViewHolder,
                item as View,
                adapter as CancelReasonFragment,
                v
            )
        }

    }


}
