/*
 * Fills one overdue bill row: the month label comes from the month_bills format wrapped around
 * MonthUtil's month text, the days label from the overdue_days format, and the amount from
 * MoneyUtil. The divider is shown on every row except the last one in the adapter's data list.
 */
package com.velmebex.creditpay.bill.adapter

import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.bill.bill.data.OverdueBillItems
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.utils.MoneyUtil
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.express.R
/**
 * description: 账单详情适配器
 */
class OverdueBillItemsAdapter :
    BaseAdapter<OverdueBillItems>(R.layout.item_overdue_bill_detail_layout) {


    override fun fillData(holder: BaseViewHolder, position: Int, data: OverdueBillItems) {
        holder.itemView.findViewById<TextView>(R.id._overdue_bill_month).text =
            String.format(holder.itemView.context.getString(R.string.month_bills),
                MonthUtil.getMonthText(holder.itemView.context, data.billMonth))

        holder.itemView.findViewById<TextView>(R.id._overdue_bill_days)
            .text = String.format(holder.itemView.context.resources.getString(R.string.overdue_days),
            data.overdueDays)

        holder.itemView.findViewById<TextView>(R.id._overdue_amount_month)
            .text = MoneyUtil.getMoneyText(data.payableTotal)


        // getMDatas() must be non-null here. With three items, positions 0 and 1 show the line and
        // position 2 hides it. Setting both branches matters because recycled rows keep their
        // previous visibility.
        if (position != getMDatas()!!.size - 1) {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }

    }
}
