/*
 * Fills one item_item_type row per CodItemType with its name, weight/size, color and quantity, and
 * forwards taps on the row's delete and edit views to the two constructor callbacks. Both
 * callbacks get the row position and item.
 */
package com.velmebex.express.itemtype

import android.view.View
import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder
import com.velmebex.express.R
import com.velmebex.express.placeorder.CodItemType
import com.velmebex.express.utils.clickWithTrigger

/**
 * @Description: 包裹物品列表
 */
class CodItemsAdapter(
    private val deleteListener: (pos: Int, type: CodItemType) -> Unit,
    private val editListener: (pos: Int, type: CodItemType) -> Unit
) : BaseAdapter<CodItemType>(R.layout.item_item_type) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: CodItemType) {
        holder.itemView.findViewById<TextView>(R.id.item_type_detail_index).text =
            data.item_name
        holder.itemView.findViewById<TextView>(R.id.iit_specifications_value).text =
            data.item_weight_size
        holder.itemView.findViewById<TextView>(R.id.iit_color_value).text =
            data.item_color
        holder.itemView.findViewById<TextView>(R.id.iit_num_value).text =
            data.item_quantity.toString()
        // Delete is hidden only when the list holds exactly one item; with two or more, or a null
        // list, it shows.
        holder.itemView.findViewById<TextView>(R.id.iit_del).visibility =
            if (mDatas?.size == 1) View.GONE else View.VISIBLE
        // The position handed to the callbacks is the one captured when this row was bound.
        holder.itemView.findViewById<TextView>(R.id.iit_del).clickWithTrigger {
            deleteListener.invoke(
                position,
                data
            )
        }
        holder.itemView.findViewById<TextView>(R.id.iit_edit).clickWithTrigger {
            editListener.invoke(
                position,
                data
            )
        }
    }
}
