/*
 * Shows a list of strings in the credit empty-state layout, putting each item's string into that
 * layout's text view when the row is bound.
 */
package com.velmebex.creditpay

import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.express.R
class EmptyAdapter : BaseAdapter<String>(R.layout.view_credit_empty_layout) {
    override fun fillData(holder: BaseViewHolder, position: Int, data: String) {
        holder.itemView.findViewById<TextView>(R.id._tv_credit_empty).text = data
    }
}
