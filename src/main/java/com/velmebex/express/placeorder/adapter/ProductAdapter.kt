/*
 * Renders each RatesItem as a selectable delivery-product row, showing a name, tips text, a price
 * in cents and a category tag. When an item has a second rate, the row also shows a choice between
 * two child services. The shared fields selectedPosition and serviceType decide which rate's name
 * and amounts are shown. A child-service click writes both fields, redraws every row with
 * notifyDataSetChanged and then reports through serviceCallback. The delete view calls
 * itemCallback first and then serviceCallback.
 */
package com.velmebex.express.placeorder.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.component.formatCentsLong
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R
import com.velmebex.express.placeorder.RatesItem
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.utils.setDebouncedClickListener
import function.NoArgCallback

/**
 * insuranceAgreed is compared with == true, so null behaves like false and keeps the insurance
 * info group hidden.
 */
class ProductAdapter(
    val insuranceAgreed: Boolean?,
    val itemCallback: NoArgCallback,
    val serviceCallback: (serviceType: Int, expressCategory: Int, position: Int) -> Unit
) :
    BaseAdapter(R.layout.item_product_layout) {

    // 1 = standard service chosen, 2 = happy return service chosen
    var serviceType = 10
    /**
     * Starts at 0, so the first row is highlighted until a child service is clicked.
     */
    var selectedPosition = 0
    /**
     * Only gates the insurance info group; it does not affect pricing or selection.
     */
    var agreementEnabled = true

    override fun fillData(viewHolder: BaseViewHolder2?, position: Int, data: Any?) {
        val holder = viewHolder!!
        val item = data as RatesItem
        val text = holder.itemView.context.getString(R.string.check_this_box_to_indicate_that_i_have_read_the_freight_insurance_agreement)
        val agreementText = holder.itemView.context.getString(R.string.freight_insurance_agreement)
        // With category 7 as the second rate, the group shows on every such row. With category 6,
        // it shows only when exactly one item in the list has two or more rates; for example, two
        // such items give a count of 2, and the group is hidden on both.
        if (item.rates.size > 1 && agreementEnabled && insuranceAgreed == true
            && item.rates[1].express_category == 7
        ) {
            holder.itemView.findViewById<Group>(R.id.group_info).visibility = View.VISIBLE
        } else if (item.rates.size > 1 && agreementEnabled && insuranceAgreed == true
            && item.rates[1].express_category == 6
        ) {
            val multiRateItemsCount =
                mDatas?.count { (it as RatesItem).rates.size > 1 } ?: 0
            if (multiRateItemsCount > 1) {
                holder.itemView.findViewById<Group>(R.id.group_info).visibility = View.GONE
            } else {
                holder.itemView.findViewById<Group>(R.id.group_info).visibility = View.VISIBLE
            }
        } else {
            holder.itemView.findViewById<Group>(R.id.group_info).visibility = View.GONE
        }

        // Reports category 0 with holder.adapterPosition, which is read at click time rather than
        // the position captured at bind time.
        holder.itemView.findViewById<View>(R.id.product_del).setDebouncedClickListener {
            itemCallback.invoke()
            serviceCallback.invoke(serviceType, 0, holder.adapterPosition)
        }

        // Only the selected multi-rate row under serviceType 2 shows the second rate's name and
        // replaces the tips with the insurance agreement link; every other row uses the first
        // rate.
        if (item.rates.size > 1 && selectedPosition == position) {
            when (serviceType) {
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text =
                        item.rates[1].express_category_text
                    val agreementTextView = holder.itemView.findViewById<TextView>(R.id.productTips)
                    agreementTextView.highlightLink(text, agreementText,
                        AgreementLinkListener(
                            holder
                        )
                    )
                }

                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.productName).text =
                        item.rates[0].express_category_text
                    holder.itemView.findViewById<EditText>(R.id.productTips).setText(item.rates[0].tips)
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

        // The child-service group needs a second rate, because its labels read rates[1] directly.
        if (item.rates.size > 1) {
            holder.itemView.findViewById<Group>(R.id.group_child_service).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.stand_service).text =
                item.rates[0].express_category_text
            holder.itemView.findViewById<TextView>(R.id.happy_return_service_name).text =
                item.rates[1].express_category_text
            holder.itemView.findViewById<TextView>(R.id.happy_return_service_tips).text =
                item.rates[1].tips
        } else {
            holder.itemView.findViewById<Group>(R.id.group_child_service).visibility = View.GONE
        }

        // A first-rate category of 2 prices as PARCEL_AMOUNT plus SPEED_AMOUNT, e.g. 5000 + 1500 =
        // 6500 cents. Each filter(...)[0] throws IndexOutOfBoundsException when no entry with that
        // name exists.
        val productPrice = if (item.rates[0].express_category == 2) {
            item.rates[0].order_amounts.filter {
                it.item == "PARCEL_AMOUNT"
            }[0].amount +
                    item.rates[0].order_amounts.filter {
                        it.item == "SPEED_AMOUNT"
                    }[0].amount
        } else {
            if (item.rates.size > 1 && selectedPosition == position) {
                when (serviceType) {
                    2 -> {
                        // Adds every PARCEL_AMOUNT and HAPPY_RETURN_AMOUNT entry of the second
                        // rate, e.g. 4000 + 800 = 4800; with no matching entries, sumOf gives 0
                        // rather than throwing.
                        item.rates[1].order_amounts.filter {
                            it.item == "PARCEL_AMOUNT" || it.item == "HAPPY_RETURN_AMOUNT"
                        }.sumOf { it.amount }
                    }

                    1 -> {
                        item.rates[0].order_amounts.filter {
                            it.item == "PARCEL_AMOUNT"
                        }[0].amount
                    }

                    else -> {
                        item.rates[0].order_amounts.filter {
                            it.item == "PARCEL_AMOUNT"
                        }[0].amount
                    }
                }
            } else {
                item.rates[0].order_amounts.filter {
                    it.item == "PARCEL_AMOUNT"
                }[0].amount
            }
        }
        // The amount is in cents; formatCentsLong turns it into display text, which gets a
        // currency-sign prefix.
        holder.itemView.findViewById<TextView>(R.id.productPrice).text =
            "\u0e3f${productPrice.formatCentsLong()}"

        val productTag = holder.itemView.findViewById<ImageView>(R.id.productTag)
        // Only categories 1, 2, 4, 5, 6, 7 and 9 set a drawable; any other category leaves the
        // ImageView with whatever image it already holds.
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

        // The selected flag lets the selector drawables switch the row's background and tag image.
        holder.itemView.findViewById<ConstraintLayout>(R.id.productView).isSelected =
            selectedPosition == position
        holder.itemView.findViewById<ImageView>(R.id.productTag).isSelected =
            selectedPosition == position

        // Child highlighting is applied only on the selected row while its child group is visible;
        // every other case clears both flags, so a recycled row never keeps a stale highlight.
        if (holder.itemView.findViewById<Group>(R.id.group_child_service).visibility == View.VISIBLE
            && selectedPosition == position
        ) {
            when (serviceType) {
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.stand_service).isSelected = true
                    holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service).isSelected = false
                }
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.stand_service).isSelected = false
                    holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service).isSelected = true
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.stand_service).isSelected = false
            holder.itemView.findViewById<ConstraintLayout>(R.id.happy_return_service).isSelected = false
        }

        // The speed agreement line appears only on the selected row whose first rate has category
        // 2.
        if (selectedPosition == position
            && item.rates[0].express_category == 2
        ) {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility = View.GONE
        }
        // The whole sentence is built so that highlightLink can mark just the conditions part of
        // it as the clickable span.
        val speedText = holder.itemView.context.getString(R.string.i_have_read_and_agree_to) +
                holder.itemView.context.getString(R.string.speed_guarantee_conditions)
        val clickProtocolText = holder.itemView.context.getString(R.string.speed_guarantee_conditions)
        val agreementTextView2 = holder.itemView.findViewById<TextView>(R.id.speed_agreement)
        // The link is attached on every bind, even while the view is GONE, so it is already in
        // place once the row becomes selected.
        agreementTextView2.highlightLink(speedText, clickProtocolText,
            SpeedAgreementListener(holder)
        )

        // Both fields are set before notifyDataSetChanged so that the rebind of every row reads
        // the new selection. The callback fires after the rebind is requested, carrying the first
        // rate's category.
        holder.itemView.findViewById<View>(R.id.stand_service).setDebouncedClickListener {
            selectedPosition = position
            serviceType = 1
            notifyDataSetChanged()
            serviceCallback.invoke(serviceType, item.rates[0].express_category, position)
        }

        // This view sits inside the child group, which is visible only when a second rate exists,
        // so rates[1] is present whenever this click can happen.
        holder.itemView.findViewById<View>(R.id.happy_return_service).setDebouncedClickListener {
            selectedPosition = position
            serviceType = 2
            notifyDataSetChanged()
            serviceCallback.invoke(serviceType, item.rates[1].express_category, position)
        }
    }

}
