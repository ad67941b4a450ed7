/*
 * Binds one instalment bill row. The row shows the period, the payable amount and the repayment
 * date. It also shows the fee text, with an overdue part when a penalty exists, and a status badge
 * whose background and text colour depend on the status code. A divider line is shown under every
 * row except the last.
 */
package com.velmebex.creditpay.repayment.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.repayment.instalment.instalment.data.InstalmentDetailItem
import com.velmebex.creditpay.utils.DateUtil
import com.velmebex.creditpay.utils.MoneyUtil
import com.velmebex.express.R
class InstalmentAdapter : BaseAdapter<InstalmentDetailItem>(R.layout.item_installment_bill_layout) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: InstalmentDetailItem) {
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_phase).text = String.format(holder.itemView.context.resources.getString(
            R.string.issue_txt),
            data.currentPeriod)
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_money).text=MoneyUtil.getMoneyText(data.payableAmount)
        // The label and the formatted day are joined with a single space.
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_date).text= holder.itemView.context.resources.getString(R.string.repayment_date)+" "+
            DateUtil.dateChangeDmy(data.repaymentDay)
        val instalmentFee = String.format(holder.itemView.context.resources.getString(R.string.include_instalment_fee), MoneyUtil.getMoneyText(data.payableFee))
        // Only a positive penalty adds overdue text. With penaltyAmount 0 the field shows just the
        // instalment fee.
        val overdueFee =if(data.penaltyAmount>0){ String.format(holder.itemView.context.resources.getString(R.string.overdue_fee_baht),MoneyUtil.getMoneyText(data.penaltyAmount))}else{""}
        holder.itemView.findViewById<TextView>(R.id._ib_instalment_fee).text=instalmentFee+overdueFee
        holder.itemView.findViewById<TextView>(R.id._ib_status).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id._ib_status).text=data.instalmentDetailViewStatus.description
        // Codes 1 to 3 pick their own drawable. Any other code falls back to code 2's shape.
        val bgResource = when (data.instalmentDetailViewStatus.code) {
            1 -> R.drawable.shape_instalment_bill_one
            2 -> R.drawable.shape_instalment_bill_two
            3 -> R.drawable.shape_instalment_bill_three
            else -> R.drawable.shape_instalment_bill_two
        }
        // Codes 2 and unknown codes both get the green text, which matches the background fallback
        // above.
        val txtColor = when (data.instalmentDetailViewStatus.code) {
            1 -> {
                "#1989FA"
            }
            3 -> {
                "#FF423D"
            }
            else -> {
                "#07C160"
            }
        }

        holder.itemView.findViewById<TextView>(R.id._ib_status).setBackgroundResource(bgResource)
        holder.itemView.findViewById<TextView>(R.id._ib_status).setTextColor(Color.parseColor(txtColor))
        // mDatas!! throws if the list was never set. With 3 items, positions 0 and 1 show the line
        // and position 2 hides it.
        if (position != mDatas!!.size - 1) {//显示分割线
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }
    }
}
