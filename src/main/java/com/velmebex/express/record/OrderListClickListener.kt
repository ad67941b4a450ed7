/*
 * Sends the parcel list adapter's item actions back to ParcelListFragmentImpl. A plain click opens
 * the detail view, and the two evaluation actions open dialog fragments on the activity's fragment
 * manager.
 */
package com.velmebex.express.record

import android.os.Bundle
import android.view.View
import com.velmebex.common.evaluate.DeliveryEvaluateFragment
import com.velmebex.common.evaluate.DisplayDeliveryEvaluateFragment
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter

class OrderListClickListener(private val fragment: ParcelListFragmentImpl) :
    MyParcelListAdapter.OnItemClickListener {
    override fun onItemClick(itemData: OrderListData, view: View?) {
        fragment.toDetailFragment(itemData)
    }

    override fun toEvaluate(itemData: OrderListData, position: Int, working_attitude: Float) {
        val evaluateFragment = DeliveryEvaluateFragment() //传入每一项的运单号
        val args = Bundle()
        // The dialog gets everything through its arguments bundle: the item's recent_pno as the
        // submit key, the star count already chosen, the list position and the whole item.
        args.putString("submitKey", itemData.recent_pno)
        args.putFloat("chooseStarNumber", working_attitude)
        args.putInt("position", position)
        args.putSerializable("OrderListData", itemData)
        evaluateFragment.arguments = args
        // Passing the list fragment as the callback connects the dialog back to that fragment.
        evaluateFragment.setCallBack(fragment)
        evaluateFragment.show(fragment.requireActivity().supportFragmentManager, "dialog_fragment")

    }

    override fun seeEvaluate(itemData: OrderListData, position: Int) {
        DisplayDeliveryEvaluateFragment().apply {
            mOrderOrPnoKey = itemData.recent_pno
            orderListData = itemData
            show(fragment.requireActivity().supportFragmentManager, "dialog_fragment")
        }
    }

    override fun packageAgain(itemData: OrderListData, position: Int) {
    }
}
