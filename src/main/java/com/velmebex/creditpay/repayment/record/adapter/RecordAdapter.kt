/*
 * Binds each RepaymentRecord row by showing its method description, its time reformatted to a
 * day-first date, and its amount formatted by MoneyUtils.
 */
package com.velmebex.creditpay.repayment.record.adapter

import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.creditpay.repayment.record.record.data.RepaymentRecord
import com.velmebex.express.R
import java.text.SimpleDateFormat
import app.credit.util.MoneyUtils

/**
 * Adapter for the repayment record list.
 */
class RecordAdapter : BaseAdapter(R.layout.item_instalment_record_layout) {

    override fun fillData(holder: ItemViewHolder, position: Int, data: Any?) {
        // Any other item type, or null, makes this cast throw.
        data as RepaymentRecord
        holder.itemView.findViewById<TextView>(R.id._repay_type).text = data.repaymentMethod.description
        // The time is parsed as "yyyy-MM-dd HH:mm:ss" and re-emitted as "dd/MM/yyyy", so the time
        // of day is dropped; a mismatching string throws ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val queryDate = sdf.parse(data.repaymentTime)
        val newDateTape = SimpleDateFormat("dd/MM/yyyy")
        val result = newDateTape.format(queryDate)
        holder.itemView.findViewById<TextView>(R.id._repay_date).text = result
        // The raw Long amount is handed to formatCentsLong.
        holder.itemView.findViewById<TextView>(R.id._payed_amount).text = MoneyUtils.formatCentsLong(data.repaymentAmount)
    }
}
