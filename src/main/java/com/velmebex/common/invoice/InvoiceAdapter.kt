/*
 * Binds invoice rows for a two-level list owned by an InvoiceFragment. With type 1 the adapter
 * inflates item_invoice and binds InvoiceItemData, and each such row creates a nested type 0
 * adapter that inflates item_invoice_child and binds the row's CustomerInvoiceDetail entries.
 * Selection state is not kept here: the check box reads parent.selectedIds and parent.filterType
 * on each bind and hands clicks to InvoiceItemCheckListener.
 */
package com.velmebex.common.invoice

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.formatDateDayMonthYear
import app.component.formatCentsInt
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.invoice.CustomerInvoiceDetail
import com.velmebex.express.invoice.InvoiceItemData
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.copytext.CopyTextView
import android.view.View

class InvoiceAdapter(val parent: InvoiceFragment, val type: Int) :
    BaseAdapter(if (type == 1) R.layout.item_invoice else R.layout.item_invoice_child) {
    override fun fillData(holder: BaseViewHolder2?, position: Int, item: Any?) {
        val h = holder!!
        when (type) {
            0 -> {
                val item = item as CustomerInvoiceDetail
                val ttt = (h.findView(R.id._pno) as CopyTextView?)
                ttt!!.text = "${parent.getString(R.string.parcelNo)} ${item.pno}"
                // Copies only the parcel number: the label and its trailing space are cut off the
                // shown text, so "<label> P1" copies "P1".
                ViewClickUtils.setCopyText(ttt,ttt.text.substring("${parent.getString(R.string.parcelNo)} ".length))
                (h.findView(R.id._receiver) as TextView).text = parent.getString(R.string.collect_) + item.dn
                (h.findView(R.id._receiver_address) as TextView).text =
                    parent.getString(R.string.recipients_address) + ":" + item.dpt
            }
            else -> {
                val item = item as InvoiceItemData
                val itemCheck = h.findView(R.id.item_check) as CheckBox
                // INVISIBLE rather than GONE keeps the check box's space, so rows line up whether
                // or not filterType is 0.
                itemCheck.visibility =if(parent.filterType==0) View.VISIBLE else View.INVISIBLE
                // Rows are recycled, so the check state is reset from selectedIds on every bind.
                itemCheck.isChecked = parent.selectedIds.contains(item.id)
                itemCheck.setOnClickListener(
                    InvoiceItemCheckListener(
                        itemCheck,
                        parent,
                        item,
                        this
                    )
                )
                (h.findView(R.id._time) as TextView).text = parent.getString(R.string.pickupTime) + ":" + formatDateDayMonthYear(item.business_time.toLong())
                (h.findView(R.id._amount) as TextView).text = item.total_amount.formatCentsInt() + "฿"
                (h.findView(R.id._recycler) as RecyclerView)
                    .setLayoutManager(LinearLayoutManager(parent.requireActivity()))
                // A fresh child adapter is made on every bind; with a null or empty detail list it
                // is attached with no data pushed in.
                val childAdapter = InvoiceAdapter(parent, 0)
                if (!item.customer_invoice_details.isNullOrEmpty()) {
                    childAdapter.updateData(item.customer_invoice_details)
                }
                (h.findView(R.id._recycler) as RecyclerView).setAdapter(childAdapter)
            }
        }
    }

}
