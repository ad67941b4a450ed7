/*
 * Binds one past-month bill row. The MonthUtil month text fills the month_bills format string,
 * then the row gets the status description and the amount from MoneyUtil. The status text is
 * colored by its code, and the last row hides its divider.
 */
package com.velmebex.creditpay.bill.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.bill.bill.data.BillList
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.utils.MoneyUtil
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.express.R
class HistoryCreditBillDetailAdapter : BaseAdapter<BillList>(R.layout.item_history_credit_bill_content_layout) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: BillList) {
        holder.itemView.findViewById<TextView>(R.id._his_bill_month).text = String.format(holder.itemView.context.getString(R.string.month_bills), MonthUtil.getMonthText(holder.itemView.context, data.billMonth))
        holder.itemView.findViewById<TextView>(R.id._his_bill_status).text = data.billViewStatus.description
        // Only status code 3 gets "#FF4444"; every other code, including unexpected ones, gets
        // "#909399". The color is set on every bind so a recycled row never keeps a previous
        // color.
        holder.itemView.findViewById<TextView>(R.id._his_bill_status).setTextColor(Color.parseColor(if (data.billViewStatus.code == 3) "#FF4444" else "#909399"))
        holder.itemView.findViewById<TextView>(R.id._his_amount_month).text = MoneyUtil.getMoneyText(data.billAmount)
        // no divider below the last item
        if (position != mDatas!!.size - 1){
            // With a single bill, position 0 is also the last, so its divider is hidden.
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }
    }
}
