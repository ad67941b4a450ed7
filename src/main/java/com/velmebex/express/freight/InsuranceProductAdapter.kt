/*
 * Binds each NewInsurePriceData to a product row, naming the row by category and styling it by
 * whether a price is present. A row with an amount is shown as selectable, with its baht price and
 * dark text. A row without an amount is greyed out, its price is cleared and it is forced
 * unselected. setSelectedCategory only stores the choice, so rows change only when they are bound
 * again.
 */
package com.velmebex.express.freight

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.formatCentsInt
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.rate.data.NewInsurePriceData

// 多产品版本
class InsuranceProductAdapter(layoutResId: Int) : BaseAdapter(layoutResId) {
    override var triggerTime: Long = 0
    private var selectedCategory: Int? = null
    /**
     * Stores the category that each row's insure_express_category is compared against at bind
     * time; it does not redraw any rows itself.
     */
    fun setSelectedCategory(selected: Int?) {
        selectedCategory = selected
    }

    override fun fillData(holder: BaseViewHolder2?, position: Int, t: Any?) {
        // Any item that is not a NewInsurePriceData, or a null holder on the next line, throws.
        val data = t as NewInsurePriceData
        holder!!
        holder.itemView.findViewById<TextView>(R.id.productName).text =
            when (data.insure_express_category) {
                // Category 2 is the plus product; every other value, including null, is labelled
                // as the standard product.
                2 -> "FlashCarePlus"
                else -> "FlashCare"
            }
        holder.itemView.findViewById<TextView>(R.id.productTips).text = data.message
        if (data.amount != null) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.productView).setBackgroundResource(
                R.drawable.new_selector_product
            )
            holder.itemView.isSelected = data.insure_express_category == selectedCategory
            holder.itemView.findViewById<TextView>(R.id.productPrice).text =
                "฿${(data.amount ?: 0).formatCentsInt()}"
            holder.itemView.findViewById<TextView>(R.id.productPriceTips).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.productName)
                .setTextColor(Color.parseColor("#303133"))

            holder.itemView.findViewById<TextView>(R.id.productTips)
                .setTextColor(Color.parseColor("#303133"))
        } else {
            holder.itemView.findViewById<TextView>(R.id.productPrice).text = ""
            holder.itemView.findViewById<TextView>(R.id.productPriceTips).visibility = View.GONE
            holder.itemView.isSelected = false
            holder.itemView.findViewById<ConstraintLayout>(R.id.productView).setBackgroundResource(
                R.drawable.round_rect_gray_border_bg_new
            )
            holder.itemView.findViewById<TextView>(R.id.productName)
                .setTextColor(Color.parseColor("#999999"))

            holder.itemView.findViewById<TextView>(R.id.productTips)
                .setTextColor(Color.parseColor("#999999"))
        }
        // Unlike isSelected, the check mark ignores amount, so a selected category shows it even
        // on a greyed row that has no price.
        holder.itemView.findViewById<ImageView>(R.id.select_item).visibility =
            when (data.insure_express_category) {
                selectedCategory -> View.VISIBLE
                else -> View.GONE
            }
    }
}
