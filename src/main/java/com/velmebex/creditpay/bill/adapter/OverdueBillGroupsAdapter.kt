/*
 * Shows overdue bills grouped by year. Each row sets the year text and, when the group has items,
 * a nested RecyclerView backed by a fresh OverdueBillItemsAdapter. A click on a nested item sends
 * the whole OverdueBillItems entry to the BillListener.
 */
package com.velmebex.creditpay.bill.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.bill.bill.data.OverdueBillGroups
import com.velmebex.creditpay.bill.bill.data.OverdueBillItems
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.express.R
class OverdueBillGroupsAdapter(private val listener: BillListener) : BaseAdapter<OverdueBillGroups>(R.layout.item_overdue_bill_layout) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: OverdueBillGroups) {
        holder.itemView.findViewById<TextView>(R.id._overdue_year).text = data.year

        if (!data.overdueBillItems.isNullOrEmpty()){
            // Restored to visible because a recycled row may have been hidden by an earlier empty
            // group.
            holder.itemView.findViewById<RecyclerView>(R.id._rv_overdue_items).visibility = View.VISIBLE
            val adapter = OverdueBillItemsAdapter()
            holder.itemView.findViewById<RecyclerView>(R.id._rv_overdue_items).adapter = adapter
            adapter.updateData(data.overdueBillItems)
            adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<OverdueBillItems>{
                override fun onItemClick(item: OverdueBillItems, position: Int) {
                    listener.billData(item)
                }
            })
        }else{
            // Only visibility changes here; any adapter from an earlier bind stays attached but
            // hidden.
            holder.itemView.findViewById<RecyclerView>(R.id._rv_overdue_items).visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to handle a tapped overdue item.
     */
    interface BillListener{
        fun billData(item: OverdueBillItems)
    }
}
