/*
 * Applies the home invoice list's select-all result. On success it writes the order count and the
 * baht total into the tips. When the result carries ids, it replaces the selection, amount and
 * count, then refreshes the Next button and rows.
 */
package com.velmebex.common.invoice.fh

import app.component.formatCentsInt
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.R
import com.velmebex.express.invoice.SelectAll

/**
 * Select-all result of the home invoice list: the same tips, selection, total and Next button as
 * the base list's selectAllResult observer.
 */
internal class SelectAllResultCallback(
    private val fragment: FhInvoiceFragment
) : Function1<SingleResult<Any?>, Unit> {

    override fun invoke(it: SingleResult<Any?>) {
        fragment.run {
            // The payload is typed Any?, so this cast is unchecked; a non-SelectAll payload fails
            // only when its fields are read.
            @Suppress("UNCHECKED_CAST")
            (it as SingleResult<SelectAll>).handleSingleSuccess { _, _, result ->
                binding.checkTips.text = String.format(
                    getString(R.string.you_have_chosen_n_orders__n_baht_in_total_),
                    result.invoice_num,
                    "${result.invoice_amount.formatCentsInt()}฿"
                )
                // Without ids the tips still change, but the selection and totals keep their old
                // values.
                result.ids?.let { ids ->
                    selectedIds = ids.toMutableSet()
                    invoiceAmount = result.invoice_amount
                    invoiceCount = result.invoice_num
                    updateNextButton()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
