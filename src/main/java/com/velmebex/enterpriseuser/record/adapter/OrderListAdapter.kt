/*
 * Extends the parcel list adapter so that a row shows a delete control and a parcel number
 * according to the order state.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.view.View
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R

open class OrderListAdapter: ParcelListAdapter() {
    override fun updatePnoViews(holder: ParcelViewHolder,item: OrderListData) {
        holder.deleteParcelView?.setOnClickListener {
            mOnItemClickListener?.onParcelCancel(item)
        }
        holder.parcelNoTx?.mMainText?.text = "${holder.itemView.resources?.getString(R.string.parcelNo)} ${item.pno}"
        holder.parcelNoTx?.visibility = if (item.state == 2) View.VISIBLE else View.GONE
        holder.lineVeiw?.visibility = if (item.state == 2) View.VISIBLE else View.GONE
        // The delete control appears only in modify mode for state 1, which is the same case where
        // a row tap reports onParcelAlter instead of onItemClick.
        holder.deleteParcelView?.visibility = if (misModify && item.state == 1) View.VISIBLE else View.GONE
        holder.lineVeiw?.visibility = if (misModify && item.state == 1) View.VISIBLE else View.GONE
    }
}
