/*
 * Binds one instalment bill row: period label, payable amount, reordered repayment date, fee line
 * with an optional overdue fee, a status badge styled by status code, and a divider shown on every
 * row but the last.
 */
package app.instalment.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.creditpay.repayment.instalment.instalment.data.InstalmentDetailItem
import com.velmebex.express.R
import app.credit.util.MoneyUtils

class InstalmentDetailAdapter(id: Int) : BaseAdapter(id) {

    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        data as InstalmentDetailItem
        holder.itemView.apply {
            findViewById<TextView>(R.id._ib_instalment_phase).text = String.format(
                context.resources.getString(R.string.issue_txt),
                data.currentPeriod
            )
            findViewById<TextView>(R.id._ib_instalment_money).text = "${MoneyUtils.formatCentsLong(data.payableAmount)}"
            // repaymentDay is split on "-" and its parts are printed in reverse, so "A-B-C" shows
            // as "C/B/A". A value with fewer than three parts throws.
            findViewById<TextView>(R.id._ib_instalment_date).text =
                "${context.resources.getString(R.string.repayment_date)} ${
                    data.repaymentDay.split("-").let {
                        String.format("%s/%s/%s", it[2], it[1], it[0])
                    }
                }"

            val feeString = String.format(
                context.resources.getString(R.string.include_instalment_fee),
                "${MoneyUtils.formatCentsLong(data.payableFee)}"
            )
            // The overdue part is added only for a positive penalty, so a zero penalty leaves just
            // the fee text.
            val overdueFeeString = if (data.penaltyAmount > 0) String.format(
                context.resources.getString(R.string.overdue_fee_baht),
                MoneyUtils.formatCentsLong(data.penaltyAmount)
            ) else ""
            findViewById<TextView>(R.id._ib_instalment_fee).text = String.format("%s%s", feeString, overdueFeeString)
            findViewById<TextView>(R.id._ib_status).visibility = View.VISIBLE
            findViewById<TextView>(R.id._ib_status).text = data.instalmentDetailViewStatus.description
            // Codes 1, 2 and 3 each pick a matching background here and text colour below, and any
            // other code falls back to the code 2 style. The two whens must stay in step.
            val bg = when (data.instalmentDetailViewStatus.code) {
                1 -> R.drawable.shape_instalment_bill_one
                2 -> R.drawable.shape_instalment_bill_two
                3 -> R.drawable.shape_instalment_bill_three
                else -> R.drawable.shape_instalment_bill_two
            }
            val color = when (data.instalmentDetailViewStatus.code) {
                1 -> "#1989FA"
                2 -> "#07C160"
                3 -> "#FF423D"
                else -> "#07C160"
            }
            findViewById<TextView>(R.id._ib_status).setBackgroundResource(bg)
            findViewById<TextView>(R.id._ib_status).setTextColor(Color.parseColor(color))
            // Both branches set visibility, so the divider never keeps a state from an earlier
            // bind. mDatas must be non-null here.
            if (position != mDatas!!.size - 1)
                findViewById<View>(R.id.line).visibility = View.VISIBLE
            else
                findViewById<View>(R.id.line).visibility = View.GONE
        }
    }
}
