/*
 * Provides a generic RecyclerView adapter that inflates the same layout for every row and keeps
 * its items in a mutable list. Subclasses bind each row through fillData. Both updateData
 * overloads replace the whole list, and addData appends to it; each of these triggers a full
 * notifyDataSetChanged refresh. Row clicks go to an optional listener with the item and its
 * position.
 */
package com.velmebex.express.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.velmebex.utils.clickWithTrigger

abstract class BaseAdapter<T> constructor(@LayoutRes var layoutId:Int) :
    RecyclerView.Adapter<BaseViewHolder>() {

    var mDatas: ArrayList<T>? = ArrayList()
    private var onItemClickListener: OnItemClickListener<T>? = null

    fun updateData(data: List<T>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }

    fun updateData(data: Set<T>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        fillData(holder, position, mDatas!![position])
        holder.itemView.clickWithTrigger {
            onItemClickListener?.onItemClick(mDatas!![position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view, since RecyclerView attaches rows itself.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder(itemView)
    }

    abstract fun fillData(holder: BaseViewHolder, position: Int, data: T)

    /**
     * Null or empty lists are ignored, so they cause no refresh.
     */
    fun addData(list: List<T>?) {
        if (list != null && list.isNotEmpty()) {
            mDatas?.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (mDatas == null) 0 else mDatas!!.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener<T> {
        fun onItemClick(data: T, position: Int)
    }
}
