/*
 * Binds each CodItemType to an item_item_type row showing its name, weight/size, colour and
 * quantity. Delete and edit taps go back to the caller through the two constructor lambdas, along
 * with the bound position and item.
 */
package com.velmebex.express.itemtype

import android.view.View
import android.widget.TextView

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.placeorder.CodItemType
import com.velmebex.express.utils.setDebouncedClickListener

class ItemTypeAdapter(
    private val onDeleteListener: (position: Int, data: CodItemType) -> Unit,
    private val onEditListener: (position: Int, data: CodItemType) -> Unit
) : BaseAdapter(R.layout.item_item_type) {

    override fun fillData(holder: BaseViewHolder2?, position: Int, obj: Any?) {
        // The cast throws ClassCastException if the adapter's data holds anything other than
        // CodItemType.
        val data = obj as CodItemType
        holder!!.itemView.findViewById<TextView>(R.id.item_type_detail_index).text = data.item_name
        holder.itemView.findViewById<TextView>(R.id.iit_specifications_value).text = data.item_weight_size
        holder.itemView.findViewById<TextView>(R.id.iit_color_value).text = data.item_color
        // Quantity is an Int, so a string template turns it into text.
        holder.itemView.findViewById<TextView>(R.id.iit_num_value).text = "${data.item_quantity}"
        // The last remaining item cannot be deleted
        holder.itemView.findViewById<TextView>(R.id.iit_del)
            .visibility = if (mDatas?.size == 1) View.GONE else View.VISIBLE
        // The position passed on is the one captured when this row was bound.
        holder.itemView.findViewById<View>(R.id.iit_del).setDebouncedClickListener {
            onDeleteListener.invoke(position, data)
        }
        holder.itemView.findViewById<View>(R.id.iit_edit).setDebouncedClickListener {
            onEditListener.invoke(position, data)
        }
    }
}
