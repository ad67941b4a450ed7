/*
 * A list adapter that puts each ProcessingStatus item's text into the TextView of an
 * item_processing_result row.
 */
package com.velmebex.express.operation

import android.widget.TextView

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.enterpriseuser.record.ProcessingStatus
import com.velmebex.express.R

class ProcessingStatusAdapter : BaseAdapter(R.layout.item_processing_result) {

    override fun fillData(holder: BaseViewHolder2?, position: Int, t: Any?) {
        // An item of any other type throws ClassCastException here.
        val data = t as ProcessingStatus
        // Throws on a null holder and smart-casts it, so the next line can use it without null
        // checks.
        holder!!
        holder.itemView.findViewById<TextView>(R.id.tv_ipr)
                .text = data.text

    }
}
