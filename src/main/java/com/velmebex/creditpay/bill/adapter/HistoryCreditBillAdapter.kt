/*
 * Lists past bills grouped by year. Each row shows the year and a nested RecyclerView that
 * HistoryCreditBillDetailAdapter fills with that year's BillList entries. Tapping a nested bill
 * passes only its billId to the BillIdListener.
 */
package com.velmebex.creditpay.bill.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.bill.bill.data.BillList
import com.velmebex.creditpay.bill.bill.data.HistoryBillData
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.BaseViewHolder
import com.velmebex.express.R
class HistoryCreditBillAdapter(private val listener: BillIdListener) : BaseAdapter<HistoryBillData>(R.layout.item_history_credit_bill_layout) {

    override fun fillData(holder: BaseViewHolder, position: Int, data: HistoryBillData) {
        holder.itemView.findViewById<TextView>(R.id._history_year).text = data.year
        if (!data.billList.isNullOrEmpty()) {
            // A fresh inner adapter per bind keeps each year's bills separate when rows are
            // recycled.
            val adapter = HistoryCreditBillDetailAdapter()
            holder.itemView.findViewById<RecyclerView>(R.id._rv_history_bill_detail).adapter = adapter
            adapter.updateData(data.billList)
            adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<BillList> {
                override fun onItemClick(item: BillList, position: Int) {
                    listener.billId(item.billId)
                }
            })
        } else {
            // With no bills, the nested adapter is cleared so a recycled row drops the previous
            // year's bills. Unlike the other group adapters, the list stays visible but empty.
            holder.itemView.findViewById<RecyclerView>(R.id._rv_history_bill_detail).adapter = null
        }
    }

    /**
     * Receives the billId of the tapped history bill.
     */
    interface BillIdListener {
        fun billId(billId: String)
    }
}
