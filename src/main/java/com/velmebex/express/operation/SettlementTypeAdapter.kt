/*
 * RecyclerView adapter for the CdcDialog rows: each SettlementType gets its message text, the
 * dialog label at the same position, and a status icon showing whether its position equals the
 * dialog's selectedIndex.
 */
package com.velmebex.express.operation

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.deliver.SettlementType
import com.velmebex.utils.ViewClickUtils

class SettlementTypeAdapter (val dialog: CdcDialog): BaseAdapter(R.layout.item_cdc_type_layout) {
    override fun fillData(holder: BaseViewHolder2?, position: Int, data: Any?) {
        val type = data as SettlementType

        holder!!.itemView.findViewById<android.widget.TextView>(R.id._item_cdc_type).text = type.message_text

        // The label is looked up by position in cdcTypes, so rows and labels are paired by order.
        holder.itemView.findViewById<android.widget.TextView>(R.id._item_cdc_type_more).text = dialog.cdcTypes[position]

        // selected / unselected state icon
        if (position == dialog.selectedIndex) {
            holder.itemView.findViewById<android.widget.ImageView>(R.id._item_type_status).setImageResource(2131230902)
        } else {
            holder.itemView.findViewById<android.widget.ImageView>(R.id._item_type_status).setImageResource(2131230906)
        }

        // A tap on the status icon hands the dialog, type, position and this adapter to
        // ItemClickListener.
        ViewClickUtils.setSingleClickListener(holder.itemView.findViewById(R.id._item_type_status), ItemClickListener(dialog,type,position,this))
    }
}
