package com.velmebex.common.invoice

import android.view.View
import android.widget.CheckBox
import app.component.formatCentsInt
import com.velmebex.enterpriseuser.record.CancelReasonFragment
import com.velmebex.express.R
import com.velmebex.express.invoice.InvoiceItemData

// type 0 handles an invoice item's check box, any other type a cancel reason item click
class InvoiceCheckClickListener(val v: Any?, val p: Any?, val item: Any?, val adapter: Any?, val type: Int) : View.OnClickListener {

    /**
     * The parameter v is the clicked view. Type 0 reads the check box passed to the constructor
     * instead, and the other branch forwards the clicked view.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // By the time onClick runs, the click has already toggled the box, so isChecked is
                // the new state.
                val vv = this.v as CheckBox
                val p = p as InvoiceFragment
                val item = item as InvoiceItemData
                val adapter = adapter as InvoiceAdapter
                // Count, amount and ids change together. Unchecking subtracts the same
                // total_amount that checking added, so they stay in step.
                if (vv.isChecked) {
                    p.selectedIds.add(item.id)
                    p.invoiceCount += 1
                    p.invoiceAmount = p.invoiceAmount + item.total_amount
                } else {
                    p.invoiceCount -= 1
                    p.invoiceAmount -= item.total_amount
                    p.selectedIds.remove(item.id)
                }
                p.updateNextButton()
                p.binding.chosenText.text = p.getString(R.string.you_have_chosen_n_orders__n_baht_in_total_).format(p.invoiceCount,p.invoiceAmount.formatCentsInt()+"฿")
                // Select-all shows checked only if every loaded row is selected, the last page is
                // loaded and at least one id is selected. An empty list never shows it checked.
                p.binding.selectAllCheck.isChecked = p.adapter != null &&p.adapter!!.mDatas != null&& p.adapter!!.mDatas.size == p.selectedIds.size && p.lastPage && p.selectedIds.isNotEmpty()
                // Redraw the rows so each check box re-reads selectedIds.
                adapter.notifyDataSetChanged()
            }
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
