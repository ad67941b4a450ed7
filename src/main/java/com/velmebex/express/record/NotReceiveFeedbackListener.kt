/*
 * Handles the "not received" feedback action for a parcel list item. The item's
 * signed_not_received_enabled value decides between showing a toast and sending a feedback request
 * through the list fragment.
 */
package com.velmebex.express.record

import android.view.View
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast
import app.dialog.LoadingDialog

class NotReceiveFeedbackListener(private val fragment: ParcelListFragmentImpl):MyParcelListAdapter.NotReceiveParcelListener{
    override fun feedBack(itemData: OrderListData, view: View?, position: Int) {
        itemData.run {
            // Only 1 and 2 do anything; any other value is ignored.
            when(signed_not_received_enabled){
                1 -> fragment.toast(fragment.getString(R.string.platform_processing))
                2 -> {
                    // The fragment stores the pno and shows a non-cancelable loading dialog before
                    // the view model request starts.
                    fragment.pno = this.pno
                    fragment.run {
                        loadingDialog = LoadingDialog(requireActivity())
                        loadingDialog?.setCancelable(false)
                        loadingDialog?.show()
                    }
                    fragment.orderViewModel.feedbackNotReceived(this.pno)
                }
            }
        }
    }
}
