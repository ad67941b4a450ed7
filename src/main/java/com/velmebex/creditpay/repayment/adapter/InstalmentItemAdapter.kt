/*
 * Binds one Item row into the same bill layout that InstalmentAdapter uses. The row shows the
 * period, repayment amount, repayment date and instalment fee. It has no status badge and no
 * overdue text. The divider is hidden only on the last row.
 */
package com.velmebex.creditpay.repayment.adapter

import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.repayment.instalment.instalment.data.Item
import com.velmebex.creditpay.utils.DateUtil
import com.velmebex.creditpay.utils.MoneyUtil
import com.velmebex.express.R
class InstalmentItemAdapter : BaseAdapter<Item>(R.layout.item_installment_bill_layout) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: Item) {
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_phase).text = String.format(holder.itemView.context.resources.getString(
            R.string.issue_txt),
            data.currentPeriod)
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_money).text=MoneyUtil.getMoneyText(data.repaymentAmount)
        // The date is appended straight after the label through %s, with no space added between
        // them.
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_date).text=String.format(holder.itemView.context.resources.getString(
            R.string.repayment_date)+"%s",
            DateUtil.dateChangeDmy(data.repaymentDay))
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_fee).text=String.format(holder.itemView.context.resources.getString(
            R.string.include_instalment_fee).toString(),
            MoneyUtil.getMoneyText(data.repaymentFee))
        // Same rule as the bill list: the last position hides the divider, and a null mDatas
        // throws.
        if (position != mDatas!!.size - 1) {//显示分割线
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }
    }
}
