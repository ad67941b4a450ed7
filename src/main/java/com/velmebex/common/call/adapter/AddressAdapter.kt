/*
 * Shows each AddressData as a two-line list row, with mainText on the first line and secondaryText
 * on the second.
 */
package com.velmebex.common.call.adapter

import android.widget.TextView

import com.velmebex.express.address_lib.BaseAdapter
import com.velmebex.express.address_lib.BaseViewHolder
import com.velmebex.common.location.AddressData
import com.velmebex.express.R

class AddressAdapter : BaseAdapter<AddressData>(android.R.layout.simple_list_item_2) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: AddressData) {
        // The ids are those of android.R.layout.simple_list_item_2, which is the row layout given
        // to the base class.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = data.mainText
        holder.itemView.findViewById<TextView>(android.R.id.text2).run {
            setTextColor(holder.itemView.resources.getColor(R.color.color_9b9b))
            text = data.secondaryText.toString()
        }
    }
}
