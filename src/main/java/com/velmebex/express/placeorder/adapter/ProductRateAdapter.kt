/*
 * Binds one row per RatesItem for product selection. Every row shows its first rate; a row with
 * two rates also shows a child group offering the first as standard and the second as happy
 * return. selectedPosition marks the chosen row and serviceType picks the chosen child there;
 * together they decide the title, the tips text, the selected states and whether the speed
 * agreement appears. Clicks on the two children go to listener objects given this adapter, the
 * item and its position.
 */
package com.velmebex.express.placeorder.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import function.NoArgCallback
import callback.ThreeArgCallback
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.placeorder.RatesItem
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.utils.setDebouncedClickListener

class ProductRateAdapter(
    val selectListener: NoArgCallback,
    val agreementListener: ThreeArgCallback<RatesItem, Int, Int, Unit>,
) : BaseAdapter(R.layout.item_product_layout) {

    /**
     * Starts at 0, so the first row is selected before any click.
     */
    var selectedPosition = 0
    // 1 为标准服务，2 为 happy return 服务
    var serviceType = 10

    /**
     * item must be a RatesItem with at least one rate, since rates[0] is read on every path.
     */
    override fun fillData(holder: BaseViewHolder2, position: Int, item: Any) {
        item as RatesItem
        val checkThis =
            holder.itemView.context.getString(R.string.check_this_box_to_indicate_that_i_have_read_the_freight_insurance_agreement)
        val clickLink = holder.itemView.context.getString(R.string.freight_insurance_agreement)
        // Only the selected row with two rates follows serviceType; every other row shows the
        // first rate's name and tips. E.g. serviceType 2 shows the second rate's name and replaces
        // the tips with the insurance agreement text, while the default 10 falls to else and
        // behaves like 1.
        if (item.rates.size > 1 && selectedPosition == position) {
            when (serviceType) {
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text =
                        item.rates[0].express_category_text
                    holder.itemView.findViewById<EditText>(R.id.productTips).setText(item.rates[0].tips)
                }

                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text =
                        item.rates[1].express_category_text
                    highlightLink(
                        holder.itemView.findViewById<TextView>(R.id.productTips),
                        checkThis,
                        clickLink,
                        ProductTipsLinkListener(holder)
                    )
                }

                else -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text =
                        item.rates[0].express_category_text
                    holder.itemView.findViewById<EditText>(R.id.productTips).setText(item.rates[0].tips)
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.productName).text =
                item.rates[0].express_category_text
            holder.itemView.findViewById<EditText>(R.id.productTips).setText(item.rates[0].tips)
        }
        // This visibility is read again further down to decide whether the child items get
        // selected states.
        if (item.rates.size > 1) {
            holder.itemView.findViewById<Group>(R.id.group_child_service).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.stand_service).text =
                item.rates[0].express_category_text
            holder.itemView.findViewById<TextView>(R.id.happy_return_service_name).text =
                item.rates[1].express_category_text
            holder.itemView.findViewById<TextView>(R.id.happy_return_service_tips).text =
                item.rates[1].tips
        } else {
            holder.itemView.findViewById<Group>(R.id.group_child_service).visibility = View.GONE
        }
        // Price and price tips are hidden on every row.
        holder.itemView.findViewById<TextView>(R.id.productPrice).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.productPriceTips).visibility = View.GONE
        val productTag = holder.itemView.findViewById<ImageView>(R.id.productTag)
        // The icon follows the first rate's category; values not listed, such as 3 or 8, set no
        // image and leave whatever the view already shows.
        when (item.rates[0].express_category) {
            1 -> {
                productTag.setImageResource(R.drawable.selector_common)
            }

            2 -> {
                productTag.setImageResource(R.drawable.selector_speed)
            }

            4 -> {
                productTag.setImageResource(R.drawable.selector_bulky)
            }

            5 -> {
                productTag.setImageResource(R.drawable.selector_fruit)
            }

            6 -> {
                productTag.setImageResource(R.drawable.selector_common)
            }

            7 -> {
                productTag.setImageResource(R.drawable.selector_bulky)
            }

            9 -> {
                productTag.setImageResource(R.drawable.selector_plant)
            }
        }

        //标准服务布局是否选中
        holder.itemView.findViewById<ConstraintLayout>(R.id.productView)
            .setSelected(selectedPosition == position)
        //快件图标是否选中
        holder.itemView.findViewById<ImageView>(R.id.productTag)
            .setSelected(selectedPosition == position)
        //标准服务图标是否选中
        if (holder.itemView.findViewById<Group>(R.id.group_child_service).visibility == View.VISIBLE &&
            selectedPosition == position
        ) {
            // Reached only for the selected row with the child group visible; with serviceType 10
            // neither branch runs, so both children keep the selected state they already had.
            when (serviceType) {
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.stand_service)
                        .setSelected(true)
                    holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service)
                        .setSelected(false)
                }

                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.stand_service)
                        .setSelected(false)
                    holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service)
                        .setSelected(true)
                }
            }
        } else {
            // Unselected rows and single-rate rows clear both child states.
            holder.itemView.findViewById<TextView>(R.id.stand_service).setSelected(false)
            holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service)
                .setSelected(false)
        }

        //选中且为快运时显示快运协议
        if (selectedPosition == position && item.rates[0].express_category == 2) {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility = View.GONE
        }
        // The link text is the tail of the full text, so highlightLink gets a link string that
        // appears inside the text it styles; this is set even when the view is hidden.
        val speedServicelText =
            holder.itemView.context.getString(R.string.i_have_read_and_agree_to) +
                    holder.itemView.context.getString(R.string.speed_guarantee_conditions)
        val speedServicelLinkText =
            holder.itemView.context.getString(R.string.speed_guarantee_conditions)
        highlightLink(
            holder.itemView.findViewById<TextView>(R.id.speed_agreement),
            speedServicelText,
            speedServicelLinkText,
            SpeedAgreementLinkListener(this)
        )

        // Listeners are set again on each bind so they carry this row's current item and position.
        setDebouncedClickListener(
            holder.itemView.findViewById<View>(R.id.stand_service),
            StandServiceClickListener(this, item, position)
        )
        setDebouncedClickListener(
            holder.itemView.findViewById<View>(R.id.happy_return_service),
            HappyReturnClickListener(this, item, position)
        )
    }
}
