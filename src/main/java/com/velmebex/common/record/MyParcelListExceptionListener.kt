/*
 * Handles the adapter's abnormal-parcel feedback action: it logs the A02002_Abnormal_Parcel event
 * through HomeLogReporter.reportWithAccount, then passes the tapped order to the fragment's
 * checkParcelException.
 */
package com.velmebex.common.record

import android.view.View

import com.velmebex.common.HomeLogReporter
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter

class MyParcelListExceptionListener(private val fragment: MyParcelListFragment) :
    MyParcelListAdapter.ParcelExceptionListener {

    override fun feedBack(item: OrderListData, view: View?, position: Int) {
        HomeLogReporter.reportWithAccount("A02002_Abnormal_Parcel", null, null)
        fragment.checkParcelException(item)
    }
}
