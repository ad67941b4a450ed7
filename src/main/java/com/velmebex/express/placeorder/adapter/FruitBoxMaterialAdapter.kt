/*
 * Binds fruit box material rows, each showing an image picked from the box code, the volume, the
 * formatted material and freight prices, and a check mark that is ticked only on the row at
 * selectedPosition.
 */
package com.velmebex.express.placeorder.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.deliver.FruitBoxMaterialData
import com.velmebex.express.utils.formatAmount

class FruitBoxMaterialAdapter(private val hideCheck: Boolean) :
    BaseAdapter(R.layout.item_fruit_material) {

    /**
     * -1 matches no position, so no row shows as checked until a caller sets this and rebinds.
     */
    var selectedPosition = -1

    override fun fillData(holder: BaseViewHolder2?, position: Int, item: Any?) {
        if (holder == null) return
        item as FruitBoxMaterialData
        // 按箱型编码选择箱子图片资源
        val boxImgRes = when (item.code.toInt()) {
            101 -> 2131231500
            102 -> 2131231456
            103 -> 2131231457
            104 -> 2131231501
            105 -> 2131231483
            106 -> 2131231484
            else -> 2131231480
        }
        holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(boxImgRes)
        holder.itemView.findViewById<TextView>(R.id.materialSize).text = item.volume
        holder.itemView.findViewById<TextView>(R.id.materialPrice).text = formatAmount(item.price)
        holder.itemView.findViewById<TextView>(R.id.freightPrice).text =
            formatAmount(item.freight_price)
        // INVISIBLE keeps the check's space, so rows line up whether or not the check is shown.
        holder.itemView.findViewById<ImageView>(R.id.materialCheck).visibility =
            if (hideCheck) View.INVISIBLE else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.materialCheck).setImageResource(
            if (selectedPosition == position) R.mipmap.checkbox_checked
            else R.mipmap.checkbox_no
        )
    }
}
