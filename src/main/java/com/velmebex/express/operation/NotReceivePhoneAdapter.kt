package com.velmebex.express.operation

import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R

/**
 * The phones of NotReceiveOperationDialog (common.receipt.ReceiptListAdapter's kind 3, moved
 * here): each row shows a role label and a number that opens the dialer.
 */
class NotReceivePhoneAdapter(val host: NotReceiveOperationDialog) : BaseAdapter(R.layout.item_nrp_phone_list) {

    override fun fillData(holder: BaseViewHolder2?, position: Int, data: Any?) {
        // Unchecked cast: first is the role label, second the phone number the click
        // listener receives.
        val item = data as Pair<String, String>
        holder!!.itemView.findViewById<TextView>(R.id.nrp_call_role).text = item.first
        holder.itemView.findViewById<TextView>(R.id.nrp_call_phone).text = item.second
        holder.itemView.findViewById<TextView>(R.id.nrp_call_phone).setOnClickListener(
            OperationClickListener(item))
    }
}
