/*
 * Binds grouped bill rows. Each row holds a header text and a nested list, and a fresh
 * BillItemAdapter fills that list. The constructor used fixes which of three modes the adapter
 * runs in: the consume-details constructor sets viewType 0, the history one 1 and the two-argument
 * overdue one 2. Each constructor also passes its own row layout to BaseAdapter. fillData then
 * reads viewType to decide which data class each row must be, which nested layout and nested mode
 * to use, and how a tap on a nested item reaches the stored callback.
 */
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.utils.MonthUtil

class BillGroupAdapter : BaseAdapter {
    constructor(listener: BillDetailClickListener) : super(R.layout.item_consume_details) {
        callback =  listener
        viewType = 0
    }

    val viewType: Int
    /**
     * Held as Any because the constructors take two unrelated listener types. Each fillData branch
     * casts it back to the type its own constructor stored, so a branch only finds its listener
     * when branch and constructor agree.
     */
    val callback: Any
    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        when(viewType){
            0->{
                // Throws ClassCastException if the row item is not a ConsumeDetailGroup or is
                // null. After this line, data is smart-cast for the rest of the branch.
                data as ConsumeDetailGroup
                holder.itemView.findViewById<TextView>(R.id._consume_group_title).text =
                    MonthUtil.getDateText(holder.itemView.context, data.orderDay)
                if (data.billDetailList.isNullOrEmpty()){
                    // A null or empty detail list hides the nested list instead of binding an
                    // empty adapter.
                    holder.itemView.findViewById<View>(R.id.rv_consume_details_list).visibility = View.GONE
                }else{
                    holder.itemView.findViewById<View>(R.id.rv_consume_details_list).visibility = View.VISIBLE
                    // A new nested adapter is built on every bind and replaces whatever adapter
                    // the reused row held before. Nested mode 0 makes it expect BillDetail items.
                    val adapter = BillItemAdapter(R.layout.item_instalment, 0)
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_consume_details_list).adapter = adapter
                    adapter.updateData(data.billDetailList)
                    // Both casts here are safe casts, so a callback or tapped item of another type
                    // makes the tap a no-op. Otherwise the whole BillDetail is handed to
                    // onBillDetailClick.
                    adapter.setOnItemClickListener(ItemClickListener { detail, _ ->
                        (callback as? BillDetailClickListener)?.apply {
                            (detail as? BillDetail)?.let { onBillDetailClick(it) }
                        }
                    })
                }
            }
            1->{
                data as HistoryBillData
                holder.itemView.findViewById<TextView>(R.id._history_year).text = data.year
                if (!data.billList.isNullOrEmpty()){
                    holder.itemView.findViewById<View>(R.id._rv_history_bill_detail).visibility = View.VISIBLE
                    // Nested mode 1 makes the child adapter bind each item as a BillList with the
                    // history content layout.
                    val adapter = BillItemAdapter(R.layout.item_history_credit_bill_content_layout, 1)
                    holder.itemView.findViewById<RecyclerView>(R.id._rv_history_bill_detail).adapter = adapter
                    adapter.updateData(data.billList)
                    adapter.setOnItemClickListener(ItemClickListener { detail, _ ->
                        (callback as? HistoryCreditBillRefreshListener)?.apply {
                            // The tapped item is cast to BillList, and only its billId reaches
                            // onClick.
                            onClick((detail as BillList).billId)
                        }
                    })
                }else{
                    holder.itemView.findViewById<View>(R.id._rv_history_bill_detail).visibility = View.GONE
                }
            }
            else->{
                // Reached for viewType 2 and for any value other than 0 or 1. Nested mode 3 makes
                // the child adapter bind OverdueBillItems.
                data as OverdueBillGroups
                holder.itemView.findViewById<TextView>(R.id._overdue_year).text = data.year
                if (!data.overdueBillItems.isNullOrEmpty()){
                    holder.itemView.findViewById<View>(R.id._rv_overdue_items).visibility = View.VISIBLE
                    val adapter = BillItemAdapter(R.layout.item_overdue_bill_detail_layout, 3)
                    holder.itemView.findViewById<RecyclerView>(R.id._rv_overdue_items).adapter = adapter
                    adapter.updateData(data.overdueBillItems)
                    adapter.setOnItemClickListener(ItemClickListener { detail, _ ->
                        (callback as? HistoryCreditBillRefreshListener)?.apply {
                            val overdueBillItems = detail as OverdueBillItems
                            // Overdue taps go through the same onClick as history taps, so the
                            // listener receives only a billId, not which kind of list it came
                            // from.
                            onClick(overdueBillItems.billId)
                        }
                    })
                }else{
                    holder.itemView.findViewById<View>(R.id._rv_overdue_items).visibility = View.GONE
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
