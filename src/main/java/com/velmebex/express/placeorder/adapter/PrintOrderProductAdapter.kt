/*
 * Binds PrintOrderProduct items into rows showing each express category's name and tag image, with
 * the price views hidden. A row counts as selected when its position equals currentId, which
 * starts at 0, so the first row is selected until setCurrentId is called. A selected row of
 * category 2 also shows an agreement line whose clicks reach the constructor callback.
 */
package com.velmebex.express.placeorder.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder
import com.velmebex.express.R
import com.velmebex.express.placeorder.PrintOrderProduct
import com.velmebex.express.utils.ClickSpanHelper

class PrintOrderProductAdapter(private val callback: () -> Unit) :
    BaseAdapter<PrintOrderProduct>(R.layout.item_product_layout) {
    /**
     * Holds a row position, not a product id; fillData compares it with each bound position i.
     */
    private var currentId = 0
    override fun fillData(holder: BaseViewHolder, i: Int, data: PrintOrderProduct) {
        holder.itemView.findViewById<TextView>(R.id.productPriceTips).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.productPrice).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.productName).text =
            data.express_category_txt
        setProductTagImage(holder.itemView.findViewById(R.id.productTag), data.express_category)
        // The selected flag is set to true or false on every bind because recycled row views keep
        // the state of the row they last showed.
        holder.itemView.findViewById<ConstraintLayout>(R.id.productView)
            .setSelected(currentId == i)
        holder.itemView.findViewById<ImageView>(R.id.productTag).setSelected(currentId == i)
        // With currentId 1, only row 1 shows the agreement line, and only if its express_category
        // is 2.
        if (currentId == i && data.express_category == 2) {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.speed_agreement).visibility = View.GONE
        }
        // str ends with the conditions string, which is also passed on its own as str2 alongside
        // the full text.
        var str =
            holder.itemView.context.getString(R.string.i_have_read_and_agree_to) + holder.itemView.context.getString(
                R.string.speed_guarantee_conditions
            )
        val str2 = holder.itemView.context.getString(R.string.speed_guarantee_conditions)
        ClickSpanHelper.addClickSpannable(
            holder.itemView.findViewById<TextView>(R.id.speed_agreement),
            str, str2
        ) {
            callback.invoke()
        }
    }

    /**
     * Only categories 1, 2, 4, 5 and 9 set a drawable; any other value leaves the view's image as
     * it was.
     */
    private fun setProductTagImage(imageView: ImageView, expressCategory: Int) {
        when (expressCategory) {
            1 -> {
                imageView.setImageResource(R.drawable.selector_common)
                return
            }

            2 -> {
                imageView.setImageResource(R.drawable.selector_speed)
                return
            }

            4 -> {
                imageView.setImageResource(R.drawable.selector_bulky)
                return
            }

            5 -> {
                imageView.setImageResource(R.drawable.selector_fruit)
                return
            }

            9 -> {
                imageView.setImageResource(R.drawable.selector_plant)
                return
            }

            else -> return
        }
    }

    fun setCurrentId(current: Int) {
        currentId = current
        // Rebinds every row so that both the old and the new selected rows update.
        notifyDataSetChanged()
    }
}
