/*
 * Lists AddressItemData entries as full-width UserTabView rows built in code and reports row taps
 * to one OnItemClickListener. updateData replaces the whole list and redraws every row. Each bind
 * sets the row's name and hides the right arrow for CityItemData items. A tap looks up its item by
 * the holder's current adapter position, not the position it was bound at.
 */
package com.velmebex.express.address.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.configuration.api.data.AddressItemData
import com.velmebex.configuration.api.data.CityItemData
import com.velmebex.widget.tabview.UserTabView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 功能：地址选择适配器
 */
class AddressItemAdapter<T : AddressItemData> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Public and mutable, but direct edits do not notify the RecyclerView; only updateData does.
     */
    var items = ArrayList<T>() // 数据源

    fun updateData(datas: List<T>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressItemViewHolder(UserTabView(parent.context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 设置标题
        (holder.itemView as UserTabView).apply {
            val data = items[position]
            tvName.text = data.name
            // INVISIBLE rather than GONE keeps the arrow's space, so city rows line up with the
            // other rows.
            ivRight.visibility = if (data is CityItemData) View.INVISIBLE else View.VISIBLE
        }
    }

    inner class AddressItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // getOrNull returns null for NO_POSITION (-1) or a row removed since binding, so
                // such taps reach no listener.
                val itemData = items.getOrNull(adapterPosition)
                if (itemData != null) mOnItemClickListener?.onItemClick(itemData, itemView)
                // Tracked on every tap, including taps that found no item.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     *
     * Description: 列表item点击事件
     */
    interface OnItemClickListener {
        fun <S: AddressItemData> onItemClick(item: S, view: View?)
    }
}
