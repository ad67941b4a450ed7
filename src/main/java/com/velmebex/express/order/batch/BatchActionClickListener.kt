/*
 * Routes a click on a batch screen by actionType: 0 hands it to a BatchClearClickListener, 1 calls
 * onCancelClicked, and any other value opens BatchFragment from a BBatchPrintFragment. Each branch
 * casts target to the fragment type it needs, so a target and actionType that don't match throw a
 * ClassCastException only when the click happens.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
import org.jetbrains.anko.alert
class BatchActionClickListener(val target: BaseFragment, val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> BatchClearClickListener(target as BatchFragment).onClick(view)
            1 -> {
                onCancelClicked(target as BatchFragment, view)
            }
            else -> {
                val printFragment = target as BBatchPrintFragment
                // A secondary address must be chosen before BatchFragment opens.
                // The alert asks for it; its confirm button opens the address picker.
                if (printFragment.selectedAddress2 == null) {
                    printFragment.requireActivity().alert {
                        message = printFragment.getString(R.string.pleaseFillSenderAddress)
                        positiveButton(printFragment.getString(R.string.confirm)) { printFragment.selectAddress() }
                    }.show()
                } else {
                    val batchFragment = BatchFragment()
                    // BatchFragment gets the print fragment's order list and its chosen secondary
                    // address, with rateOrderSent set, and is started with request code 121.
                    batchFragment.batchList = printFragment.orderList
                    batchFragment.secondaryAddress = printFragment.selectedAddress2
                    batchFragment.rateOrderSent = true
                    printFragment.startForResult(batchFragment, 121)
                }
            }
        }
    }
}
