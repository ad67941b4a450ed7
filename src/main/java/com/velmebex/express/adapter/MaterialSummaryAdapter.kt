/*
 * Shows a read-only summary of chosen materials, one MaterialData per row, on top of
 * ItemListAdapter. Each row gets the first image or a default picture, the specification, the line
 * total and the piece count.
 */
package com.velmebex.express.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velmebex.express.R
import com.velmebex.express.service.MaterialData
import com.velmebex.express.utils.formatAmountWithComma

class MaterialSummaryAdapter( layoutId: Int):ItemListAdapter(layoutId) {



    override fun bindItem(holder: ExpressItemViewHolder, item: Any) {
        val data = item as MaterialData
        // Only the first URL is used; none loads the default picture.
        if(!data.urls.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(data.urls!![0])
                .into(holder.itemView.findViewById<ImageView>(R.id.boxView))
        }else {
            Glide.with(holder.itemView.context)
                .load(R.mipmap.default_pic)
                .into(holder.itemView.findViewById<ImageView>(R.id.boxView))
        }
        holder.itemView.findViewById<TextView>(R.id.materialSize).text = data.specification
        // Line total is price × num in the item's own units; for example 1500 × 2 passes 3000 to
        // the formatter.
        holder.itemView.findViewById<TextView>(R.id.materialPrice).text = "฿${formatAmountWithComma(data.price * data.num)}"
        holder.itemView.findViewById<TextView>(R.id.materialNumber).text = String.format(
            holder.itemView.context.getString(R.string.total_pieces), data.num.toString())

    }
}
