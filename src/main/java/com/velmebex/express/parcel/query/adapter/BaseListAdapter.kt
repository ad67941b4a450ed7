/*
 * A RecyclerView adapter base over an untyped item list: the base inflates layoutId into a
 * ViewCacheHolder for every row, subclasses only fill views in bindItem, and row clicks are
 * reported by position through listener.
 */
package com.velmebex.express.parcel.query.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.utils.setDebouncedClickListener

abstract class BaseListAdapter(val layoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()

    /**
     * Replaces every item and redraws all rows; an empty list clears the view.
     */
    fun updateData(data: List<Any?>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewCacheHolder
        bindItem(holder, items[position])
        // listener is read when the click happens, so it may be set after rows are bound; while it
        // is null, clicks do nothing.
        holder.itemView.setDebouncedClickListener {
            listener?.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewCacheHolder(view)
    }

    abstract fun bindItem(holder: ViewCacheHolder, data: Any?)

    var listener: ItemBinder? = null
}
