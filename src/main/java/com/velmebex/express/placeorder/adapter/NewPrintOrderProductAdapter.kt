/*
 * Binds each RatesItem to a product card in a list where the row at currentPosition is drawn as
 * selected. When an item has two or more rates, the card shows two child options built from its
 * first and second rate. Selection lives in currentPosition and currentChildService, which change
 * only through setCurrentId, and that call redraws every row. Taps on the child options change no
 * state themselves; they report the rate, row and choice through childService, and the
 * speed-agreement link reports through callback.
 */
package com.velmebex.express.placeorder.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.placeorder.RateBatch
import com.velmebex.express.placeorder.RatesItem
import com.velmebex.express.utils.WebNavigator
import com.velmebex.express.utils.addClickSpannable
import com.velmebex.express.utils.clickWithTrigger

/**
 * callback fires when the speed guarantee link is tapped. childService receives the tapped
 * RateBatch, the row position, and 1 for the first rate or 2 for the second.
 */
class NewPrintOrderProductAdapter(
    private val callback: () -> Unit,
    private val childService: (rateBatch: RateBatch, position: Int, childService: Int) -> Unit,
) : BaseAdapter<RatesItem>(R.layout.item_product_layout) {

    /**
     * Index of the selected row; it starts at 0, so the first row is selected before any
     * setCurrentId call.
     */
    private var currentPosition = 0
    /**
     * The initial value is 10, which matches neither branch, so until setCurrentId runs the
     * selected row shows its first rate and neither child option is marked.
     */
    private var currentChildService = 10 /* 1标准服务 2欢乐退服务*/

    override fun fillData(holder: BaseViewHolder, position: Int, data: RatesItem) {
        val agreemenDesc =
            holder.itemView.context.getString(R.string.check_this_box_to_indicate_that_i_have_read_the_freight_insurance_agreement)
        val agreemen = holder.itemView.context.getString(R.string.freight_insurance_agreement)
        // Only the selected row with two or more rates can show the second rate's name. For
        // example, with currentPosition 2 and currentChildService 2, row 2 shows rates[1]'s name
        // while every other row shows rates[0]'s name.
        if (data.rates.size > 1 && currentPosition == position) {
            when (currentChildService) {
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text = (data.rates.get(1) as RateBatch).express_category_text
                    // The tap handler given to addClickSpannable opens the freight agreement URL
                    // through WebNavigator.
                    holder.itemView.findViewById<TextView>(R.id.productTips).addClickSpannable(agreemenDesc, agreemen) {
                        (holder.itemView.context)?.apply {
                            WebNavigator.startWebActivity(this, BaseURL.freightAgreementUrl())
                        }
                    }
                }
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text = (data.rates.get(0) as RateBatch).express_category_text
                    holder.itemView.findViewById<EditText>(R.id.productTips).setText(data.rates.get(0).tips)
                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text = (data.rates.get(0) as RateBatch).express_category_text
                    holder.itemView.findViewById<EditText>(R.id.productTips).setText(data.rates.get(0).tips)
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.productName).text = (data.rates.get(0) as RateBatch).express_category_text
            holder.itemView.findViewById<EditText>(R.id.productTips).setText(data.rates.get(0).tips)
        }
        // Child options appear only for two or more rates, and any rates beyond the second are
        // never shown.
        if (data.rates.size > 1) {
            holder.itemView.findViewById<Group>(R.id.group_child_service).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.stand_service).text = data.rates.get(0).express_category_text
            holder.itemView.findViewById<TextView>(R.id.happy_return_service_name).text = data.rates.get(1).express_category_text
            holder.itemView.findViewById<TextView>(R.id.happy_return_service_tips).text = data.rates.get(1).tips
        } else {
            holder.itemView.findViewById<Group>(R.id.group_child_service).visibility = View.GONE
        }
        // Price and price tips are hidden in every row.
        holder.itemView.findViewById<TextView>(R.id.productPrice).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.productPriceTips).visibility = View.GONE
        // The icon follows the first rate's category even when the second rate is chosen.
        holder.itemView.findViewById<ImageView>(R.id.productTag).let { iv ->
            setExpressIcon(iv, data.rates.get(0).express_category)
        }
        // isSelected drives the selector drawables, so only the row at currentPosition draws as
        // selected.
        holder.itemView.findViewById<ConstraintLayout>(R.id.productView).isSelected = currentPosition == position
        holder.itemView.findViewById<ImageView>(R.id.productTag).isSelected = currentPosition == position
        // This reads the visibility set just above, so it is true only for the selected row with
        // two or more rates. Every other row clears both child selections, which keeps a reused
        // view from carrying an old selection.
        if (holder.itemView.findViewById<Group>(R.id.group_child_service).visibility == View.VISIBLE && currentPosition == position) {
            when (currentChildService) {
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.stand_service).isSelected = true
                    holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service).isSelected = false
                }
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.stand_service).isSelected = false
                    holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service).isSelected = true
                }
                else -> {

                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.stand_service).isSelected = false
            holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service).isSelected = false
        }
        // The speed agreement line shows only on the selected row whose first rate has category 2,
        // the case that gets the speed icon.
        if (currentPosition == position && data.rates.get(0).express_category == 2) {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility = View.GONE
        }
        // The clickable phrase is appended to the prefix, so it sits at the end of agree.
        val agree = holder.itemView.context.getString(R.string.i_have_read_and_agree_to) + holder.itemView.context.getString(R.string.speed_guarantee_conditions)
        val speedGuaranteeString = holder.itemView.context.getString(R.string.speed_guarantee_conditions)
        holder.itemView.findViewById<TextView>(R.id.speed_agreement).let {
            it.addClickSpannable(agree, speedGuaranteeString) {
                callback.invoke()
            }
        }
        // Handlers are set again on every bind, so a reused view reports this row's position and
        // rates. A tap redraws nothing until setCurrentId is called.
        holder.itemView.findViewById<TextView>(R.id.stand_service).clickWithTrigger {
            childService.invoke(data.rates.get(0), position, 1)
        }
        // When the row has a single rate the group is GONE, so this view cannot be tapped and
        // rates[1] is only read for rows that have it.
        holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service).clickWithTrigger {
            childService.invoke(data.rates.get(1), position, 2)
        }
    }

    /**
     * Categories not listed leave the ImageView's current image unchanged, and on a reused view
     * that image is whatever was last set.
     */
    private fun setExpressIcon(iv: ImageView, express_category: Int) {
        when (express_category) {
            1, 6 -> {
                iv.setImageResource(R.drawable.selector_common) // 普通
            }
            2 -> {
                iv.setImageResource(R.drawable.selector_speed) // 快速
            }
            4, 7 -> {
                iv.setImageResource(R.drawable.selector_bulky) // 大件
            }
            5 -> {
                iv.setImageResource(R.drawable.selector_fruit) // 生鲜
            }
            9 -> {
                iv.setImageResource(R.drawable.selector_plant) // 绿植
            }
            else -> {

            }
        }
    }

    /**
     * currentChildService defaults to 1, so passing only a position selects the first rate.
     * notifyDataSetChanged rebinds all rows, because the previously selected row must also be
     * redrawn.
     */
    public fun setCurrentId(currentPosition: Int, currentChildService: Int = 1) {
        this.currentPosition = currentPosition
        this.currentChildService = currentChildService
        notifyDataSetChanged()
    }
}
