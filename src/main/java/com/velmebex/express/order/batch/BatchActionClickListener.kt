package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
import org.jetbrains.anko.alert
class BatchActionClickListener(val target: BaseFragment, val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 clears the list, type 1 cancels, and any other type opens BatchFragment from a
        // BBatchPrintFragment.
        when (actionType) {
            1 -> {
                onCancelClicked(target as BatchFragment, view)
            }
            else -> {
                val dialog = target as BBatchPrintFragment
                // A secondary address must be chosen before BatchFragment opens.
                if (dialog.selectedAddress2 == null) {
                    dialog.requireActivity().alert {
                        dialog.selectAddress()
                    }.show()
                } else {
                    val t = BatchFragment()
                    t.batchList = dialog.orderList
                    t.secondaryAddress = dialog.selectedAddress2
                    t.rateOrderSent = true
                    // The result comes back under request code 121.
                    dialog.startForResult(t, 121)
                }
            }
        }
    }
}
