/*
 * Fills each row of a BaseAdapter list in one of three ways, fixed by type for the whole adapter:
 * message text, a processing status's text, or an order amount in a PriceView. Items are cast
 * without a check, so every item must match that type.
 */
package com.velmebex.express.address.adapter

import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.enterpriseuser.record.ProcessingStatus
import com.velmebex.express.R
import com.velmebex.express.placeorder.OrderAmount
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.widget.tabview.PriceView

// type 0: text message, 1: processing status, otherwise: order amount
class InfoItemAdapter(layoutId: Int, val type: Int) : BaseAdapter(layoutId) {
    override fun fillData(holder: BaseViewHolder2?, position: Int, data: Any?) {
        // A null holder throws here.
        val holder = holder!!
        when (type) {
            0 -> {
                (data as String).also {
                    holder.itemView.findViewById<TextView>(R.id.tv_ia_msg).text = it
                }
            }
            1 -> {
                (data as ProcessingStatus).also {
                    holder.itemView.findViewById<TextView>(R.id.tv_ipr).text = it.text
                }
            }
            else -> {
                (data as OrderAmount).also {
                    // The amount is written after a baht sign, and item_text becomes the label.
                    holder.itemView.findViewById<PriceView>(R.id.amount_view)
                        .priceData.text = "฿" + formatAmountWithComma(it.amount)
                    holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName.text = it.item_text
                }
            }
        }
    }
}
