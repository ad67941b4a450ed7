/*
 * Passes a receipt preference tap from the parcel list adapter to the fragment, which shows its
 * dialog for that item; the view and position are not used.
 */
package com.velmebex.express.record

import android.view.View
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter

class ReceiptPreferenceClickListener(private val fragment: ParcelListFragmentImpl) : MyParcelListAdapter.ReceiptPreferenceListener{
    override fun set(itemData: OrderListData, view: View?, position: Int) {
        fragment.showReceiptPreferenceDialog(itemData)
    }
}
