/*
 * A RecyclerView adapter shows two parallel lists by position, pairing mDatas[i] with mElDatas[i]
 * and passing both to the subclass's fillData. Each update or append changes one list and then
 * redraws every row, so callers must keep both lists aligned; row clicks go to an optional
 * listener.
 */
package com.velmebex.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.utils.clickWithTrigger

abstract class BaseCompAdapter<T, E>(
    @LayoutRes var layoutId: Int,
    val mDatas: ArrayList<T> = ArrayList<T>(),
    val mElDatas: ArrayList<E> = ArrayList<E>()
) : RecyclerView.Adapter<BaseViewHolder>() {
    private var onItemClickListener: OnItemClickListener<T, E>? = null

    fun updateData(data: List<T>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }

    fun updateElData(data: List<E>) {
        mElDatas?.clear()
        mElDatas?.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Only mDatas decides the count; mElDatas must hold at least as many entries, since
        // binding indexes it with the same position.
        return if (mDatas == null) 0 else mDatas?.size!!
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val t = mDatas[position]
        val b = mElDatas[position]
        fillData(
            holder,
            position,
            t,
            b
        )
        // The lists are read again at click time with the bound position, so a click reports
        // whatever sits at that index when tapped.
        holder.itemView.clickWithTrigger{
            onItemClickListener?.onItemClick(mDatas[position], mElDatas[position], position)
        }
    }

    abstract fun fillData(holder: BaseViewHolder, position: Int, item: T, el: E?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder(view)
    }


    /**
     * A set is copied in its own iteration order.
     */
    fun updateData(data: Set<T>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }
    fun updateElData(data: Set<E>) {
        mElDatas?.clear()
        mElDatas?.addAll(data)
        notifyDataSetChanged()
    }
    /**
     * Appending to only this list leaves new rows without a partner in mElDatas until addElData
     * runs.
     */
    fun addData(list: List<T>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        mDatas?.addAll(list)
        notifyDataSetChanged()
    }
    fun addElData(list: List<E>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        mElDatas?.addAll(list)
        notifyDataSetChanged()
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T, E>) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener<T, E> {

        fun onItemClick(item: T, elItem: E?, position: Int)
    }
}
