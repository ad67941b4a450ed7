/*
 * Binds the rows of nested bill lists, plus one further kind of row, choosing by a viewType fixed
 * at construction. Mode 0 binds BillDetail, 1 BillList, 2 Instalment, 3 OverdueBillItems, and any
 * other value PaySource. The layout id goes straight to BaseAdapter, so a caller must pair each
 * mode with a layout holding the view ids its branch looks up. BillGroupAdapter creates modes 0, 1
 * and 3, and the no-argument constructor gives mode 2 with the bill-detail layout. The four list
 * branches end by toggling a divider under every row but the last.
 */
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
import com.velmebex.creditpay.utils.MonthUtil

class BillItemAdapter(
    layoutId: Int,
    val viewType: Int
) : BaseAdapter(layoutId) {

    constructor() : this(R.layout.item_bill_detail, 2)

    /**
     * Called once per row with that row's item. Every branch casts data with an unchecked as, so
     * an item of another class, or null, throws ClassCastException.
     */
    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        when(viewType){
            0->{
                data as BillDetail
                holder.itemView.findViewById<TextView>(R.id._instalment_bill_month).text =
                    data.title
                holder.itemView.findViewById<TextView>(R.id._instalment_bill_period).text =
                    data.category.description
                // The amount is rendered only through MoneyUtils.formatCentsLong; no formatting of
                // the number happens here.
                holder.itemView.findViewById<TextView>(R.id._instalment_bill_amount).text = MoneyUtils.formatCentsLong(data.amount)
                // Divider rule: with 3 items, positions 0 and 1 show the line and position 2 hides
                // it. Both states are set explicitly because a reused row keeps its last
                // visibility. mDatas!! throws if the list was never set.
                if (position!=mDatas!!.size-1){
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
                }else{
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
                }
            }
            1->{
                data as BillList
                // month_bills is a format pattern whose placeholder is filled with the month text
                // from MonthUtil. String.format uses the default locale here.
                holder.itemView.findViewById<TextView>(R.id._his_bill_month).text =
                    String.format(holder.itemView.context.getString(R.string.month_bills),
                        MonthUtil.getMonthText(holder.itemView.context,data.billMonth))
                holder.itemView.findViewById<TextView>(R.id._his_bill_status).text =
                    data.billViewStatus.description
                // Status code 3 gets the first colour and every other code the second. The colour
                // is set on each bind, so a reused row does not keep a previous row's colour.
                holder.itemView.findViewById<TextView>(R.id._his_bill_status).setTextColor(
                    Color.parseColor(
                    if (data.billViewStatus.code == 3)
                        "#FF4444"
                    else "#909399")
                )
                holder.itemView.findViewById<TextView>(R.id._his_amount_month).text =
                    MoneyUtils.formatCentsLong(data.billAmount)
                if (position!=mDatas!!.size-1){
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
                }else{
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
                }

            }
            2->{
                data as Instalment
                // issue_installment_bill_of_month takes two arguments in order: first the current
                // period number, then the month text.
                holder.itemView.findViewById<TextView>(R.id._detail_bill_id).text =
                        String.format(holder.itemView.context.getString(R.string.issue_installment_bill_of_month),
                            data.currentPeriod,
                            MonthUtil.getMonthText(holder.itemView.context,data.billMonth))
                holder.itemView.findViewById<TextView>(R.id._detail_bill_amount).text =
                    MoneyUtils.formatCentsLong(data.amount)
                if (position!=mDatas!!.size-1){
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
                }else{
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
                }
            }
            3->{
                data as OverdueBillItems
                holder.itemView.findViewById<TextView>(R.id._overdue_bill_month).text =
                    String.format(holder.itemView.context.getString(R.string.month_bills),
                        MonthUtil.getMonthText(holder.itemView.context,data.billMonth))
                holder.itemView.findViewById<TextView>(R.id._overdue_bill_days).text =
                    String.format(holder.itemView.context.resources.getString(R.string.overdue_days),
                        data.overdueDays)
                holder.itemView.findViewById<TextView>(R.id._overdue_amount_month).text =
                    MoneyUtils.formatCentsLong(data.payableTotal)
                if (position!=mDatas!!.size-1){
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
                }else{
                    holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
                }
            }else->{
                // Fallback for any viewType outside 0 to 3. It writes two texts and touches no
                // divider, so its layout needs no line view.
                data as PaySource
                holder.itemView.findViewById<TextView>(R.id._pay_type).text = data.payType
                holder.itemView.findViewById<TextView>(R.id._pay_desc).text = data.payDesc
            }
        }

    }
}
