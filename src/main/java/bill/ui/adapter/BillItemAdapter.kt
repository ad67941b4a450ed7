package bill.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.bill.bill.data.BillDetail
import com.velmebex.creditpay.bill.bill.data.BillList
import com.velmebex.creditpay.bill.bill.data.Instalment
import com.velmebex.creditpay.bill.bill.data.OverdueBillItems
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.creditpay.result.payment.data.PaySource
import com.velmebex.express.R
import app.credit.util.MoneyUtils
import app.packages.getMonthName
import kotlinx.android.synthetic.main.item_bill_detail.view._detail_bill_amount
import kotlinx.android.synthetic.main.item_bill_detail.view._detail_bill_id
import kotlinx.android.synthetic.main.item_history_credit_bill_content_layout.view._his_amount_month
import kotlinx.android.synthetic.main.item_history_credit_bill_content_layout.view._his_bill_month
import kotlinx.android.synthetic.main.item_history_credit_bill_content_layout.view._his_bill_status
import kotlinx.android.synthetic.main.item_instalment.view._instalment_bill_amount
import kotlinx.android.synthetic.main.item_instalment.view._instalment_bill_month
import kotlinx.android.synthetic.main.item_instalment.view._instalment_bill_period
import kotlinx.android.synthetic.main.item_instalment.view.line
import kotlinx.android.synthetic.main.item_overdue_bill_detail_layout.view._overdue_amount_month
import kotlinx.android.synthetic.main.item_overdue_bill_detail_layout.view._overdue_bill_days
import kotlinx.android.synthetic.main.item_overdue_bill_detail_layout.view._overdue_bill_month

/**
 * viewType picks both the data class and the view ids used in fillData, so it must match layoutId:
 * 0 BillDetail with item_instalment, 1 BillList, 2 Instalment, 3 OverdueBillItems, any other value
 * PaySource.
 */
class BillItemAdapter(
    layoutId: Int,
    val viewType: Int
) : BaseAdapter(layoutId) {

    /**
     * Pairs item_bill_detail with viewType 2, the Instalment branch, whose ids come from that
     * layout.
     */
    constructor() : this(R.layout.item_bill_detail, 2)

    override fun fillData(holder: ItemViewHolder, position: Int, data: Any) {
        when(viewType){
            0->{
                // Each branch casts without checking, so a list holding another type throws
                // ClassCastException on bind.
                data as BillDetail
                holder.itemView._instalment_bill_month!!.text =
                    data.title
                holder.itemView._instalment_bill_period!!.text =
                    data.category.description
                holder.itemView._instalment_bill_amount!!.text = MoneyUtils.formatCents(data.amount)
                // The divider is hidden only on the last row. mDatas must be non-null here or the
                // !! throws.
                if (position!=mDatas!!.size-1){
                    holder.itemView.line!!.visibility = View.VISIBLE
                }else{
                    holder.itemView.line!!.visibility = View.GONE
                }
            }
            1->{
                data as BillList
                holder.itemView._his_bill_month.text =
                    String.format(holder.itemView.context.getString(R.string.month_bills),
                        getMonthName(holder.itemView.context,data.billMonth))
                holder.itemView._his_bill_status.text =
                    data.billViewStatus.description
                // Only status code 3 is shown in red; every other code is grey.
                holder.itemView._his_bill_status.setTextColor(
                    Color.parseColor(
                    if (data.billViewStatus.code == 3)
                        "#FF4444"
                    else "#909399")
                )
                holder.itemView._his_amount_month!!.text =
                    MoneyUtils.formatCents(data.billAmount)
                if (position!=mDatas!!.size-1){
                    holder.itemView.line!!.visibility = View.VISIBLE
                }else{
                    holder.itemView.line!!.visibility = View.GONE
                }

            }
            2->{
                data as Instalment
                holder.itemView._detail_bill_id.text =
                        String.format(holder.itemView.context.getString(R.string.issue_installment_bill_of_month),
                            data.currentPeriod,
                            getMonthName(holder.itemView.context,data.billMonth))
                holder.itemView._detail_bill_amount!!.text =
                    MoneyUtils.formatCents(data.amount)
                if (position!=mDatas!!.size-1){
                    holder.itemView.line!!.visibility = View.VISIBLE
                }else{
                    holder.itemView.line!!.visibility = View.GONE
                }
            }
            3->{
                data as OverdueBillItems
                holder.itemView._overdue_bill_month.text =
                    String.format(holder.itemView.context.getString(R.string.month_bills),
                        getMonthName(holder.itemView.context,data.billMonth))
                holder.itemView._overdue_bill_days.text =
                    String.format(holder.itemView.context.resources.getString(R.string.overdue_days),
                        data.overdueDays)
                holder.itemView._overdue_amount_month!!.text =
                    MoneyUtils.formatCents(data.payableTotal)
                if (position!=mDatas!!.size-1){
                    holder.itemView.line!!.visibility = View.VISIBLE
                }else{
                    holder.itemView.line!!.visibility = View.GONE
                }
            }else->{
                // Catches every viewType outside 0..3. It looks views up by id, so the layout must
                // contain _pay_type and _pay_desc.
                data as PaySource
                holder.itemView.findViewById<TextView>(R.id._pay_type).text = data.payType
                holder.itemView.findViewById<TextView>(R.id._pay_desc).text = data.payDesc
            }
        }

    }
}
