/*
 * Generic RecyclerView adapter base that inflates one layout for every row, keeps the rows in a
 * list it owns, and leaves binding to subclasses through fillData. updateData replaces the list's
 * contents and addData appends to it, and both then redraw the whole list. onBindViewHolder first
 * calls fillData, then attaches a click handler that passes the row's item and position to the
 * listener set through setOnItemClickListener.
 */
package com.velmebex.express.parcel.query.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.utils.clickWithTrigger

abstract class BaseAdapter<T>(@param:LayoutRes var layoutId: Int) :
    RecyclerView.Adapter<BaseViewHolder>() {
    // 数据源
    private var datas: ArrayList<T>? = ArrayList<T>()

    private var onItemClickListener: OnItemClickListener<T>? = null

    /**
     * Assigning a list swaps in that list object itself, so later updateData and addData calls
     * change the caller's list.
     */
    var mDatas: ArrayList<T>?
        get() = datas
        set(value) {
            datas = value
        }


    fun updateData(data: List<T>) {
        datas?.clear()
        datas?.addAll(data)
        notifyDataSetChanged()
    }

    fun updateData(data: Set<T>) {
        datas?.clear()
        datas?.addAll(data)
        notifyDataSetChanged()
    }

    abstract fun fillData(holder: BaseViewHolder, position: Int, item: T)

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {

        fillData(holder, position, datas!![position])

        // 设置item点击事件
        holder.itemView.clickWithTrigger {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(mDatas!![position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so every row uses layoutId; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return BaseViewHolder(inflater.inflate(layoutId, parent, false))
    }

    /**
     * 新增数据,并通知刷新
     */
    fun addData(list: List<T>?) {
        // Null or empty input returns early and skips a full redraw.
        if (list.isNullOrEmpty()) return
        datas?.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, for example after mDatas is set to null.
        return if (datas != null) datas!!.size else 0
    }

    // 设置点击事件
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        this.onItemClickListener = onItemClickListener
    }

    // 点击事件接口
    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
}
