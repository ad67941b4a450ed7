/*
 * Feeds a RecyclerView from one shared list, inflating the single layoutId for every row and
 * leaving each subclass to bind rows in fillData. updateData replaces the list and addData appends
 * to it, and each of them redraws all rows. Row taps go to the registered listener with that row's
 * item and position.
 */
package com.velmebex.creditpay.common.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.utils.clickWithTrigger

abstract class BaseAdapter(var layoutId: Int) : RecyclerView.Adapter<ItemViewHolder>() {

    private var mOnItemClickListener: ItemClickListener? = null
    /**
     * Setting this to null makes getItemCount report zero and the update methods do nothing.
     */
    var mDatas: ArrayList<Any>? = ArrayList()

    /**
     * onBindViewHolder calls this with the row's item so the subclass can fill the holder's views.
     */
    abstract fun fillData(holder: ItemViewHolder, position: Int, item: Any?)

    fun updateData(data: Set<Any>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }

    fun updateData(data: List<Any>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<Any>?) {
        // Null or empty input returns early, which skips a needless full redraw.
        if (data == null || data.isEmpty()) return
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val holder = ItemViewHolder(view)
        SparseArray<View>()
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        fillData(holder, position, mDatas!![position])
        holder.itemView.clickWithTrigger {
            mOnItemClickListener?.onItemClick(mDatas!![position], position)
        }
    }

}
