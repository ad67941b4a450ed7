/*
 * Generic RecyclerView adapter that keeps its items in mDatas, inflates layoutId for every row and
 * leaves filling each row to fillData in a subclass. Item clicks are passed, with the item and its
 * position, to an optional listener.
 */
package com.velmebex.express.address_lib

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(@LayoutRes var layoutId: Int) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * If this is set to null, the adapter reports zero items, and add or update calls change
     * nothing but still notify.
     */
    var mDatas: ArrayList<T>? = ArrayList()
    private var mOnItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        mOnItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        fillData(holder, position, mDatas!![position])
        holder.itemView.setOnClickListener {
            // The listener is read at click time, so one set after binding still receives clicks,
            // and clicks are ignored when none is set.
            val listener = mOnItemClickListener ?: return@setOnClickListener
            listener.onItemClick(mDatas!![position], position)
        }
    }

    override fun getItemCount(): Int {
        return if (mDatas == null) 0 else mDatas!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder(view)
    }

    abstract fun fillData(holder: BaseViewHolder, position: Int, data: T)

    fun addData(data: List<T>?) {
        // Null or empty input is ignored without a refresh.
        if (data != null && !data.isEmpty()) {
            if (mDatas != null) {
                mDatas!!.addAll(data)
            }
            notifyDataSetChanged()
        }
    }

    fun updateData(data: List<T>) {
        if (mDatas != null) {
            mDatas!!.clear()
        }
        if (mDatas != null) {
            mDatas!!.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Items are added in the set's iteration order.
     */
    fun updateData(data: Set<T>) {
        if (mDatas != null) {
            mDatas!!.clear()
        }
        if (mDatas != null) {
            mDatas!!.addAll(data)
        }
        notifyDataSetChanged()
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
}
