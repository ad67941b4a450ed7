/*
 * Binds selectable repayment plans. The row at the chosen position gets the highlighted background
 * and the checked icon. Every other row gets the plain background and the unchecked icon. A
 * recommend badge appears when recommend is 1. The text shows the plan's period description, its
 * per-period amount after a tab and baht sign, and its charge.
 */
package com.velmebex.creditpay.repayment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepayPlan
import com.velmebex.creditpay.utils.MoneyUtil
import com.velmebex.express.R
class InstalmentStrategyAdapter : BaseAdapter<RepayPlan>(R.layout.item_select_instalment_count_layout) {
    /**
     * A list position, not a plan identifier. It starts at 0, so the first row shows as selected
     * before any choice.
     */
    private var currentID=0
    override fun fillData(holder: BaseViewHolder, position: Int, data: RepayPlan) {
        // A position beyond the list size highlights no row.
        if (position==currentID){
            holder.itemView.setBackgroundResource(R.drawable.shape_fea_fff_8)
            holder.itemView.findViewById<ImageView>(R.id._issue_select_status).setImageResource(R.drawable.icon_fcp_select)
        }else{
            holder.itemView.setBackgroundResource(R.drawable.shape_f7f8fa_8)
            holder.itemView.findViewById<ImageView>(R.id._issue_select_status).setImageResource(R.drawable.icon_fcp_un_select)
        }
        if(data.recommend==1){
            holder.itemView.findViewById<TextView>(R.id._recommend).visibility=View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id._recommend).visibility=View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id._instalment_strategy).text=data.periods.description
        holder.itemView.findViewById<TextView>(R.id._each_issue_payment_account).text=data.repayDateType.description+"\t฿"+
            MoneyUtil.getMoneyText(data.periodRepayAmount)
      holder.itemView.findViewById<TextView>(R.id._each_issue_rate).text=String.format(holder.itemView.context.getString(R.string.include_service_charge),"\t฿"+MoneyUtil.getMoneyText(data.charge))
    }

    /**
     * A full refresh rebinds every row, so the old selection loses its highlight and the new one
     * gains it.
     */
    fun setCurrentId(currentId: Int){
        currentID=currentId
       notifyDataSetChanged()
    }

}
