/*
 * Binds one instalment row: period, repayment amount, repayment date reordered from its "-"
 * separated parts, fee text, and a divider hidden on the last row.
 */
package app.instalment.adapter

import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.creditpay.repayment.instalment.instalment.data.Item
import com.velmebex.express.R
import app.credit.util.MoneyUtils

class InstalmentItemAdapter(id: Int) : BaseAdapter(id) {

    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        data as Item
        holder.itemView.apply {
            findViewById<TextView>(R.id._ib_instalment_phase).text = String.format(
                context.resources.getString(R.string.issue_txt),
                data.currentPeriod
            )
            findViewById<TextView>(R.id._ib_instalment_money).text = "${MoneyUtils.formatCentsLong(data.repaymentAmount)}"
            // The label becomes part of the format pattern, so any "%" in it would be read as a
            // format specifier. The date follows the label directly, which ends with its space.
            findViewById<TextView>(R.id._ib_instalment_date).text = String.format(
                context.resources.getString(R.string.repayment_date) + "%s",
                data.repaymentDay.split("-").let {
                    // Indices 2, 1, 0 reverse the split parts, so "A-B-C" becomes "C/B/A". Fewer
                    // than three parts throws.
                    String.format("%s/%s/%s", it[2], it[1], it[0])
                }
            )
            // The fee string resource serves as the format pattern, and the formatted fee fills
            // its placeholder.
            findViewById<TextView>(R.id._ib_instalment_fee).text = String.format(
                "${context.resources.getString(R.string.include_instalment_fee)}",
                "${MoneyUtils.formatCentsLong(data.repaymentFee)}"
            )
            // Comparing against the last index of mDatas hides the divider under the final row
            // only. mDatas must be non-null.
            if (position != mDatas!!.size - 1)
                findViewById<View>(R.id.line).visibility = View.VISIBLE
            else
                findViewById<View>(R.id.line).visibility = View.GONE
        }
    }
}
