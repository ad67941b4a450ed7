/*
 * Sends actions on an order in the task detail screen to this module's fragments, each given the
 * OrderListData as the serializable "parcelData" argument.
 */
package com.velmebex.express.record

import android.os.Bundle
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.OrderTaskDetailFragment
import com.velmebex.express.placeorder.CReceiverAlterFillFragment

class COrderTaskDetailFragment : OrderTaskDetailFragment() {
    override fun openAlterFragment(item: OrderListData) {
        val alterReceiverFragment = CReceiverAlterFillFragment()
        alterReceiverFragment.arguments = Bundle().apply {
            putSerializable("parcelData", item)
        }
        // Opened for a result with request code 1111, unlike the detail page below, which is
        // started without one.
        startForResult(alterReceiverFragment, 1111)
    }

    override fun toDetailFragment(item: OrderListData) {
        start(COrderInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("parcelData", item)
            }
        })
    }
}
