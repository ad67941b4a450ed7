/*
 * Reacts to the signed-but-not-received action on a list row according to the order's
 * signed_not_received_enabled state.
 */
package com.velmebex.common.record

import android.view.View

import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.express.R

import org.jetbrains.anko.support.v4.toast

class MyParcelListNotReceiveListener(private val fragment: MyParcelListFragment) :
    MyParcelListAdapter.NotReceiveParcelListener {
    override fun feedBack(item: OrderListData, view: View?, position: Int) {
        // A value of 1 only shows the platform_processing toast. A value of 2 stores the pno on
        // the fragment as mPno before asking orderViewModel.phoneDetail for it. Any other value
        // does nothing.
        when (item.signed_not_received_enabled) {
            1 -> {
                fragment.toast(fragment.getString(R.string.platform_processing))
            }
            2 -> {
                fragment.mPno = item.pno
                fragment.orderViewModel.phoneDetail(item.pno)
            }
            else -> {

            }
        }

    }
}
