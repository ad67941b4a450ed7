/*
 * Holds a shared list-backed RecyclerView adapter: rows are inflated from one layout id into
 * ExpressItemViewHolder, and subclasses fill each row through bindItem. Data enters only through
 * updateData, which swaps the whole list and redraws every row.
 */
package com.velmebex.express.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.utils.setDebouncedClickListener

abstract class ItemListAdapter(private val layoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always builds an ExpressItemViewHolder.
        holder as ExpressItemViewHolder
        bindItem(holder, items[position])
        holder.itemView.setDebouncedClickListener {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ExpressItemViewHolder(inflater)
    }

    abstract fun bindItem(holder: ExpressItemViewHolder, item: Any)

    /**
     * Replaces the contents instead of appending; an empty list clears the view, and
     * notifyDataSetChanged rebinds every visible row.
     */
    fun updateData(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }



}
