package bill.ui.adapter

import android.view.View
import com.velmebex.creditpay.bill.HistoryCreditBillRefreshListener
import com.velmebex.creditpay.bill.bill.data.BillDetail
import com.velmebex.creditpay.bill.bill.data.BillList
import com.velmebex.creditpay.bill.bill.data.ConsumeDetailGroup
import com.velmebex.creditpay.bill.bill.data.HistoryBillData
import com.velmebex.creditpay.bill.bill.data.OverdueBillGroups
import com.velmebex.creditpay.bill.bill.data.OverdueBillItems
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.express.R
import app.packages.formatMonthDay
import kotlinx.android.synthetic.main.item_consume_details.view._consume_group_title
import kotlinx.android.synthetic.main.item_consume_details.view.rv_consume_details_list
import kotlinx.android.synthetic.main.item_history_credit_bill_layout.view._history_year
import kotlinx.android.synthetic.main.item_history_credit_bill_layout.view._rv_history_bill_detail
import kotlinx.android.synthetic.main.item_overdue_bill_layout.view._overdue_year
import kotlinx.android.synthetic.main.item_overdue_bill_layout.view._rv_overdue_items

/**
 * The constructor fixes viewType and the callback type together: 0 for consume-detail groups, 1
 * for history years, 2 for overdue years.
 */
class BillGroupAdapter : BaseAdapter {
    constructor(listener: BillDetailClickListener) : super(R.layout.item_consume_details) {
        callback =  listener
        viewType = 0
    }

    val viewType: Int
    val callback: Any
    override fun fillData(holder: ItemViewHolder, position: Int, data: Any) {
        when(viewType){
            0->{
                data as ConsumeDetailGroup
                holder.itemView._consume_group_title.text =
                    holder.itemView.context.formatMonthDay(data.orderDay)
                if (data.billDetailList.isNullOrEmpty()){
                    holder.itemView.rv_consume_details_list.visibility = View.GONE
                }else{
                    holder.itemView.rv_consume_details_list.visibility = View.VISIBLE
                    // A new child adapter is built on every bind, so a recycled row does not keep
                    // items from the group it showed before.
                    val adapter = BillItemAdapter(R.layout.item_instalment, 0)
                    holder.itemView.rv_consume_details_list.adapter = adapter
                    adapter.updateData(data.billDetailList)
                    adapter.setOnItemClickListener { _, _, _, detail ->
                        (callback as? BillDetailClickListener)?.apply {
                            onClick(detail as? BillDetail)
                        }
                    }
                }
            }
            1->{
                data as HistoryBillData
                holder.itemView._history_year.text = data.year
                if (!data.billList.isNullOrEmpty()){
                    val adapter = BillItemAdapter(R.layout.item_history_credit_bill_content_layout, 1)
                    holder.itemView._rv_history_bill_detail.adapter = adapter
                    adapter.updateData(data.billList)
                    adapter.setOnItemClickListener { _, _, _, detail ->
                        (callback as? HistoryCreditBillRefreshListener)?.apply {
                            // Hard cast: the child adapter is type 1, so its items are expected to
                            // be BillList.
                            onClick((detail as BillList).billMonth)
                        }
                    }
                }
            }
            else->{
                data as OverdueBillGroups
                holder.itemView._overdue_year.text = data.year
                // The overdue list is hidden when a year has no items, so an empty block does not
                // show.
                if (!data.overdueBillItems.isNullOrEmpty()){
                    holder.itemView._rv_overdue_items.visibility = View.VISIBLE
                    val adapter = BillItemAdapter(R.layout.item_overdue_bill_detail_layout, 3)
                    holder.itemView._rv_overdue_items.adapter = adapter
                    adapter.updateData(data.overdueBillItems)
                    adapter.setOnItemClickListener { _, _, _, detail ->
                        (callback as? HistoryCreditBillRefreshListener)?.apply {
                            val overdueBillItems = detail as OverdueBillItems
                            onClick(overdueBillItems.billMonth)
                        }
                    }
                }else{
                    holder.itemView._rv_overdue_items.visibility = View.GONE
                }
            }
        }
    }
    constructor(listener: HistoryCreditBillRefreshListener) : super(R.layout.item_history_credit_bill_layout) {
        callback =  listener
        viewType = 1
    }
    // The byte parameter only tells this overdue constructor apart from the history one.
    constructor(listener: HistoryCreditBillRefreshListener, overdueFlag: Byte) : super(R.layout.item_overdue_bill_layout) {
        callback =  listener
        viewType = 2
    }
}
