/*
 * Binds the instalment rows of a bill. The heading puts the current period and the MonthUtil month
 * text into the issue_installment_bill_of_month format string, and the amount goes through
 * MoneyUtil. The last row hides its divider.
 */
package com.velmebex.creditpay.bill.adapter

import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.bill.bill.data.Instalment
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.utils.MoneyUtil
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.express.R
class InstalmentListAdapter : BaseAdapter<Instalment>(R.layout.item_bill_detail) {
    override fun fillData(holder: BaseViewHolder, position: Int, data: Instalment) {
        // The arguments are passed as period first, then month, so the placeholders in the string
        // resource must expect them in that order.
        holder.itemView.findViewById<TextView>(R.id._detail_bill_id).text = String.format(holder.itemView.context.getString(R.string.issue_installment_bill_of_month), data.currentPeriod, MonthUtil.getMonthText(holder.itemView.context, data.billMonth))
        holder.itemView.findViewById<TextView>(R.id._detail_bill_amount).text = MoneyUtil.getMoneyText(data.amount)
        // no divider below the last item
        if (position != mDatas!!.size - 1){
            // Set in both branches because of recycling. For two instalments, position 0 shows the
            // line and position 1 hides it.
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }
    }

}
