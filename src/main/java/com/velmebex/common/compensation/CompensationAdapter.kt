/*
 * Binds parcel rows for the compensation lists, reusing MyParcelListAdapter's holder views. It
 * hides the date and operation views and shows a compensation area with an apply button and a view
 * button. Button taps go to the single ApplyCallBack set with setApplyClick, and with none set
 * they do nothing. This override binds only rows of the normal view type and leaves other view
 * types unbound.
 */
package com.velmebex.common.compensation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.RecordListAdapter
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils

open class CompensationAdapter : MyParcelListAdapter() {

    var appCallBack: ApplyCallBack? = null

    /**
     * applyClick receives the row's claim_id and recent_pno in that order, plus the row itself.
     */
    interface ApplyCallBack {
        fun applyClick(claimId: String?, pno: String?, item: OrderListData)
        fun viewDetail(clainId: String)
        fun payOffTip(storeClaim: String)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == RecordListAdapter.ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            // The cast assumes that every normal-type item is an OrderListData.
            val data = this.items[position] as OrderListData
            val parcelHolder = holder as ParcelViewHolder
            parcelHolder.tvParcelData?.visibility = View.GONE
            parcelHolder.tvDstProvince?.text = (data.dst_province_name)
            parcelHolder.tvDstName?.text = (data.dst_name)
            // For example, a phone of 0812 with no home phone gives "0812" followed by the two
            // spaces.
            parcelHolder.tvDstPhone?.text = (data.dst_phone + "  " + if (data.dst_home_phone.isNullOrEmpty()) "" else data.dst_home_phone)
            // In search-return mode the row shows recent_pno instead of pno.
            var mTitle = if (mSearchReturn) data.recent_pno else data.pno
            parcelHolder.parcelNoTx?.text = (parcelHolder.parcelNoTx!!.context.getString(R.string.parcelNo) + " " + mTitle)
            // Copy only the parcel number, without the label prefix
            parcelHolder.parcelNoTx?.text?.let {
                // The substring drops exactly the label plus one space, so the copied text is
                // mTitle. For example, a label of "No." with pno TH1 copies "TH1".
                val copyContent = it.substring((parcelHolder.parcelNoTx!!.context.getString(R.string.parcelNo) + " ").length)
                parcelHolder.parcelNoTx?.let {
                    ViewClickUtils.setCopyText(it, copyContent)
                }
            }
            parcelHolder.parcelState?.text = (data.state_text)
            parcelHolder._operation?. visibility = View.GONE
            parcelHolder._compensation_layout?.visibility = View.VISIBLE
            // Apply is enabled only for states 1 and 2. Any other value disables it, but its text
            // is still shown.
            parcelHolder._apply_compensation?.isEnabled = data.claim_button_state_v2 == 1 || data.claim_button_state_v2 == 2
            parcelHolder._apply_compensation?.text  = (data.claim_button_text)
            parcelHolder._view_compensation?.visibility = (if (data.store_claim_button == "1" || data.show_claim_detail == "1") View.VISIBLE else View.GONE)
            // The listener captures this row's data, so rebinding a recycled holder replaces it
            // with the new row's.
            parcelHolder._apply_compensation?.setOnClickListener {
                appCallBack?.applyClick(data.claim_id, data.recent_pno, data)
            }
            parcelHolder._view_compensation?.setOnClickListener {
                // When both flags are "1", the detail screen wins over the tip.
                if (data.show_claim_detail == "1") {
                    appCallBack?.viewDetail(data.claim_id)
                } else if (data.store_claim_button == "1") {
                    appCallBack?.payOffTip(data.store_claim_button_text)
                }
            }
        }
    }

    fun setApplyClick(appClick: ApplyCallBack?) {
        this.appCallBack = appClick
    }
}
