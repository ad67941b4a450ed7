/*
 * Shows customer records in a RecyclerView, with one placeholder row when there are none.
 * updateData replaces the items and redraws the whole list. getItemViewType picks the empty or
 * normal row, and onCreateViewHolder and onBindViewHolder then inflate and fill it. Row taps and
 * the cancel and edit buttons report to the one registered ItemActionListener, if there is one.
 */
package com.velmebex.express.record.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.record.data.CustomerRecordData
import com.velmebex.express.utils.getStandardDate

class CRecordAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ItemViewType {
        VIEWTYPE_NORMAL,
        VIEWTYPE_EMPTY
    }
    private var listener: ItemActionListener? = null
    /**
     * Public and mutable; changing it directly without a notify call leaves the shown rows stale,
     * so updateData is the path that keeps them in step.
     */
    var items = arrayListOf<CustomerRecordData>()
    interface ItemActionListener {
        fun onEditTask(item: CustomerRecordData, position: Int)
        fun onCancelTask(item: CustomerRecordData, position: Int)
        fun onItemClick(item: CustomerRecordData, view: View?)
    }
    fun setOnItemClickListener(onItemClickListener: ItemActionListener) {
        listener = onItemClickListener
    }

    // An empty list still shows one placeholder row
    override fun getItemCount(): Int {
        return if (items.size > 0) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        // The empty type can only occur at position 0 with no items: three items give a count of
        // 3, all normal, while none give a count of 1 with position 0 empty.
        return if (position == 0 && items.size == 0) {
            ItemViewType.VIEWTYPE_EMPTY.ordinal
        } else {
            ItemViewType.VIEWTYPE_NORMAL.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skipping empty rows also keeps items[position] from being read on an empty list.
        if (holder.itemViewType == ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            val view = holder.itemView
            val item = items[position]
            view.findViewById<TextView>(R.id.tvSubmitTime).text =
                    getStandardDate(item.created_at)
            view.findViewById<TextView>(R.id.tvSrcCity).text = item.src_province_name
            view.findViewById<TextView>(R.id.tvSrcName).text = item.src_name
            view.findViewById<TextView>(R.id.tvStatus).text = item.state
            view.findViewById<TextView>(R.id.tvDstCity).text = item.dst_province_name
            view.findViewById<TextView>(R.id.tvDstName).text = item.dst_name
            view.findViewById<TextView>(R.id.tvStatusTitle).text = item.state

            // The operate bar and divider show only for user_order_state 0 or 1, so a 2 hides
            // both; setting them on every bind keeps recycled rows from keeping an old visibility.
            view.findViewById<View>(R.id.llOperate).visibility = if(item.user_order_state == 0 || item.user_order_state == 1){
                View.VISIBLE
            }else{
                View.GONE
            }
            view.findViewById<View>(R.id.line).visibility = if(item.user_order_state == 0 || item.user_order_state == 1){
                View.VISIBLE
            }else{
                View.GONE
            }

            // These closures keep the item and position from this bind, while the row tap below
            // reads adapterPosition when tapped.
            view.findViewById<View>(R.id.cancelOrder).setOnClickListener {
                listener?.onCancelTask(item, position)
            }

            view.findViewById<View>(R.id.editOrder).setOnClickListener {
                listener?.onEditTask(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            NormalViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_creord, parent, false))
        } else {
            EmptyViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.empty_record_list_layout, parent, false))
        }
    }

    fun updateData(datas: List<CustomerRecordData>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // A holder being removed or laid out reports NO_POSITION, which cannot index
                // items, so that tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item: CustomerRecordData = items[adapterPosition]
                listener?.onItemClick(item, itemView)
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
