/*
 * Shows a list of ConfigItem types as selectable rows, each with text and an icon chosen by the
 * item's id, and reports a tap to the TypeAndWeightFragment held in selectedListener. updateData
 * replaces the list and marks it loaded. onCreateViewHolder wires each row's click to onTypeClick,
 * which moves selectedPosition and redraws the list. onBindViewHolder then highlights only the row
 * at selectedPosition. Until updateData runs the list has no rows; after it, an empty list shows a
 * single blank row.
 */
package com.velmebex.common.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.common.CommonHelper
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R

class ConfigTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by updateData; lets getItemCount tell an empty list that has loaded (one placeholder
     * row) from one that has not (no rows).
     */
    var loaded = false
    /**
     * Index into items of the highlighted row; it starts at 0, so the first row shows as selected
     * as soon as data arrives, even before any tap.
     */
    var selectedPosition = 0
    /**
     * Bind and click cast each element to ConfigItem, so any other element type throws
     * ClassCastException there.
     */
    var items = ArrayList<Any?>()
    var selectedListener: com.velmebex.common.TypeAndWeightFragment? = null

    override fun getItemCount(): Int {
        // Example: before any updateData, size 0 and loaded false give 0 rows; after updateData
        // with an empty list, 1 row; with 3 items, 3 rows.
        return if (items.size <= 0 && loaded) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = items
        if (holder is ItemViewHolder && position >= items.size) {
            // The placeholder row of an empty, loaded list has no entry to bind.
            (holder.itemView.findViewById<View>(R.id.typeText) as TextView).text = ""
            holder.itemView.findViewById<View>(R.id.typeImage)?.visibility = View.INVISIBLE
            return
        }
        if (holder is ItemViewHolder) {
            // Rows are recycled, so the selected state is set on every bind, both true and false,
            // to clear a stale highlight.
            holder.itemView.isSelected = selectedPosition == position
            val textView = holder.itemView.findViewById<View>(R.id.typeText) as TextView
            textView.text = (items[position] as ConfigItem).text
            // The image view may be absent from the layout; then the icon step is skipped.
            val imageView = holder.itemView.findViewById<View>(R.id.typeImage) as? ImageView
            imageView?.let {
                // Made visible first because a recycled view may come from the placeholder row or
                // an id-99 row that left it invisible.
                it.visibility = View.VISIBLE
                // Ids 0 to 14 each get their own image, 99 sets an image but hides it, and any
                // other id gets the same image as 99 but visible; toInt keeps only the low 32 bits
                // of the Long id.
                when ((items[position] as ConfigItem).id.toInt()) {
                    99 -> {
                        it.setImageResource(2131231750)
                        it.visibility = View.INVISIBLE
                    }
                    0 -> it.setImageResource(2131231734)
                    1 -> it.setImageResource(R.drawable.type1)
                    2 -> it.setImageResource(2131231741)
                    3 -> it.setImageResource(2131231742)
                    4 -> it.setImageResource(2131231743)
                    5 -> it.setImageResource(2131231744)
                    6 -> it.setImageResource(2131231745)
                    7 -> it.setImageResource(2131231746)
                    8 -> it.setImageResource(2131231747)
                    9 -> it.setImageResource(2131231748)
                    10 -> it.setImageResource(2131231736)
                    11 -> it.setImageResource(2131231737)
                    12 -> it.setImageResource(2131231738)
                    13 -> it.setImageResource(2131231739)
                    14 -> it.setImageResource(2131231740)
                    else -> it.setImageResource(2131231750)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The click listener is attached once per created view, not on bind; onTypeClick reads
        // holder.adapterPosition at tap time, so it stays correct after recycling.
        val inflate = CommonHelper.inflateView(parent, R.layout.item_type, parent, false, "inflate(...)")
        val holder = ItemViewHolder(inflate)
        inflate.setOnClickListener { onTypeClick(inflate, holder) }
        return holder
    }

    fun updateData(datas: List<*>, refresh: Boolean) {
        // Clearing first makes each call replace the whole list; selectedPosition is left
        // unchanged, so the row at that index is highlighted in the new list too.
        items.clear()
        loaded = true
        items.addAll(datas)
        notifyDataSetChanged()
    }

    /** A tap on a type row: selects it (once) and shows or hides the fruit tip for it. */
    private fun onTypeClick(view: View, holder: ItemViewHolder) {
        val isSelected = view.isSelected
        val adapter = this
        // Clicking the row that is already selected, or the placeholder row of an empty list,
        // does nothing; otherwise the selection moves to this row and the whole list redraws.
        if (!isSelected && holder.adapterPosition in adapter.items.indices) {
            adapter.selectedPosition = holder.adapterPosition
            adapter.notifyDataSetChanged()
            // With no listener set, a tap only moves the highlight.
            adapter.selectedListener?.let {
                val item = adapter.items[adapter.selectedPosition] as ConfigItem
                val fragment = it
                // Only the type with id 11 can show the fruit tip, and only while the fragment's
                // showTypeTip is on; every other type hides it.
                if (item.id == 11L) {
                    if (fragment.showTypeTip) {
                        fragment.binding.fruitTip.visibility = View.VISIBLE
                        fragment.binding.fruitTip.text = fragment.typeTipText
                    } else {
                        fragment.binding.fruitTip.visibility = View.GONE
                    }
                } else {
                    fragment.binding.fruitTip.visibility = View.GONE
                }
                // lateinit read: throws if the switch is not initialised yet
                fragment.visibilitySwitch
                // Any new selection clears the typed type name and hides the error text.
                fragment.binding.typeName.setText("")
                fragment.binding.tvError.visibility = View.GONE
            }
        }
    }
}
