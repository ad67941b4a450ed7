/*
 * Renders consumption details grouped by date. Each group row shows a date heading from MonthUtil
 * and a nested RecyclerView that lists the group's BillDetail entries through its own
 * BillDetailListAdapter. A click on a nested row is forwarded to the BillDetailListener given to
 * the constructor, so the host receives the tapped BillDetail rather than a position.
 */
package com.velmebex.creditpay.bill.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.bill.bill.data.BillDetail
import com.velmebex.creditpay.bill.bill.data.ConsumeDetailGroup
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.express.R
class ConsumeDetailGroupAdapter(private val listener: BillDetailListener) : BaseAdapter<ConsumeDetailGroup>(R.layout.item_consume_details) {


    override fun fillData(holder: BaseViewHolder, position: Int, data: ConsumeDetailGroup) {
        holder.itemView.findViewById<TextView>(R.id._consume_group_title).text = MonthUtil.getDateText(holder.itemView.context, data.orderDay)
        // A null or empty list hides the nested list, so a recycled row does not show a previous
        // group's details.
        if (data.billDetailList.isNullOrEmpty()) {
            holder.itemView.findViewById<RecyclerView>(R.id.rv_consume_details_list).visibility = View.GONE
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.rv_consume_details_list).visibility = View.VISIBLE
            // A new inner adapter is built on every bind, so no nested data carries over from the
            // group this row held before.
            val adapter = BillDetailListAdapter()
            holder.itemView.findViewById<RecyclerView>(R.id.rv_consume_details_list).adapter = adapter
            adapter.updateData(data.billDetailList)
            adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<BillDetail> {
                override fun onItemClick(item: BillDetail, position: Int) {
                    listener.getBillDetail(item)
                }
            })
        }
    }

    /**
     * Implemented by the host screen to handle a tapped detail row.
     */
    interface BillDetailListener {
        fun getBillDetail(item: BillDetail)
    }
}
