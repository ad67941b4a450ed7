/*
 * A RecyclerView adapter that inflates one layout for every row and keeps its rows in mDatas.
 * Subclasses draw each row in fillData. onBindViewHolder then sets a row click that passes the
 * current item and position to the listener given through setOnItemClickListener.
 */
package com.velmebex.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.utils.clickWithTrigger

abstract class BaseAdapter(var layoutId: Int) : RecyclerView.Adapter<BaseViewHolder2>() {
    /**
     * The interval passed to clickWithTrigger for every row.
     */
    open var triggerTime = 600L
    var mDatas: ArrayList<Any>? = ArrayList()
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder2(view)
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    fun addData(list: List<Any>?) {
        // A null or empty list is ignored, so no refresh happens.
        if (list != null && list.isNotEmpty()) {
            mDatas?.addAll(list)
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
        val t = mDatas!![position]

        fillData(holder, position, t)
        //设置点击事件
        holder.itemView.clickWithTrigger(triggerTime) {
            // The item is read again when the click happens, by the position captured at bind
            // time.
            mOnItemClickListener?.onItemClick(mDatas!![position], position)
        }
    }


    abstract fun fillData(holder: BaseViewHolder2?, position: Int, t: Any?)


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    fun updateData(data: List<Any>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Replaces the rows with the set's elements in its iteration order.
     */
    fun updateData(data: Set<Any>) {
        mDatas?.clear()
        mDatas?.addAll(data)
        notifyDataSetChanged()
    }
}
