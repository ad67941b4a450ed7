/*
 * Shows the invoice titles, or a single placeholder row when items is empty and showEmptyView is
 * set. Callers fill items and set fragmentHolder. Each title row created here gets two
 * InvoiceTitleClickListener instances, which read items and fragmentHolder back from this adapter
 * when clicked. Binding fills the row's views from the item and colours the type badge by
 * invoice_title_type.
 */
package com.velmebex.common.invoice.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.velmebex.common.invoice.InvoiceTitleFragment
import androidx.recyclerview.widget.RecyclerView

import com.velmebex.express.R
import com.velmebex.express.invoice.data.model.InvoiceTitleDataItem

open class InvoiceTitleListAdapter constructor(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the host fragment that clicks report to; while it is null, row and edit clicks do
     * nothing.
     */
    var fragmentHolder: InvoiceTitleFragment? = null
    val items: ArrayList<InvoiceTitleDataItem> = ArrayList()
    var showEmptyView: Boolean = false


    /**
     * Empty with showEmptyView true gives 1 row, the placeholder. Empty with it false gives 0
     * rows, so nothing is drawn.
     */
    override fun getItemCount(): Int {
        return if (items.size <= 0 && showEmptyView) {
            1
        } else items.size
    }

    /**
     * The type depends only on whether items is empty, never on position, so the placeholder at
     * position 0 is TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            items.size == 0 -> {
                ViewType.TYPE_EMPTY.ordinal
            }
            else -> {
                ViewType.TYPE_NORMAL.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.TYPE_NORMAL.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_invoice_title,
                parent,
                false
            )

            val holder = InvoiceDetailViewHolder(view)
            holder.labelView = view.findViewById<TextView>(R.id.tv_default_invoice_title)
            holder.valueView = view.findViewById<TextView>(R.id.tv_invoice_title_type)
            holder.timeView = view.findViewById<TextView>(R.id.tv_invoice_name)
            holder.statusView = view.findViewById<TextView>(R.id.tv_invoice_number)

            val editInvoiceTitleTv = view.findViewById<ImageView>(R.id.tv_edit_invoice_title)

            // The row click selects the item (type 0) and the edit icon opens the editor (type 1).
            // The listeners keep the holder rather than a position and look the item up only when
            // clicked.
            view.setOnClickListener(InvoiceTitleClickListener(holder, this, 0))
            editInvoiceTitleTv.setOnClickListener(InvoiceTitleClickListener(holder, this, 1))

            holder
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_empty_invoice_layout,
                parent,
                false
            )
            val holder = InvoiceSummaryViewHolder(view)
            holder.valueView = view.findViewById<TextView>(R.id.textView3)
            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InvoiceDetailViewHolder) {
            val invoiceTitleDataItem = items[position]
            val labelView = holder.labelView

            // Only the default title shows its label, and GONE frees the label's space on other
            // rows.
            if (invoiceTitleDataItem.default_title) {
                labelView?.visibility = View.VISIBLE
            } else {
                labelView?.visibility = View.GONE
            }


            val valueView = holder.valueView
            // The type-1 colours are set first as the default. A type other than 1 or 2 therefore
            // keeps color_ffea33 with color_000 text, and each bind resets any colours left on a
            // recycled holder.
            valueView?.setBackgroundColor(context.getColor(R.color.color_ffea33))
            valueView?.setTextColor(context.getColor(R.color.color_000))
            valueView?.setText(invoiceTitleDataItem.invoice_title_type_text)

            when (invoiceTitleDataItem.invoice_title_type) {
                1 -> {
                    valueView?.setBackgroundColor(context.getColor(R.color.color_ffea33))
                    valueView?.setTextColor(context.getColor(R.color.color_000))

                }

                2 -> {
                    valueView?.setBackgroundColor(context.getColor(R.color.color_4b4b53))
                    valueView?.setTextColor(context.getColor(R.color.color_fff))
                }
            }

            val timeView = holder.timeView
            timeView?.text = invoiceTitleDataItem.name


            val statusView = holder.statusView
            statusView?.text = invoiceTitleDataItem.identity_or_tax_no


        } else if (holder is InvoiceSummaryViewHolder) {

            val summaryInfo: String? = null
            if (!TextUtils.isEmpty(summaryInfo)) {
                holder.valueView?.setText(summaryInfo)
            }


        }
    }


}
