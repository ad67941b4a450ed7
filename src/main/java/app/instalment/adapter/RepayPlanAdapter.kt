package app.instalment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepayPlan
import com.velmebex.express.R
import app.credit.util.MoneyUtils

/**
 * Binds one repayment plan option. It highlights the row whose position equals selectedIndex and
 * shows a recommend tag, the plan's period description, the per-period amount and the charge.
 */
class RepayPlanAdapter(id: Int) : BaseAdapter(id) {
    /**
     * This value is read only while binding, so a change shows up only after the affected rows are
     * bound again. It defaults to the first row.
     */
    var selectedIndex = 0
    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        data as RepayPlan
        holder.itemView.apply {
            if (position == selectedIndex) {
                setBackgroundResource(R.drawable.shape_fea_fff_8)
                findViewById<ImageView>(R.id._issue_select_status).setImageResource(R.drawable.icon_fcp_select)
            } else {
                setBackgroundResource(R.drawable.shape_f7f8fa_8)
                findViewById<ImageView>(R.id._issue_select_status).setImageResource(R.drawable.icon_fcp_un_select)
            }
            findViewById<TextView>(R.id._recommend).visibility = if (data.recommend == 1) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id._instalment_strategy).text = data.periods.description
            // Joins the repay date type description, a tab, the baht sign and the formatted
            // per-period amount into one line.
            findViewById<TextView>(R.id._each_issue_payment_account).text = data.repayDateType.description + "\t฿" + MoneyUtils.formatCents(data.periodRepayAmount)
            findViewById<TextView>(R.id._each_issue_rate).text = String.format(resources.getString(R.string.include_service_charge), "\t฿" + MoneyUtils.formatCents(data.charge))
        }
    }
}
