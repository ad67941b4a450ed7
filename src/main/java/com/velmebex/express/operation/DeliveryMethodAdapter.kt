package com.velmebex.express.operation

import android.widget.ImageView
import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.deliver.DeliveryMethod

/**
 * The delivery methods of DeliveryMethodDialog (common.receipt.ReceiptListAdapter's kind 2, moved
 * here): the row at the dialog's selected position shows the selected mark.
 */
class DeliveryMethodAdapter(val host: DeliveryMethodDialog) : BaseAdapter(R.layout.item_delivery_method_layout) {

    override fun fillData(holder: BaseViewHolder2?, position: Int, t: Any?) {
        val item = t as DeliveryMethod
        holder!!.itemView.findViewById<TextView>(R.id.delivery_name).text = item.message_text
        val dlg = host
        val selected = dlg.selectedPosition
        // A null selectedPosition means no row is selected, so every row gets the second
        // image.
        if (selected != null && position == selected) {
            holder.itemView.findViewById<ImageView>(R.id.delivery_select).setImageResource(2131230902)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.delivery_select).setImageResource(2131230906)
        }
    }
}
