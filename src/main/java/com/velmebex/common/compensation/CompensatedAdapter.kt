/*
 * Shows compensated parcels in a RecyclerView by reusing the parcel card from MyParcelListAdapter.
 * For each normal row it fills destination and parcel fields from OrderListData, then switches the
 * card into its compensation layout. Taps on the two claim buttons go to the inherited appCallBack
 * with the row's claim data. Rows of any other view type are not bound here.
 */
package com.velmebex.common.compensation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.RecordListAdapter
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils

class CompensatedAdapter : CompensationAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only normal rows are filled, and other view types keep whatever the holder already
        // shows.
        if (holder.itemViewType == RecordListAdapter.ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            // Both casts assume that a normal row always holds OrderListData and a
            // ParcelViewHolder.
            val data = items[position] as OrderListData
            with(holder as MyParcelListAdapter.ParcelViewHolder) {
                tvParcelData?.visibility = View.GONE
                tvDstProvince?.text = data.dst_province_name
                tvDstName?.text = data.dst_name
                // Two spaces separate the mobile number from the home phone, which is dropped when
                // null or empty, so 0812 with no home phone shows as 0812 followed by two spaces.
                tvDstPhone?.text =
                    "${data.dst_phone}  ${if (data.dst_home_phone.isNullOrEmpty()) "" else data.dst_home_phone}"
                // While mSearchReturn is set, recent_pno is shown in place of pno.
                val pno = if (mSearchReturn) {
                    data.recent_pno
                } else {
                    data.pno
                }
                parcelNoTx?.text =
                    "${parcelNoTx!!.context.getString(R.string.parcelNo)} $pno"

                // Copy only the parcel number, without the label prefix
                val content = parcelNoTx?.text
                if (content != null) {
                    // Cuts the same label plus one space, so with a label of No. the text No. 123
                    // copies 123.
                    val copyContent =
                        content.substring("${parcelNoTx!!.context.getString(R.string.parcelNo)} ".length)
                    parcelNoTx?.let { ViewClickUtils.setCopyText(it, copyContent) }
                }

                parcelState?.text = data.state_text
                _operation?.visibility = View.GONE
                _compensation_layout?.visibility = View.VISIBLE
                // The apply button stays INVISIBLE rather than GONE, so it keeps its space but is
                // hidden.
                _apply_compensation?.visibility = View.INVISIBLE
                // The detail button shows only when show_claim_detail is exactly 1.
                _view_compensation?.visibility = if (data.show_claim_detail == "1") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                _apply_compensation?.text = data.claim_button_text

                // Listeners are set again on every bind, so a recycled holder reports the current
                // row's data, and a null appCallBack makes the tap do nothing.
                _apply_compensation?.setOnClickListener {
                    appCallBack?.applyClick(
                        data.claim_id,
                        data.confirm_text,
                        data
                    )
                }
                _view_compensation?.setOnClickListener { appCallBack?.viewDetail(data.claim_id) }
            }
        }
    }
}
