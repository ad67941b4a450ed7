/*
 * Shows each PlaceOrder in items as an item_parcel row: name and phone, a three-line address, type
 * and weight text, a cash-on-delivery flag and amount, a highlighted total fee, and an extra flag.
 * Creating a row attaches a row click, a delete click and an edit click that reach back into this
 * adapter. Edit clicks read items and host, so both should be set before rows are clicked.
 */
package com.velmebex.enterpriseuser.main.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.main.ParcelListFragment
import app.component.formatCentsLong
import com.velmebex.express.R
import com.velmebex.express.placeorder.PlaceOrder
import com.velmebex.utils.clickWithTrigger

class ParcelListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and binding read this list directly, so callers must notify the adapter after
     * replacing or changing it.
     */
    var items = ArrayList<PlaceOrder>()
    /**
     * While this is null, edit clicks return without opening anything.
     */
    var host: ParcelListFragment? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val container = holder.itemView
        val order = items[position] as PlaceOrder

        container.findViewById<TextView>(R.id.tvNamePhone).text =
            "${order.name} ${order.phone}"

        // A null part is written as the text "null", because appending a null String? to a
        // StringBuilder does that. For example, a missing receiver address item gives "null  null
        // null" on the second line.
        container.findViewById<TextView>(R.id.addressDetail).text = buildString {
            append(order.detail_address)
            append("\n")
            append(order.mReceiverAddressTableItem?.district_name)
            append("  ")
            append(order.mReceiverAddressTableItem?.city_name)
            append(" ")
            append(order.mReceiverAddressTableItem?.province_name)
            append("\n")
            append(order.mTypeData?.text)
            append(" ")
            append(order.mWeightValue)
            append("KG")
        }

        // The flag and the amount share one visibility, so they show or hide together. The flag
        // view is optional in the layout, but the amount view is not.
        val codVisibility = if (order.cod_enabled) View.VISIBLE else View.GONE
        container.findViewById<View>(R.id.flagCod)?.visibility = codVisibility
        val codTv = container.findViewById<TextView>(R.id.codNumber)
        codTv.visibility = codVisibility
        // The amount is formatted even when it is hidden.
        codTv.text = formatCentsLong(order.cod_amount)

        val feeTv = container.findViewById<TextView>(R.id.deliverFee)
        // When order_amounts is null or empty, or has no total entry, the fee view is left
        // blank.
        feeTv.text = ""
        // Only the first TOTAL_AMOUNT entry is used. When that entry's amount is null, return@let
        // leaves the text blank.
        order.order_amounts?.takeIf { it.isNotEmpty() }?.let { amounts ->
            val subset = amounts.filter { it.item == "TOTAL_AMOUNT" }
            val amtStr = formatCentsLong(subset.firstOrNull()?.amount ?: return@let)
            // The label and the amount are joined by one space. The span then covers just the
            // amount: with an amount string of 5 characters and a total length of 11, the span
            // runs from index 6 to 11.
            val spannable = SpannableString("${feeTv.resources.getString(R.string.totalCost)} $amtStr")
            spannable.setSpan(
                ForegroundColorSpan(feeTv.resources.getColor(R.color.color_fe00)),
                spannable.length - amtStr.length,
                spannable.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            feeTv.text = spannable
        }

        // Comparing with == true makes a null restrictedEnable count as false.
        val showExtra = order.restrictedEnable == true && order.restrictedCode == 2
        container.findViewById<View>(R.id.freightIncreaseFifty).visibility =
            if (showExtra) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_parcel, parent, false)
        val vh = PlaceholderViewHolder(view)
        view.setOnClickListener(ParcelListItemClick(0))
        // The delete and edit buttons are optional in the layout. When one is missing, no listener
        // is attached for it.
        view.findViewById<View>(R.id.ivDelete)?.let { btn ->
            btn.clickWithTrigger(600, ParcelItemDeleteClick(vh, this, view))
        }
        view.findViewById<View>(R.id.ivEdit)?.setOnClickListener(
            ParcelClickListener(vh, this, view, 1)
        )
        return vh
    }
}
