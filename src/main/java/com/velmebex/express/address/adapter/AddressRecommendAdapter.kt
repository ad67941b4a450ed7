/*
 * Shows each recommended address string in the tv_ia_msg text of an item_addressrecommend_layout
 * row, through BaseAdapter's fillData hook.
 */
package com.velmebex.express.address.adapter

import android.widget.TextView
import com.velmebex.express.adapter.BaseAdapter
import com.velmebex.express.adapter.BaseViewHolder
import com.velmebex.express.R

/**
 * 功能：推荐的地址适配器
 */
class AddressRecommendAdapter :
    BaseAdapter<String>(R.layout.item_addressrecommend_layout) {
    override fun fillData(holder: BaseViewHolder, position: Int, data: String) {
        holder.itemView.findViewById<TextView>(R.id.tv_ia_msg).text = data
    }

}
