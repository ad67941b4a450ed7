/*
 * Routes clicks from InvoiceFragment controls by action code. 0 runs pendingAction if it is set, 1
 * finishes the host, 2 starts applying and 3 shows the popup. Any other code treats the view as a
 * select-all checkbox.
 */
package com.velmebex.common.invoice

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.velmebex.express.R
import app.component.formatCentsInt
class InvoiceFragmentClickListener(
    private val fragment: InvoiceFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.pendingAction?.invoke()
            }
            1 -> fragment.finishHost()
            2 -> fragment.startApply()
            3 -> fragment.showPopup()
            else -> {
                // Any other action code requires the clicked view to be an AppCompatCheckBox, or
                // this cast throws.
                val checkBox = view as AppCompatCheckBox
                if (checkBox.isChecked) {
                    fragment.refreshData()
                } else {
                    // Unchecking clears the selection and resets the count, amount and total text
                    // to zero, then redraws the list.
                    fragment.selectedIds.clear()
                    with(fragment) {
                        invoiceCount = 0
                        invoiceAmount = 0
                        binding.totalText.text = getString(R.string.you_have_chosen_n_orders__n_baht_in_total_).format("0", 0.formatCentsInt() + "฿")
                        updateNextButton()
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
