/*
 * Binds each BillDetail row of the item_instalment layout with its title, category description and
 * amount formatted by MoneyUtil. The divider line shows on every row except the last, judged
 * against the mDatas list held by BaseAdapter.
 */
package com.velmebex.creditpay.bill.adapter

import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.bill.bill.data.BillDetail
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.utils.MoneyUtil
import com.velmebex.express.R
class BillDetailListAdapter : BaseAdapter<BillDetail>(R.layout.item_instalment) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: BillDetail) {
        holder.itemView.findViewById<TextView>(R.id._instalment_bill_month).text = data.title
        holder.itemView.findViewById<TextView>(R.id._instalment_bill_period).text = data.category.description
        holder.itemView.findViewById<TextView>(R.id._instalment_bill_amount).text = MoneyUtil.getMoneyText(data.amount)

        // no divider below the last item
        if (position != mDatas!!.size - 1){
            // Both branches set visibility because rows are recycled, and a row reused from the
            // last position would otherwise keep its divider hidden. With 3 items, positions 0 and
            // 1 show the line and position 2 hides it.
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }
    }

}
