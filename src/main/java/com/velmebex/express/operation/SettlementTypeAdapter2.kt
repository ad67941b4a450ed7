/*
 * Binds settlement types for NewCdcDialog and keeps the selection in that dialog. Each row shows
 * the type text, the dialog's label for its position, and a tag for type 2. Tapping a row's status
 * icon writes that row back as the dialog's selection.
 */
package com.velmebex.express.operation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.express.adapter.BaseAdapter
import com.velmebex.express.adapter.BaseViewHolder
import com.velmebex.express.R
import com.velmebex.express.placeorder.SettlementType
import com.velmebex.express.utils.setDebouncedClickListener

class SettlementTypeAdapter2(private val dialog: NewCdcDialog) :
    BaseAdapter<SettlementType>(R.layout.item_cdc_type_layout) {

    override fun fillData(holder: BaseViewHolder, p: Int, data: SettlementType) {
        val type = data
        val view =
            holder.itemView.findViewById<TextView>(R.id._item_cdc_type)
        view.text = type.settlementTypeText
        holder.itemView.findViewById<TextView>(R.id._item_cdc_type_more).text =
            dialog.typeLabels[p]
        holder.itemView.findViewById<TextView>(R.id.tag_cdc).visibility =
            if (type.settlementType == 2) View.VISIBLE else View.GONE

        // selected / unselected indicator drawables
        if (p == dialog.selectedIndex)
            holder.itemView.findViewById<ImageView>(R.id._item_type_status)
                .setImageResource(2131230902)
        else
            holder.itemView.findViewById<ImageView>(R.id._item_type_status)
                .setImageResource(2131230906)

        holder.itemView.findViewById<View>(R.id._item_type_status)
            .setDebouncedClickListener {
                // Only the status icon takes taps. notifyDataSetChanged rebinds every row, so the
                // old selection loses its mark.
                dialog.selectedIndex = p
                dialog.selectedType = type
                notifyDataSetChanged()
            }
    }
}
