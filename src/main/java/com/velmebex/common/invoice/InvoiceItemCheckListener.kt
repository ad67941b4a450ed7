package com.velmebex.common.invoice

import android.view.View
import android.widget.CheckBox
import app.component.formatCentsInt
import com.velmebex.express.R
import com.velmebex.express.invoice.InvoiceItemData

/**
 * An invoice row's check box (InvoiceCheckClickListener's type 0, moved here).
 */
class InvoiceItemCheckListener(val checkBox: CheckBox, val fragment: InvoiceFragment, val item: InvoiceItemData, val adapter: InvoiceAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        // By the time onClick runs, the click has already toggled the box, so isChecked is
        // the new state.
        // Count, amount and ids change together. Unchecking subtracts the same
        // total_amount that checking added, so they stay in step.
        if (checkBox.isChecked) {
            fragment.selectedIds.add(item.id)
            fragment.invoiceCount += 1
            fragment.invoiceAmount = fragment.invoiceAmount + item.total_amount
        } else {
            fragment.invoiceCount -= 1
            fragment.invoiceAmount -= item.total_amount
            fragment.selectedIds.remove(item.id)
        }
        fragment.updateNextButton()
        fragment.binding.checkTips.text = fragment.getString(R.string.you_have_chosen_n_orders__n_baht_in_total_).format(fragment.invoiceCount,fragment.invoiceAmount.formatCentsInt()+"฿")
        // Select-all shows checked only if every loaded row is selected, the last page is
        // loaded and at least one id is selected. An empty list never shows it checked.
        fragment.binding.allCheck.isChecked = fragment.adapter != null &&fragment.adapter!!.mDatas != null&& fragment.adapter!!.mDatas!!.size == fragment.selectedIds.size && fragment.lastPage && fragment.selectedIds.isNotEmpty()
        // Redraw the rows so each check box re-reads selectedIds.
        adapter.notifyDataSetChanged()
    }
}
