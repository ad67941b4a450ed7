/*
 * Binds each OrderAmount row of a price breakdown list. The amount is shown with a baht sign and
 * comma formatting, and the label is the item text. Only the PARCEL_AMOUNT row with a positive fee
 * in feeRef gets a longer label naming the surcharge and its amount. That label has a highlighted
 * word that shows a toast when tapped. type picks the upcountry strings (1) or the travel area
 * strings (any other value).
 */
package com.velmebex.express.placeorder.view

import android.content.Context
import android.widget.Toast
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.placeorder.OrderAmount
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.express.utils.highlightLink
import com.velmebex.widget.tabview.PriceView
import kotlin.jvm.internal.Ref

/**
 * 价格明细列表；运费项有附加费时，type == 1 显示偏远地区附加费，否则显示旅游区附加费
 */
class PriceAdapter(
    private val feeRef: Ref.LongRef,
    private val type: Int,
    private val context: Context
): BaseAdapter(R.layout.item_price_layout) {

    /**
     * A null holder throws, and data that is not an OrderAmount throws ClassCastException.
     */
    override fun fillData(holder: BaseViewHolder2?, position: Int, data: Any?) = with(holder!!) {
        val orderAmount = data as OrderAmount
        itemView.findViewById<PriceView>(R.id.amount_view).priceData.text = "฿" + formatAmountWithComma(orderAmount.amount)
        if (orderAmount.item == "PARCEL_AMOUNT") {
            // The fee is read on every bind, so the label shows whatever feeRef holds at that
            // moment. Zero or negative falls through to the plain label.
            if (feeRef.element > 0) {
                if (type == 1) {
                    // For example, with a fee of 50 the label is item_text + "(" + tip string +
                    // formatted 50 + ")", and the upcountry word inside it is the highlighted
                    // part.
                    val priceDes = orderAmount.item_text + "(${itemView.context.getString(R.string.upcountry_tip)}${formatAmountWithComma(feeRef.element)})"
                    val paint2 = itemView.context.getString(R.string.upcountry)
                    itemView.findViewById<PriceView>(R.id.amount_view).priceName.highlightLink(
                        priceDes,
                        paint2
                    ) {
                        Toast.makeText(context, R.string.upcountry_tip, Toast.LENGTH_SHORT).show()
                    }
                }else {
                    val priceDes = orderAmount.item_text + "(${itemView.context.getString(R.string.include_travel_area_fee)}${formatAmountWithComma(feeRef.element)})"
                    val paint2 = itemView.context.getString(R.string.travel_area)
                    itemView.findViewById<PriceView>(R.id.amount_view).priceName.highlightLink(
                        priceDes,
                        paint2
                    ) {
                        Toast.makeText(context, R.string.include_travel_area_fee, Toast.LENGTH_SHORT).show()
                    }
                }
            }else {
                // The plain label is set in every other branch because a recycled row may still
                // carry a highlighted link from a parcel row.
                itemView.findViewById<PriceView>(R.id.amount_view).priceName.text = orderAmount.item_text
            }
        }else {
            itemView.findViewById<PriceView>(R.id.amount_view).priceName.text = orderAmount.item_text
        }
    }
}
