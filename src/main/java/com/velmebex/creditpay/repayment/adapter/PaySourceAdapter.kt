/*
 * Binds a pay source row by showing its pay type and description in the item layout.
 */
package com.velmebex.creditpay.repayment.adapter

import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.creditpay.result.payment.data.PaySource
import com.velmebex.express.R
class PaySourceAdapter : BaseAdapter(R.layout.item_select_pay_source_layout) {

    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        // The cast throws if data is null or not a PaySource. After it, data is smart-cast for the
        // lines below.
        data as PaySource
        holder.itemView.findViewById<TextView>(R.id._pay_type).text=data.payType
        holder.itemView.findViewById<TextView>(R.id._pay_desc).text=data.payDesc

    }
}
