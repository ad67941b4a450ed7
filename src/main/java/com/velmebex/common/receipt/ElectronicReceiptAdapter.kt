/*
 * Binds each electronic receipt row: a fixed name on the PDF label, the pickup time after a
 * full-width colon, and a click on that label that passes the row's item to
 * ReceiptPdfClickListener.
 */
package com.velmebex.common.receipt

import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.receipt.data.ReceiptItemData

/**
 * The electronic receipt list (ReceiptListAdapter's kind 0, moved here).
 */
class ElectronicReceiptAdapter(val host: ElectronicReceiptFragment) : BaseAdapter(R.layout.item_electronic_receipt) {

    override fun fillData(viewHolder: BaseViewHolder2?, position: Int, data: Any?) {
        // The holder is forced non-null, so a null holder throws NullPointerException.
        val holder = viewHolder!!
        // Data must match the kind; a mismatched list item throws ClassCastException.
        val item = data as ReceiptItemData
        val nameView = holder.findView(R.id.pick_up_pdf) as TextView
        val frag = host
        // Every row shows the same name; only the time and click target vary per item.
        nameView.text = frag.getString(R.string.electronic_receipt_name)
        (holder.findView(R.id.pick_up_time) as TextView).text =
            frag.getString(R.string.pickupTime) + "\uff1a" + item.pickup_at
        (holder.findView(R.id.pick_up_pdf) as TextView).setOnClickListener(
            ReceiptPdfClickListener(frag, item))
    }
}
