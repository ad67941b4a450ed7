/*
 * Forwards the adapter's more-operations action on a row to the fragment's preParcel with the
 * tapped order, ignoring the view and position.
 */
package com.velmebex.common.record

import android.view.View

import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter

class MyParcelListMoreOperationListener(private val fragment: MyParcelListFragment) :
    MyParcelListAdapter.MoreOperationListener {
    override fun moreOperation(item: OrderListData, view: View?, position: Int) {
        fragment.preParcel(item)
    }
}
