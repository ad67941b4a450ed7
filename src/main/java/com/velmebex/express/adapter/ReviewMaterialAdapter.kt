/*
 * Fills read-only review rows for chosen materials: the first image URL or the default packing
 * drawable, the specification, the price formatted by getMoneyText, and num as plain text, with no
 * listeners.
 */
package com.velmebex.express.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.velmebex.express.service.MaterialData
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.express.R
class ReviewMaterialAdapter: BaseAdapter<MaterialData>(R.layout.item_material_review_layout) {
    /**
     * Sets all four views on each call, so a recycled row keeps no image or text from its previous
     * item.
     */
    override fun fillData(holder: BaseViewHolder, position: Int, data: MaterialData) {
        if (data.urls.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(R.drawable.packing_default).into(holder.itemView.findViewById<ImageView>(R.id.boxView))
        } else {
            Glide.with(holder.itemView.context).load(data.urls!![0]).into(holder.itemView.findViewById<ImageView>(R.id.boxView))
        }
        (holder.itemView.findViewById(R.id.materialSize) as TextView).text  = data.specification
        (holder.itemView.findViewById(R.id.materialPrice) as TextView).text = getMoneyText(data.price)
        (holder.itemView.findViewById(R.id.materialNumber) as TextView).text = data.num.toString()
    }
}
