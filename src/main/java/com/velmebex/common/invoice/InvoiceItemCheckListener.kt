package com.velmebex.common.invoice

import android.view.View
import android.widget.CheckBox
import app.component.formatCentsInt
import com.velmebex.express.R
import com.velmebex.express.invoice.InvoiceItemData

/**
 * An invoice row's check box (InvoiceCheckClickListener's type 0, moved here).
 */
class InvoiceItemCheckListener(val vv: CheckBox, val p: InvoiceFragment, val item: InvoiceItemData, val adapter: InvoiceAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        // By the time onClick runs, the click has already toggled the box, so isChecked is
        // the new state.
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
        p.binding.checkTips.text = p.getString(R.string.you_have_chosen_n_orders__n_baht_in_total_).format(p.invoiceCount,p.invoiceAmount.formatCentsInt()+"฿")
        // Select-all shows checked only if every loaded row is selected, the last page is
        // loaded and at least one id is selected. An empty list never shows it checked.
        p.binding.allCheck.isChecked = p.adapter != null &&p.adapter!!.mDatas != null&& p.adapter!!.mDatas!!.size == p.selectedIds.size && p.lastPage && p.selectedIds.isNotEmpty()
        // Redraw the rows so each check box re-reads selectedIds.
        adapter.notifyDataSetChanged()
    }
}
