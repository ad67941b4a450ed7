/*
 * Binds each StoreItemData into an item_service_point row, showing the point's name and a distance
 * text that arrives already formatted.
 */
package com.velmebex.common.call.adapter

import android.widget.TextView

import com.velmebex.express.address_lib.BaseAdapter
import com.velmebex.express.address_lib.BaseViewHolder
import com.velmebex.common.call.StoreItemData
import com.velmebex.express.R

class ServicePointAdapter : BaseAdapter<StoreItemData>(R.layout.item_service_point) {
    override fun fillData(holder: BaseViewHolder, position: Int, data: StoreItemData) {
        holder.itemView.findViewById<TextView>(R.id.isp_tv_name).text = data.name
        // The distance string is shown exactly as received, with no unit conversion.
        holder.itemView.findViewById<TextView>(R.id.isp_tv_distance).text = data.distance_text
    }
}
